/*
 * Binds the suggestion_feedback_layout screen, rooted in a LinearLayout, to its four buttons, two
 * TextViews, feedback EditText, two LinearLayout groups and a nested TopTitleBinding for the title
 * bar. inflate builds the tree and calls bind, which performs every lookup in alphabetical id
 * order. The title view is handed to TopTitleBinding.bind as soon as it is found, and the
 * remaining lookup runs afterward. An instance is built only after all ten references are
 * resolved. Otherwise a NullPointerException names the first absent id found by this method.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class SuggestionFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonComplaint;

  @NonNull
  public final Button buttonCustomerService;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final Button buttonSuggestion;

  @NonNull
  public final TextView detailCustomer;

  @NonNull
  public final EditText editFeedback;

  @NonNull
  public final LinearLayout linearActions;

  @NonNull
  public final LinearLayout linearFeedback;

  /**
   * A nested binding for the included title view, built by TopTitleBinding.bind rather than found
   * as a plain view.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final TextView titleCustomer;

  /**
   * Reached only from bind with every argument already checked for null. Many arguments share a
   * type, so the order of arguments in bind must match this parameter list.
   */
  private SuggestionFeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonComplaint, @NonNull Button buttonCustomerService,
      @NonNull Button buttonSend, @NonNull Button buttonSuggestion,
      @NonNull TextView detailCustomer, @NonNull EditText editFeedback,
      @NonNull LinearLayout linearActions, @NonNull LinearLayout linearFeedback,
      @NonNull TopTitleBinding title, @NonNull TextView titleCustomer) {
    this.rootView = rootView;
    this.buttonComplaint = buttonComplaint;
    this.buttonCustomerService = buttonCustomerService;
    this.buttonSend = buttonSend;
    this.buttonSuggestion = buttonSuggestion;
    this.detailCustomer = detailCustomer;
    this.editFeedback = editFeedback;
    this.linearActions = linearActions;
    this.linearFeedback = linearFeedback;
    this.title = title;
    this.titleCustomer = titleCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout parameters from a container, so the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, addView attaches instead, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.suggestion_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.buttonComplaint;
      Button buttonComplaint = ViewBindings.findChildViewById(rootView, id);
      if (buttonComplaint == null) {
        break missingId;
      }

      id = R.id.buttonCustomerService;
      Button buttonCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomerService == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.buttonSuggestion;
      Button buttonSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuggestion == null) {
        break missingId;
      }

      id = R.id.detailCustomer;
      TextView detailCustomer = ViewBindings.findChildViewById(rootView, id);
      if (detailCustomer == null) {
        break missingId;
      }

      id = R.id.editFeedback;
      EditText editFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editFeedback == null) {
        break missingId;
      }

      id = R.id.linearActions;
      LinearLayout linearActions = ViewBindings.findChildViewById(rootView, id);
      if (linearActions == null) {
        break missingId;
      }

      id = R.id.linearFeedback;
      LinearLayout linearFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearFeedback == null) {
        break missingId;
      }

      id = R.id.title;
      // Only the presence of the title view is checked here. Its type and its children are left to
      // the nested binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception thrown by TopTitleBinding.bind passes straight out of this method, because
      // only breaks reach the handler at the end.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      // This is the last lookup in the block, so titleCustomer is reported only when every earlier
      // view, including the title, was found.
      id = R.id.titleCustomer;
      TextView titleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomer == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast. binding_title takes the title slot,
      // just before titleCustomer.
      return new SuggestionFeedbackLayoutBinding((LinearLayout) rootView, buttonComplaint,
          buttonCustomerService, buttonSend, buttonSuggestion, detailCustomer, editFeedback,
          linearActions, linearFeedback, binding_title, titleCustomer);
    }
    // For example, if buttonSend is missing, the earlier buttonComplaint and buttonCustomerService
    // lookups succeeded, and the message names buttonSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
