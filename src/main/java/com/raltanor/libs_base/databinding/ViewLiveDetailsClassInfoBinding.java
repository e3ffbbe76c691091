/*
 * Binds a layout whose root is a LinearLayout and whose eight children (two ImageViews, a
 * ShapeableImageView and five TextViews) become final fields. Either inflate overload inflates the
 * layout and passes its root to bind; bind can also be called directly on a view that was inflated
 * elsewhere. bind finds every child by id before the private constructor runs, so an instance
 * exists only when all eight were found. getRoot returns that same root.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLiveDetailsClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null, because bind leaves before construction whenever a lookup
   * returns null.
   */
  @NonNull
  public final ImageView ivLiveDetailsDoctor;

  @NonNull
  public final ShapeableImageView ivLiveDetailsPersonImg;

  @NonNull
  public final ImageView ivLiveDetailsTechnicalTitle;

  @NonNull
  public final TextView tvClassInfoContent;

  @NonNull
  public final TextView tvLiveDetailsDoctor;

  @NonNull
  public final TextView tvLiveDetailsDoctorPosition;

  @NonNull
  public final TextView tvLiveDetailsPersonalProfile;

  @NonNull
  public final TextView tvLiveDetailsTeacherName;

  /**
   * Private, so bind and its null checks are the only way to build an instance.
   */
  private ViewLiveDetailsClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveDetailsDoctor, @NonNull ShapeableImageView ivLiveDetailsPersonImg,
      @NonNull ImageView ivLiveDetailsTechnicalTitle, @NonNull TextView tvClassInfoContent,
      @NonNull TextView tvLiveDetailsDoctor, @NonNull TextView tvLiveDetailsDoctorPosition,
      @NonNull TextView tvLiveDetailsPersonalProfile, @NonNull TextView tvLiveDetailsTeacherName) {
    this.rootView = rootView;
    this.ivLiveDetailsDoctor = ivLiveDetailsDoctor;
    this.ivLiveDetailsPersonImg = ivLiveDetailsPersonImg;
    this.ivLiveDetailsTechnicalTitle = ivLiveDetailsTechnicalTitle;
    this.tvClassInfoContent = tvClassInfoContent;
    this.tvLiveDetailsDoctor = tvLiveDetailsDoctor;
    this.tvLiveDetailsDoctorPosition = tvLiveDetailsDoctorPosition;
    this.tvLiveDetailsPersonalProfile = tvLiveDetailsPersonalProfile;
    this.tvLiveDetailsTeacherName = tvLiveDetailsTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveDetailsClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveDetailsClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view. The parent is
    // still used here to build LayoutParams.
    View root = inflater.inflate(R.layout.view_live_details_class_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveDetailsClassInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported. For example, if
      // iv_live_details_doctor exists but iv_live_details_person_img does not, id holds the
      // person_img id at the break, and the remaining six lookups never run.
      id = R.id.iv_live_details_doctor;
      ImageView ivLiveDetailsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveDetailsDoctor == null) {
        break missingId;
      }

      id = R.id.iv_live_details_person_img;
      // The generic lookup result is cast to ShapeableImageView at this assignment. A view of
      // another class under this id therefore throws ClassCastException instead of breaking out.
      ShapeableImageView ivLiveDetailsPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveDetailsPersonImg == null) {
        break missingId;
      }

      id = R.id.iv_live_details_technical_title;
      ImageView ivLiveDetailsTechnicalTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveDetailsTechnicalTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_info_content;
      TextView tvClassInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClassInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_live_details_doctor;
      TextView tvLiveDetailsDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsDoctor == null) {
        break missingId;
      }

      id = R.id.tv_live_details_doctor_position;
      TextView tvLiveDetailsDoctorPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsDoctorPosition == null) {
        break missingId;
      }

      id = R.id.tv_live_details_personal_profile;
      TextView tvLiveDetailsPersonalProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsPersonalProfile == null) {
        break missingId;
      }

      id = R.id.tv_live_details_teacher_name;
      TextView tvLiveDetailsTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsTeacherName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eight children were found. A root of
      // another class fails here with ClassCastException.
      return new ViewLiveDetailsClassInfoBinding((LinearLayout) rootView, ivLiveDetailsDoctor,
          ivLiveDetailsPersonImg, ivLiveDetailsTechnicalTitle, tvClassInfoContent,
          tvLiveDetailsDoctor, tvLiveDetailsDoctorPosition, tvLiveDetailsPersonalProfile,
          tvLiveDetailsTeacherName);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
