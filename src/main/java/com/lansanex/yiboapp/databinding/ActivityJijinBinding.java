/*
 * Holds typed references to the views of R.layout.activity_jijin, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by ID, binding the included title view through TopTitleBinding partway
 * through the sequence, and builds the instance only when all lookups succeed. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.RiseNumberTextView;

public final class ActivityJijinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icon;

  @NonNull
  public final LinearLayout llShouyi;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout rlLianxikefu;

  @NonNull
  public final TopTitleBinding title;

  /**
   * Typed ImageView despite the tv prefix, as is tvZhangdan. bind assigns the lookup to an
   * ImageView, so a TextView under R.id.tv_dayi would fail there with ClassCastException.
   */
  @NonNull
  public final ImageView tvDayi;

  @NonNull
  public final TextView tvLeijishouyi;

  @NonNull
  public final TextView tvQirinianhua;

  /**
   * Typed RiseNumberTextView, the only field whose class comes from com.lansanex.yiboapp.views, so
   * that class's own methods are available without a cast.
   */
  @NonNull
  public final RiseNumberTextView tvShouyi;

  @NonNull
  public final TextView tvWanfenshouyi;

  @NonNull
  public final TextView tvYincang;

  @NonNull
  public final TextView tvYujinian;

  @NonNull
  public final TextView tvYujiyue;

  @NonNull
  public final ImageView tvZhangdan;

  @NonNull
  public final TextView tvZongjine;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ActivityJijinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icon,
      @NonNull LinearLayout llShouyi, @NonNull SwipeRefreshLayout refresh,
      @NonNull RelativeLayout rlLianxikefu, @NonNull TopTitleBinding title,
      @NonNull ImageView tvDayi, @NonNull TextView tvLeijishouyi, @NonNull TextView tvQirinianhua,
      @NonNull RiseNumberTextView tvShouyi, @NonNull TextView tvWanfenshouyi,
      @NonNull TextView tvYincang, @NonNull TextView tvYujinian, @NonNull TextView tvYujiyue,
      @NonNull ImageView tvZhangdan, @NonNull TextView tvZongjine) {
    this.rootView = rootView;
    this.icon = icon;
    this.llShouyi = llShouyi;
    this.refresh = refresh;
    this.rlLianxikefu = rlLianxikefu;
    this.title = title;
    this.tvDayi = tvDayi;
    this.tvLeijishouyi = tvLeijishouyi;
    this.tvQirinianhua = tvQirinianhua;
    this.tvShouyi = tvShouyi;
    this.tvWanfenshouyi = tvWanfenshouyi;
    this.tvYincang = tvYincang;
    this.tvYujinian = tvYujinian;
    this.tvYujiyue = tvYujiyue;
    this.tvZhangdan = tvZhangdan;
    this.tvZongjine = tvZongjine;
  }

  /**
   * Returns the root as a ConstraintLayout: the same object bind received, cast once there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params come from the layout file alone.
   */
  @NonNull
  public static ActivityJijinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise addView is called on it.
   */
  @NonNull
  public static ActivityJijinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, which bind requires; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_jijin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static ActivityJijinBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID, which is reported below.
    int id;
    // The lookups follow this order, so the first missing ID in it is the one reported. For
    // example, with tv_yujiyue and tv_zongjine both absent, the error names tv_yujiyue.
    missingId: {
      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_shouyi;
      LinearLayout llShouyi = ViewBindings.findChildViewById(rootView, id);
      if (llShouyi == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_lianxikefu;
      RelativeLayout rlLianxikefu = ViewBindings.findChildViewById(rootView, id);
      if (rlLianxikefu == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View, the root of the included title layout, and passed to
      // TopTitleBinding.bind before the remaining lookups run.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.tv_dayi;
      ImageView tvDayi = ViewBindings.findChildViewById(rootView, id);
      if (tvDayi == null) {
        break missingId;
      }

      id = R.id.tv_leijishouyi;
      TextView tvLeijishouyi = ViewBindings.findChildViewById(rootView, id);
      if (tvLeijishouyi == null) {
        break missingId;
      }

      id = R.id.tv_qirinianhua;
      TextView tvQirinianhua = ViewBindings.findChildViewById(rootView, id);
      if (tvQirinianhua == null) {
        break missingId;
      }

      id = R.id.tv_shouyi;
      RiseNumberTextView tvShouyi = ViewBindings.findChildViewById(rootView, id);
      if (tvShouyi == null) {
        break missingId;
      }

      id = R.id.tv_wanfenshouyi;
      TextView tvWanfenshouyi = ViewBindings.findChildViewById(rootView, id);
      if (tvWanfenshouyi == null) {
        break missingId;
      }

      id = R.id.tv_yincang;
      TextView tvYincang = ViewBindings.findChildViewById(rootView, id);
      if (tvYincang == null) {
        break missingId;
      }

      id = R.id.tv_yujinian;
      TextView tvYujinian = ViewBindings.findChildViewById(rootView, id);
      if (tvYujinian == null) {
        break missingId;
      }

      id = R.id.tv_yujiyue;
      TextView tvYujiyue = ViewBindings.findChildViewById(rootView, id);
      if (tvYujiyue == null) {
        break missingId;
      }

      id = R.id.tv_zhangdan;
      ImageView tvZhangdan = ViewBindings.findChildViewById(rootView, id);
      if (tvZhangdan == null) {
        break missingId;
      }

      id = R.id.tv_zongjine;
      TextView tvZongjine = ViewBindings.findChildViewById(rootView, id);
      if (tvZongjine == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above passed its null check.
      return new ActivityJijinBinding((ConstraintLayout) rootView, icon, llShouyi, refresh,
          rlLianxikefu, binding_title, tvDayi, tvLeijishouyi, tvQirinianhua, tvShouyi,
          tvWanfenshouyi, tvYincang, tvYujinian, tvYujiyue, tvZhangdan, tvZongjine);
    }
    // id still holds the ID that failed, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
