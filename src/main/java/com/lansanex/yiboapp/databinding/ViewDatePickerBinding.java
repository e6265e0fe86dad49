/*
 * Wraps a LinearLayout-rooted layout holding a single CalendarView and exposes that view as a
 * field. inflate delegates to bind, which throws a NullPointerException naming the id when the
 * calendar is not found.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

/**
 * Holds the views of R.layout.view_date_picker.
 */
public final class ViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView dialogBottomDatePickerCalendarView;

  private ViewDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView dialogBottomDatePickerCalendarView) {
    this.rootView = rootView;
    this.dialogBottomDatePickerCalendarView = dialogBottomDatePickerCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards keeps the parent's layout params without adding
    // the view twice. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_bottom_date_picker_calendar_view;
      // The lookup searches beneath rootView, so a root that is itself the CalendarView is not
      // found. A view of another type under this id throws ClassCastException on assignment.
      CalendarView dialogBottomDatePickerCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomDatePickerCalendarView == null) {
        break missingId;
      }

      return new ViewDatePickerBinding((LinearLayout) rootView, dialogBottomDatePickerCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
