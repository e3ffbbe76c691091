/*
 * Gives typed access to the activity_gsmaterial layout: a FrameLayout and two included layouts,
 * each held through its own binding. Either inflate method builds the tree and passes the root to
 * bind. bind finds each child by id and returns a binding whose fields are all non-null, or throws
 * a NullPointerException naming the first id it could not find.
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

public final class ActivityGsmaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ToolbarLayoutSearchBinding toolbar;

  @NonNull
  public final ViewSiftGsBinding viewSift;

  private ActivityGsmaterialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ToolbarLayoutSearchBinding toolbar,
      @NonNull ViewSiftGsBinding viewSift) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.viewSift = viewSift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsmaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsmaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // below, so bind gets the layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gsmaterial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsmaterialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order fl_content, toolbar, view_sift. When several are missing, the
    // earliest in that order is the one reported.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Both the toolbar and the view_sift lookups hand their View to another binding's bind. Only
      // those bindings are stored, never the raw views.
      ToolbarLayoutSearchBinding binding_toolbar = ToolbarLayoutSearchBinding.bind(toolbar);

      id = R.id.view_sift;
      View viewSift = ViewBindings.findChildViewById(rootView, id);
      if (viewSift == null) {
        break missingId;
      }
      ViewSiftGsBinding binding_viewSift = ViewSiftGsBinding.bind(viewSift);

      // The root is cast to LinearLayout only here. A root of another class passes every lookup
      // and then throws ClassCastException at this line.
      return new ActivityGsmaterialBinding((LinearLayout) rootView, flContent, binding_toolbar,
          binding_viewSift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
