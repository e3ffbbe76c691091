/*
 * Wraps the item_gs_smart_assemble_volumes_node_third layout, a RelativeLayout root with one
 * ImageView and one TextView, in a holder with final fields. Callers either inflate it, optionally
 * attaching it to a parent, or pass an existing root to bind. bind verifies both children and
 * throws if either is missing.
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

public final class ItemGsSmartAssembleVolumesNodeThirdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNow;

  @NonNull
  public final TextView tvTitle;

  private ItemGsSmartAssembleVolumesNodeThirdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNow = ivNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsSmartAssembleVolumesNodeThirdBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsSmartAssembleVolumesNodeThirdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root is the item's own RelativeLayout and never
    // the parent.
    View root = inflater.inflate(R.layout.item_gs_smart_assemble_volumes_node_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsSmartAssembleVolumesNodeThirdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Only two lookups guard this block; if the first fails, the second never runs.
    missingId: {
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

      // Casting the root rather than looking it up means getRoot returns the very view that was
      // passed in.
      return new ItemGsSmartAssembleVolumesNodeThirdBinding((RelativeLayout) rootView, ivNow,
          tvTitle);
    }
    // id still holds the last value assigned before the failed check: R.id.iv_now if the first
    // lookup failed, R.id.tv_title if the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
