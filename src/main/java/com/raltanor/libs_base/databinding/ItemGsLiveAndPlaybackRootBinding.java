/*
 * Holds typed references to the views of the item_gs_live_and_playback_root layout: a status
 * ImageView and a title TextView inside a RelativeLayout root. Both inflate overloads funnel into
 * bind. bind resolves every child by id before it builds the holder, so an instance exists only
 * when all views were found. After that, callers reach the views through the final fields and
 * getRoot with no further lookups.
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

/**
 * 现场直播和回放列表
 */
public final class ItemGsLiveAndPlaybackRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGsLiveItemStatus;

  @NonNull
  public final TextView tvGsLiveTitle;

  private ItemGsLiveAndPlaybackRootBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGsLiveItemStatus, @NonNull TextView tvGsLiveTitle) {
    this.rootView = rootView;
    this.ivGsLiveItemStatus = ivGsLiveItemStatus;
    this.tvGsLiveTitle = tvGsLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsLiveAndPlaybackRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsLiveAndPlaybackRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // parent. When a parent is given it only supplies layout params, and attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.item_gs_live_and_playback_root, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsLiveAndPlaybackRootBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_gs_live_item_status;
      ImageView ivGsLiveItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGsLiveItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_gs_live_title;
      TextView tvGsLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGsLiveTitle == null) {
        break missingId;
      }

      return new ItemGsLiveAndPlaybackRootBinding((RelativeLayout) rootView, ivGsLiveItemStatus,
          tvGsLiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
