/*
 * Binds the activity_gscourse_live_table layout, exposing a calendar container, the calendar view,
 * a RecyclerView and the included toolbar. inflate turns the layout resource into views. bind then
 * looks up the four ids, wraps the toolbar in its own binding and builds the instance. A missing
 * id ends in a NullPointerException that names it.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityGscourseLiveTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * calendarLayout and calendarView are found independently by id, and bind checks only that both
   * lie below the root, not how they are nested.
   */
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView rvStudyLog;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGscourseLiveTableBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull RecyclerView rvStudyLog, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.rvStudyLog = rvStudyLog;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGscourseLiveTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created with no container and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGscourseLiveTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gscourse_live_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGscourseLiveTableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      // Ids are checked in the order calendarLayout, calendarView, rv_study_log, toolbar, so if
      // the calendar container is missing the message names calendarLayout even when later ids are
      // missing too.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.rv_study_log;
      RecyclerView rvStudyLog = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyLog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // All four lookups have returned non-null here, which the @NonNull fields rely on, and the
      // root cast is the last step that can fail.
      return new ActivityGscourseLiveTableBinding((LinearLayout) rootView, calendarLayout,
          calendarView, rvStudyLog, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
