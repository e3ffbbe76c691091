/*
 * Wraps the activity_chapter_course_list layout so callers reach its RecyclerView and included
 * toolbar through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds each required child by ID and wraps the toolbar in its own binding. Only after that
 * does bind call the private constructor, so every field of a built instance is non-null. If a
 * required view is absent, bind throws a NullPointerException that names that view's resource.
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

public final class ActivityChapterCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChapterCourseList;

  /**
   * Held as the toolbar layout's own binding rather than a raw View, so the toolbar's inner views
   * are reached through that object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityChapterCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChapterCourseList, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rvChapterCourseList = rvChapterCourseList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_chapter_course_list, parent, false);
    // Precondition: passing true for attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out leaves id holding the
    // first missing view's ID; e.g. with the RecyclerView found but no toolbar, id is R.id.toolbar
    // when the message is built.
    missingId: {
      id = R.id.rv_chapter_course_list;
      RecyclerView rvChapterCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvChapterCourseList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityChapterCourseListBinding((LinearLayout) rootView, rvChapterCourseList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
