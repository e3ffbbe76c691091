/*
 * Binds the activity_chapter_exercise layout, which holds an included empty-state page, a
 * RecyclerView and an included toolbar. inflate builds the view tree and hands it to bind. bind
 * resolves the three children in declaration order and wraps both included layouts in their own
 * bindings before the private constructor stores them. An instance therefore exists only when
 * every view was found; otherwise bind throws a NullPointerException naming the first absent ID.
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

public final class ActivityChapterExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The empty-state page is kept as its own binding, so its inner views are reached through it,
   * not through this class.
   */
  @NonNull
  public final ViewEmptyBinding emptyChapterExerciseListPage;

  @NonNull
  public final RecyclerView rvChapterExercise;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityChapterExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyChapterExerciseListPage,
      @NonNull RecyclerView rvChapterExercise, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.emptyChapterExerciseListPage = emptyChapterExerciseListPage;
    this.rvChapterExercise = rvChapterExercise;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; whether the view is added to it is decided by
    // attachToParent below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_chapter_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run empty page, RecyclerView, toolbar, and that order decides which ID is reported
    // when several are missing; e.g. with both the empty page and the toolbar absent, only
    // empty_chapter_exercise_list_page appears in the message.
    missingId: {
      id = R.id.empty_chapter_exercise_list_page;
      View emptyChapterExerciseListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyChapterExerciseListPage == null) {
        break missingId;
      }
      // The included page is wrapped as soon as it is found, before the RecyclerView and toolbar
      // are checked.
      ViewEmptyBinding binding_emptyChapterExerciseListPage = ViewEmptyBinding.bind(emptyChapterExerciseListPage);

      id = R.id.rv_chapter_exercise;
      RecyclerView rvChapterExercise = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterExercise == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityChapterExerciseBinding((LinearLayout) rootView,
          binding_emptyChapterExerciseListPage, rvChapterExercise, binding_toolbar);
    }
    // id still holds the ID that failed, and getResourceName turns that number into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
