/*
 * Holds typed references to the views of R.layout.activity_donate, whose root is a LinearLayout.
 * Either inflate overload inflates that layout and passes the root to bind. bind looks up each
 * required child by ID in a fixed order, binds the included title view through TopTitleBinding,
 * and only then calls the private constructor. A missing child stops the lookups and raises a
 * NullPointerException naming that ID, so a returned instance has every field set. Callers keep
 * the instance, read its public final fields, and use getRoot for the view to display.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XListView;

/**
 * Instances never change after construction, because every field is final and only the private
 * constructor assigns them.
 */
public final class ActivityDonateBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which returns it
   * already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView donateTabApply;

  @NonNull
  public final TextView donateTabRecord;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final EditText editPercent;

  @NonNull
  public final LinearLayout linearApply;

  @NonNull
  public final LinearLayout linearDonationAmount;

  @NonNull
  public final LinearLayout linearDonationWay;

  @NonNull
  public final LinearLayout linearFixedAmount;

  @NonNull
  public final LinearLayout linearPercentAmount;

  @NonNull
  public final LinearLayout linearRecord;

  /**
   * Despite its name, this field is typed XListView. bind assigns the lookup result to an
   * XListView variable, so a view of another class under R.id.recyclerView fails there with
   * ClassCastException.
   */
  @NonNull
  public final XListView recyclerView;

  @NonNull
  public final ScrollView scrollApply;

  @NonNull
  public final TextView tagDonationWay;

  @NonNull
  public final TextView tagFixedAmount;

  @NonNull
  public final TextView tagPercentAmount;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textDonationWay;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textRule;

  @NonNull
  public final TextView textStartTime;

  /**
   * This is not a view but a nested binding for the included title layout, built in bind from the
   * view found under R.id.title.
   */
  @NonNull
  public final TopTitleBinding title;

  private ActivityDonateBinding(@NonNull LinearLayout rootView, @NonNull Button buttonApply,
      @NonNull Button buttonConfirm, @NonNull TextView donateTabApply,
      @NonNull TextView donateTabRecord, @NonNull EditText editMoney,
      @NonNull EditText editPercent, @NonNull LinearLayout linearApply,
      @NonNull LinearLayout linearDonationAmount, @NonNull LinearLayout linearDonationWay,
      @NonNull LinearLayout linearFixedAmount, @NonNull LinearLayout linearPercentAmount,
      @NonNull LinearLayout linearRecord, @NonNull XListView recyclerView,
      @NonNull ScrollView scrollApply, @NonNull TextView tagDonationWay,
      @NonNull TextView tagFixedAmount, @NonNull TextView tagPercentAmount,
      @NonNull TextView textBalance, @NonNull TextView textDonationWay, @NonNull TextView textEmpty,
      @NonNull TextView textEndTime, @NonNull TextView textRule, @NonNull TextView textStartTime,
      @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonConfirm = buttonConfirm;
    this.donateTabApply = donateTabApply;
    this.donateTabRecord = donateTabRecord;
    this.editMoney = editMoney;
    this.editPercent = editPercent;
    this.linearApply = linearApply;
    this.linearDonationAmount = linearDonationAmount;
    this.linearDonationWay = linearDonationWay;
    this.linearFixedAmount = linearFixedAmount;
    this.linearPercentAmount = linearPercentAmount;
    this.linearRecord = linearRecord;
    this.recyclerView = recyclerView;
    this.scrollApply = scrollApply;
    this.tagDonationWay = tagDonationWay;
    this.tagFixedAmount = tagFixedAmount;
    this.tagPercentAmount = tagPercentAmount;
    this.textBalance = textBalance;
    this.textDonationWay = textDonationWay;
    this.textEmpty = textEmpty;
    this.textEndTime = textEndTime;
    this.textRule = textRule;
    this.textStartTime = textStartTime;
    this.title = title;
  }

  /**
   * Returns the inflated root; the covariant LinearLayout return type lets callers use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets layout params from the layout file alone, which
   * suits passing getRoot to setContentView.
   */
  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. parent still supplies layout params for that root, and attaching is done by addView
    // afterwards.
    View root = inflater.inflate(R.layout.activity_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these IDs, including one inflated elsewhere. rootView must
   * itself be a LinearLayout, or the cast in the return statement throws ClassCastException after
   * all lookups have passed.
   */
  @NonNull
  public static ActivityDonateBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID, which is reported below.
    int id;
    // id always holds the last ID tried, so after a break it names the missing view. Example: if
    // both buttonApply and editMoney are absent, the first check breaks and only buttonApply is
    // reported, because editMoney is never looked up.
    missingId: {
      id = R.id.buttonApply;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when none has the ID.
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.donate_tab_apply;
      TextView donateTabApply = ViewBindings.findChildViewById(rootView, id);
      if (donateTabApply == null) {
        break missingId;
      }

      id = R.id.donate_tab_record;
      TextView donateTabRecord = ViewBindings.findChildViewById(rootView, id);
      if (donateTabRecord == null) {
        break missingId;
      }

      id = R.id.editMoney;
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.editPercent;
      EditText editPercent = ViewBindings.findChildViewById(rootView, id);
      if (editPercent == null) {
        break missingId;
      }

      id = R.id.linearApply;
      LinearLayout linearApply = ViewBindings.findChildViewById(rootView, id);
      if (linearApply == null) {
        break missingId;
      }

      id = R.id.linearDonationAmount;
      LinearLayout linearDonationAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearDonationAmount == null) {
        break missingId;
      }

      id = R.id.linearDonationWay;
      LinearLayout linearDonationWay = ViewBindings.findChildViewById(rootView, id);
      if (linearDonationWay == null) {
        break missingId;
      }

      id = R.id.linearFixedAmount;
      LinearLayout linearFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearFixedAmount == null) {
        break missingId;
      }

      id = R.id.linearPercentAmount;
      LinearLayout linearPercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearPercentAmount == null) {
        break missingId;
      }

      id = R.id.linearRecord;
      LinearLayout linearRecord = ViewBindings.findChildViewById(rootView, id);
      if (linearRecord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollApply;
      ScrollView scrollApply = ViewBindings.findChildViewById(rootView, id);
      if (scrollApply == null) {
        break missingId;
      }

      id = R.id.tagDonationWay;
      TextView tagDonationWay = ViewBindings.findChildViewById(rootView, id);
      if (tagDonationWay == null) {
        break missingId;
      }

      id = R.id.tagFixedAmount;
      TextView tagFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tagFixedAmount == null) {
        break missingId;
      }

      id = R.id.tagPercentAmount;
      TextView tagPercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tagPercentAmount == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textDonationWay;
      TextView textDonationWay = ViewBindings.findChildViewById(rootView, id);
      if (textDonationWay == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textEndTime;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.textRule;
      TextView textRule = ViewBindings.findChildViewById(rootView, id);
      if (textRule == null) {
        break missingId;
      }

      id = R.id.textStartTime;
      TextView textStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textStartTime == null) {
        break missingId;
      }

      id = R.id.title;
      // The title is found as a plain View because it is the root of an included layout;
      // TopTitleBinding.bind on the next lines takes it from there.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      // Reached only when every lookup above passed its null check, so each argument is non-null.
      return new ActivityDonateBinding((LinearLayout) rootView, buttonApply, buttonConfirm,
          donateTabApply, donateTabRecord, editMoney, editPercent, linearApply,
          linearDonationAmount, linearDonationWay, linearFixedAmount, linearPercentAmount,
          linearRecord, recyclerView, scrollApply, tagDonationWay, tagFixedAmount, tagPercentAmount,
          textBalance, textDonationWay, textEmpty, textEndTime, textRule, textStartTime,
          binding_title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, callers need no try block, and it propagates out of
    // both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
