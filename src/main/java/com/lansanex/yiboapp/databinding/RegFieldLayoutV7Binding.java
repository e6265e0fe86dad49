/*
 * Binds the reg_field_layout_v7 layout, whose root is the app's own RegFieldViewV7, to typed
 * references for an ImageView, a TextView and an XEditText. inflate creates the tree and hands it
 * to bind. bind resolves the three children in a fixed order and builds the instance only when
 * every one is present. Any absent child ends the lookup with a NullPointerException naming its
 * resource.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.RegFieldViewV7;
import com.lansanex.yiboapp.ui.XEditText;

public final class RegFieldLayoutV7Binding implements ViewBinding {
  @NonNull
  private final RegFieldViewV7 rootView;

  @NonNull
  public final ImageView imgVerifyCode;

  @NonNull
  public final TextView txtRequire;

  @NonNull
  public final XEditText value;

  private RegFieldLayoutV7Binding(@NonNull RegFieldViewV7 rootView,
      @NonNull ImageView imgVerifyCode, @NonNull TextView txtRequire, @NonNull XEditText value) {
    this.rootView = rootView;
    this.imgVerifyCode = imgVerifyCode;
    this.txtRequire = txtRequire;
    this.value = value;
  }

  @Override
  @NonNull
  public RegFieldViewV7 getRoot() {
    return rootView;
  }

  @NonNull
  public static RegFieldLayoutV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegFieldLayoutV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while the decision to
    // attach stays with the flag below. A true flag with a null parent is not allowed.
    View root = inflater.inflate(R.layout.reg_field_layout_v7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegFieldLayoutV7Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.img_verify_code;
      ImageView imgVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifyCode == null) {
        break missingId;
      }

      id = R.id.txt_require;
      TextView txtRequire = ViewBindings.findChildViewById(rootView, id);
      if (txtRequire == null) {
        break missingId;
      }

      id = R.id.value;
      // findChildViewById returns the view typed to match the variable, so the element with id
      // value must really be an XEditText for this assignment to hold.
      XEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // getRoot returns this cast reference, so the root element of the layout must be a
      // RegFieldViewV7 for bind to succeed.
      return new RegFieldLayoutV7Binding((RegFieldViewV7) rootView, imgVerifyCode, txtRequire,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
