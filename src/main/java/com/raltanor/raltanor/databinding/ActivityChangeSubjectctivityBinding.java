/*
 * Typed holder for the activity_change_subjectctivity layout, exposing a RecyclerView and a nested
 * toolbar binding alongside the LinearLayout root. Inflate inflates detached, adds the root to the
 * parent only on request, and then calls bind. Bind checks rv_change_subject and then toolbar by
 * ID, and throws a NullPointerException naming the first one missing.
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

public final class ActivityChangeSubjectctivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChangeSubject;

  /**
   * Binding object wrapped around the toolbar child.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityChangeSubjectctivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChangeSubject, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rvChangeSubject = rvChangeSubject;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeSubjectctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeSubjectctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that root is the layout's top view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_subjectctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeSubjectctivityBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id on the missing view, skipping the return.
    missingId: {
      id = R.id.rv_change_subject;
      RecyclerView rvChangeSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeSubject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Requires the layout root to be a LinearLayout.
      return new ActivityChangeSubjectctivityBinding((LinearLayout) rootView, rvChangeSubject,
          binding_toolbar);
    }
    // If rv_change_subject is absent, toolbar is never looked up and the message names
    // rv_change_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
