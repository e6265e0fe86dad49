/*
 * Inflates or wraps the fragment_recommendation layout and holds thirty-six views under its
 * LinearLayout root: twenty-three TextViews, twelve LinearLayouts and one ImageView. The inflate
 * overloads only produce the root view. bind then runs one lookup per ID in alphabetical order of
 * ID name and builds the object through the private constructor once every lookup succeeds. The
 * first absent ID aborts binding with a NullPointerException naming it, so a layout that drops any
 * one of these views cannot be bound at all.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.fragment_recommendation.
 */
public final class FragmentRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five cd-prefixed TextViews come from cd_ IDs and are the first lookups in bind, so a
   * layout missing any of them fails before anything else is searched.
   */
  @NonNull
  public final TextView cdCopyLink;

  @NonNull
  public final TextView cdCopyPswtuijianlink;

  @NonNull
  public final TextView cdCopyTuijianlink;

  @NonNull
  public final TextView cdExtensionCopy;

  @NonNull
  public final TextView cdQrCopy;

  /**
   * The LinearLayouts whose names end in roll use IDs written the same way, with no separators, so
   * field and ID names match exactly; the other fields come from snake_case IDs.
   */
  @NonNull
  public final LinearLayout chessroll;

  @NonNull
  public final LinearLayout cproll;

  @NonNull
  public final LinearLayout gameroll;

  @NonNull
  public final LinearLayout lhcroll;

  @NonNull
  public final LinearLayout linearCommissionCalculation;

  @NonNull
  public final LinearLayout llAppLink;

  @NonNull
  public final LinearLayout llAppPswtuijianlink;

  @NonNull
  public final LinearLayout llTuijianLink;

  @NonNull
  public final ImageView qrPromotion;

  @NonNull
  public final LinearLayout realroll;

  @NonNull
  public final LinearLayout sbsportroll;

  @NonNull
  public final LinearLayout sportroll;

  @NonNull
  public final LinearLayout thirdsportroll;

  /**
   * The tv-prefixed TextViews come from tv_ IDs and are the last eighteen lookups in bind.
   */
  @NonNull
  public final TextView tvAppLink;

  @NonNull
  public final TextView tvAppPswtuijianlink;

  @NonNull
  public final TextView tvChessRebate;

  @NonNull
  public final TextView tvCommissionCalculationContent;

  @NonNull
  public final TextView tvElectricRebate;

  @NonNull
  public final TextView tvIfUseful;

  @NonNull
  public final TextView tvLhcRebate;

  @NonNull
  public final TextView tvLotteryRebate;

  @NonNull
  public final TextView tvMyCommandCode;

  @NonNull
  public final TextView tvMyUserName;

  @NonNull
  public final TextView tvPersonRebate;

  @NonNull
  public final TextView tvRebateAmount;

  @NonNull
  public final TextView tvRecommendCount;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final TextView tvSbSportsRebate;

  @NonNull
  public final TextView tvSportsRebate;

  @NonNull
  public final TextView tvThirdSportsRebate;

  @NonNull
  public final TextView tvTuijianLink;

  /**
   * The constructor takes thirty-seven views by position, with long runs of the same type, so an
   * argument swapped in bind still compiles and silently crosses two fields. The parameter order
   * here, the call in bind and the field list must stay in step.
   */
  private FragmentRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cdCopyLink, @NonNull TextView cdCopyPswtuijianlink,
      @NonNull TextView cdCopyTuijianlink, @NonNull TextView cdExtensionCopy,
      @NonNull TextView cdQrCopy, @NonNull LinearLayout chessroll, @NonNull LinearLayout cproll,
      @NonNull LinearLayout gameroll, @NonNull LinearLayout lhcroll,
      @NonNull LinearLayout linearCommissionCalculation, @NonNull LinearLayout llAppLink,
      @NonNull LinearLayout llAppPswtuijianlink, @NonNull LinearLayout llTuijianLink,
      @NonNull ImageView qrPromotion, @NonNull LinearLayout realroll,
      @NonNull LinearLayout sbsportroll, @NonNull LinearLayout sportroll,
      @NonNull LinearLayout thirdsportroll, @NonNull TextView tvAppLink,
      @NonNull TextView tvAppPswtuijianlink, @NonNull TextView tvChessRebate,
      @NonNull TextView tvCommissionCalculationContent, @NonNull TextView tvElectricRebate,
      @NonNull TextView tvIfUseful, @NonNull TextView tvLhcRebate,
      @NonNull TextView tvLotteryRebate, @NonNull TextView tvMyCommandCode,
      @NonNull TextView tvMyUserName, @NonNull TextView tvPersonRebate,
      @NonNull TextView tvRebateAmount, @NonNull TextView tvRecommendCount,
      @NonNull TextView tvRemindContent, @NonNull TextView tvSbSportsRebate,
      @NonNull TextView tvSportsRebate, @NonNull TextView tvThirdSportsRebate,
      @NonNull TextView tvTuijianLink) {
    // Every field is final and assigned exactly once here, so a binding's view references never
    // change after bind returns.
    this.rootView = rootView;
    this.cdCopyLink = cdCopyLink;
    this.cdCopyPswtuijianlink = cdCopyPswtuijianlink;
    this.cdCopyTuijianlink = cdCopyTuijianlink;
    this.cdExtensionCopy = cdExtensionCopy;
    this.cdQrCopy = cdQrCopy;
    this.chessroll = chessroll;
    this.cproll = cproll;
    this.gameroll = gameroll;
    this.lhcroll = lhcroll;
    this.linearCommissionCalculation = linearCommissionCalculation;
    this.llAppLink = llAppLink;
    this.llAppPswtuijianlink = llAppPswtuijianlink;
    this.llTuijianLink = llTuijianLink;
    this.qrPromotion = qrPromotion;
    this.realroll = realroll;
    this.sbsportroll = sbsportroll;
    this.sportroll = sportroll;
    this.thirdsportroll = thirdsportroll;
    this.tvAppLink = tvAppLink;
    this.tvAppPswtuijianlink = tvAppPswtuijianlink;
    this.tvChessRebate = tvChessRebate;
    this.tvCommissionCalculationContent = tvCommissionCalculationContent;
    this.tvElectricRebate = tvElectricRebate;
    this.tvIfUseful = tvIfUseful;
    this.tvLhcRebate = tvLhcRebate;
    this.tvLotteryRebate = tvLotteryRebate;
    this.tvMyCommandCode = tvMyCommandCode;
    this.tvMyUserName = tvMyUserName;
    this.tvPersonRebate = tvPersonRebate;
    this.tvRebateAmount = tvRebateAmount;
    this.tvRecommendCount = tvRecommendCount;
    this.tvRemindContent = tvRemindContent;
    this.tvSbSportsRebate = tvSbSportsRebate;
    this.tvSportsRebate = tvSportsRebate;
    this.tvThirdSportsRebate = tvThirdSportsRebate;
    this.tvTuijianLink = tvTuijianLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; the narrower return type means
    // callers need no cast to use LinearLayout methods.
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML layout_ attributes and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; when a lookup returns null, the break leaves id naming
    // that view. For example, if ll_app_link and tv_app_link are both absent, the exception names
    // ll_app_link, because ll_ sorts before tv_ and the search stops at the first failure.
    int id;
    missingId: {
      id = R.id.cd_copy_link;
      // findChildViewById looks through the root's descendants only, never the root itself, and
      // each call starts a fresh search, so binding this layout runs thirty-six separate searches
      // of the tree.
      TextView cdCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (cdCopyLink == null) {
        break missingId;
      }

      id = R.id.cd_copy_pswtuijianlink;
      TextView cdCopyPswtuijianlink = ViewBindings.findChildViewById(rootView, id);
      if (cdCopyPswtuijianlink == null) {
        break missingId;
      }

      id = R.id.cd_copy_tuijianlink;
      TextView cdCopyTuijianlink = ViewBindings.findChildViewById(rootView, id);
      if (cdCopyTuijianlink == null) {
        break missingId;
      }

      id = R.id.cd_extension_copy;
      TextView cdExtensionCopy = ViewBindings.findChildViewById(rootView, id);
      if (cdExtensionCopy == null) {
        break missingId;
      }

      id = R.id.cd_qr_copy;
      TextView cdQrCopy = ViewBindings.findChildViewById(rootView, id);
      if (cdQrCopy == null) {
        break missingId;
      }

      id = R.id.chessroll;
      LinearLayout chessroll = ViewBindings.findChildViewById(rootView, id);
      if (chessroll == null) {
        break missingId;
      }

      id = R.id.cproll;
      LinearLayout cproll = ViewBindings.findChildViewById(rootView, id);
      if (cproll == null) {
        break missingId;
      }

      id = R.id.gameroll;
      LinearLayout gameroll = ViewBindings.findChildViewById(rootView, id);
      if (gameroll == null) {
        break missingId;
      }

      id = R.id.lhcroll;
      LinearLayout lhcroll = ViewBindings.findChildViewById(rootView, id);
      if (lhcroll == null) {
        break missingId;
      }

      // linear_commission_calculation sorts between lhcroll and ll_app_link, which fixes its place
      // in the lookup order and so decides when its absence is reported.
      id = R.id.linear_commission_calculation;
      LinearLayout linearCommissionCalculation = ViewBindings.findChildViewById(rootView, id);
      if (linearCommissionCalculation == null) {
        break missingId;
      }

      id = R.id.ll_app_link;
      LinearLayout llAppLink = ViewBindings.findChildViewById(rootView, id);
      if (llAppLink == null) {
        break missingId;
      }

      // The fields keep Pswtuijianlink as one word, because only underscores in an ID mark the
      // word breaks that become capitals in the field name.
      id = R.id.ll_app_pswtuijianlink;
      LinearLayout llAppPswtuijianlink = ViewBindings.findChildViewById(rootView, id);
      if (llAppPswtuijianlink == null) {
        break missingId;
      }

      id = R.id.ll_tuijian_link;
      LinearLayout llTuijianLink = ViewBindings.findChildViewById(rootView, id);
      if (llTuijianLink == null) {
        break missingId;
      }

      id = R.id.qr_promotion;
      // findChildViewById returns whatever type the variable asks for, so if qr_promotion stops
      // being an ImageView in the layout this line throws ClassCastException instead of taking the
      // missing-ID path.
      ImageView qrPromotion = ViewBindings.findChildViewById(rootView, id);
      if (qrPromotion == null) {
        break missingId;
      }

      id = R.id.realroll;
      LinearLayout realroll = ViewBindings.findChildViewById(rootView, id);
      if (realroll == null) {
        break missingId;
      }

      id = R.id.sbsportroll;
      LinearLayout sbsportroll = ViewBindings.findChildViewById(rootView, id);
      if (sbsportroll == null) {
        break missingId;
      }

      id = R.id.sportroll;
      LinearLayout sportroll = ViewBindings.findChildViewById(rootView, id);
      if (sportroll == null) {
        break missingId;
      }

      id = R.id.thirdsportroll;
      LinearLayout thirdsportroll = ViewBindings.findChildViewById(rootView, id);
      if (thirdsportroll == null) {
        break missingId;
      }

      id = R.id.tv_app_link;
      TextView tvAppLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLink == null) {
        break missingId;
      }

      id = R.id.tv_app_pswtuijianlink;
      TextView tvAppPswtuijianlink = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPswtuijianlink == null) {
        break missingId;
      }

      id = R.id.tv_chess_rebate;
      TextView tvChessRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvChessRebate == null) {
        break missingId;
      }

      // Long IDs such as tv_commission_calculation_content map to fields by dropping underscores
      // and capitalising each following word, which is how every snake_case ID here becomes its
      // field name.
      id = R.id.tv_commission_calculation_content;
      TextView tvCommissionCalculationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionCalculationContent == null) {
        break missingId;
      }

      id = R.id.tv_electric_rebate;
      TextView tvElectricRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricRebate == null) {
        break missingId;
      }

      id = R.id.tv_if_useful;
      TextView tvIfUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvIfUseful == null) {
        break missingId;
      }

      id = R.id.tv_lhc_rebate;
      TextView tvLhcRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvLhcRebate == null) {
        break missingId;
      }

      id = R.id.tv_lottery_rebate;
      TextView tvLotteryRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryRebate == null) {
        break missingId;
      }

      id = R.id.tv_my_command_code;
      TextView tvMyCommandCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCommandCode == null) {
        break missingId;
      }

      id = R.id.tv_my_user_name;
      TextView tvMyUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUserName == null) {
        break missingId;
      }

      id = R.id.tv_person_rebate;
      TextView tvPersonRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonRebate == null) {
        break missingId;
      }

      id = R.id.tv_rebate_amount;
      TextView tvRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateAmount == null) {
        break missingId;
      }

      id = R.id.tv_recommend_count;
      TextView tvRecommendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCount == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_sb_sports_rebate;
      TextView tvSbSportsRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvSbSportsRebate == null) {
        break missingId;
      }

      id = R.id.tv_sports_rebate;
      TextView tvSportsRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsRebate == null) {
        break missingId;
      }

      id = R.id.tv_third_sports_rebate;
      TextView tvThirdSportsRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSportsRebate == null) {
        break missingId;
      }

      // tv_tuijian_link is checked last, so it is reported only when every other ID was found.
      id = R.id.tv_tuijian_link;
      TextView tvTuijianLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijianLink == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order exactly; the cast to
      // LinearLayout throws ClassCastException if the layout's root is another type.
      return new FragmentRecommendationBinding((LinearLayout) rootView, cdCopyLink,
          cdCopyPswtuijianlink, cdCopyTuijianlink, cdExtensionCopy, cdQrCopy, chessroll, cproll,
          gameroll, lhcroll, linearCommissionCalculation, llAppLink, llAppPswtuijianlink,
          llTuijianLink, qrPromotion, realroll, sbsportroll, sportroll, thirdsportroll, tvAppLink,
          tvAppPswtuijianlink, tvChessRebate, tvCommissionCalculationContent, tvElectricRebate,
          tvIfUseful, tvLhcRebate, tvLotteryRebate, tvMyCommandCode, tvMyUserName, tvPersonRebate,
          tvRebateAmount, tvRecommendCount, tvRemindContent, tvSbSportsRebate, tvSportsRebate,
          tvThirdSportsRebate, tvTuijianLink);
    }
    // Reached only by a break, so id is always the one lookup that returned null; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here replaces any partial result, so no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
