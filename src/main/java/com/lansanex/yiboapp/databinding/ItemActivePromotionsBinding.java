/*
 * Keeps the inflated item_active_promotions card along with its image, the card around that image,
 * and two text views named for time and title. Both inflate paths end in bind, which checks the
 * four ids in order and throws on the first one missing. An instance therefore exists only when
 * all four views are present. Fields are final and set once by the private constructor.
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

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemActivePromotionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final MaterialCardView activityImgLayout;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final TextView activityTitle;

  private ItemActivePromotionsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView activityImg, @NonNull MaterialCardView activityImgLayout,
      @NonNull TextView activityTime, @NonNull TextView activityTitle) {
    this.rootView = rootView;
    this.activityImg = activityImg;
    this.activityImgLayout = activityImgLayout;
    this.activityTime = activityTime;
    this.activityTitle = activityTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivePromotionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_img;
      ImageView activityImg = ViewBindings.findChildViewById(rootView, id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.activity_img_layout;
      MaterialCardView activityImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityImgLayout == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextView activityTime = ViewBindings.findChildViewById(rootView, id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      // Reached only when activity_img, activity_img_layout, activity_time and activity_title were
      // all found.
      return new ItemActivePromotionsBinding((MaterialCardView) rootView, activityImg,
          activityImgLayout, activityTime, activityTitle);
    }
    // For example, with activity_time missing, id still holds R.id.activity_time, the message
    // names that id, and activity_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
