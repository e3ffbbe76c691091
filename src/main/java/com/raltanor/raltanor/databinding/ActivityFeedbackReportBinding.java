/*
 * Holds typed references to the views of the activity_feedback_report layout. It uses the same
 * view ids and field set as the list binding above, but inflates a different layout resource.
 * inflate creates the layout and passes its root to bind. bind resolves the refresh header, the
 * included empty page, the RecyclerView, the refresh layout and the included toolbar, in that
 * order, and throws for the first one missing. As a result, every field of a returned instance is
 * non-null.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedbackReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chFeedbackList;

  /**
   * A nested binding for the included layout under id empty_feedback_list_page, reached through
   * its own fields.
   */
  @NonNull
  public final ViewEmptyBinding emptyFeedbackListPage;

  @NonNull
  public final RecyclerView rvFeedbackList;

  @NonNull
  public final SmartRefreshLayout srlFeedbackList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Private, so only bind creates instances; it assigns the arguments to the fields with no checks
   * of its own.
   */
  private ActivityFeedbackReportBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chFeedbackList,
      @NonNull ViewEmptyBinding emptyFeedbackListPage, @NonNull RecyclerView rvFeedbackList,
      @NonNull SmartRefreshLayout srlFeedbackList, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chFeedbackList = chFeedbackList;
    this.emptyFeedbackListPage = emptyFeedbackListPage;
    this.rvFeedbackList = rvFeedbackList;
    this.srlFeedbackList = srlFeedbackList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the call returns the report layout's root rather than the
    // parent. The addView below performs the attach when it is requested, and it requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block with id holding the id that was not found, and
    // the error path below reports it.
    missingId: {
      id = R.id.ch_feedback_list;
      MyClassicsHeader chFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (chFeedbackList == null) {
        break missingId;
      }

      id = R.id.empty_feedback_list_page;
      View emptyFeedbackListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedbackListPage == null) {
        break missingId;
      }
      // The empty-page view is wrapped in ViewEmptyBinding before the remaining ids are checked.
      ViewEmptyBinding binding_emptyFeedbackListPage = ViewEmptyBinding.bind(emptyFeedbackListPage);

      id = R.id.rv_feedback_list;
      RecyclerView rvFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackList == null) {
        break missingId;
      }

      id = R.id.srl_feedback_list;
      SmartRefreshLayout srlFeedbackList = ViewBindings.findChildViewById(rootView, id);
      if (srlFeedbackList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped the same way, as the last lookup before construction.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Reached only when all five lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityFeedbackReportBinding((LinearLayout) rootView, chFeedbackList,
          binding_emptyFeedbackListPage, rvFeedbackList, srlFeedbackList, binding_toolbar);
    }
    // getResourceName turns the int id into its readable resource name. A missing
    // ch_feedback_list, for instance, yields a message ending in id/ch_feedback_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
