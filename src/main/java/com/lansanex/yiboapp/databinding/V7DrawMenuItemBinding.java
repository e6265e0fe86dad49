/*
 * Gives typed, non-null access to the four views of the v7_draw_menu_item layout, whose root must
 * be a ConstraintLayout. Both inflate overloads end in bind, which checks each child before the
 * private constructor runs, so an instance only exists with all four fields set.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V7DrawMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView v7LotteryDraw;

  @NonNull
  public final ImageView v7LotteryDrawImage;

  @NonNull
  public final LinearLayout v7MenuItem;

  @NonNull
  public final SwitchCompat v7SwitchAbove;

  private V7DrawMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView v7LotteryDraw,
      @NonNull ImageView v7LotteryDrawImage, @NonNull LinearLayout v7MenuItem,
      @NonNull SwitchCompat v7SwitchAbove) {
    this.rootView = rootView;
    this.v7LotteryDraw = v7LotteryDraw;
    this.v7LotteryDrawImage = v7LotteryDrawImage;
    this.v7MenuItem = v7MenuItem;
    this.v7SwitchAbove = v7SwitchAbove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V7DrawMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V7DrawMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here; attaching happens on the next lines
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v7_draw_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V7DrawMenuItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block skips the return and leaves id at the failed lookup, which the
    // code after the block reports.
    missingId: {
      id = R.id.v7_lottery_draw;
      TextView v7LotteryDraw = ViewBindings.findChildViewById(rootView, id);
      if (v7LotteryDraw == null) {
        break missingId;
      }

      id = R.id.v7_lottery_draw_image;
      ImageView v7LotteryDrawImage = ViewBindings.findChildViewById(rootView, id);
      if (v7LotteryDrawImage == null) {
        break missingId;
      }

      id = R.id.v7_menu_item;
      LinearLayout v7MenuItem = ViewBindings.findChildViewById(rootView, id);
      if (v7MenuItem == null) {
        break missingId;
      }

      id = R.id.v7_switch_above;
      // A view with this ID that is not a SwitchCompat fails the generic cast with
      // ClassCastException rather than reaching the missing-view exception below.
      SwitchCompat v7SwitchAbove = ViewBindings.findChildViewById(rootView, id);
      if (v7SwitchAbove == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new V7DrawMenuItemBinding((ConstraintLayout) rootView, v7LotteryDraw,
          v7LotteryDrawImage, v7MenuItem, v7SwitchAbove);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
