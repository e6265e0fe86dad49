/*
 * Binds the activity_my_recommendation layout, whose ConstraintLayout root holds a
 * ConstraintLayout header, an ImageView, a RadioGroup, two RadioButtons, two plain Views and a
 * ViewPager. All eight children are direct lookups with no nested bindings, and bind resolves them
 * in a fixed order. The first one missing ends the lookups with a NullPointerException naming its
 * id. The inflate overloads create the tree and feed it to bind, and the resulting instance only
 * stores the references.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lansanex.yiboapp.R;

public final class ActivityMyRecommendationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type, and bind's final cast requires the
   * layout root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendationTitle;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RadioButton radioAddMember;

  /**
   * This is resolved separately from the two RadioButtons; bind does not check that the buttons
   * sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioRecommendation;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast error.
   */
  @NonNull
  public final View viewAddMemberLine;

  /**
   * The androidx ViewPager class; a different pager class under this id would fail the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewRecommendationLine;

  /**
   * The constructor is private and called only from bind, so every argument has passed a null
   * check; it only stores the references.
   */
  private ActivityMyRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendationTitle, @NonNull ImageView ivReturn,
      @NonNull RadioButton radioAddMember, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioRecommendation, @NonNull View viewAddMemberLine,
      @NonNull ViewPager viewPager, @NonNull View viewRecommendationLine) {
    this.rootView = rootView;
    this.clRecommendationTitle = clRecommendationTitle;
    this.ivReturn = ivReturn;
    this.radioAddMember = radioAddMember;
    this.radioGroup = radioGroup;
    this.radioRecommendation = radioRecommendation;
    this.viewAddMemberLine = viewAddMemberLine;
    this.viewPager = viewPager;
    this.viewRecommendationLine = viewRecommendationLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. A true attachToParent needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityMyRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecommendationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error message.
    int id;
    // For example, with cl_recommendation_title, iv_return and radio_add_member found but
    // radio_group missing, id stays at R.id.radio_group, and radio_recommendation onward are never
    // looked up.
    missingId: {
      id = R.id.cl_recommendation_title;
      ConstraintLayout clRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (clRecommendationTitle == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.radio_add_member;
      RadioButton radioAddMember = ViewBindings.findChildViewById(rootView, id);
      if (radioAddMember == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_recommendation;
      RadioButton radioRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (radioRecommendation == null) {
        break missingId;
      }

      id = R.id.view_add_member_line;
      View viewAddMemberLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAddMemberLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_recommendation_line;
      View viewRecommendationLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendationLine == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all eight lookups succeed.
      return new ActivityMyRecommendationBinding((ConstraintLayout) rootView, clRecommendationTitle,
          ivReturn, radioAddMember, radioGroup, radioRecommendation, viewAddMemberLine, viewPager,
          viewRecommendationLine);
    }
    // The resource name comes from the id left by the last lookup, so it is the first missing view
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
