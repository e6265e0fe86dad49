/*
 * Wraps the dialog_qr_code layout: a RelativeLayout root holding an image view, a close ImageView,
 * a title RelativeLayout and a title TextView. inflate creates the tree and hands it to bind,
 * which looks up each child by ID and builds the holder. The first missing child stops the lookups
 * and causes a NullPointerException that names its ID.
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
 * Every child field is final and non-null once constructed, because bind creates an instance only
 * after all four lookups succeed.
 */
public final class DialogQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView tvNoticeTitle;

  private DialogQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgQrCode,
      @NonNull ImageView ivCloseButton, @NonNull RelativeLayout relativeTitle,
      @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.imgQrCode = imgQrCode;
    this.ivCloseButton = ivCloseButton;
    this.relativeTitle = relativeTitle;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and never attaches during inflation. A true
    // attachToParent adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves the failing ID ready for the error
    // message after the block.
    missingId: {
      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      // iv_close_button and tv_notice_title also appear in DialogNoticeMessageBinding. Lookups
      // search only this root's descendants, so the shared IDs resolve to this dialog's own views.
      id = R.id.iv_close_button;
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

      // The root is cast to RelativeLayout only after all child lookups have succeeded.
      return new DialogQrCodeBinding((RelativeLayout) rootView, imgQrCode, ivCloseButton,
          relativeTitle, tvNoticeTitle);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
