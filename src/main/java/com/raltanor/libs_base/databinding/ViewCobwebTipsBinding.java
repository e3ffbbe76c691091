/*
 * Wraps the view_cobweb_tips layout, whose binding exposes only its LinearLayout root because no
 * child view is bound. inflate builds the tree, and bind just checks and casts the root.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.libs_base.R;

/**
 * {@link ViewBinding} for {@code view_cobweb_tips.xml}
 */
public final class ViewCobwebTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCobwebTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCobwebTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCobwebTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cobweb_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCobwebTipsBinding bind(@NonNull View rootView) {
    // This is the only check, as there are no children to look up. A null root gives a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException.
    return new ViewCobwebTipsBinding((LinearLayout) rootView);
  }
}
