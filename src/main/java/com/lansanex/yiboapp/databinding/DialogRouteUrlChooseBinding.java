/*
 * Wraps the dialog_route_url_choose layout. Its root is a LinearLayout holding another
 * LinearLayout, a RecyclerView, a title RelativeLayout and four TextViews. The inflate overloads
 * inflate the tree and pass it to bind. bind finds each child by ID in field order and returns the
 * holder only if all are present; otherwise it throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class DialogRouteUrlChooseBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as LinearLayout. bind casts the incoming view to that type
   * rather than searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearEmpty;

  /**
   * The binding only provides the reference. An adapter and layout manager must be set on the list
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rcyRouteUrls;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView txtRepeatTime;

  /**
   * Private, so instances come only from bind with every view already checked. Several parameters
   * are TextViews, so the argument order in bind must match this list exactly, or fields would
   * point at the wrong views.
   */
  private DialogRouteUrlChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearEmpty, @NonNull RecyclerView rcyRouteUrls,
      @NonNull RelativeLayout relativeTitle, @NonNull TextView tvConnect,
      @NonNull TextView tvConnectType, @NonNull TextView tvIp, @NonNull TextView txtRepeatTime) {
    this.rootView = rootView;
    this.linearEmpty = linearEmpty;
    this.rcyRouteUrls = rcyRouteUrls;
    this.relativeTitle = relativeTitle;
    this.tvConnect = tvConnect;
    this.tvConnectType = tvConnectType;
    this.tvIp = tvIp;
    this.txtRepeatTime = txtRepeatTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteUrlChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteUrlChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-matched LayoutParams and
    // the returned view is the root itself. With attachToParent true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_route_url_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteUrlChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves the block with id still holding its ID. That ID is then used to name
    // the missing view.
    missingId: {
      id = R.id.linearEmpty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      // The layout ID rcy_route_urls becomes the field rcyRouteUrls. The lookup uses the layout's
      // own spelling.
      id = R.id.rcy_route_urls;
      RecyclerView rcyRouteUrls = ViewBindings.findChildViewById(rootView, id);
      if (rcyRouteUrls == null) {
        break missingId;
      }

      id = R.id.relativeTitle;
      RelativeLayout relativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_connect_type;
      TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.txtRepeatTime;
      TextView txtRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatTime == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new DialogRouteUrlChooseBinding((LinearLayout) rootView, linearEmpty, rcyRouteUrls,
          relativeTitle, tvConnect, tvConnectType, tvIp, txtRepeatTime);
    }
    // Turns the numeric ID into its resource name, so the exception names the view the layout
    // lacks rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
