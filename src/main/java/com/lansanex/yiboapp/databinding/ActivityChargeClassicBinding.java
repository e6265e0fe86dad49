/*
 * Gives typed access to the views of the activity_charge_classic layout: a RecyclerView, three
 * edit boxes with their label TextViews, a next TextView, a constraint container and a nested
 * simple title binding. inflate creates the view tree and hands it to bind. bind resolves each
 * child by id in a fixed order, turns the title view into a SimpleTopTitleBinding and passes
 * everything to the private constructor. Any absent view ends construction with an exception that
 * names the first missing id, so a partly filled binding is never returned.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityChargeClassicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final ConstraintLayout constraintDepositInfo;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final EditText editDepositAmount;

  @NonNull
  public final EditText editDepositName;

  @NonNull
  public final EditText editDepositNote;

  /**
   * Not a separate child: bind assigns the root view itself here, so item and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout item;

  /**
   * Nested binding created from the view found under R.id.simpleTopTitle.
   */
  @NonNull
  public final SimpleTopTitleBinding simpleTopTitle;

  @NonNull
  public final TextView tagDepositAmount;

  @NonNull
  public final TextView tagDepositName;

  @NonNull
  public final TextView tagDepositNote;

  private ActivityChargeClassicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonNext, @NonNull ConstraintLayout constraintDepositInfo,
      @NonNull RecyclerView content, @NonNull EditText editDepositAmount,
      @NonNull EditText editDepositName, @NonNull EditText editDepositNote,
      @NonNull LinearLayout item, @NonNull SimpleTopTitleBinding simpleTopTitle,
      @NonNull TextView tagDepositAmount, @NonNull TextView tagDepositName,
      @NonNull TextView tagDepositNote) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.constraintDepositInfo = constraintDepositInfo;
    this.content = content;
    this.editDepositAmount = editDepositAmount;
    this.editDepositName = editDepositName;
    this.editDepositNote = editDepositNote;
    this.item = item;
    this.simpleTopTitle = simpleTopTitle;
    this.tagDepositAmount = tagDepositAmount;
    this.tagDepositName = tagDepositName;
    this.tagDepositNote = tagDepositNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated layout root, which bind then
    // casts to LinearLayout. When attachToParent is true, parent must be non-null for the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_charge_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeClassicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonNext;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id. A null here jumps past the return straight to the throw.
      TextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.constraintDepositInfo;
      ConstraintLayout constraintDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintDepositInfo == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editDepositAmount;
      EditText editDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (editDepositAmount == null) {
        break missingId;
      }

      id = R.id.editDepositName;
      EditText editDepositName = ViewBindings.findChildViewById(rootView, id);
      if (editDepositName == null) {
        break missingId;
      }

      id = R.id.editDepositNote;
      EditText editDepositNote = ViewBindings.findChildViewById(rootView, id);
      if (editDepositNote == null) {
        break missingId;
      }

      // No lookup and no id update: the root is reused, so this step cannot fail and the
      // missing-view report never names item.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.simpleTopTitle;
      View simpleTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleTopTitle == null) {
        break missingId;
      }
      // The nested binding is built at once, before the remaining lookups. If a later view is
      // missing, it is dropped along with everything else.
      SimpleTopTitleBinding binding_simpleTopTitle = SimpleTopTitleBinding.bind(simpleTopTitle);

      id = R.id.tagDepositAmount;
      TextView tagDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tagDepositAmount == null) {
        break missingId;
      }

      id = R.id.tagDepositName;
      TextView tagDepositName = ViewBindings.findChildViewById(rootView, id);
      if (tagDepositName == null) {
        break missingId;
      }

      id = R.id.tagDepositNote;
      TextView tagDepositNote = ViewBindings.findChildViewById(rootView, id);
      if (tagDepositNote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout would already have failed at the item cast above, so
      // this cast adds no new failure case.
      return new ActivityChargeClassicBinding((LinearLayout) rootView, buttonNext,
          constraintDepositInfo, content, editDepositAmount, editDepositName, editDepositNote, item,
          binding_simpleTopTitle, tagDepositAmount, tagDepositName, tagDepositNote);
    }
    // For example, if the layout lacks tagDepositName, id still holds R.id.tagDepositName, so the
    // message ends with that entry's resource name and tagDepositNote is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
