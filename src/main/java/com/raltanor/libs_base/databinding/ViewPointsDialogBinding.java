/*
 * Binds the points dialog layout, a FrameLayout root holding two TextViews, to typed fields so
 * callers can skip repeated view lookups. Both inflate overloads end in bind, and bind can also
 * take a root that was inflated elsewhere; the fields never change once the constructor runs.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewPointsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsNum;

  private ViewPointsDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvPoints,
      @NonNull TextView tvPointsNum) {
    this.rootView = rootView;
    this.tvPoints = tvPoints;
    this.tvPointsNum = tvPointsNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be built for that container, while
    // attachToRoot stays false; the root is added below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_points_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointsDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message names the first missing view; if
    // tv_points is found but tv_points_num is not, the error carries the tv_points_num resource
    // name.
    int id;
    missingId: {
      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_points_num;
      TextView tvPointsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsNum == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new ViewPointsDialogBinding((FrameLayout) rootView, tvPoints, tvPointsNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
