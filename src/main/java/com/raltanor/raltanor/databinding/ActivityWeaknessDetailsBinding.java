/*
 * Inflates this layout and binds its views by id. inflate creates the view tree and passes its
 * root to bind. bind finds the question container and the practice toolbar, wraps the toolbar in
 * ToolbarLayoutPracticeBinding, and stores both beside the root. bind is the only path to the
 * private constructor, and it throws rather than return a binding with a missing view.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutPracticeBinding;
import com.raltanor.raltanor.R;

/**
 * Holds the views of R.layout.activity_weakness_details that have ids: the practice toolbar and
 * the container of the question fragment.
 */
public final class ActivityWeaknessDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTestQuestion;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  private ActivityWeaknessDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTestQuestion, @NonNull ToolbarLayoutPracticeBinding toolbar) {
    this.rootView = rootView;
    this.flTestQuestion = flTestQuestion;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeaknessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeaknessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. With attachToParent true the view is
    // added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weakness_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeaknessDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. The first lookup that returns null breaks out with id
    // still set to it, and the message gives its resource name, of the form
    // package:id/fl_test_question for the container.
    missingId: {
      id = R.id.fl_test_question;
      FrameLayout flTestQuestion = ViewBindings.findChildViewById(rootView, id);
      if (flTestQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWeaknessDetailsBinding((LinearLayout) rootView, flTestQuestion, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
