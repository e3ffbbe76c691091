/*
 * Binds the item_gs_smart_assemble_volumes_node_second layout to typed fields: a RelativeLayout
 * root with two ImageViews and one TextView. Inflation goes through bind, which checks every child
 * before building the holder, so a holder never has a null field. A layout that lacks an id fails
 * fast with an exception naming it.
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

public final class ItemGsSmartAssembleVolumesNodeSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsExpand;

  @NonNull
  public final ImageView ivNow;

  @NonNull
  public final TextView tvTitle;

  private ItemGsSmartAssembleVolumesNodeSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIsExpand, @NonNull ImageView ivNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIsExpand = ivIsExpand;
    this.ivNow = ivNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsSmartAssembleVolumesNodeSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsSmartAssembleVolumesNodeSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching; the explicit addView below does the
    // attaching, so the inflater returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_gs_smart_assemble_volumes_node_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsSmartAssembleVolumesNodeSecondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run in this order and stop at the first miss, so if both iv_is_expand and tv_title
    // are absent, only iv_is_expand appears in the message.
    missingId: {
      id = R.id.iv_is_expand;
      ImageView ivIsExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivIsExpand == null) {
        break missingId;
      }

      id = R.id.iv_now;
      ImageView ivNow = ViewBindings.findChildViewById(rootView, id);
      if (ivNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGsSmartAssembleVolumesNodeSecondBinding((RelativeLayout) rootView, ivIsExpand,
          ivNow, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
