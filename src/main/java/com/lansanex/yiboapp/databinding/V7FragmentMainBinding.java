/*
 * Gives typed, non-null access to the views of the v7_fragment_main layout, whose root must be a
 * CoordinatorLayout. The fields mix platform, AndroidX and Material widgets with a CustomBanner
 * from an imported library and the app's own LobbyHeaderView, so the layout must declare each ID
 * with a compatible view class. Both inflate overloads end in bind, which checks every child in
 * field order before the private constructor runs, so a binding never holds a null field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.banner.CustomBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.LobbyHeaderView;

public final class V7FragmentMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomBanner bannerView;

  @NonNull
  public final ConstraintLayout clForumView;

  @NonNull
  public final TabLayout gameTabLayout;

  /**
   * The lookup in bind casts to LobbyHeaderView, so the layout must use that class or a subclass
   * for this ID.
   */
  @NonNull
  public final LobbyHeaderView header;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TabLayout lotteryTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvForum;

  @NonNull
  public final TextView txtMore;

  /**
   * Declared as plain View, so any widget class may carry this ID without breaking the cast in
   * bind; the same holds for viewForumMore.
   */
  @NonNull
  public final View viewForumLine;

  @NonNull
  public final View viewForumMore;

  /**
   * Private, so instances come only from bind; two arguments are TabLayout, two RecyclerView and
   * two View, so swapping same-typed arguments would compile but bind the wrong views.
   */
  private V7FragmentMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomBanner bannerView,
      @NonNull ConstraintLayout clForumView, @NonNull TabLayout gameTabLayout,
      @NonNull LobbyHeaderView header, @NonNull ImageView imageArrow,
      @NonNull TabLayout lotteryTabLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvForum, @NonNull TextView txtMore, @NonNull View viewForumLine,
      @NonNull View viewForumMore) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.clForumView = clForumView;
    this.gameTabLayout = gameTabLayout;
    this.header = header;
    this.imageArrow = imageArrow;
    this.lotteryTabLayout = lotteryTabLayout;
    this.recyclerView = recyclerView;
    this.rvForum = rvForum;
    this.txtMore = txtMore;
    this.viewForumLine = viewForumLine;
    this.viewForumMore = viewForumMore;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects,
    // while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.v7_fragment_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7FragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the ID whose lookup returned null, and control jumps past the
    // return to the error code.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      CustomBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.clForumView;
      ConstraintLayout clForumView = ViewBindings.findChildViewById(rootView, id);
      if (clForumView == null) {
        break missingId;
      }

      id = R.id.gameTabLayout;
      TabLayout gameTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTabLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LobbyHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageArrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      // Example: if lotteryTabLayout is absent, id stays R.id.lotteryTabLayout, the lookups for
      // recyclerView through viewForumMore never run, and the exception names lotteryTabLayout.
      id = R.id.lotteryTabLayout;
      TabLayout lotteryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvForum;
      RecyclerView rvForum = ViewBindings.findChildViewById(rootView, id);
      if (rvForum == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.viewForumLine;
      View viewForumLine = ViewBindings.findChildViewById(rootView, id);
      if (viewForumLine == null) {
        break missingId;
      }

      id = R.id.viewForumMore;
      View viewForumMore = ViewBindings.findChildViewById(rootView, id);
      if (viewForumMore == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, even when every child
      // was found.
      return new V7FragmentMainBinding((CoordinatorLayout) rootView, appBarLayout, bannerView,
          clForumView, gameTabLayout, header, imageArrow, lotteryTabLayout, recyclerView, rvForum,
          txtMore, viewForumLine, viewForumMore);
    }
    // Converts the failed ID to its full resource name for the message; getResourceName itself
    // throws if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
