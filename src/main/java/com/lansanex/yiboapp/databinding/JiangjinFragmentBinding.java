/*
 * Binds the jiangjin_fragment layout: a LinearLayout root and fifteen required descendants. Among
 * them are an XEditText, three Buttons, three LinearLayouts, five TextViews, an ImageView, an
 * ExpandableListView and a ListView. inflate creates the root unattached, optionally adds it to
 * the parent, and delegates to bind, which looks up the fifteen ids in a fixed order. Only when
 * every lookup succeeds are the views passed, in that order, to the private constructor; the first
 * missing id ends the search and is reported by name. Each bind call creates a new binding object,
 * so binding the same root twice gives two bindings over the same views.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.ui.XEditText;

public final class JiangjinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as XEditText, so bind casts the view found under beishu_input to that class; a view of
   * any other class there throws ClassCastException.
   */
  @NonNull
  public final XEditText beishuInput;

  @NonNull
  public final LinearLayout bottomFunc;

  @NonNull
  public final Button clearJixuan;

  @NonNull
  public final Button confirm;

  /**
   * expandList and xlistview are separate list views found under different ids; the binding sets
   * no adapter on either.
   */
  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final TextView historyRecord;

  @NonNull
  public final Button modeBtn;

  @NonNull
  public final TextView moneyTxt;

  @NonNull
  public final TextView playRule;

  @NonNull
  public final LinearLayout playRuleRexpandLayout;

  @NonNull
  public final LinearLayout pullBar;

  @NonNull
  public final TextView pullBarTxt;

  @NonNull
  public final ImageView pullImg;

  @NonNull
  public final ListView xlistview;

  @NonNull
  public final TextView zhushuTxt;

  /**
   * Only stores references. All null checks happen in bind, its only caller, since the constructor
   * is private.
   */
  private JiangjinFragmentBinding(@NonNull LinearLayout rootView, @NonNull XEditText beishuInput,
      @NonNull LinearLayout bottomFunc, @NonNull Button clearJixuan, @NonNull Button confirm,
      @NonNull ExpandableListView expandList, @NonNull TextView historyRecord,
      @NonNull Button modeBtn, @NonNull TextView moneyTxt, @NonNull TextView playRule,
      @NonNull LinearLayout playRuleRexpandLayout, @NonNull LinearLayout pullBar,
      @NonNull TextView pullBarTxt, @NonNull ImageView pullImg, @NonNull ListView xlistview,
      @NonNull TextView zhushuTxt) {
    this.rootView = rootView;
    this.beishuInput = beishuInput;
    this.bottomFunc = bottomFunc;
    this.clearJixuan = clearJixuan;
    this.confirm = confirm;
    this.expandList = expandList;
    this.historyRecord = historyRecord;
    this.modeBtn = modeBtn;
    this.moneyTxt = moneyTxt;
    this.playRule = playRule;
    this.playRuleRexpandLayout = playRuleRexpandLayout;
    this.pullBar = pullBar;
    this.pullBarTxt = pullBarTxt;
    this.pullImg = pullImg;
    this.xlistview = xlistview;
    this.zhushuTxt = zhushuTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JiangjinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JiangjinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jiangjin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JiangjinFragmentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order follows field order, and id is reassigned before each search, so a break
      // leaves id at the first missing view. Example: with pull_bar absent, the ten lookups before
      // it succeed and the eleventh breaks with id = R.id.pull_bar, which the exception names.
      id = R.id.beishu_input;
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
      // The declared type of each local sets the cast on the found view, so ExpandableListView
      // here and ListView at xlistview are checked separately.
      ExpandableListView expandList = ViewBindings.findChildViewById(rootView, id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.history_record;
      TextView historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.mode_btn;
      Button modeBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.pull_bar;
      LinearLayout pullBar = ViewBindings.findChildViewById(rootView, id);
      if (pullBar == null) {
        break missingId;
      }

      id = R.id.pull_bar_txt;
      TextView pullBarTxt = ViewBindings.findChildViewById(rootView, id);
      if (pullBarTxt == null) {
        break missingId;
      }

      id = R.id.pull_img;
      ImageView pullImg = ViewBindings.findChildViewById(rootView, id);
      if (pullImg == null) {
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

      // This is reached only after all fifteen lookups returned non-null, and the arguments follow
      // the constructor's parameters one for one.
      return new JiangjinFragmentBinding((LinearLayout) rootView, beishuInput, bottomFunc,
          clearJixuan, confirm, expandList, historyRecord, modeBtn, moneyTxt, playRule,
          playRuleRexpandLayout, pullBar, pullBarTxt, pullImg, xlistview, zhushuTxt);
    }
    // id holds whichever lookup failed before the break, and getResourceName gives it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
