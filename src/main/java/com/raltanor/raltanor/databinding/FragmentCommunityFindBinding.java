/*
 * Binds the fragment_community_find layout, whose only exposed view is its FrameLayout root. Both
 * inflate overloads end in bind. bind rejects a null root, casts it, and passes that single
 * reference to the private constructor twice, so rootView and flRoot are the same object.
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

public final class FragmentCommunityFindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, assigned from the same cast as rootView.
   */
  @NonNull
  public final FrameLayout flRoot;

  private FragmentCommunityFindBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCommunityFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_find, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater, so a true flag with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityFindBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that stops a null root, since
    // the later cast lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new FragmentCommunityFindBinding((FrameLayout) rootView, flRoot);
  }
}
