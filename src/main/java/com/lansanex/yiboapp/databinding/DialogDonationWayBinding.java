/*
 * Gives typed access to the views of the dialog_donation_way layout: a title text view and two
 * groups, each of a LinearLayout, a RadioButton and a TextView, one named for money and one for
 * percent. Both inflate overloads route to bind, which can also take a root inflated elsewhere.
 * bind looks up the seven children in a fixed order and throws with the resource name of the first
 * absent view.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class DialogDonationWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearMoney;

  @NonNull
  public final LinearLayout linearPercent;

  @NonNull
  public final RadioButton radioMoney;

  @NonNull
  public final TextView radioMoneyText;

  @NonNull
  public final RadioButton radioPercent;

  @NonNull
  public final TextView radioPercentText;

  @NonNull
  public final TextView textTitle;

  private DialogDonationWayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearMoney, @NonNull LinearLayout linearPercent,
      @NonNull RadioButton radioMoney, @NonNull TextView radioMoneyText,
      @NonNull RadioButton radioPercent, @NonNull TextView radioPercentText,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.linearMoney = linearMoney;
    this.linearPercent = linearPercent;
    this.radioMoney = radioMoney;
    this.radioMoneyText = radioMoneyText;
    this.radioPercent = radioPercent;
    this.radioPercentText = radioPercentText;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDonationWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDonationWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the dialog's own LinearLayout root, which bind
    // needs. With attach true, inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.dialog_donation_way, parent, false);
    // attachToParent true expects a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDonationWayBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id left at the ID just tried. The constructor below is
    // reached only when all seven views were found.
    missingId: {
      id = R.id.linearMoney;
      LinearLayout linearMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearMoney == null) {
        break missingId;
      }

      id = R.id.linearPercent;
      LinearLayout linearPercent = ViewBindings.findChildViewById(rootView, id);
      if (linearPercent == null) {
        break missingId;
      }

      id = R.id.radioMoney;
      RadioButton radioMoney = ViewBindings.findChildViewById(rootView, id);
      if (radioMoney == null) {
        break missingId;
      }

      id = R.id.radioMoneyText;
      TextView radioMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (radioMoneyText == null) {
        break missingId;
      }

      id = R.id.radioPercent;
      RadioButton radioPercent = ViewBindings.findChildViewById(rootView, id);
      if (radioPercent == null) {
        break missingId;
      }

      id = R.id.radioPercentText;
      TextView radioPercentText = ViewBindings.findChildViewById(rootView, id);
      if (radioPercentText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new DialogDonationWayBinding((LinearLayout) rootView, linearMoney, linearPercent,
          radioMoney, radioMoneyText, radioPercent, radioPercentText, textTitle);
    }
    // Converts the numeric ID that was not found into its resource name. For example, a missing
    // radioMoney gives a message ending in its id/radioMoney entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
