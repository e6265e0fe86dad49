/*
 * Binds the open result header layout, a LinearLayout root, to six typed children: a period
 * placeholder text, a time text, a k3_layout LinearLayout and three k3 text views. The inflate
 * methods lead to bind, which looks the six ids up in a fixed order and returns a binding only if
 * every one is found. Otherwise the first missing id is named in a NullPointerException. The
 * fields are final and set once, so a binding keeps referring to the same views.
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

public final class ViewExpandOpenResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandOpenResultHeaderPeriodPlaceholder;

  @NonNull
  public final TextView k3Big;

  /**
   * The one container among the six fields; the others are TextView instances.
   */
  @NonNull
  public final LinearLayout k3Layout;

  @NonNull
  public final TextView k3Single;

  @NonNull
  public final TextView k3Sum;

  @NonNull
  public final TextView openResultTime;

  private ViewExpandOpenResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandOpenResultHeaderPeriodPlaceholder, @NonNull TextView k3Big,
      @NonNull LinearLayout k3Layout, @NonNull TextView k3Single, @NonNull TextView k3Sum,
      @NonNull TextView openResultTime) {
    this.rootView = rootView;
    this.expandOpenResultHeaderPeriodPlaceholder = expandOpenResultHeaderPeriodPlaceholder;
    this.k3Big = k3Big;
    this.k3Layout = k3Layout;
    this.k3Single = k3Single;
    this.k3Sum = k3Sum;
    this.openResultTime = openResultTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandOpenResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent given, so layout params are not taken from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandOpenResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind needs; true would return
    // the parent.
    View root = inflater.inflate(R.layout.view_expand_open_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandOpenResultHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.expand_open_result_header_period_placeholder;
      // The period placeholder is checked first and open_result_time last, so with both missing
      // only the placeholder's id is reported.
      TextView expandOpenResultHeaderPeriodPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (expandOpenResultHeaderPeriodPlaceholder == null) {
        break missingId;
      }

      id = R.id.k3_big;
      TextView k3Big = ViewBindings.findChildViewById(rootView, id);
      if (k3Big == null) {
        break missingId;
      }

      id = R.id.k3_layout;
      LinearLayout k3Layout = ViewBindings.findChildViewById(rootView, id);
      if (k3Layout == null) {
        break missingId;
      }

      id = R.id.k3_single;
      TextView k3Single = ViewBindings.findChildViewById(rootView, id);
      if (k3Single == null) {
        break missingId;
      }

      id = R.id.k3_sum;
      TextView k3Sum = ViewBindings.findChildViewById(rootView, id);
      if (k3Sum == null) {
        break missingId;
      }

      id = R.id.open_result_time;
      TextView openResultTime = ViewBindings.findChildViewById(rootView, id);
      if (openResultTime == null) {
        break missingId;
      }

      // All six were found; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ViewExpandOpenResultHeaderBinding((LinearLayout) rootView,
          expandOpenResultHeaderPeriodPlaceholder, k3Big, k3Layout, k3Single, k3Sum, openResultTime);
    }
    // Example: if k3_layout is present but k3_single is absent, id holds R.id.k3_single here, and
    // k3_sum and open_result_time are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
