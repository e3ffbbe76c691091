/*
 * Binds the sift layout, a LinearLayout root holding four TextViews for course, chapter, times and
 * type, to typed fields. The single-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches and then calls bind. bind looks up each child in a fixed order,
 * and it either returns a fully populated binding or throws. No field is ever left null.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewSiftGsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSiftCourse;

  @NonNull
  public final TextView tvSiftCourseChapter;

  @NonNull
  public final TextView tvSiftCourseTimes;

  @NonNull
  public final TextView tvSiftType;

  private ViewSiftGsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSiftCourse,
      @NonNull TextView tvSiftCourseChapter, @NonNull TextView tvSiftCourseTimes,
      @NonNull TextView tvSiftType) {
    this.rootView = rootView;
    this.tvSiftCourse = tvSiftCourse;
    this.tvSiftCourseChapter = tvSiftCourseChapter;
    this.tvSiftCourseTimes = tvSiftCourseTimes;
    this.tvSiftType = tvSiftType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiftGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiftGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is done separately so
    // the root can be attached after inflation, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_sift_gs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiftGsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break jumps out the id still points at the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run course, chapter, times, type; if both the chapter and type views are missing,
      // only the chapter id is reported because the search stops at the first gap.
      id = R.id.tv_sift_course;
      TextView tvSiftCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftCourse == null) {
        break missingId;
      }

      id = R.id.tv_sift_course_chapter;
      TextView tvSiftCourseChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftCourseChapter == null) {
        break missingId;
      }

      id = R.id.tv_sift_course_times;
      TextView tvSiftCourseTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftCourseTimes == null) {
        break missingId;
      }

      id = R.id.tv_sift_type;
      TextView tvSiftType = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftType == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a LinearLayout root.
      return new ViewSiftGsBinding((LinearLayout) rootView, tvSiftCourse, tvSiftCourseChapter,
          tvSiftCourseTimes, tvSiftType);
    }
    // The resource name turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
