/*
 * Gives typed access to the activity_gswrong_exercise layout: a RecyclerView and two included
 * layouts, an empty page bound as ViewEmptyBinding and a toolbar bound as ToolbarLayoutBinding.
 * inflate builds the view tree and bind looks up each part by id. It returns a binding only when
 * all three exist and otherwise throws with the first missing id.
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

public final class ActivityGswrongExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included empty-page layout as its own binding, so its inner views are reached
   * through this field rather than by id.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGswrongExerciseBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGswrongExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGswrongExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gswrong_exercise, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGswrongExerciseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_page;
      // Included layouts are found as a plain View and then passed to their own binding's bind;
      // here empty_page is wrapped before rv_list is even checked.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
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

      // Requires the layout's root to be a LinearLayout; the cast throws otherwise.
      return new ActivityGswrongExerciseBinding((LinearLayout) rootView, binding_emptyPage, rvList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
