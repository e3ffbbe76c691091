/*
 * Binds the view_choose_circle layout, whose root is a RoundRelativeLayout, to fields for a top
 * RelativeLayout, a close ImageView, a confirm RoundTextView and a RecyclerView. Callers obtain it
 * through inflate or bind. bind finds all four children before the constructor runs; otherwise it
 * throws an exception that names the missing ID.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewChooseCircleBinding implements ViewBinding {
  /**
   * Typed as the library's RoundRelativeLayout, so callers of getRoot need no cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RelativeLayout flTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RecyclerView rvCircle;

  private ViewChooseCircleBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RelativeLayout flTop, @NonNull ImageView ivClose,
      @NonNull RoundTextView rtvConfirm, @NonNull RecyclerView rvCircle) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.ivClose = ivClose;
    this.rtvConfirm = rtvConfirm;
    this.rvCircle = rvCircle;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChooseCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view whose layout parameters come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent without adding the view twice when addView follows.
    View root = inflater.inflate(R.layout.view_choose_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChooseCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so after a break id names the view that was not found. The
    // order is fl_top, iv_close, rtv_confirm, rv_circle.
    missingId: {
      id = R.id.fl_top;
      RelativeLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rv_circle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a
      // RoundRelativeLayout.
      return new ViewChooseCircleBinding((RoundRelativeLayout) rootView, flTop, ivClose,
          rtvConfirm, rvCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
