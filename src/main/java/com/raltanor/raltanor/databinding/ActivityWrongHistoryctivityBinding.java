/*
 * Gives the screen typed access to its fragment container and its included toolbar. inflate builds
 * the layout and passes the root to bind. bind finds both views by id, binds the toolbar through
 * ToolbarLayoutBinding, and keeps them with the root. bind checks the container first, and the
 * first view it cannot find ends in a NullPointerException that names that id.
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
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.raltanor.R;

/**
 * Holds the views of R.layout.activity_wrong_historyctivity (the name keeps the typo of its
 * activity's binding) that have ids: the toolbar and the fragment container.
 */
public final class ActivityWrongHistoryctivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityWrongHistoryctivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongHistoryctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongHistoryctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. A true attachToParent adds the root here and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_historyctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongHistoryctivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      // The unchecked generic lookup makes a view with this id that is not a FrameLayout fail with
      // ClassCastException.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);
      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityWrongHistoryctivityBinding((LinearLayout) rootView, flContent, binding_toolbar);
    }
    // getResourceName turns the failed id into a name like package:id/fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
