/*
 * Turns the touzhu_attach_header layout into an object with six typed child fields. inflate builds
 * the tree from the layout resource and passes it to bind; bind can also be called directly on a
 * tree that already exists. bind checks the children in a fixed order and throws at the first
 * missing id, naming that id in the message. If all are found, it casts the root to LinearLayout
 * and stores everything in final fields that callers read directly.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class TouzhuAttachHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llValueBet;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup, unlike the
   * TextView and LinearLayout fields, which fail with ClassCastException on a mismatched class.
   */
  @NonNull
  public final View llValueBetLine;

  @NonNull
  public final TextView totalBetmoney;

  @NonNull
  public final TextView totalWinmoney;

  @NonNull
  public final TextView totalZhongjiang;

  @NonNull
  public final TextView valueBetmoney;

  private TouzhuAttachHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llValueBet, @NonNull View llValueBetLine,
      @NonNull TextView totalBetmoney, @NonNull TextView totalWinmoney,
      @NonNull TextView totalZhongjiang, @NonNull TextView valueBetmoney) {
    this.rootView = rootView;
    this.llValueBet = llValueBet;
    this.llValueBetLine = llValueBetLine;
    this.totalBetmoney = totalBetmoney;
    this.totalWinmoney = totalWinmoney;
    this.totalZhongjiang = totalZhongjiang;
    this.valueBetmoney = valueBetmoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouzhuAttachHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result is a detached tree without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouzhuAttachHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only shapes the layout parameters. The addView call below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.touzhu_attach_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouzhuAttachHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out with id holding that step's id. For example, if only
    // total_winmoney is absent, the three lookups before it succeed, and the error names
    // total_winmoney without trying the last two.
    missingId: {
      id = R.id.ll_value_bet;
      LinearLayout llValueBet = ViewBindings.findChildViewById(rootView, id);
      if (llValueBet == null) {
        break missingId;
      }

      id = R.id.ll_value_bet_line;
      View llValueBetLine = ViewBindings.findChildViewById(rootView, id);
      if (llValueBetLine == null) {
        break missingId;
      }

      id = R.id.total_betmoney;
      TextView totalBetmoney = ViewBindings.findChildViewById(rootView, id);
      if (totalBetmoney == null) {
        break missingId;
      }

      id = R.id.total_winmoney;
      TextView totalWinmoney = ViewBindings.findChildViewById(rootView, id);
      if (totalWinmoney == null) {
        break missingId;
      }

      id = R.id.total_zhongjiang;
      TextView totalZhongjiang = ViewBindings.findChildViewById(rootView, id);
      if (totalZhongjiang == null) {
        break missingId;
      }

      id = R.id.value_betmoney;
      TextView valueBetmoney = ViewBindings.findChildViewById(rootView, id);
      if (valueBetmoney == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new TouzhuAttachHeaderBinding((LinearLayout) rootView, llValueBet, llValueBetLine,
          totalBetmoney, totalWinmoney, totalZhongjiang, valueBetmoney);
    }
    // Resolves the failing id to its resource name so the exception names the missing view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
