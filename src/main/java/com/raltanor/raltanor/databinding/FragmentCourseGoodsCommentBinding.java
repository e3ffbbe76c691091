/*
 * Gives typed access to the fragment_course_goods_comment layout, a LinearLayout root with one
 * RecyclerViewInVP2 list. Both inflate methods end in bind. bind can also be called on a view
 * inflated elsewhere, as long as it has the rv_comments_list child.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RecyclerViewInVP2;

public final class FragmentCourseGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewInVP2 rvCommentsList;

  private FragmentCourseGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewInVP2 rvCommentsList) {
    this.rootView = rootView;
    this.rvCommentsList = rvCommentsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is free, and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseGoodsCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_comments_list;
      RecyclerViewInVP2 rvCommentsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentsList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if a view of another type was
      // passed to bind.
      return new FragmentCourseGoodsCommentBinding((LinearLayout) rootView, rvCommentsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the list is missing, the message is "Missing required view with ID: " followed by the
    // full resource name for rv_comments_list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
