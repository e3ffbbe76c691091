/*
 * Binds the views of the view_test_result layout to nine final fields: an icon, a LinearLayout,
 * two RoundTextViews and five TextViews. Unlike the other layouts here, its root is a FrameLayout
 * rather than a LinearLayout. Callers get a binding from inflate, which builds the tree and passes
 * it to bind, or from bind on an existing tree. bind searches the ids in declaration order and
 * throws on the first one that is absent, so a returned binding always has every field set.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewTestResultBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind; getRoot returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTestIcon;

  @NonNull
  public final LinearLayout llReloadTest;

  @NonNull
  public final RoundTextView rtvExitTest;

  @NonNull
  public final RoundTextView rtvSeeDetails;

  @NonNull
  public final TextView tvCurrentTest;

  @NonNull
  public final TextView tvErrorTest;

  @NonNull
  public final TextView tvTestScore;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTotalTest;

  /**
   * Reached only from bind, which passes its already cast root and the nine children it found.
   */
  private ViewTestResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTestIcon,
      @NonNull LinearLayout llReloadTest, @NonNull RoundTextView rtvExitTest,
      @NonNull RoundTextView rtvSeeDetails, @NonNull TextView tvCurrentTest,
      @NonNull TextView tvErrorTest, @NonNull TextView tvTestScore, @NonNull TextView tvTestTime,
      @NonNull TextView tvTotalTest) {
    this.rootView = rootView;
    this.ivTestIcon = ivTestIcon;
    this.llReloadTest = llReloadTest;
    this.rtvExitTest = rtvExitTest;
    this.rtvSeeDetails = rtvSeeDetails;
    this.tvCurrentTest = tvCurrentTest;
    this.tvErrorTest = tvErrorTest;
    this.tvTestScore = tvTestScore;
    this.tvTestTime = tvTestTime;
    this.tvTotalTest = tvTotalTest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller decides where the FrameLayout root is placed.
   */
  @NonNull
  public static ViewTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. When attachToParent is
    // true, the root is added below and the binding still wraps the inflated FrameLayout.
    View root = inflater.inflate(R.layout.view_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nine lookups run top to bottom and stop at the first null. For example, a tree lacking
    // tv_error_test finds the first five views and then leaves this block with id set to
    // tv_error_test.
    missingId: {
      id = R.id.iv_test_icon;
      ImageView ivTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon == null) {
        break missingId;
      }

      id = R.id.ll_reload_test;
      LinearLayout llReloadTest = ViewBindings.findChildViewById(rootView, id);
      if (llReloadTest == null) {
        break missingId;
      }

      id = R.id.rtv_exit_test;
      RoundTextView rtvExitTest = ViewBindings.findChildViewById(rootView, id);
      if (rtvExitTest == null) {
        break missingId;
      }

      id = R.id.rtv_see_details;
      RoundTextView rtvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rtvSeeDetails == null) {
        break missingId;
      }

      id = R.id.tv_current_test;
      TextView tvCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTest == null) {
        break missingId;
      }

      id = R.id.tv_error_test;
      TextView tvErrorTest = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTest == null) {
        break missingId;
      }

      id = R.id.tv_test_score;
      TextView tvTestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTestScore == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_total_test;
      TextView tvTotalTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTest == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after every child was
      // found.
      return new ViewTestResultBinding((FrameLayout) rootView, ivTestIcon, llReloadTest, rtvExitTest,
          rtvSeeDetails, tvCurrentTest, tvErrorTest, tvTestScore, tvTestTime, tvTotalTest);
    }
    // The exception message joins the fixed prefix with the resource name, e.g. a name ending in
    // id/tv_error_test for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
