/*
 * Binds a layout whose root is a LinearLayout with an included title view and three TextViews.
 * inflate builds the layout and sends its root to bind. bind looks up each child by ID in a fixed
 * order and throws a NullPointerException naming the first one absent. The title view is wrapped
 * in a TopTitleBinding, so its inner views are reached through that nested object.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * A view Binding object generated from an Android layout resource.
 * <p>
 * Instances of this class provide direct, type-safe access to the views within the layout.
 */
public final class ActivityAgencyManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding made from the view under R.id.title, not the raw view.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView txtMemberList;

  @NonNull
  public final TextView txtMyRecommendation;

  @NonNull
  public final TextView txtTeamOverView;

  private ActivityAgencyManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TopTitleBinding title, @NonNull TextView txtMemberList,
      @NonNull TextView txtMyRecommendation, @NonNull TextView txtTeamOverView) {
    this.rootView = rootView;
    this.title = title;
    this.txtMemberList = txtMemberList;
    this.txtMyRecommendation = txtMyRecommendation;
    this.txtTeamOverView = txtTeamOverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgencyManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgencyManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; attaching to the parent happens by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_agency_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgencyManagementBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here, skipping the return; id then holds the ID that was not
    // found.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping happens before the other lookups, so it runs even if a later TextView is missing.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.txtMemberList;
      TextView txtMemberList = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberList == null) {
        break missingId;
      }

      id = R.id.txtMyRecommendation;
      TextView txtMyRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (txtMyRecommendation == null) {
        break missingId;
      }

      id = R.id.txtTeamOverView;
      TextView txtTeamOverView = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamOverView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAgencyManagementBinding((LinearLayout) rootView, binding_title,
          txtMemberList, txtMyRecommendation, txtTeamOverView);
    }
    // For example, if txtTeamOverView is missing, id is R.id.txtTeamOverView and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
