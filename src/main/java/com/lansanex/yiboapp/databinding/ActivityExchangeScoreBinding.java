/*
 * Wraps the score-exchange layout so a screen can reach its views as typed fields instead of
 * calling findViewById. inflate() creates the view tree and hands it to bind(). bind() checks ten
 * ids in a fixed order and stops at the first one missing, throwing a NullPointerException with
 * its resource name. Nine ids are plain widgets typed by their field, and the title is an included
 * layout wrapped in TopTitleBinding. Every field is final and non-null once a binding exists.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activity_exchange_score.
 */
public final class ActivityExchangeScoreBinding implements ViewBinding {
  /**
   * The layout's root, handed out by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeMethod;

  @NonNull
  public final TextView chargeMethodTxt;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView exchangeSummary;

  @NonNull
  public final ImageView header;

  @NonNull
  public final EditText inputMoney;

  @NonNull
  public final TextView leftMoney;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView scores;

  /**
   * A nested binding for the included title layout, so its inner views are reached through this
   * field rather than as a plain View.
   */
  @NonNull
  public final TopTitleBinding title;

  private ActivityExchangeScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeMethod, @NonNull TextView chargeMethodTxt,
      @NonNull Button confirm, @NonNull TextView exchangeSummary, @NonNull ImageView header,
      @NonNull EditText inputMoney, @NonNull TextView leftMoney, @NonNull TextView name,
      @NonNull TextView scores, @NonNull TopTitleBinding title) {
    this.rootView = rootView;
    this.changeMethod = changeMethod;
    this.chargeMethodTxt = chargeMethodTxt;
    this.confirm = confirm;
    this.exchangeSummary = exchangeSummary;
    this.header = header;
    this.inputMoney = inputMoney;
    this.leftMoney = leftMoney;
    this.name = name;
    this.scores = scores;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked, so attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_exchange_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was missing.
    missingId: {
      id = R.id.change_method;
      // findChildViewById searches the root's descendants, and the result takes the type of the
      // variable it is assigned to. A widget of a different type in the layout throws
      // ClassCastException at this assignment.
      LinearLayout changeMethod = ViewBindings.findChildViewById(rootView, id);
      if (changeMethod == null) {
        break missingId;
      }

      id = R.id.charge_method_txt;
      TextView chargeMethodTxt = ViewBindings.findChildViewById(rootView, id);
      if (chargeMethodTxt == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.exchange_summary;
      TextView exchangeSummary = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSummary == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input_money;
      EditText inputMoney = ViewBindings.findChildViewById(rootView, id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.left_money;
      TextView leftMoney = ViewBindings.findChildViewById(rootView, id);
      if (leftMoney == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scores;
      TextView scores = ViewBindings.findChildViewById(rootView, id);
      if (scores == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View first, then wrapped, so TopTitleBinding.bind checks the included
      // layout's own ids.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      // The root is cast to LinearLayout, matching the type getRoot() returns.
      return new ActivityExchangeScoreBinding((LinearLayout) rootView, changeMethod,
          chargeMethodTxt, confirm, exchangeSummary, header, inputMoney, leftMoney, name, scores,
          binding_title);
    }
    // Reached only through a break; id is the last one tried, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
