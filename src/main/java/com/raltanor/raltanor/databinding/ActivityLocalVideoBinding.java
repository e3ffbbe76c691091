/*
 * Binds the local video layout to an empty-state block, a list and a toolbar. It uses the same
 * field names and child ids as ActivityLocalFileBinding but inflates activity_local_video. Bind
 * resolves the three children in order and throws a NullPointerException naming the first one
 * missing.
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

/**
 * 本地视频
 */
public final class ActivityLocalVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include with id empty_course_page; its inner views are resolved by
   * ViewEmptyBinding.bind.
   */
  @NonNull
  public final ViewEmptyBinding emptyCoursePage;

  @NonNull
  public final RecyclerView rvLocalFile;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityLocalVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyCoursePage, @NonNull RecyclerView rvLocalFile,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.emptyCoursePage = emptyCoursePage;
    this.rvLocalFile = rvLocalFile;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false returns this layout's root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.empty_course_page;
      View emptyCoursePage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCoursePage == null) {
        break missingId;
      }
      // The include is bound at once, so a child missing inside it fails here, before
      // rv_local_file is checked.
      ViewEmptyBinding binding_emptyCoursePage = ViewEmptyBinding.bind(emptyCoursePage);

      id = R.id.rv_local_file;
      RecyclerView rvLocalFile = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalFile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new ActivityLocalVideoBinding((LinearLayout) rootView, binding_emptyCoursePage,
          rvLocalFile, binding_toolbar);
    }
    // id still holds the step that broke out. For example, a missing rv_local_file gives a message
    // ending in id/rv_local_file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
