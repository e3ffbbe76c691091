/*
 * Binds the item_study_course layout, whose root is a LinearLayout, to a RelativeLayout, a
 * RecyclerView and a title text view. inflate creates the view tree and passes it to bind. bind
 * looks up the three children in order and builds the binding only if all are found; otherwise it
 * throws a NullPointerException naming the first missing resource.
 */
package com.raltanor.libs_base.databinding;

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

import com.raltanor.libs_base.R;

public final class ItemStudyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so the view with id fl_study_my_course must be a RelativeLayout or
   * a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout flStudyMyCourse;

  /**
   * Only the reference is stored; no adapter or layout manager is set up here.
   */
  @NonNull
  public final RecyclerView rvStudyCourse;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemStudyCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flStudyMyCourse, @NonNull RecyclerView rvStudyCourse,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.flStudyMyCourse = flStudyMyCourse;
    this.rvStudyCourse = rvStudyCourse;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; whether the view joins the parent is decided
    // by attachToParent on the next line.
    View root = inflater.inflate(R.layout.item_study_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_study_my_course;
      RelativeLayout flStudyMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (flStudyMyCourse == null) {
        break missingId;
      }

      id = R.id.rv_study_course;
      RecyclerView rvStudyCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      return new ItemStudyCourseBinding((LinearLayout) rootView, flStudyMyCourse, rvStudyCourse,
          tvCourseTitle);
    }
    // Reached only when a lookup returned null, for example for rv_study_course, in which case
    // tv_course_title was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
