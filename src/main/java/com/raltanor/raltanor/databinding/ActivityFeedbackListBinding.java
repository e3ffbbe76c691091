/*
 * Holds typed references to the views of the activity_feedback_list layout: a SmartRefreshLayout
 * with its header, a RecyclerView, an included empty-page layout and an included toolbar. inflate
 * builds the layout and passes its root to bind. bind looks up each id in order and throws, naming
 * the first missing id, before the private constructor runs, so no field of a returned instance is
 * null.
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

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chFeedbackList;

  /**
   * A binding for the included empty-page layout, built from the view with id
   * empty_feedback_list_page, not the view itself.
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
   * Only bind calls this constructor; it stores the arguments without checking them.
   */
  private ActivityFeedbackListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflated root, not the parent, is returned.
    // Attaching, when requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this block skips the return, and id is left holding the id whose lookup
    // failed.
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
      // The included layout is first located as a plain View and then wrapped by
      // ViewEmptyBinding.bind. A missing empty_feedback_list_page id stops the lookups before
      // rv_feedback_list is checked.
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
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFeedbackListBinding((LinearLayout) rootView, chFeedbackList,
          binding_emptyFeedbackListPage, rvFeedbackList, srlFeedbackList, binding_toolbar);
    }
    // For example, if srl_feedback_list is absent, the message ends with that id's resource name,
    // id/srl_feedback_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
