/*
 * Binds a layout whose root is a single FrameLayout with no children to look up. Bind only wraps
 * the given view, so no lookup can fail.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.raltanor.R;

/**
 * 直播间商品
 */
public final class ActivityLiveGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlRoot;

  private ActivityLiveGoodsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false returns the FrameLayout itself rather than parent. When
    // attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_live_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveGoodsBinding bind(@NonNull View rootView) {
    // Bind performs no child lookup that would otherwise catch a null, so without this check a
    // null would pass the casts and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlRoot and rootView are the same object, so getRoot() and rlRoot refer to one view. A root
    // that is not a FrameLayout throws ClassCastException here.
    FrameLayout rlRoot = (FrameLayout) rootView;

    return new ActivityLiveGoodsBinding((FrameLayout) rootView, rlRoot);
  }
}
