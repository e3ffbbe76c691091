/*
 * Gives typed access to the activity_gswrong_exercise_history layout: a RecyclerView, an empty
 * page bound as ViewEmptyBinding and a toolbar bound as ToolbarLayoutBinding. inflate creates the
 * tree, and bind looks up empty_page, rv_list and toolbar in that order. It returns a populated
 * binding only if all three are found, and otherwise throws a NullPointerException naming the
 * first missing id.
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

public final class ActivityGswrongExerciseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An included layout exposed as a binding, so its own child views are reached through it rather
   * than through this class.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGswrongExerciseHistoryBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGswrongExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGswrongExerciseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gswrong_exercise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGswrongExerciseHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_page;
      // id is updated before every lookup; if empty_page is present but rv_list is absent, the
      // break leaves id at R.id.rv_list and the error names that resource.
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

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ActivityGswrongExerciseHistoryBinding((LinearLayout) rootView, binding_emptyPage,
          rvList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
