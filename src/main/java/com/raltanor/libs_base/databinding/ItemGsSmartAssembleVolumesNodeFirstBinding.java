/*
 * Gives typed access to the item_gs_smart_assemble_volumes_node_first layout, a RelativeLayout
 * holding two ImageViews and a TextView. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child by id, then either returns a holder of final fields
 * or throws naming the missing id.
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

public final class ItemGsSmartAssembleVolumesNodeFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsExpand;

  @NonNull
  public final ImageView ivNow;

  @NonNull
  public final TextView tvTitle;

  private ItemGsSmartAssembleVolumesNodeFirstBinding(@NonNull RelativeLayout rootView,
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
  public static ItemGsSmartAssembleVolumesNodeFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsSmartAssembleVolumesNodeFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // but still return the inflated root itself, which bind expects.
    View root = inflater.inflate(R.layout.item_gs_smart_assemble_volumes_node_first, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsSmartAssembleVolumesNodeFirstBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out to the throw after this block; the method returns from inside
    // only when all three views are found.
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemGsSmartAssembleVolumesNodeFirstBinding((RelativeLayout) rootView, ivIsExpand,
          ivNow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
