/*
 * Wraps one inflated jiangjin_simple_fragment layout, finding sixteen child views by ID once and
 * holding them as public final fields so callers reach them without searching again. Control runs
 * from inflate, which builds the view tree, to bind, which checks each required ID in turn and
 * passes every view it finds to the private constructor. bind can also be called directly on a
 * tree inflated elsewhere. An absent ID stops construction with a NullPointerException naming that
 * ID, so an instance never holds a null field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XEditText;

public final class JiangjinSimpleFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is set once in the constructor from bind's lookups and is final, so an
   * instance stays tied to the tree it was bound from.
   */
  @NonNull
  public final XEditText beishuInput;

  @NonNull
  public final LinearLayout bottomFunc;

  @NonNull
  public final Button clearJixuan;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final TextView historyRecord;

  @NonNull
  public final LinearLayout llIbMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView modeBtn;

  @NonNull
  public final TextView moneyTxt;

  @NonNull
  public final TextView playRule;

  @NonNull
  public final LinearLayout playRuleRexpandLayout;

  @NonNull
  public final ListView xlistview;

  @NonNull
  public final TextView zhushuTxt;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private JiangjinSimpleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText beishuInput, @NonNull LinearLayout bottomFunc,
      @NonNull Button clearJixuan, @NonNull Button confirm, @NonNull ExpandableListView expandList,
      @NonNull FrameLayout flMinus, @NonNull FrameLayout flPlus, @NonNull TextView historyRecord,
      @NonNull LinearLayout llIbMore, @NonNull LinearLayout llMore, @NonNull TextView modeBtn,
      @NonNull TextView moneyTxt, @NonNull TextView playRule,
      @NonNull LinearLayout playRuleRexpandLayout, @NonNull ListView xlistview,
      @NonNull TextView zhushuTxt) {
    this.rootView = rootView;
    this.beishuInput = beishuInput;
    this.bottomFunc = bottomFunc;
    this.clearJixuan = clearJixuan;
    this.confirm = confirm;
    this.expandList = expandList;
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.historyRecord = historyRecord;
    this.llIbMore = llIbMore;
    this.llMore = llMore;
    this.modeBtn = modeBtn;
    this.moneyTxt = moneyTxt;
    this.playRule = playRule;
    this.playRuleRexpandLayout = playRuleRexpandLayout;
    this.xlistview = xlistview;
    this.zhushuTxt = zhushuTxt;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, root layout parameters from the XML are not resolved against any
   * container, and the tree is not attached.
   */
  @NonNull
  public static JiangjinSimpleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root by hand when attachToParent is true; parent must be non-null in that case or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static JiangjinSimpleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jiangjin_simple_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Expects the root LinearLayout of this layout; the cast comes only after all sixteen lookups
   * succeed, so a root of another type that still holds every ID throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static JiangjinSimpleFragmentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block to the exception below.
    int id;
    // id always holds the last ID tried, so after a break it names the first missing view; lookups
    // run in this fixed order, so if both bottom_func and confirm are absent only bottom_func is
    // reported.
    missingId: {
      id = R.id.beishu_input;
      // findChildViewById searches below the root, not the root itself, and its generic result is
      // cast to XEditText here, so a view of another class under this ID throws
      // ClassCastException.
      XEditText beishuInput = ViewBindings.findChildViewById(rootView, id);
      if (beishuInput == null) {
        break missingId;
      }

      id = R.id.bottom_func;
      LinearLayout bottomFunc = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunc == null) {
        break missingId;
      }

      id = R.id.clear_jixuan;
      Button clearJixuan = ViewBindings.findChildViewById(rootView, id);
      if (clearJixuan == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.expand_list;
      ExpandableListView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.fl_minus;
      FrameLayout flMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.fl_plus;
      FrameLayout flPlus = ViewBindings.findChildViewById(rootView, id);
      if (flPlus == null) {
        break missingId;
      }

      id = R.id.history_record;
      TextView historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.ll_ib_more;
      LinearLayout llIbMore = ViewBindings.findChildViewById(rootView, id);
      if (llIbMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.mode_btn;
      TextView modeBtn = ViewBindings.findChildViewById(rootView, id);
      if (modeBtn == null) {
        break missingId;
      }

      id = R.id.money_txt;
      TextView moneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (moneyTxt == null) {
        break missingId;
      }

      id = R.id.play_rule;
      TextView playRule = ViewBindings.findChildViewById(rootView, id);
      if (playRule == null) {
        break missingId;
      }

      id = R.id.play_rule_rexpand_layout;
      LinearLayout playRuleRexpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (playRuleRexpandLayout == null) {
        break missingId;
      }

      id = R.id.xlistview;
      ListView xlistview = ViewBindings.findChildViewById(rootView, id);
      if (xlistview == null) {
        break missingId;
      }

      id = R.id.zhushu_txt;
      TextView zhushuTxt = ViewBindings.findChildViewById(rootView, id);
      if (zhushuTxt == null) {
        break missingId;
      }

      // All sixteen views were found, so the constructor never receives a null.
      return new JiangjinSimpleFragmentBinding((LinearLayout) rootView, beishuInput, bottomFunc,
          clearJixuan, confirm, expandList, flMinus, flPlus, historyRecord, llIbMore, llMore,
          modeBtn, moneyTxt, playRule, playRuleRexpandLayout, xlistview, zhushuTxt);
    }
    // getResourceName turns the integer ID into its package-qualified name, such as
    // package:id/zhushu_txt, which is easier to match against the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
