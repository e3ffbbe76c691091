/*
 * Binds the activity_gsnote_list layout to four members: a FrameLayout flContent, a nested
 * ToolbarLayoutSearchBinding, a nested ViewSiftGsBinding, and main, which is the root LinearLayout
 * itself. inflate inflates the layout detached and defers to bind. bind checks fl_content, toolbar
 * and view_sift in that order and throws a NullPointerException naming the first one that is
 * missing.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutSearchBinding;
import com.raltanor.libs_base.databinding.ViewSiftGsBinding;

public final class ActivityGsnoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Same object as getRoot(): bind assigns the root here without any ID lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ToolbarLayoutSearchBinding toolbar;

  @NonNull
  public final ViewSiftGsBinding viewSift;

  private ActivityGsnoteListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull LinearLayout main, @NonNull ToolbarLayoutSearchBinding toolbar,
      @NonNull ViewSiftGsBinding viewSift) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.main = main;
    this.toolbar = toolbar;
    this.viewSift = viewSift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsnoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsnoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gsnote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsnoteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Cast from rootView instead of looked up, so main can never be reported missing and id
      // stays at R.id.fl_content. A root that is not a LinearLayout throws ClassCastException
      // here, before toolbar and view_sift are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Here the toolbar is wrapped as a ToolbarLayoutSearchBinding rather than a
      // ToolbarLayoutBinding, so its inner views follow that class's fields.
      ToolbarLayoutSearchBinding binding_toolbar = ToolbarLayoutSearchBinding.bind(toolbar);

      id = R.id.view_sift;
      View viewSift = ViewBindings.findChildViewById(rootView, id);
      if (viewSift == null) {
        break missingId;
      }
      ViewSiftGsBinding binding_viewSift = ViewSiftGsBinding.bind(viewSift);

      return new ActivityGsnoteListBinding((LinearLayout) rootView, flContent, main, binding_toolbar,
          binding_viewSift);
    }
    // Example: with fl_content and toolbar found but view_sift absent, id holds R.id.view_sift and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
