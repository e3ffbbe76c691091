/*
 * Binds the item_study_all_course layout, whose root is a LinearLayout, to typed fields for an
 * image, two rounded text views and a title. inflate creates the view tree and passes it to bind.
 * bind finds the four children in a fixed order and either builds the binding or throws for the
 * first child it cannot find. The fields are final and set once, so they keep pointing at the same
 * views for the life of the binding.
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
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemStudyAllCourseBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout, so binding a view tree whose top-level view
   * is of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so the view with this id must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final ShapeableImageView ivCourseImg;

  @NonNull
  public final RoundTextView rtvCourseHotNum;

  @NonNull
  public final RoundTextView rtvFreeTips;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemStudyAllCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivCourseImg, @NonNull RoundTextView rtvCourseHotNum,
      @NonNull RoundTextView rtvFreeTips, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.ivCourseImg = ivCourseImg;
    this.rtvCourseHotNum = rtvCourseHotNum;
    this.rtvFreeTips = rtvFreeTips;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout params that suit the parent without
    // being added to it; addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_study_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyAllCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both iv_course_img and
      // tv_course_title are missing, only iv_course_img is named.
      id = R.id.iv_course_img;
      ShapeableImageView ivCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.rtv_course_hot_num;
      RoundTextView rtvCourseHotNum = ViewBindings.findChildViewById(rootView, id);
      if (rtvCourseHotNum == null) {
        break missingId;
      }

      id = R.id.rtv_free_tips;
      RoundTextView rtvFreeTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvFreeTips == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      return new ItemStudyAllCourseBinding((LinearLayout) rootView, ivCourseImg, rtvCourseHotNum,
          rtvFreeTips, tvCourseTitle);
    }
    // Reached only through a break, when id still holds the resource id of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
