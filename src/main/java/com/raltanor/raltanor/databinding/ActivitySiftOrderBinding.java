/*
 * Binds the activity_sift_order layout, exposing a FrameLayout and a nested ToolbarLayoutBinding
 * besides the LinearLayout root. inflate builds the view tree and passes it to bind. bind returns
 * an instance only when both IDs resolve; otherwise it throws a NullPointerException naming the
 * missing resource.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;

public final class ActivitySiftOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout child, separate from the root, which is a LinearLayout.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivitySiftOrderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sift_order, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiftOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and converted by ToolbarLayoutBinding.bind below, so the field
      // holds the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Both children were found; the cast needs the layout root to be a LinearLayout.
      return new ActivitySiftOrderBinding((LinearLayout) rootView, flRoot, binding_toolbar);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
