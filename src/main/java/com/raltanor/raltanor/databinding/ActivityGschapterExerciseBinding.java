/*
 * Gives typed access to a LinearLayout-rooted layout that pairs a RecyclerView with an included
 * empty page and toolbar, each of the two included layouts wrapped in its own binding. bind checks
 * empty_page, rv_list and toolbar in that order and throws on the first absent id. A returned
 * instance therefore holds all three plus the root.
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
import com.raltanor.libs_base.databinding.ViewEmptyBinding;

public final class ActivityGschapterExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGschapterExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyPage, @NonNull RecyclerView rvList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGschapterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGschapterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; with
    // attachToParent true the parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.activity_gschapter_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGschapterExerciseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // This nested binding is built before rv_list is checked, so it exists even when a later
      // lookup makes bind throw.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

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
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root handed to bind must be a LinearLayout, or this cast throws ClassCastException
      // once every lookup has passed.
      return new ActivityGschapterExerciseBinding((LinearLayout) rootView, binding_emptyPage,
          rvList, binding_toolbar);
    }
    // Example: if empty_page alone is missing, the first break leaves id as R.id.empty_page and no
    // later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
