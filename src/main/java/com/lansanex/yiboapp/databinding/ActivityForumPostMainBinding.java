/*
 * Gives typed access to the nine named views of R.layout.activity_forum_post_main: a button, an
 * EditText, a fragment container, a TextView, two RecyclerViews, two LinearLayouts and an included
 * title layout. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the ids in the alphabetical order of the fields and stops at the first one it cannot find. The
 * included layout is wrapped through TopTitleBinding.bind, so that class checks whatever it
 * requires inside the title view.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.activity_forum_post_main.
 */
public final class ActivityForumPostMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView lotteryTypeName;

  @NonNull
  public final RecyclerView recyclerAddImage;

  @NonNull
  public final RecyclerView recyclerAddVideo;

  /**
   * A nested binding built by passing the view with id title to TopTitleBinding.bind; it is not
   * itself a View.
   */
  @NonNull
  public final TopTitleBinding title;

  @NonNull
  public final LinearLayout viewUploadImage;

  @NonNull
  public final LinearLayout viewUploadVideo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityForumPostMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull EditText editTitle,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull TextView lotteryTypeName,
      @NonNull RecyclerView recyclerAddImage, @NonNull RecyclerView recyclerAddVideo,
      @NonNull TopTitleBinding title, @NonNull LinearLayout viewUploadImage,
      @NonNull LinearLayout viewUploadVideo) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.editTitle = editTitle;
    this.fragmentContainerView = fragmentContainerView;
    this.lotteryTypeName = lotteryTypeName;
    this.recyclerAddImage = recyclerAddImage;
    this.recyclerAddVideo = recyclerAddVideo;
    this.title = title;
    this.viewUploadImage = viewUploadImage;
    this.viewUploadVideo = viewUploadVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPostMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root is left for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPostMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout's root and not parent; parent, when
    // non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_forum_post_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or the call fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPostMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom, and id is reassigned before each one, so after a break it
    // names the first view that was not found.
    missingId: {
      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editTitle;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      // findChildViewById is generic, so the declared type of the variable sets what it returns; a
      // view of another class under this id fails with ClassCastException on this assignment.
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.lotteryTypeName;
      TextView lotteryTypeName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTypeName == null) {
        break missingId;
      }

      id = R.id.recyclerAddImage;
      RecyclerView recyclerAddImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddImage == null) {
        break missingId;
      }

      id = R.id.recyclerAddVideo;
      RecyclerView recyclerAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddVideo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so a failure inside TopTitleBinding.bind is raised
      // before viewUploadImage and viewUploadVideo are checked.
      TopTitleBinding binding_title = TopTitleBinding.bind(title);

      id = R.id.viewUploadImage;
      LinearLayout viewUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadImage == null) {
        break missingId;
      }

      id = R.id.viewUploadVideo;
      LinearLayout viewUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other class throws ClassCastException
      // instead of the missing-view error.
      return new ActivityForumPostMainBinding((LinearLayout) rootView, buttonConfirm, editTitle,
          fragmentContainerView, lotteryTypeName, recyclerAddImage, recyclerAddVideo, binding_title,
          viewUploadImage, viewUploadVideo);
    }
    // For example, if recyclerAddVideo and viewUploadVideo are both absent, only recyclerAddVideo
    // is named, because its check comes first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
