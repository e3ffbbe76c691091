/*
 * Binds the item_public_welfare_information layout and exposes its FlexboxLayout,
 * ShapeableImageView and two TextViews through final fields. inflate creates the layout under an
 * optional parent and defers to bind. bind resolves the four children by id in order and either
 * returns a complete binding on its RoundRelativeLayout root or throws an exception naming the
 * first missing id.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPublicWelfareInformationBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flMultipleImgs;

  @NonNull
  public final ShapeableImageView ivSingleImg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * All fields are set once here and never reassigned, so a binding keeps pointing at the same
   * views for its whole life.
   */
  private ItemPublicWelfareInformationBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull FlexboxLayout flMultipleImgs, @NonNull ShapeableImageView ivSingleImg,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMultipleImgs = flMultipleImgs;
    this.ivSingleImg = ivSingleImg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicWelfareInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicWelfareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads reach this call; the one-argument form passes a null parent and false.
    View root = inflater.inflate(R.layout.item_public_welfare_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicWelfareInformationBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // With four lookups in sequence, if tv_time and tv_title are both missing, the exception
    // reports tv_time, because the check for tv_title is never reached.
    missingId: {
      id = R.id.fl_multiple_imgs;
      FlexboxLayout flMultipleImgs = ViewBindings.findChildViewById(rootView, id);
      if (flMultipleImgs == null) {
        break missingId;
      }

      id = R.id.iv_single_img;
      ShapeableImageView ivSingleImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPublicWelfareInformationBinding((RoundRelativeLayout) rootView, flMultipleImgs,
          ivSingleImg, tvTime, tvTitle);
    }
    // Builds the error text from the resource name, so the message shows the layout id's name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
