/*
 * Binds the calendar dialog's views to typed fields: a RoundLinearLayout root, a CalendarView, two
 * ImageViews and a title TextView. Both inflate overloads load R.layout.dialog_live_calendar and
 * pass the root to bind. bind is the only caller of the private constructor, so an instance exists
 * only once every view has been found.
 */
package com.raltanor.calendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.calendarview.R;
import com.raltanor.calendarview.weiget.CalendarView;
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class DialogLiveCalendarBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView title;

  private DialogLiveCalendarBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CalendarView calendar, @NonNull ImageView ivLast, @NonNull ImageView ivNext,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.calendar = calendar;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's layout params. Attaching happens
    // through the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first view not found. For example, a
    // layout lacking iv_next exits with id equal to R.id.iv_next, and title is never searched.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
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

      // The cast fails with ClassCastException if the layout's root is not a RoundLinearLayout.
      return new DialogLiveCalendarBinding((RoundLinearLayout) rootView, calendar, ivLast, ivNext,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
