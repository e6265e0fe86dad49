/*
 * Binds the activity_message_center layout, a LinearLayout root holding three included sub-layouts
 * exposed as nested bindings. bind finds each include root by id and wraps it at once with that
 * sub-layout's binding, in the order empty, listView, title. It throws a NullPointerException
 * naming the first id it cannot find. The inflate overloads only create the view tree and then
 * call bind.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListviewEmptyViewBinding empty;

  /**
   * The field name matches the id R.id.listView; the notices binding uses the lowercase id
   * listview, which is a separate identifier.
   */
  @NonNull
  public final XlistviewWithoutAnimationBinding listView;

  @NonNull
  public final TopTitleBinding title;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ListviewEmptyViewBinding empty, @NonNull XlistviewWithoutAnimationBinding listView,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.empty = empty;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly after
   * inflation with attachToRoot false.
   */
  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error message.
    int id;
    // If the empty include is missing, no nested bind runs and the message names R.id.empty. A
    // missing title is reported only after both earlier nested binds have completed.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ListviewEmptyViewBinding bindempty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.listView;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      XlistviewWithoutAnimationBinding bindlistView = XlistviewWithoutAnimationBinding.bind(listView);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding bindtitle = TopTitleBinding.bind(title);

      return new ActivityMessageCenterBinding((LinearLayout) rootView, bindempty, bindlistView,
          bindtitle);
    }
    // id names the include root that was not found, not a view inside that sub-layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
