/*
 * Gives typed access to the fragment_gs_course_info layout: a LinearLayout root holding a
 * RelativeLayout, a RecyclerViewInVP2 list, an HtmlTextView and two plain TextViews. inflate
 * builds the tree and hands it to bind. bind looks up the five children in field order and creates
 * the binding only when every one is found, so callers never see a partly filled object.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RecyclerViewInVP2;

public final class FragmentGsCourseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup in bind returns whatever type the receiving variable declares. A view of
   * another type under this id would therefore fail with ClassCastException at that assignment.
   */
  @NonNull
  public final RelativeLayout flStudyMyCourse;

  @NonNull
  public final RecyclerViewInVP2 rvGsCourseTeacher;

  /**
   * Held as HtmlTextView so callers can use that type's own methods without casting.
   */
  @NonNull
  public final HtmlTextView tvGsCourseInfo;

  @NonNull
  public final TextView tvGsCourseTitle;

  @NonNull
  public final TextView tvGsCourseTypeAndTime;

  private FragmentGsCourseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flStudyMyCourse, @NonNull RecyclerViewInVP2 rvGsCourseTeacher,
      @NonNull HtmlTextView tvGsCourseInfo, @NonNull TextView tvGsCourseTitle,
      @NonNull TextView tvGsCourseTypeAndTime) {
    this.rootView = rootView;
    this.flStudyMyCourse = flStudyMyCourse;
    this.rvGsCourseTeacher = rvGsCourseTeacher;
    this.tvGsCourseInfo = tvGsCourseInfo;
    this.tvGsCourseTitle = tvGsCourseTitle;
    this.tvGsCourseTypeAndTime = tvGsCourseTypeAndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGsCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGsCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView below attaches the root when asked, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_gs_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGsCourseInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups follow field order, so when several children are missing, only the first in this
    // order is named in the exception.
    missingId: {
      id = R.id.fl_study_my_course;
      RelativeLayout flStudyMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (flStudyMyCourse == null) {
        break missingId;
      }

      id = R.id.rv_gs_course_teacher;
      RecyclerViewInVP2 rvGsCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvGsCourseTeacher == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_info;
      HtmlTextView tvGsCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_title;
      TextView tvGsCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_type_and_time;
      TextView tvGsCourseTypeAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseTypeAndTime == null) {
        break missingId;
      }

      // All five views were found. The root is cast to LinearLayout and passed with them to the
      // private constructor, the only way to create this binding.
      return new FragmentGsCourseInfoBinding((LinearLayout) rootView, flStudyMyCourse,
          rvGsCourseTeacher, tvGsCourseInfo, tvGsCourseTitle, tvGsCourseTypeAndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
