/*
 * Looks up a close icon, a title container, a notice title text and thirteen numbered theme-style
 * text views inside the dialog_select_theme_style layout, and returns them together as one object.
 * Both inflate overloads lead to bind, which checks the views one at a time and fails on the first
 * one that is missing. Only when all sixteen are found does the private constructor store them
 * along with the root. Callers then read the public fields and call getRoot to place the tree in a
 * dialog or a parent.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Instances exist only through bind, because the constructor is private, so each field below
 * refers to a view that was found under the root at bind time.
 */
public final class DialogSelectThemeStyleBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed through getRoot with its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * The thirteen theme-style text views are numbered 00 through 12 and bound in that order. Adding
   * one means adding a field here, a constructor parameter, an assignment and a lookup in bind.
   */
  @NonNull
  public final TextView txtThemeStyle00;

  @NonNull
  public final TextView txtThemeStyle01;

  @NonNull
  public final TextView txtThemeStyle02;

  @NonNull
  public final TextView txtThemeStyle03;

  @NonNull
  public final TextView txtThemeStyle04;

  @NonNull
  public final TextView txtThemeStyle05;

  @NonNull
  public final TextView txtThemeStyle06;

  @NonNull
  public final TextView txtThemeStyle07;

  @NonNull
  public final TextView txtThemeStyle08;

  @NonNull
  public final TextView txtThemeStyle09;

  @NonNull
  public final TextView txtThemeStyle10;

  @NonNull
  public final TextView txtThemeStyle11;

  @NonNull
  public final TextView txtThemeStyle12;

  /**
   * Stores the views that bind already found, without checking them again. The parameter order
   * must match the argument order in the call at the end of bind; swapping two of the many
   * TextView parameters would compile and bind the wrong views with no error.
   */
  private DialogSelectThemeStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseButton, @NonNull RelativeLayout relativeTitle,
      @NonNull TextView tvNoticeTitle, @NonNull TextView txtThemeStyle00,
      @NonNull TextView txtThemeStyle01, @NonNull TextView txtThemeStyle02,
      @NonNull TextView txtThemeStyle03, @NonNull TextView txtThemeStyle04,
      @NonNull TextView txtThemeStyle05, @NonNull TextView txtThemeStyle06,
      @NonNull TextView txtThemeStyle07, @NonNull TextView txtThemeStyle08,
      @NonNull TextView txtThemeStyle09, @NonNull TextView txtThemeStyle10,
      @NonNull TextView txtThemeStyle11, @NonNull TextView txtThemeStyle12) {
    this.rootView = rootView;
    this.ivCloseButton = ivCloseButton;
    this.relativeTitle = relativeTitle;
    this.tvNoticeTitle = tvNoticeTitle;
    this.txtThemeStyle00 = txtThemeStyle00;
    this.txtThemeStyle01 = txtThemeStyle01;
    this.txtThemeStyle02 = txtThemeStyle02;
    this.txtThemeStyle03 = txtThemeStyle03;
    this.txtThemeStyle04 = txtThemeStyle04;
    this.txtThemeStyle05 = txtThemeStyle05;
    this.txtThemeStyle06 = txtThemeStyle06;
    this.txtThemeStyle07 = txtThemeStyle07;
    this.txtThemeStyle08 = txtThemeStyle08;
    this.txtThemeStyle09 = txtThemeStyle09;
    this.txtThemeStyle10 = txtThemeStyle10;
    this.txtThemeStyle11 = txtThemeStyle11;
    this.txtThemeStyle12 = txtThemeStyle12;
  }

  /**
   * Narrows ViewBinding's return type, so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds an unattached tree with no parent, so layout params from a parent are not applied to
   * the root. This is the same as calling the three-argument form with null and false.
   */
  @NonNull
  public static DialogSelectThemeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because addView is called
   * on it directly.
   */
  @NonNull
  public static DialogSelectThemeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own top view rather than the parent. The parent, if given, only supplies layout params for
    // that view.
    View root = inflater.inflate(R.layout.dialog_select_theme_style, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view, which bind
    // needs as its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root may already have been added to parent, so
    // that view stays attached even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts a view tree built elsewhere as well as one from inflate. rootView must be a
   * RelativeLayout, or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static DialogSelectThemeStyleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labelled block and skips the return, so control reaches
    // the throw with id still holding the first id that was not found. For example, if the close
    // icon is present but relativeTitle is not, id is R.id.relativeTitle and no later view is
    // looked up.
    missingId: {
      id = R.id.iv_close_button;
      // The lookup's return type is inferred from the variable. A view that exists under this id
      // but is of another class therefore raises ClassCastException here, instead of going down
      // the missing-view path.
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.relativeTitle;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_00;
      TextView txtThemeStyle00 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle00 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_01;
      TextView txtThemeStyle01 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle01 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_02;
      TextView txtThemeStyle02 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle02 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_03;
      TextView txtThemeStyle03 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle03 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_04;
      TextView txtThemeStyle04 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle04 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_05;
      TextView txtThemeStyle05 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle05 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_06;
      TextView txtThemeStyle06 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle06 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_07;
      TextView txtThemeStyle07 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle07 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_08;
      TextView txtThemeStyle08 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle08 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_09;
      TextView txtThemeStyle09 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle09 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_10;
      TextView txtThemeStyle10 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle10 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_11;
      TextView txtThemeStyle11 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle11 == null) {
        break missingId;
      }

      id = R.id.txt_theme_style_12;
      TextView txtThemeStyle12 = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeStyle12 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new DialogSelectThemeStyleBinding((RelativeLayout) rootView, ivCloseButton,
          relativeTitle, tvNoticeTitle, txtThemeStyle00, txtThemeStyle01, txtThemeStyle02,
          txtThemeStyle03, txtThemeStyle04, txtThemeStyle05, txtThemeStyle06, txtThemeStyle07,
          txtThemeStyle08, txtThemeStyle09, txtThemeStyle10, txtThemeStyle11, txtThemeStyle12);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the
    // missing id in readable form instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so the message prefix plus the resource name is
    // the only detail that tells this failure apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
