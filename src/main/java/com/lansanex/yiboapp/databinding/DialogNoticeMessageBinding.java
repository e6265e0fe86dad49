/*
 * Wraps the dialog_notice_message layout. Its root is a RelativeLayout holding a button, an
 * ExpandableListView, a close ImageView, two nested RelativeLayouts and a title TextView. Both
 * inflate overloads inflate the tree and then call bind. bind resolves each child by ID, in field
 * order, and constructs the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class DialogNoticeMessageBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is not looked up by ID; bind casts the incoming view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonPostpone;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final RelativeLayout relativeListView;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Private, so instances exist only through bind after every lookup has succeeded. The argument
   * order in bind must match this parameter list.
   */
  private DialogNoticeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonPostpone, @NonNull ExpandableListView expandableListView,
      @NonNull ImageView ivCloseButton, @NonNull RelativeLayout relativeListView,
      @NonNull RelativeLayout relativeTitle, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.buttonPostpone = buttonPostpone;
    this.expandableListView = expandableListView;
    this.ivCloseButton = ivCloseButton;
    this.relativeListView = relativeListView;
    this.relativeTitle = relativeTitle;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the inflated view and not the
    // parent. Attaching happens below, only when attachToParent is true, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup, control leaves the block with id still set to the ID being searched.
    // That ID then names the missing view in the exception.
    missingId: {
      id = R.id.buttonPostpone;
      Button buttonPostpone = ViewBindings.findChildViewById(rootView, id);
      if (buttonPostpone == null) {
        break missingId;
      }

      // The layout ID expandable_list_view maps to the camel-case field expandableListView. The
      // lookup still uses the ID exactly as declared in the layout.
      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.iv_close_button;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.relativeListView;
      RelativeLayout relativeListView = ViewBindings.findChildViewById(rootView, id);
      if (relativeListView == null) {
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

      // Reached only when every lookup found its view. The root cast to RelativeLayout fails with
      // ClassCastException if the view passed in has another type.
      return new DialogNoticeMessageBinding((RelativeLayout) rootView, buttonPostpone,
          expandableListView, ivCloseButton, relativeListView, relativeTitle, tvNoticeTitle);
    }
    // Resolves the numeric ID to its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
