/*
 * Binds the v8_main_all_game layout, whose root is a LinearLayout, to typed fields. inflate
 * creates the view and passes it to bind. bind finds allIcon, allText and lotteryTitle by id,
 * throws naming the first one absent, and otherwise builds the binding. The root is exposed twice,
 * through getRoot and as the public all field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class V8MainAllGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is the layout root, not one of its children.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final ImageView allIcon;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView lotteryTitle;

  private V8MainAllGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull ImageView allIcon, @NonNull TextView allText, @NonNull TextView lotteryTitle) {
    this.rootView = rootView;
    this.all = all;
    this.allIcon = allIcon;
    this.allText = allText;
    this.lotteryTitle = lotteryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V8MainAllGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V8MainAllGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; adding happens only through addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v8_main_all_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V8MainAllGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root's own id could never be found
      // and the all view is taken by cast instead. This cast runs first, so a root of another type
      // throws ClassCastException before any lookup.
      LinearLayout all = (LinearLayout) rootView;

      id = R.id.allIcon;
      ImageView allIcon = ViewBindings.findChildViewById(rootView, id);
      if (allIcon == null) {
        break missingId;
      }

      id = R.id.allText;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.lotteryTitle;
      TextView lotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTitle == null) {
        break missingId;
      }

      return new V8MainAllGameBinding((LinearLayout) rootView, all, allIcon, allText, lotteryTitle);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
