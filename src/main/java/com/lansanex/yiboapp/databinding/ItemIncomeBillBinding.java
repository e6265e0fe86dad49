/*
 * Binds the item_income_bill layout, rooted at a MaterialCardView, to eight typed child references
 * held in final fields. inflate creates the tree and passes it to bind, which looks up each child
 * in a fixed order and then calls the private constructor. If any lookup fails, no binding is
 * built. Instead bind throws a NullPointerException naming the first ID that was not found, so
 * callers never see a partly filled object.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lansanex.yiboapp.R;

public final class ItemIncomeBillBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Flow helper. It is a View in the hierarchy, so it is found by ID like the
   * other children.
   */
  @NonNull
  public final Flow contentFlow;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView incomeTitle;

  /**
   * Typed as a plain View, so any view class declared under line_bottom satisfies the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * A second card found among the descendants, distinct from the root card returned by getRoot().
   */
  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView time;

  private ItemIncomeBillBinding(@NonNull MaterialCardView rootView, @NonNull Flow contentFlow,
      @NonNull TextView income, @NonNull TextView incomeTitle, @NonNull View lineBottom,
      @NonNull TextView name, @NonNull TextView status, @NonNull MaterialCardView statusCard,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.contentFlow = contentFlow;
    this.income = income;
    this.incomeTitle = incomeTitle;
    this.lineBottom = lineBottom;
    this.name = name;
    this.status = status;
    this.statusCard = statusCard;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so the root is neither attached nor given parent-specific layout
   * params.
   */
  @NonNull
  public static ItemIncomeBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the manual addView below does that instead.
    // Parent is passed only to shape the root's layout params, and it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_income_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeBillBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break leaves it holding the failed ID. For example, if
    // only status is missing, the first five lookups succeed and id equals R.id.status at the
    // throw. Any views after the first missing one are never checked.
    missingId: {
      id = R.id.content_flow;
      Flow contentFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentFlow == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.income_title;
      TextView incomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeTitle == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_card;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root must be a MaterialCardView, or
      // this cast throws ClassCastException.
      return new ItemIncomeBillBinding((MaterialCardView) rootView, contentFlow, income,
          incomeTitle, lineBottom, name, status, statusCard, time);
    }
    // getResourceName converts the integer ID into its package:type/entry name so the error shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
