/*
 * Binds the item_study_major layout to typed references. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also be called alone on a view inflated
 * elsewhere. bind looks up twelve child views by id in a fixed order and hands them to the private
 * constructor, which bind alone calls. As a result, every instance holds a non-null reference for
 * each field. The first absent child ends binding with a NullPointerException naming its id, and a
 * root that is not a RoundLinearLayout fails the cast with a ClassCastException.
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
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemStudyMajorBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as RoundLinearLayout so callers reach the concrete
   * root without casting.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout llMajorSchool;

  @NonNull
  public final LinearLayout llMajorTime;

  @NonNull
  public final LinearLayout llMajorValidTime;

  @NonNull
  public final RoundTextView rtvType;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvMajorType;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudyStartTime;

  @NonNull
  public final TextView tvStudyStatus;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvValidState;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Reached only from bind after every lookup has succeeded, so each field receives a view found
   * under rootView and none is ever null.
   */
  private ItemStudyMajorBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout llMajorSchool, @NonNull LinearLayout llMajorTime,
      @NonNull LinearLayout llMajorValidTime, @NonNull RoundTextView rtvType,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvMajorType,
      @NonNull TextView tvSchoolName, @NonNull TextView tvStudyStartTime,
      @NonNull TextView tvStudyStatus, @NonNull TextView tvTeacherName,
      @NonNull TextView tvValidState, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.llMajorSchool = llMajorSchool;
    this.llMajorTime = llMajorTime;
    this.llMajorValidTime = llMajorValidTime;
    this.rtvType = rtvType;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMajorType = tvMajorType;
    this.tvSchoolName = tvSchoolName;
    this.tvStudyStartTime = tvStudyStartTime;
    this.tvStudyStatus = tvStudyStatus;
    this.tvTeacherName = tvTeacherName;
    this.tvValidState = tvValidState;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied; use the three-argument form when the container is known.
   */
  @NonNull
  public static ItemStudyMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, because passing true makes inflate return parent
    // instead of the item root, and bind would then search the wrong view. Parent is still
    // supplied so the root gets matching layout params. When attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_study_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyMajorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if tv_course_title and all later views are absent, the first four lookups succeed
    // and id still holds R.id.tv_course_title at the break. The exception names only that id, not
    // the later ones.
    missingId: {
      id = R.id.ll_major_school;
      LinearLayout llMajorSchool = ViewBindings.findChildViewById(rootView, id);
      if (llMajorSchool == null) {
        break missingId;
      }

      id = R.id.ll_major_time;
      LinearLayout llMajorTime = ViewBindings.findChildViewById(rootView, id);
      if (llMajorTime == null) {
        break missingId;
      }

      id = R.id.ll_major_valid_time;
      LinearLayout llMajorValidTime = ViewBindings.findChildViewById(rootView, id);
      if (llMajorValidTime == null) {
        break missingId;
      }

      id = R.id.rtv_type;
      RoundTextView rtvType = ViewBindings.findChildViewById(rootView, id);
      if (rtvType == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_major_type;
      TextView tvMajorType = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorType == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_study_start_time;
      TextView tvStudyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStartTime == null) {
        break missingId;
      }

      id = R.id.tv_study_status;
      TextView tvStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStatus == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_valid_state;
      TextView tvValidState = ViewBindings.findChildViewById(rootView, id);
      if (tvValidState == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups pass, so a root of the wrong type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ItemStudyMajorBinding((RoundLinearLayout) rootView, llMajorSchool, llMajorTime,
          llMajorValidTime, rtvType, tvCourseTitle, tvMajorType, tvSchoolName, tvStudyStartTime,
          tvStudyStatus, tvTeacherName, tvValidState, tvValidTime);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/name
    // form so the message reads as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
