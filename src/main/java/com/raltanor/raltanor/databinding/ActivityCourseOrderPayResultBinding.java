/*
 * Holds typed references to the views of the activity_course_order_pay_result layout: a result
 * image and text, a price text, the toolbar and two action buttons. inflate builds the tree and
 * passes its root to bind, which finds six children by id, wraps the included toolbar in its own
 * binding and calls the private constructor. Unlike the other screens, the root here is a
 * FrameLayout. A missing view ends binding with a NullPointerException naming its id.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityCourseOrderPayResultBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final RoundTextView rtvSeeOrder;

  @NonNull
  public final RoundTextView rtvStartStudy;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayResult;

  /**
   * Private, so an instance exists only after bind has found every view. Fields are stored as
   * given.
   */
  private ActivityCourseOrderPayResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPayResult, @NonNull RoundTextView rtvSeeOrder,
      @NonNull RoundTextView rtvStartStudy, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.ivPayResult = ivPayResult;
    this.rtvSeeOrder = rtvSeeOrder;
    this.rtvStartStudy = rtvStartStudy;
    this.toolbar = toolbar;
    this.tvPayPrice = tvPayPrice;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseOrderPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseOrderPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, addView attaches the view after the
    // parent has supplied layout params.
    View root = inflater.inflate(R.layout.activity_course_order_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseOrderPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is written before each lookup so that the label break leaves it naming the view that
      // was not found.
      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.rtv_see_order;
      RoundTextView rtvSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (rtvSeeOrder == null) {
        break missingId;
      }

      id = R.id.rtv_start_study;
      RoundTextView rtvStartStudy = ViewBindings.findChildViewById(rootView, id);
      if (rtvStartStudy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is found as a plain View and then wrapped. ToolbarLayoutBinding.bind
      // resolves its inner views and may fail on them separately.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded. The cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ActivityCourseOrderPayResultBinding((FrameLayout) rootView, ivPayResult,
          rtvSeeOrder, rtvStartStudy, binding_toolbar, tvPayPrice, tvPayResult);
    }
    // Converts the id to its package:type/entry name. For example, a missing tv_pay_price gives a
    // message ending in id/tv_pay_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
