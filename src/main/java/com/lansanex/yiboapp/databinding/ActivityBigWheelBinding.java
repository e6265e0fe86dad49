/*
 * Holds typed references to every view with an id in the activity_big_wheel layout, whose root is
 * a ScrollView. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or they call bind directly on a root inflated elsewhere. bind looks up each id in
 * a fixed order and wraps the simple_title include in its own SimpleTopTitleBinding. It builds the
 * object only after every lookup has succeeded, so no public field is left null. If a view is
 * missing, bind throws instead of returning a partial binding.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.views.bigwheel.BigWheelPinView;
import com.lansanex.yiboapp.views.bigwheel.BigWheelView;
import com.lansanex.yiboapp.views.bigwheel.ShinyView;

/**
 * Instances cannot change after they are built: every field is final and is set only by the
 * private constructor, and only bind calls that constructor.
 */
public final class ActivityBigWheelBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the narrower type; bind supplies it
   * by casting the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView gameNoticesTv;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final BigWheelView luckPanView;

  @NonNull
  public final BigWheelPinView pinView;

  @NonNull
  public final RelativeLayout relativeNotices;

  @NonNull
  public final RelativeLayout relativePeriod;

  @NonNull
  public final RelativeLayout relativeQualification;

  @NonNull
  public final RelativeLayout relativeRules;

  @NonNull
  public final RelativeLayout relativeWheel;

  @NonNull
  public final RelativeLayout relativeWinners;

  @NonNull
  public final ShinyView shinyView;

  /**
   * A nested binding rather than a View. SimpleTopTitleBinding.bind builds it from the view found
   * under R.id.simple_title, so the title's children are reached through this object.
   */
  @NonNull
  public final SimpleTopTitleBinding simpleTitle;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textPoints;

  @NonNull
  public final TextView textQualification;

  @NonNull
  public final TextView textRemainCounts;

  @NonNull
  public final TextView textRules;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textWinners;

  /**
   * Private, so instances come only from bind after all lookups have passed; the arguments are
   * stored as given, with no further checks.
   */
  private ActivityBigWheelBinding(@NonNull ScrollView rootView, @NonNull TextView gameNoticesTv,
      @NonNull ImageView imageLogo, @NonNull BigWheelView luckPanView,
      @NonNull BigWheelPinView pinView, @NonNull RelativeLayout relativeNotices,
      @NonNull RelativeLayout relativePeriod, @NonNull RelativeLayout relativeQualification,
      @NonNull RelativeLayout relativeRules, @NonNull RelativeLayout relativeWheel,
      @NonNull RelativeLayout relativeWinners, @NonNull ShinyView shinyView,
      @NonNull SimpleTopTitleBinding simpleTitle, @NonNull TextView textPeriod,
      @NonNull TextView textPoints, @NonNull TextView textQualification,
      @NonNull TextView textRemainCounts, @NonNull TextView textRules, @NonNull TextView textStart,
      @NonNull TextView textWinners) {
    this.rootView = rootView;
    this.gameNoticesTv = gameNoticesTv;
    this.imageLogo = imageLogo;
    this.luckPanView = luckPanView;
    this.pinView = pinView;
    this.relativeNotices = relativeNotices;
    this.relativePeriod = relativePeriod;
    this.relativeQualification = relativeQualification;
    this.relativeRules = relativeRules;
    this.relativeWheel = relativeWheel;
    this.relativeWinners = relativeWinners;
    this.shinyView = shinyView;
    this.simpleTitle = simpleTitle;
    this.textPeriod = textPeriod;
    this.textPoints = textPoints;
    this.textQualification = textQualification;
    this.textRemainCounts = textRemainCounts;
    this.textRules = textRules;
    this.textStart = textStart;
    this.textWinners = textWinners;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller must add getRoot() to a
   * hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityBigWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityBigWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent still supplies the layout params. Attaching is done separately below so
    // that bind receives the ScrollView itself.
    View root = inflater.inflate(R.layout.activity_big_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_big_wheel or of a layout with the same ids. The final
   * cast throws ClassCastException if rootView is not a ScrollView, even when every lookup
   * succeeds.
   */
  @NonNull
  public static ActivityBigWheelBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried. When a lookup returns null, the break leaves it naming
    // that view for the error message after the block.
    int id;
    // Lookups run in this order and stop at the first miss. If textRules and textStart were both
    // absent, only textRules would be reported.
    missingId: {
      id = R.id.game_notices_tv;
      // The result is assigned to a typed local through a generic return, so a view of the wrong
      // class under this id fails here with ClassCastException rather than coming back null.
      TextView gameNoticesTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNoticesTv == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.luckPanView;
      BigWheelView luckPanView = ViewBindings.findChildViewById(rootView, id);
      if (luckPanView == null) {
        break missingId;
      }

      id = R.id.pinView;
      BigWheelPinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.relativeNotices;
      RelativeLayout relativeNotices = ViewBindings.findChildViewById(rootView, id);
      if (relativeNotices == null) {
        break missingId;
      }

      id = R.id.relativePeriod;
      RelativeLayout relativePeriod = ViewBindings.findChildViewById(rootView, id);
      if (relativePeriod == null) {
        break missingId;
      }

      id = R.id.relativeQualification;
      RelativeLayout relativeQualification = ViewBindings.findChildViewById(rootView, id);
      if (relativeQualification == null) {
        break missingId;
      }

      id = R.id.relativeRules;
      RelativeLayout relativeRules = ViewBindings.findChildViewById(rootView, id);
      if (relativeRules == null) {
        break missingId;
      }

      id = R.id.relativeWheel;
      RelativeLayout relativeWheel = ViewBindings.findChildViewById(rootView, id);
      if (relativeWheel == null) {
        break missingId;
      }

      id = R.id.relativeWinners;
      RelativeLayout relativeWinners = ViewBindings.findChildViewById(rootView, id);
      if (relativeWinners == null) {
        break missingId;
      }

      id = R.id.shinyView;
      ShinyView shinyView = ViewBindings.findChildViewById(rootView, id);
      if (shinyView == null) {
        break missingId;
      }

      id = R.id.simple_title;
      // Fetched as a plain View because it is the root of the included title layout, which has its
      // own binding class.
      View simple_title = ViewBindings.findChildViewById(rootView, id);
      if (simple_title == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so anything SimpleTopTitleBinding.bind throws
      // surfaces before a missing textPeriod or any later view is noticed.
      SimpleTopTitleBinding simpleTitle = SimpleTopTitleBinding.bind(simple_title);

      id = R.id.textPeriod;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      id = R.id.textPoints;
      TextView textPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPoints == null) {
        break missingId;
      }

      id = R.id.textQualification;
      TextView textQualification = ViewBindings.findChildViewById(rootView, id);
      if (textQualification == null) {
        break missingId;
      }

      id = R.id.textRemainCounts;
      TextView textRemainCounts = ViewBindings.findChildViewById(rootView, id);
      if (textRemainCounts == null) {
        break missingId;
      }

      id = R.id.textRules;
      TextView textRules = ViewBindings.findChildViewById(rootView, id);
      if (textRules == null) {
        break missingId;
      }

      id = R.id.textStart;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.textWinners;
      TextView textWinners = ViewBindings.findChildViewById(rootView, id);
      if (textWinners == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The cast is the only check made on
      // the type of rootView itself.
      return new ActivityBigWheelBinding((ScrollView) rootView, gameNoticesTv, imageLogo,
          luckPanView, pinView, relativeNotices, relativePeriod, relativeQualification,
          relativeRules, relativeWheel, relativeWinners, shinyView, simpleTitle, textPeriod,
          textPoints, textQualification, textRemainCounts, textRules, textStart, textWinners);
    }
    // Reached only after a break. getResourceName gives the package:type/name form, for example
    // com.lansanex.yiboapp:id/textStart, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required id breaks at bind time, instead of leaving a
    // null field to fail later at the point of use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
