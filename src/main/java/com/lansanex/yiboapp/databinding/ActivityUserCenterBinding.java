/*
 * Maps the activity_user_center layout, rooted in a LinearLayout, onto fifteen typed fields, two
 * of which are nested bindings for included layouts. bind checks the fifteen ids one after another
 * inside a labelled block. Along the way it turns the empty_list and title includes into
 * ListviewEmptyViewBinding and TopTitleBinding, and it creates the binding only when no view is
 * missing. Both inflate overloads inflate the layout and end in bind, so every path to an instance
 * runs the same checks. A missing id ends in a NullPointerException naming it.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XListView;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountLevel;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountScore;

  @NonNull
  public final TextView balance;

  /**
   * Nested binding for the empty_list include; the views inside that include are reached through
   * its fields.
   */
  @NonNull
  public final ListviewEmptyViewBinding emptyList;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView levelIcon;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View namedivider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rlVipLevelView;

  /**
   * Nested binding for the title include, built by TopTitleBinding.bind from the view found under
   * R.id.title.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvCurrentUserLevel;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final XListView xlistview;

  /**
   * Private, so instances come only from bind, which passes no reference before checking it for
   * null.
   */
  private ActivityUserCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView accountLevel,
      @NonNull TextView accountName, @NonNull TextView accountScore, @NonNull TextView balance,
      @NonNull ListviewEmptyViewBinding emptyList, @NonNull LinearLayout header,
      @NonNull ImageView levelIcon, @NonNull View namedivider, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rlVipLevelView, @NonNull TopTitleBinding title,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvCurrentUserLevel,
      @NonNull TextView tvNextLevel, @NonNull XListView xlistview) {
    this.rootView = rootView;
    this.accountLevel = accountLevel;
    this.accountName = accountName;
    this.accountScore = accountScore;
    this.balance = balance;
    this.emptyList = emptyList;
    this.header = header;
    this.levelIcon = levelIcon;
    this.namedivider = namedivider;
    this.progressBar = progressBar;
    this.rlVipLevelView = rlVipLevelView;
    this.title = title;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvCurrentUserLevel = tvCurrentUserLevel;
    this.tvNextLevel = tvNextLevel;
    this.xlistview = xlistview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root's layout_ attributes then have no parent
    // to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call returns the layout root, not parent; attaching
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Ids are checked in alphabetical order, so with both header and xlistview missing, the
    // message names header.
    missingId: {
      id = R.id.account_level;
      TextView accountLevel = ViewBindings.findChildViewById(rootView, id);
      if (accountLevel == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_score;
      TextView accountScore = ViewBindings.findChildViewById(rootView, id);
      if (accountScore == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.empty_list;
      // The include is found as a plain View first and wrapped only once found; the wrapping
      // happens before later ids are checked, so it runs even if a later view such as title turns
      // out to be missing.
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      ListviewEmptyViewBinding binding_emptyList = ListviewEmptyViewBinding.bind(emptyList);

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.namedivider;
      View namedivider = ViewBindings.findChildViewById(rootView, id);
      if (namedivider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_vip_level_view;
      LinearLayout rlVipLevelView = ViewBindings.findChildViewById(rootView, id);
      if (rlVipLevelView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Same pattern as empty_list: the raw include is wrapped here, and the raw view itself is
      // not kept.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_current_user_level;
      TextView tvCurrentUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.xlistview;
      // The generic lookup result is cast to XListView at this assignment, so a view with this id
      // of another class fails with ClassCastException instead of reaching the check below.
      XListView xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // after all children were found.
      return new ActivityUserCenterBinding((LinearLayout) rootView, accountLevel, accountName,
          accountScore, balance, binding_emptyList, header, levelIcon, namedivider, progressBar,
          rlVipLevelView, binding_title, tvCurrentLevel, tvCurrentUserLevel, tvNextLevel, xlistview);
    }
    // Reports the full resource name, for example "com.lansanex.yiboapp:id/xlistview" when only the
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id only; later ids in the block are never looked up once one is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
