/*
 * Wraps the view tree of R.layout.activity_forum so callers reach seven named children through
 * final fields instead of repeated lookups. Either inflate overload builds the tree and hands its
 * root to bind. bind looks each id up in a fixed order and passes the included title view to
 * SimpleTopTitleBinding.bind. An instance is created only when every id is found; otherwise bind
 * throws, so a constructed binding never holds a null field.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activity_forum.
 */
public final class ActivityForumBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that class; getRoot returns
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerGroup;

  @NonNull
  public final RelativeLayout relativeLottery;

  /**
   * Holds a nested binding rather than a View: bind finds the view with id simpleTopTitle and
   * passes it to SimpleTopTitleBinding.bind.
   */
  @NonNull
  public final SimpleTopTitleBinding simpleTopTitle;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView textGroupName;

  @NonNull
  public final TextView textPost;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityForumBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerGroup,
      @NonNull RelativeLayout relativeLottery, @NonNull SimpleTopTitleBinding simpleTopTitle,
      @NonNull TabLayout tabType, @NonNull TextView textGroupName, @NonNull TextView textPost,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.recyclerGroup = recyclerGroup;
    this.relativeLottery = relativeLottery;
    this.simpleTopTitle = simpleTopTitle;
    this.tabType = tabType;
    this.textGroupName = textGroupName;
    this.textPost = textPost;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the new root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value it returns is the inflated root
    // itself and never the parent; when a parent is given it only supplies layout params.
    // Attaching is done by hand below so that bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_forum, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the one-argument overload
      // never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block reports exactly that view. Reaching the return inside
    // means all seven were found.
    missingId: {
      id = R.id.recyclerGroup;
      RecyclerView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.relativeLottery;
      RelativeLayout relativeLottery = ViewBindings.findChildViewById(rootView, id);
      if (relativeLottery == null) {
        break missingId;
      }

      id = R.id.simpleTopTitle;
      View simpleTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleTopTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an error raised inside SimpleTopTitleBinding.bind
      // surfaces first, even if later ids here are also absent.
      SimpleTopTitleBinding binding_simpleTopTitle = SimpleTopTitleBinding.bind(simpleTopTitle);

      id = R.id.tabType;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.textGroupName;
      TextView textGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      id = R.id.textPost;
      TextView textPost = ViewBindings.findChildViewById(rootView, id);
      if (textPost == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityForumBinding((LinearLayout) rootView, recyclerGroup, relativeLottery,
          binding_simpleTopTitle, tabType, textGroupName, textPost, viewPager);
    }
    // getResourceName gives the full package:type/entry name; for example, if only textPost is
    // absent, id equals R.id.textPost here and the message ends with id/textPost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
