/*
 * Binds the activity_notices_page layout, a LinearLayout root holding three included sub-layouts:
 * an empty-state view, a list and a title bar, each exposed as a nested binding. bind finds each
 * include root by id, wraps it at once with that sub-layout's binding, and throws a
 * NullPointerException naming the first id it cannot find. The two inflate overloads only build
 * the tree and delegate to bind.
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

public final class ActivityNoticesPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListviewEmptyViewBinding empty;

  /**
   * Named after the lowercase id R.id.listview, which differs from the listView id used in the
   * message center layout.
   */
  @NonNull
  public final XlistviewWithoutAnimationBinding listview;

  @NonNull
  public final TopTitleBinding title;

  private ActivityNoticesPageBinding(@NonNull LinearLayout rootView,
      @NonNull ListviewEmptyViewBinding empty,
      @NonNull XlistviewWithoutAnimationBinding listview, @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.empty = empty;
    this.listview = listview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false so the root is attached at most once, here; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityNoticesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notices_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticesPageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error message.
    int id;
    // The order is empty, listview, title. A layout missing only title still runs both earlier
    // nested binds before failing with R.id.title.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      ListviewEmptyViewBinding bindempty = ListviewEmptyViewBinding.bind(empty);

      id = R.id.listview;
      View listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }
      XlistviewWithoutAnimationBinding bindlistview = XlistviewWithoutAnimationBinding.bind(listview);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding bindtitle = TopTitleBinding.bind(title);

      // Only the nested bindings reach the constructor; the include root views themselves are not
      // kept.
      return new ActivityNoticesPageBinding((LinearLayout) rootView, bindempty, bindlistview,
          bindtitle);
    }
    // The message names the include root id, not an id inside the included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
