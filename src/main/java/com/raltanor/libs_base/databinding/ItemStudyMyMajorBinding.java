/*
 * Binds the item_study_my_major layout. Either inflate overload builds the tree from
 * R.layout.item_study_my_major and hands its root to bind. bind finds one ShapeableImageView and
 * two TextViews by id, in order, before calling the private constructor, so all three public
 * fields are non-null. The first view not found throws a NullPointerException with its resource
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

public final class ItemStudyMyMajorBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivMyMajorImg;

  @NonNull
  public final TextView tvMyMajorTitle;

  @NonNull
  public final TextView tvMySubjectCode;

  /**
   * Called only from bind once all three children are found.
   */
  private ItemStudyMyMajorBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivMyMajorImg, @NonNull TextView tvMyMajorTitle,
      @NonNull TextView tvMySubjectCode) {
    this.rootView = rootView;
    this.ivMyMajorImg = ivMyMajorImg;
    this.tvMyMajorTitle = tvMyMajorTitle;
    this.tvMySubjectCode = tvMySubjectCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyMyMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyMyMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the item root; true would return
    // parent. A true attachToParent then adds the root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_study_my_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyMyMajorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if iv_my_major_img is absent, the break happens at once with id equal to
    // R.id.iv_my_major_img, and the two text views are never looked up.
    missingId: {
      id = R.id.iv_my_major_img;
      ShapeableImageView ivMyMajorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMajorImg == null) {
        break missingId;
      }

      id = R.id.tv_my_major_title;
      TextView tvMyMajorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMajorTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_subject_code;
      TextView tvMySubjectCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubjectCode == null) {
        break missingId;
      }

      // The cast follows the lookups, so a wrong root type shows as ClassCastException.
      return new ItemStudyMyMajorBinding((RelativeLayout) rootView, ivMyMajorImg, tvMyMajorTitle,
          tvMySubjectCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
