/*
 * Wraps the activity_gsstudy_log layout, whose LinearLayout root contains a CalendarLayout, a
 * CalendarView, a RecyclerView and a toolbar include. Either inflate overload inflates the layout
 * and delegates to bind. bind resolves the four ids in order and throws with the name of the first
 * one it cannot find. The calendarLayout and calendarView ids are spelled in camelCase, so
 * renaming them in the layout means changing these lookups too.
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

public final class ActivityGsstudyLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RecyclerView rvStudyLog;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which make sure each
   * argument was found.
   */
  private ActivityGsstudyLogBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGsstudyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsstudyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the inflated root as
    // the value passed to bind. With attach set to true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_gsstudy_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsstudyLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Its view is wrapped by ToolbarLayoutBinding.bind straight away, and only that binding is
      // stored.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityGsstudyLogBinding((LinearLayout) rootView, calendarLayout, calendarView,
          rvStudyLog, binding_toolbar);
    }
    // Reached only through a break, with id holding the last id that was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
