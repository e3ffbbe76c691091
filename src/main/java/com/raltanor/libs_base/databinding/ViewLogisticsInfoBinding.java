/*
 * Binds the view_logistics_info layout, whose root must be a RelativeLayout, to five typed child
 * views. inflate builds the tree from the layout and passes its root to bind. bind finds each
 * child by id in field order, throws a NullPointerException naming the first id it cannot find,
 * and otherwise builds an instance whose fields are all non-null and fixed.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ShapeableImageView rather than a plain ImageView, so the view with this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivLogisticsLogo;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final RoundTextView tvCopyLogisticsNumber;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvLogisticsNumber;

  private ViewLogisticsInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivLogisticsLogo, @NonNull ImageView ivTel,
      @NonNull RoundTextView tvCopyLogisticsNumber, @NonNull TextView tvLogisticsName,
      @NonNull TextView tvLogisticsNumber) {
    this.rootView = rootView;
    this.ivLogisticsLogo = ivLogisticsLogo;
    this.ivTel = ivTel;
    this.tvCopyLogisticsNumber = tvCopyLogisticsNumber;
    this.tvLogisticsName = tvLogisticsName;
    this.tvLogisticsNumber = tvLogisticsNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; the optional
    // attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.view_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched. If rootView is not a ViewGroup, the lookup of
   * iv_logistics_logo fails first, and that is the id the exception names.
   */
  @NonNull
  public static ViewLogisticsInfoBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      id = R.id.iv_logistics_logo;
      ShapeableImageView ivLogisticsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsLogo == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.id.tv_copy_logistics_number;
      RoundTextView tvCopyLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLogisticsNumber == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_logistics_number;
      TextView tvLogisticsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewLogisticsInfoBinding((RelativeLayout) rootView, ivLogisticsLogo, ivTel,
          tvCopyLogisticsNumber, tvLogisticsName, tvLogisticsNumber);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
