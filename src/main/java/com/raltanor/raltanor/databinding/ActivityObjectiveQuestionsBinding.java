/*
 * Binds the activity_objective_questions layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the fl_root frame and the toolbar include and wraps the
 * toolbar in ToolbarLayoutPracticeBinding. It returns an instance whose getRoot is that root cast
 * to LinearLayout, and a missing view makes bind throw instead of leaving a null field.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutPracticeBinding;

public final class ActivityObjectiveQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  private ActivityObjectiveQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ToolbarLayoutPracticeBinding toolbar) {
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
  public static ActivityObjectiveQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectiveQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take its layout params from the
    // parent while still returning the layout's own root, which is attached explicitly below;
    // passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_objective_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectiveQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found, and later views are not checked.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      return new ActivityObjectiveQuestionsBinding((LinearLayout) rootView, flRoot,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
