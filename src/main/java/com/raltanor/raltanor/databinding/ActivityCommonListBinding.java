/*
 * Binds the activity_common_list layout, exposing its RecyclerView and its included toolbar as
 * typed non-null fields. inflate creates the view tree and hands it to bind. bind finds the list
 * first, then the toolbar, and wraps the toolbar in its own binding. The instance is built only if
 * both are present; otherwise bind throws a NullPointerException naming the missing ID.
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

public final class ActivityCommonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView with ID rv_common_problem; the field name follows that ID, not this layout's
   * file name.
   */
  @NonNull
  public final RecyclerView rvCommonProblem;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityCommonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCommonProblem, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rvCommonProblem = rvCommonProblem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first missing view; e.g. with the list present and no toolbar, the
    // message names R.id.toolbar.
    missingId: {
      id = R.id.rv_common_problem;
      RecyclerView rvCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonProblem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityCommonListBinding((LinearLayout) rootView, rvCommonProblem,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
