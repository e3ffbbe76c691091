/*
 * Binds the live-calendar dialog layout, whose root is a RoundLinearLayout, to typed fields for
 * its calendar view, two image views and a title text. Both inflate overloads create the layout as
 * its own root and pass it to bind. If any required child is absent, bind fails and names the
 * first missing ID.
 */
package com.raltanor.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.calendar.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.haibin.calendarview.CalendarView;

public final class DialogLiveCalendarBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView title;

  private DialogLiveCalendarBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters suited to parent
    // without joining it yet. Attaching is done just below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a failure breaks out with id naming the view that was
    // missing.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException on a view that is not
      // a RoundLinearLayout.
      return new DialogLiveCalendarBinding((RoundLinearLayout) rootView, calendarView, ivLast,
          ivNext, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
