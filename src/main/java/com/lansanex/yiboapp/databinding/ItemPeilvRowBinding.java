/*
 * Holds typed references to the views of the item_peilv_row layout, which is rooted at a
 * RelativeLayout. The inflate overloads inflate that resource and forward the result to bind,
 * which resolves seven required children by ID. bind builds a binding only when every child is
 * present. Otherwise it throws a NullPointerException that names the first missing ID in lookup
 * order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ItemPeilvRowBinding implements ViewBinding {
  /**
   * The RelativeLayout root is private and is reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four numbered LinearLayouts are separate required children, each looked up by its own ID.
   */
  @NonNull
  public final LinearLayout linearItem1;

  @NonNull
  public final LinearLayout linearItem2;

  @NonNull
  public final LinearLayout linearItem3;

  @NonNull
  public final LinearLayout linearItem4;

  /**
   * linearRowParent is bound as a separate child of the root, and the lookup does not check
   * whether it contains the numbered items.
   */
  @NonNull
  public final LinearLayout linearRowParent;

  @NonNull
  public final TextView textTag;

  /**
   * The divider is typed as plain View, so any widget in the layout with that ID satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemPeilvRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearItem1,
      @NonNull LinearLayout linearItem2, @NonNull LinearLayout linearItem3,
      @NonNull LinearLayout linearItem4, @NonNull LinearLayout linearRowParent,
      @NonNull TextView textTag, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.linearItem1 = linearItem1;
    this.linearItem2 = linearItem2;
    this.linearItem3 = linearItem3;
    this.linearItem4 = linearItem4;
    this.linearRowParent = linearRowParent;
    this.textTag = textTag;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeilvRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeilvRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned and bound view is always the item root.
    View root = inflater.inflate(R.layout.item_peilv_row, parent, false);
    // This branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeilvRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break carries the current id out of the block to the throw below.
    missingId: {
      id = R.id.linearItem1;
      LinearLayout linearItem1 = ViewBindings.findChildViewById(rootView, id);
      if (linearItem1 == null) {
        break missingId;
      }

      id = R.id.linearItem2;
      LinearLayout linearItem2 = ViewBindings.findChildViewById(rootView, id);
      if (linearItem2 == null) {
        break missingId;
      }

      id = R.id.linearItem3;
      LinearLayout linearItem3 = ViewBindings.findChildViewById(rootView, id);
      if (linearItem3 == null) {
        break missingId;
      }

      id = R.id.linearItem4;
      LinearLayout linearItem4 = ViewBindings.findChildViewById(rootView, id);
      if (linearItem4 == null) {
        break missingId;
      }

      id = R.id.linearRowParent;
      LinearLayout linearRowParent = ViewBindings.findChildViewById(rootView, id);
      if (linearRowParent == null) {
        break missingId;
      }

      // The IDs in this layout are camelCase, and lookup uses them exactly as they are declared.
      id = R.id.textTag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed, and the cast to RelativeLayout can still fail if
      // the root has another type.
      return new ItemPeilvRowBinding((RelativeLayout) rootView, linearItem1, linearItem2,
          linearItem3, linearItem4, linearRowParent, textTag, viewDivider);
    }
    // For example, a layout without viewDivider passes the first six lookups, and the thrown
    // message ends in id/viewDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
