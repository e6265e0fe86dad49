/*
 * Binds the v10_fragment_main layout, whose root is a CoordinatorLayout, to twenty-six typed
 * fields covering an app bar, an account card, two tab layouts, image views, a header view and a
 * list. inflate builds the view tree and passes it to bind, which looks up each id in the same
 * alphabetical order as the fields and returns a holder only when all are found; otherwise it
 * throws with the name of the first absent id. No field can be reassigned, so one binding stays
 * tied to the single tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.V10LobbyHeaderView;

/** The root view is {@link CoordinatorLayout}  */

public final class V10FragmentMainBinding implements ViewBinding {
  /**
   * Private root; bind casts it to CoordinatorLayout only after all twenty-six lookups succeed, so
   * a tree with another root type fails there with a ClassCastException.
   */
  private final CoordinatorLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, and a binding returned by
   * bind has none of them null.
   */
  public final AppBarLayout appBarLayout;

  public final MaterialCardView cardViewAccount;

  public final ConstraintLayout constraintBravo;

  public final LinearLayout convertFee;

  public final TabLayout gameTabLayout;

  public final Guideline guide;

  public final V10LobbyHeaderView header;

  public final ImageView imageCharge;

  public final ShapeableImageView imageChatView;

  public final ImageView imageEye;

  public final ShapeableImageView imageForumView;

  public final ImageView imageLogin;

  public final ImageView imageRefresh;

  public final ImageView imageRegister;

  public final ImageView imageTransfer;

  public final ImageView imageVip;

  public final ImageView imageVipLevel;

  public final ShapeableImageView imageWheelView;

  public final ImageView imageWithdraw;

  public final LinearLayout linearLayoutAccount;

  public final LinearLayout linearLayoutAccountBalance;

  public final LinearLayout linearLayoutLoginRegister;

  public final TabLayout lotteryTabLayout;

  public final RecyclerView recyclerView;

  public final TextView textAccount;

  public final TextView textBalance;

