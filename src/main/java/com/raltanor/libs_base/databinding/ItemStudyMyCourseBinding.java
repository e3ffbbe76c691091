/*
 * Binds the item_study_my_course layout. Either inflate overload builds the tree from
 * R.layout.item_study_my_course and passes its root to bind. bind finds one ShapeableImageView and
 * two TextViews by id, in order, and only then calls the private constructor, so all three public
 * fields are non-null. The first missing view raises a NullPointerException carrying its resource
 * name, and a non-RelativeLayout root fails the cast.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStudyMyCourseBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivMyCourseImg;

  @NonNull
  public final TextView tvMyCourseNum;

  @NonNull
  public final TextView tvMyCourseTitle;

  /**
   * Only bind calls this, after all three lookups have returned views.
   */
  private ItemStudyMyCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivMyCourseImg, @NonNull TextView tvMyCourseNum,
      @NonNull TextView tvMyCourseTitle) {
    this.rootView = rootView;
    this.ivMyCourseImg = ivMyCourseImg;
    this.tvMyCourseNum = tvMyCourseNum;
    this.tvMyCourseTitle = tvMyCourseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, since true would make inflate return parent
    // and bind would search it instead of the item root. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_study_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyMyCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if only tv_my_course_title is missing, the two earlier lookups succeed and id ends
    // as R.id.tv_my_course_title.
    missingId: {
      id = R.id.iv_my_course_img;
      ShapeableImageView ivMyCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCourseImg == null) {
        break missingId;
      }

      id = R.id.tv_my_course_num;
      TextView tvMyCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourseNum == null) {
        break missingId;
      }

      id = R.id.tv_my_course_title;
      TextView tvMyCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourseTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after every child is found.
      return new ItemStudyMyCourseBinding((RelativeLayout) rootView, ivMyCourseImg, tvMyCourseNum,
          tvMyCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
