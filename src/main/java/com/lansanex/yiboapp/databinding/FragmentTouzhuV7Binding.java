/*
 * Gives typed access to the views of the fragment_touzhu_v7 layout, so callers read them as fields
 * instead of looking each one up. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each of the 25 child ids in turn and calls the private constructor only if
 * every lookup succeeds; otherwise it throws, naming the first missing id. getRoot returns the
 * ConstraintLayout root that bind received.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * ViewBinding requires only getRoot; the public fields hold the lookup results and stay fixed for
 * the life of the binding.
 */
public final class FragmentTouzhuV7Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from a non-null lookup
   * result, so a binding returned by bind never holds a null view.
   */
  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final ImageView imageSelectedRule;

  @NonNull
  public final LinearLayout linearExpand;

  @NonNull
  public final LinearLayout linearNumbers1;

  @NonNull
  public final LinearLayout linearNumbers2;

  @NonNull
  public final LinearLayout linearRenXuan;

  @NonNull
  public final LinearLayout linearSelectedRow;

  @NonNull
  public final LinearLayout linearSelectedRule;

  @NonNull
  public final LinearLayout linearWeishu;

  /**
   * The three RecyclerView fields use distinct ids. recyclerView matches the id R.id.recyclerView,
   * not the recycler_view id used by the open-result layout.
   */
  @NonNull
  public final RecyclerView recyclerRules;

  @NonNull
  public final RecyclerView recyclerSubRules;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeAllRules;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textBig;

  @NonNull
  public final TextView textClear;

  @NonNull
  public final TextView textEven;

  @NonNull
  public final TextView textNoBetItems;

  @NonNull
  public final TextView textOdd;

  @NonNull
  public final TextView textPlayName1;

  @NonNull
  public final TextView textPlayName2;

  @NonNull
  public final TextView textSelectedRule;

  @NonNull
  public final TextView textSelectedSubRule;

  @NonNull
  public final TextView textSmall;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup. The other
   * fields need the layout to declare a matching class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final View viewAllRules;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Many
   * arguments share a type, so a swapped order in the call from bind would still compile and would
   * bind views to the wrong fields.
   */
  private FragmentTouzhuV7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageExpand,
      @NonNull ImageView imageSelectedRule, @NonNull LinearLayout linearExpand,
      @NonNull LinearLayout linearNumbers1, @NonNull LinearLayout linearNumbers2,
      @NonNull LinearLayout linearRenXuan, @NonNull LinearLayout linearSelectedRow,
      @NonNull LinearLayout linearSelectedRule, @NonNull LinearLayout linearWeishu,
      @NonNull RecyclerView recyclerRules, @NonNull RecyclerView recyclerSubRules,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeAllRules,
      @NonNull TextView textAll, @NonNull TextView textBig, @NonNull TextView textClear,
      @NonNull TextView textEven, @NonNull TextView textNoBetItems, @NonNull TextView textOdd,
      @NonNull TextView textPlayName1, @NonNull TextView textPlayName2,
      @NonNull TextView textSelectedRule, @NonNull TextView textSelectedSubRule,
      @NonNull TextView textSmall, @NonNull View viewAllRules) {
    this.rootView = rootView;
    this.imageExpand = imageExpand;
    this.imageSelectedRule = imageSelectedRule;
    this.linearExpand = linearExpand;
    this.linearNumbers1 = linearNumbers1;
    this.linearNumbers2 = linearNumbers2;
    this.linearRenXuan = linearRenXuan;
    this.linearSelectedRow = linearSelectedRow;
    this.linearSelectedRule = linearSelectedRule;
    this.linearWeishu = linearWeishu;
    this.recyclerRules = recyclerRules;
    this.recyclerSubRules = recyclerSubRules;
    this.recyclerView = recyclerView;
    this.relativeAllRules = relativeAllRules;
    this.textAll = textAll;
    this.textBig = textBig;
    this.textClear = textClear;
    this.textEven = textEven;
    this.textNoBetItems = textNoBetItems;
    this.textOdd = textOdd;
    this.textPlayName1 = textPlayName1;
    this.textPlayName2 = textPlayName2;
    this.textSelectedRule = textSelectedRule;
    this.textSelectedSubRule = textSelectedSubRule;
    this.textSmall = textSmall;
    this.viewAllRules = viewAllRules;
  }

  /**
   * Returns the same object bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params written on the root in the XML are not resolved against any
   * container, and the view is left unattached.
   */
  @NonNull
  public static FragmentTouzhuV7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTouzhuV7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, which bind
    // needs. The parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_touzhu_v7, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a view is missing the exception is thrown with the root
    // already attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one from inflate; rootView must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentTouzhuV7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id whose lookup
      // returned null. Lookups run in field order: with both imageExpand and textBig absent, the
      // message names imageExpand.
      id = R.id.imageExpand;
      ImageView imageExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.imageSelectedRule;
      ImageView imageSelectedRule = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedRule == null) {
        break missingId;
      }

      id = R.id.linearExpand;
      LinearLayout linearExpand = ViewBindings.findChildViewById(rootView, id);
      if (linearExpand == null) {
        break missingId;
      }

      id = R.id.linearNumbers1;
      LinearLayout linearNumbers1 = ViewBindings.findChildViewById(rootView, id);
      if (linearNumbers1 == null) {
        break missingId;
      }

      id = R.id.linearNumbers2;
      LinearLayout linearNumbers2 = ViewBindings.findChildViewById(rootView, id);
      if (linearNumbers2 == null) {
        break missingId;
      }

      id = R.id.linearRenXuan;
      LinearLayout linearRenXuan = ViewBindings.findChildViewById(rootView, id);
      if (linearRenXuan == null) {
        break missingId;
      }

      id = R.id.linearSelectedRow;
      LinearLayout linearSelectedRow = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectedRow == null) {
        break missingId;
      }

      id = R.id.linearSelectedRule;
      LinearLayout linearSelectedRule = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectedRule == null) {
        break missingId;
      }

      id = R.id.linearWeishu;
      LinearLayout linearWeishu = ViewBindings.findChildViewById(rootView, id);
      if (linearWeishu == null) {
        break missingId;
      }

      id = R.id.recyclerRules;
      RecyclerView recyclerRules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRules == null) {
        break missingId;
      }

      id = R.id.recyclerSubRules;
      RecyclerView recyclerSubRules = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubRules == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeAllRules;
      RelativeLayout relativeAllRules = ViewBindings.findChildViewById(rootView, id);
      if (relativeAllRules == null) {
        break missingId;
      }

      id = R.id.textAll;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textBig;
      TextView textBig = ViewBindings.findChildViewById(rootView, id);
      if (textBig == null) {
        break missingId;
      }

      id = R.id.textClear;
      TextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.textEven;
      TextView textEven = ViewBindings.findChildViewById(rootView, id);
      if (textEven == null) {
        break missingId;
      }

      id = R.id.textNoBetItems;
      TextView textNoBetItems = ViewBindings.findChildViewById(rootView, id);
      if (textNoBetItems == null) {
        break missingId;
      }

      id = R.id.textOdd;
      TextView textOdd = ViewBindings.findChildViewById(rootView, id);
      if (textOdd == null) {
        break missingId;
      }

      id = R.id.textPlayName1;
      TextView textPlayName1 = ViewBindings.findChildViewById(rootView, id);
      if (textPlayName1 == null) {
        break missingId;
      }

      id = R.id.textPlayName2;
      TextView textPlayName2 = ViewBindings.findChildViewById(rootView, id);
      if (textPlayName2 == null) {
        break missingId;
      }

      id = R.id.textSelectedRule;
      TextView textSelectedRule = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedRule == null) {
        break missingId;
      }

      id = R.id.textSelectedSubRule;
      TextView textSelectedSubRule = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedSubRule == null) {
        break missingId;
      }

      id = R.id.textSmall;
      TextView textSmall = ViewBindings.findChildViewById(rootView, id);
      if (textSmall == null) {
        break missingId;
      }

      id = R.id.viewAllRules;
      View viewAllRules = ViewBindings.findChildViewById(rootView, id);
      if (viewAllRules == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. If the root is another view type, the cast
      // throws a ClassCastException rather than the NullPointerException below.
      return new FragmentTouzhuV7Binding((ConstraintLayout) rootView, imageExpand,
          imageSelectedRule, linearExpand, linearNumbers1, linearNumbers2, linearRenXuan,
          linearSelectedRow, linearSelectedRule, linearWeishu, recyclerRules, recyclerSubRules,
          recyclerView, relativeAllRules, textAll, textBig, textClear, textEven, textNoBetItems,
          textOdd, textPlayName1, textPlayName2, textSelectedRule, textSelectedSubRule, textSmall,
          viewAllRules);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout missing any of these ids
    // fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
