/*
 * Gives typed access to the views of the activity_sign_in_and_clock_in layout: a CalendarView, a
 * RelativeLayout, two ImageViews, a RoundTextView, a nested ToolbarLayoutBinding and seven
 * TextViews. The inflate overloads build the tree from R.layout.activity_sign_in_and_clock_in and
 * pass the root to bind. bind resolves the thirteen IDs one after another and constructs the
 * binding only when every one is present, so no field of a returned instance is null. The first
 * missing ID ends the lookup with a NullPointerException that names it.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.haibin.calendarview.CalendarView;

public final class ActivitySignInAndClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is the CalendarView from com.haibin.calendarview, not android.widget.CalendarView.
   */
  @NonNull
  public final CalendarView calendarView;

  /**
   * Held as a RelativeLayout, the type that bind requests for fl_study_my_course.
   */
  @NonNull
  public final RelativeLayout flStudyMyCourse;

  @NonNull
  public final ImageView ivLastMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final RoundTextView rtvSignIn;

  /**
   * Nested binding for the included toolbar rather than a View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCalendarTitle;

  @NonNull
  public final TextView tvCoiledCheckIn;

  @NonNull
  public final TextView tvCoiledClock;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalCheckIn;

  @NonNull
  public final TextView tvTotalClock;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has passed its null
   * check.
   */
  private ActivitySignInAndClockInBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull RelativeLayout flStudyMyCourse,
      @NonNull ImageView ivLastMonth, @NonNull ImageView ivNextMonth,
      @NonNull RoundTextView rtvSignIn, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvCalendarTitle, @NonNull TextView tvCoiledCheckIn,
      @NonNull TextView tvCoiledClock, @NonNull TextView tvCourseTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTotalCheckIn, @NonNull TextView tvTotalClock) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.flStudyMyCourse = flStudyMyCourse;
    this.ivLastMonth = ivLastMonth;
    this.ivNextMonth = ivNextMonth;
    this.rtvSignIn = rtvSignIn;
    this.toolbar = toolbar;
    this.tvCalendarTitle = tvCalendarTitle;
    this.tvCoiledCheckIn = tvCoiledCheckIn;
    this.tvCoiledClock = tvCoiledClock;
    this.tvCourseTitle = tvCourseTitle;
    this.tvTips = tvTips;
    this.tvTotalCheckIn = tvTotalCheckIn;
    this.tvTotalClock = tvTotalClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInAndClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInAndClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached here, so bind receives the new
    // root even when attachToParent is true. In that case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_sign_in_and_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInAndClockInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order. If, say, calendarView is found but fl_study_my_course is
      // not, id is left at R.id.fl_study_my_course and the remaining eleven lookups are skipped.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.fl_study_my_course;
      RelativeLayout flStudyMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (flStudyMyCourse == null) {
        break missingId;
      }

      id = R.id.iv_last_month;
      ImageView ivLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.rtv_sign_in;
      RoundTextView rtvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rtvSignIn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is fetched as a plain View and converted by
      // ToolbarLayoutBinding.bind; only that nested binding is passed on.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_calendar_title;
      TextView tvCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTitle == null) {
        break missingId;
      }

      id = R.id.tv_coiled_check_in;
      TextView tvCoiledCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCoiledCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_coiled_clock;
      TextView tvCoiledClock = ViewBindings.findChildViewById(rootView, id);
      if (tvCoiledClock == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total_check_in;
      TextView tvTotalCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_total_clock;
      TextView tvTotalClock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalClock == null) {
        break missingId;
      }

      // Reached only when all thirteen views exist. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySignInAndClockInBinding((LinearLayout) rootView, calendarView,
          flStudyMyCourse, ivLastMonth, ivNextMonth, rtvSignIn, binding_toolbar, tvCalendarTitle,
          tvCoiledCheckIn, tvCoiledClock, tvCourseTitle, tvTips, tvTotalCheckIn, tvTotalClock);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
