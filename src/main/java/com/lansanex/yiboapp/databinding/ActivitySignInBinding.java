/*
 * Gives typed access to the fourteen required views of the R.layout.activity_sign_in tree, whose
 * root is a ConstraintLayout. Among them are a project CalendarView and the title bar held as a
 * TopTitleBinding. inflate builds the tree and calls bind, and bind calls the private constructor
 * only when every lookup has found its view, so no field of an instance is ever null.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.calendarview.weiget.CalendarView;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, unlike the LinearLayout roots of the other bindings here. bind casts
   * the passed root to ConstraintLayout after all lookups succeed, and a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.calendarView must be this project CalendarView class. A view of another
   * class under that id fails with ClassCastException on assignment in bind, not with the
   * missing-view message.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageCalendarBg;

  @NonNull
  public final ImageView imageLeftMoth;

  @NonNull
  public final ImageView imageRightMoth;

  @NonNull
  public final LinearLayout llMoth;

  @NonNull
  public final LinearLayout llSignIn;

  /**
   * signInBtn is a TextView, not a Button, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView signInBtn;

  @NonNull
  public final TextView signInDay;

  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtSignInRecord;

  /**
   * txtWeek is typed LinearLayout, so TextView methods such as setText are not available on it.
   */
  @NonNull
  public final LinearLayout txtWeek;

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clCalendar,
      @NonNull ImageView imageBg, @NonNull ImageView imageCalendarBg,
      @NonNull ImageView imageLeftMoth, @NonNull ImageView imageRightMoth,
      @NonNull LinearLayout llMoth, @NonNull LinearLayout llSignIn, @NonNull TextView signInBtn,
      @NonNull TextView signInDay, @NonNull TopTitleBinding title, @NonNull TextView txtMonth,
      @NonNull TextView txtSignInRecord, @NonNull LinearLayout txtWeek) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clCalendar = clCalendar;
    this.imageBg = imageBg;
    this.imageCalendarBg = imageCalendarBg;
    this.imageLeftMoth = imageLeftMoth;
    this.imageRightMoth = imageRightMoth;
    this.llMoth = llMoth;
    this.llSignIn = llSignIn;
    this.signInBtn = signInBtn;
    this.signInDay = signInDay;
    this.title = title;
    this.txtMonth = txtMonth;
    this.txtSignInRecord = txtSignInRecord;
    this.txtWeek = txtWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new ConstraintLayout rather than the parent.
    // The parent, if given, only supplies LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in the order of the field list. Example: a tree missing both imageBg and
    // txtMonth fails at imageBg, the third lookup, and txtMonth is never checked.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clCalendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageCalendarBg;
      ImageView imageCalendarBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCalendarBg == null) {
        break missingId;
      }

      id = R.id.imageLeftMoth;
      ImageView imageLeftMoth = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftMoth == null) {
        break missingId;
      }

      id = R.id.imageRightMoth;
      ImageView imageRightMoth = ViewBindings.findChildViewById(rootView, id);
      if (imageRightMoth == null) {
        break missingId;
      }

      id = R.id.llMoth;
      LinearLayout llMoth = ViewBindings.findChildViewById(rootView, id);
      if (llMoth == null) {
        break missingId;
      }

      id = R.id.llSignIn;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      TextView signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.signInDay;
      TextView signInDay = ViewBindings.findChildViewById(rootView, id);
      if (signInDay == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // This wrapping sits in the middle of the sequence, so TopTitleBinding.bind runs before
      // txtMonth, txtSignInRecord and txtWeek are looked up. An exception from it would surface
      // before any of those could be reported missing.
      TopTitleBinding title = TopTitleBinding.bind(titleView);

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtSignInRecord;
      TextView txtSignInRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtSignInRecord == null) {
        break missingId;
      }

      id = R.id.txtWeek;
      LinearLayout txtWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek == null) {
        break missingId;
      }

      return new ActivitySignInBinding((ConstraintLayout) rootView, calendarView, clCalendar,
          imageBg, imageCalendarBg, imageLeftMoth, imageRightMoth, llMoth, llSignIn, signInBtn,
          signInDay, title, txtMonth, txtSignInRecord, txtWeek);
    }
    // id still holds the lookup that broke out. getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
