/*
 * Gives typed access to the eight required views of the activity_gstest_result layout: an
 * ImageView, two LinearLayouts, two RoundTextViews, a RecyclerView, a TextView and an included
 * toolbar. inflate creates the tree from that layout, and bind resolves the views one after
 * another by id, wrapping the toolbar in ToolbarLayoutBinding. The binding is built only when all
 * eight are found. The first absent id stops the search and is reported in a NullPointerException,
 * so callers can rely on every public field being non-null.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityGstestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTestIcon;

  /**
   * llBottomView and llReloadTest are typed as LinearLayout, so their ids must belong to
   * LinearLayout elements in the layout; any other widget type there fails with a
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llReloadTest;

  @NonNull
  public final RoundTextView rtvExitTest;

  @NonNull
  public final RoundTextView rtvSeeDetails;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvTotalTime;

  private ActivityGstestResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTestIcon, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llReloadTest, @NonNull RoundTextView rtvExitTest,
      @NonNull RoundTextView rtvSeeDetails, @NonNull RecyclerView rvList,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivTestIcon = ivTestIcon;
    this.llBottomView = llBottomView;
    this.llReloadTest = llReloadTest;
    this.rtvExitTest = rtvExitTest;
    this.rtvSeeDetails = rtvSeeDetails;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGstestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGstestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, so a
    // caller that attaches it itself does not add it twice.
    View root = inflater.inflate(R.layout.activity_gstest_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGstestResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; for example, with iv_test_icon and ll_bottom_view present but
      // ll_reload_test absent, the third check breaks and id still holds R.id.ll_reload_test.
      id = R.id.iv_test_icon;
      ImageView ivTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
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

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // tv_total_time is checked after the toolbar, so a layout missing both reports the toolbar.
      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ActivityGstestResultBinding((LinearLayout) rootView, ivTestIcon, llBottomView,
          llReloadTest, rtvExitTest, rtvSeeDetails, rvList, binding_toolbar, tvTotalTime);
    }
    // Converts the failed id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
