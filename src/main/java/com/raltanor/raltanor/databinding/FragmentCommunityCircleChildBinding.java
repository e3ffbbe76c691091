/*
 * Binds the fragment_community_circle_child layout, which exposes only its FrameLayout root. bind
 * does no child lookups; it checks the root for null and casts it. It then stores the root both as
 * rootView and as the public flRoot.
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

public final class FragmentCommunityCircleChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, public so callers can use it directly as a FrameLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  private FragmentCommunityCircleChildBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCircleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCircleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it only on request, and it throws if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_community_circle_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCircleChildBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView, and casting null succeeds. Without this check, a null root
    // would yield a binding with null fields instead of failing here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new FragmentCommunityCircleChildBinding((FrameLayout) rootView, flRoot);
  }
}
