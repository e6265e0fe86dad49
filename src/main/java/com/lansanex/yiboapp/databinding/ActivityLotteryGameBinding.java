/*
 * Holds typed references to the views of R.layout.activity_lottery_game: a RecyclerView, a
 * GridView and the included title layout, under a ConstraintLayout root. inflate passes the
 * inflated root to bind, which finds each child by ID and constructs the instance only when all
 * are present. Otherwise bind throws a NullPointerException with the missing ID's resource name.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityLotteryGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RecyclerView, unlike gridGames, which is an AbsListView-based GridView, so the two take
   * different adapter types.
   */
  @NonNull
  public final RecyclerView gridGameType;

  @NonNull
  public final GridView gridGames;

  @NonNull
  public final TopTitleBinding title;

  private ActivityLotteryGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridGameType, @NonNull GridView gridGames,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.gridGameType = gridGameType;
    this.gridGames = gridGames;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root. When attachToParent is true,
    // the root is added by addView, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_lottery_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryGameBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.gridGameType;
      RecyclerView gridGameType = ViewBindings.findChildViewById(rootView, id);
      if (gridGameType == null) {
        break missingId;
      }

      id = R.id.gridGames;
      GridView gridGames = ViewBindings.findChildViewById(rootView, id);
      if (gridGames == null) {
        break missingId;
      }

      id = R.id.title;
      // Located as a plain View and wrapped by TopTitleBinding.bind, so the title field holds a
      // TopTitleBinding rather than a View.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      return new ActivityLotteryGameBinding((ConstraintLayout) rootView, gridGameType, gridGames,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
