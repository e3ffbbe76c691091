/*
 * Binds the activity_study layout, whose root is a FrameLayout and which has no descendant
 * lookups. bind only checks the root and stores it twice, so unlike the other bindings there is no
 * missing-id error path.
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

public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlRoot;

  private ActivityStudyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with a fixed message before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlRoot is the root view itself, not a lookup by id, so rlRoot and getRoot refer to the same
    // object.
    FrameLayout rlRoot = (FrameLayout) rootView;

    // The cast throws ClassCastException if the inflated root is not a FrameLayout.
    return new ActivityStudyBinding((FrameLayout) rootView, rlRoot);
  }
}
