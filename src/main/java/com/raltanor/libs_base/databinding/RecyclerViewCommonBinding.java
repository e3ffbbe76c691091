/*
 * Binds the recycler_view_common layout, whose root is itself a RecyclerView. There is no child
 * lookup: bind only checks for null and casts, so rootView and rvCommon refer to the same object.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltanor.libs_base.R;

public final class RecyclerViewCommonBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCommon;

  private RecyclerViewCommonBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCommon) {
    this.rootView = rootView;
    this.rvCommon = rvCommon;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by addView below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCommonBinding bind(@NonNull View rootView) {
    // With no child lookups, null is the only failure this method reports by message; its text is
    // the parameter name, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView. The same object is passed twice
    // below, once as the root and once as rvCommon.
    RecyclerView rvCommon = (RecyclerView) rootView;

    return new RecyclerViewCommonBinding((RecyclerView) rootView, rvCommon);
  }
}
