/*
 * Gives typed access to a LinearLayout-rooted layout with two inner LinearLayouts, a RecyclerView
 * and an included toolbar. inflate builds the tree and passes it to bind, which checks four ids in
 * a fixed order and throws at the first missing one, naming it. Otherwise the private constructor
 * stores all four, so each public field is non-null.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;

public final class ActivityGsanswerSheetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIsDetails;

  @NonNull
  public final LinearLayout llNotDetails;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGsanswerSheetsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIsDetails, @NonNull LinearLayout llNotDetails,
      @NonNull RecyclerView rvList, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.llIsDetails = llIsDetails;
    this.llNotDetails = llNotDetails;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsanswerSheetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsanswerSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the layout's own root; a given parent only shapes
    // layout params until addView below attaches the view.
    View root = inflater.inflate(R.layout.activity_gsanswer_sheets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsanswerSheetsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Both inner LinearLayouts are required, since the binding cannot represent either one being
      // absent; a tree without one of them stops at its lookup.
      id = R.id.ll_is_details;
      LinearLayout llIsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llIsDetails == null) {
        break missingId;
      }

      id = R.id.ll_not_details;
      LinearLayout llNotDetails = ViewBindings.findChildViewById(rootView, id);
      if (llNotDetails == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is the last piece built, only after the other three views were
      // found.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityGsanswerSheetsBinding((LinearLayout) rootView, llIsDetails, llNotDetails,
          rvList, binding_toolbar);
    }
    // Example: a tree with ll_is_details but no ll_not_details stops at the second lookup, so id
    // holds R.id.ll_not_details and the RecyclerView and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
