/*
 * Binds the R.layout.activity_touzhu tree: a LinearLayout root with ten required children, one of
 * which is the simpleTopTitle include, held as a SimpleTopTitleBinding rather than the
 * TopTitleBinding the other screens here use. inflate builds the tree without attaching it, adds
 * it to the parent only on request, and then calls bind. bind creates the instance only after
 * every lookup succeeds.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class ActivityTouzhuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  /**
   * fragment is the FrameLayout found under R.id.fragment. The binding only holds it and places
   * nothing inside.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView kaijianResult;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout noticeLayout;

  /**
   * A GridView shows nothing until an adapter is set on it, and this binding does not set one.
   */
  @NonNull
  public final GridView openNumbers;

  @NonNull
  public final LinearLayout playSelector;

  @NonNull
  public final TextView playname;

  /**
   * Nested binding for the simpleTopTitle include. Its inner views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final SimpleTopTitleBinding simpleTopTitle;

  @NonNull
  public final TextView unnormalOpenResult;

  private ActivityTouzhuBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull FrameLayout fragment, @NonNull TextView kaijianResult,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout noticeLayout,
      @NonNull GridView openNumbers, @NonNull LinearLayout playSelector, @NonNull TextView playname,
      @NonNull SimpleTopTitleBinding simpleTopTitle, @NonNull TextView unnormalOpenResult) {
    this.rootView = rootView;
    this.balance = balance;
    this.fragment = fragment;
    this.kaijianResult = kaijianResult;
    this.llBalance = llBalance;
    this.noticeLayout = noticeLayout;
    this.openNumbers = openNumbers;
    this.playSelector = playSelector;
    this.playname = playname;
    this.simpleTopTitle = simpleTopTitle;
    this.unnormalOpenResult = unnormalOpenResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouzhuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and stays detached until the caller
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouzhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root. Passing true there would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_touzhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouzhuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Example: with every view present except playname, seven lookups pass and the eighth breaks
    // out with id equal to R.id.playname. simpleTopTitle and unnormal_open_result are then never
    // looked up.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.kaijian_result;
      TextView kaijianResult = ViewBindings.findChildViewById(rootView, id);
      if (kaijianResult == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.open_numbers;
      GridView openNumbers = ViewBindings.findChildViewById(rootView, id);
      if (openNumbers == null) {
        break missingId;
      }

      id = R.id.play_selector;
      LinearLayout playSelector = ViewBindings.findChildViewById(rootView, id);
      if (playSelector == null) {
        break missingId;
      }

      id = R.id.playname;
      TextView playname = ViewBindings.findChildViewById(rootView, id);
      if (playname == null) {
        break missingId;
      }

      id = R.id.simpleTopTitle;
      View simpleTopTitleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleTopTitleView == null) {
        break missingId;
      }
      // The local is named simpleTopTitleView so that the found View and the nested binding built
      // from it can coexist. The constructor receives the binding.
      SimpleTopTitleBinding simpleTopTitle = SimpleTopTitleBinding.bind(simpleTopTitleView);

      id = R.id.unnormal_open_result;
      TextView unnormalOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (unnormalOpenResult == null) {
        break missingId;
      }

      return new ActivityTouzhuBinding((LinearLayout) rootView, balance, fragment, kaijianResult,
          llBalance, noticeLayout, openNumbers, playSelector, playname, simpleTopTitle,
          unnormalOpenResult);
    }
    // Reached only through a break, so id names the first absent view, and getResourceName makes
    // it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