  /**
   * Reached only from bind, so no caller can build a binding from unchecked views. Argument order
   * must match the field order, because many parameters share a type: nine are ImageView and three
   * more are ShapeableImageView, so a reordering would still compile but would silently put views
   * in the wrong fields.
   */
  private V10FragmentMainBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      MaterialCardView cardViewAccount, ConstraintLayout constraintBravo, LinearLayout convertFee,
      TabLayout gameTabLayout, Guideline guide, V10LobbyHeaderView header, ImageView imageCharge,
      ShapeableImageView imageChatView, ImageView imageEye, ShapeableImageView imageForumView,
      ImageView imageLogin, ImageView imageRefresh, ImageView imageRegister, ImageView imageTransfer,
      ImageView imageVip, ImageView imageVipLevel, ShapeableImageView imageWheelView,
      ImageView imageWithdraw, LinearLayout linearLayoutAccount,
      LinearLayout linearLayoutAccountBalance, LinearLayout linearLayoutLoginRegister,
      TabLayout lotteryTabLayout, RecyclerView recyclerView, TextView textAccount,
      TextView textBalance) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardViewAccount = cardViewAccount;
    this.constraintBravo = constraintBravo;
    this.convertFee = convertFee;
    this.gameTabLayout = gameTabLayout;
    this.guide = guide;
    this.header = header;
    this.imageCharge = imageCharge;
    this.imageChatView = imageChatView;
    this.imageEye = imageEye;
    this.imageForumView = imageForumView;
    this.imageLogin = imageLogin;
    this.imageRefresh = imageRefresh;
    this.imageRegister = imageRegister;
    this.imageTransfer = imageTransfer;
    this.imageVip = imageVip;
    this.imageVipLevel = imageVipLevel;
    this.imageWheelView = imageWheelView;
    this.imageWithdraw = imageWithdraw;
    this.linearLayoutAccount = linearLayoutAccount;
    this.linearLayoutAccountBalance = linearLayoutAccountBalance;
    this.linearLayoutLoginRegister = linearLayoutLoginRegister;
    this.lotteryTabLayout = lotteryTabLayout;
    this.recyclerView = recyclerView;
    this.textAccount = textAccount;
    this.textBalance = textBalance;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout held since construction, the same object that was passed to
    // bind or produced by inflate; this is the view to hand to whatever hosts the layout.
    return rootView;
  }

  @NonNull
  public static V10FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, because there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V10FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so parent only supplies layout params, and addView below attaches on
    // request; a true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.v10_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V10FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break jumps past the return straight to the throw, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root already
      // fails at this first id. The found view is cast to the declared type on assignment, so a
      // view of another class under this id throws a ClassCastException instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardViewAccount;
      MaterialCardView cardViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccount == null) {
        break missingId;
      }

      id = R.id.constraintBravo;
      ConstraintLayout constraintBravo = ViewBindings.findChildViewById(rootView, id);
      if (constraintBravo == null) {
        break missingId;
      }

      id = R.id.convertFee;
      LinearLayout convertFee = ViewBindings.findChildViewById(rootView, id);
      if (convertFee == null) {
        break missingId;
      }

      id = R.id.gameTabLayout;
      TabLayout gameTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameTabLayout == null) {
        break missingId;
      }

      id = R.id.guide;
      // Guideline is a View, so it is looked up and required like any other child; leaving it out
      // of the layout fails bind just as a visible view would.
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.header;
      V10LobbyHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageCharge;
      ImageView imageCharge = ViewBindings.findChildViewById(rootView, id);
      if (imageCharge == null) {
        break missingId;
      }

      id = R.id.imageChatView;
      ShapeableImageView imageChatView = ViewBindings.findChildViewById(rootView, id);
      if (imageChatView == null) {
        break missingId;
      }

      id = R.id.imageEye;
      ImageView imageEye = ViewBindings.findChildViewById(rootView, id);
      if (imageEye == null) {
        break missingId;
      }

      id = R.id.imageForumView;
      ShapeableImageView imageForumView = ViewBindings.findChildViewById(rootView, id);
      if (imageForumView == null) {
        break missingId;
      }

      id = R.id.imageLogin;
      ImageView imageLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageLogin == null) {
        break missingId;
      }

      id = R.id.imageRefresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.imageRegister;
      ImageView imageRegister = ViewBindings.findChildViewById(rootView, id);
      if (imageRegister == null) {
        break missingId;
      }

      id = R.id.imageTransfer;
      ImageView imageTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imageTransfer == null) {
        break missingId;
      }

      id = R.id.imageVip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.imageVipLevel;
      ImageView imageVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageVipLevel == null) {
        break missingId;
      }

      id = R.id.imageWheelView;
      ShapeableImageView imageWheelView = ViewBindings.findChildViewById(rootView, id);
      if (imageWheelView == null) {
        break missingId;
      }

      id = R.id.imageWithdraw;
      ImageView imageWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (imageWithdraw == null) {
        break missingId;
      }

      id = R.id.linearLayoutAccount;
      LinearLayout linearLayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAccount == null) {
        break missingId;
      }

      id = R.id.linearLayoutAccountBalance;
      LinearLayout linearLayoutAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAccountBalance == null) {
        break missingId;
      }

      id = R.id.linearLayoutLoginRegister;
      LinearLayout linearLayoutLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLoginRegister == null) {
        break missingId;
      }

      id = R.id.lotteryTabLayout;
      TabLayout lotteryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textAccount;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      // Only reached with all twenty-six lookups non-null.
      return new V10FragmentMainBinding((CoordinatorLayout) rootView, appBarLayout, cardViewAccount,
          constraintBravo, convertFee, gameTabLayout, guide, header, imageCharge, imageChatView,
          imageEye, imageForumView, imageLogin, imageRefresh, imageRegister, imageTransfer, imageVip,
          imageVipLevel, imageWheelView, imageWithdraw, linearLayoutAccount,
          linearLayoutAccountBalance, linearLayoutLoginRegister, lotteryTabLayout, recyclerView,
          textAccount, textBalance);
    }
    // For example, if every lookup through imageWheelView succeeds but imageWithdraw is absent, id
    // is R.id.imageWithdraw and the message ends in "com.lansanex.yiboapp:id/imageWithdraw"; later
    // ids such as textBalance are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause; reaching it means the tree passed in lacks a
    // required id, not that a caller passed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
