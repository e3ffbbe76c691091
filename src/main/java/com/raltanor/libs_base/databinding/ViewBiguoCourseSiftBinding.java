/*
 * Binds the view_biguo_course_sift layout to typed fields: a LinearLayout root holding an inner
 * LinearLayout, two RecyclerView lists and two RoundTextView controls. Either inflate method
 * builds the view tree and hands it to bind. bind looks up the five children and throws if any is
 * absent.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewBiguoCourseSiftBinding implements ViewBinding {
  /**
   * Same object that bind received; a root of any other type fails the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RoundTextView rtvReset;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  private ViewBiguoCourseSiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RoundTextView rtvConfirm,
      @NonNull RoundTextView rtvReset, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rtvConfirm = rtvConfirm;
    this.rtvReset = rtvReset;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBiguoCourseSiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBiguoCourseSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root to parent only when asked, so bind sees the full
    // tree either way.
    View root = inflater.inflate(R.layout.view_biguo_course_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBiguoCourseSiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order, from ll_content through rv_right. When two views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_reset;
      RoundTextView rtvReset = ViewBindings.findChildViewById(rootView, id);
      if (rtvReset == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      return new ViewBiguoCourseSiftBinding((LinearLayout) rootView, llContent, rtvConfirm,
          rtvReset, rvLeft, rvRight);
    }
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
