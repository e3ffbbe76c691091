/*
 * Binds the views of the layout by id. inflate creates the tree and hands its root to bind, which
 * finds three included layouts: the completion page, the empty page and the toolbar. bind wraps
 * each one in its own binding class. Only bind calls the private constructor, and only after all
 * three lookups succeed, so every field holds a bound layout. A missing include aborts with a
 * NullPointerException that names its id.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewCompleteBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.raltanor.R;

/**
 * Holds the views of R.layout.activity_wrong_exercises_center_page that have ids: the toolbar and
 * the included summary and empty pages.
 */
public final class ActivityWrongExercisesCenterPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewCompleteBinding completePage;

  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityWrongExercisesCenterPageBinding(@NonNull LinearLayout rootView, @NonNull ViewCompleteBinding completePage, @NonNull ViewEmptyBinding emptyPage, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.completePage = completePage;
    this.emptyPage = emptyPage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongExercisesCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongExercisesCenterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The root is attached by
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_exercises_center_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongExercisesCenterPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the include that was not found. With
    // complete_page and empty_page present but no toolbar, the message names toolbar.
    missingId: {
      id = R.id.complete_page;
      View completePage = ViewBindings.findChildViewById(rootView, id);
      if (completePage == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so an error inside an included layout
      // surfaces before later ids are checked.
      ViewCompleteBinding binding_completePage = ViewCompleteBinding.bind(completePage);

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);
      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityWrongExercisesCenterPageBinding((LinearLayout) rootView, binding_completePage, binding_emptyPage, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
