/*
 * Binds the activity_bi_guo_course_list layout, exposing a SmartRefreshLayout with its header, a
 * RecyclerView, a TextView, and nested bindings for the empty-page and toolbar children. Each
 * inflate overload delegates to bind, which resolves each child ID in turn and wraps empty_page
 * and toolbar in their own binding classes. A missing ID stops construction with a
 * NullPointerException that names it, so the view fields of a returned instance are never null.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class ActivityBiGuoCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chList;

  /**
   * Nested binding for the empty_page child, built by ViewEmptyBinding.bind rather than holding
   * the View itself.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvSiftCourse;

  private ActivityBiGuoCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chList, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlList,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvSiftCourse) {
    this.rootView = rootView;
    this.chList = chList;
    this.emptyPage = emptyPage;
    this.rvList = rvList;
    this.srlList = srlList;
    this.toolbar = toolbar;
    this.tvSiftCourse = tvSiftCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiGuoCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiGuoCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root, not the parent;
    // attaching, when requested, is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bi_guo_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiGuoCourseListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, while id keeps
    // the value that failed.
    missingId: {
      id = R.id.ch_list;
      MyClassicsHeader chList = ViewBindings.findChildViewById(rootView, id);
      if (chList == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // Wraps the empty-page view as soon as it is found; the wrapper is dropped if a later lookup
      // fails.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_list;
      SmartRefreshLayout srlList = ViewBindings.findChildViewById(rootView, id);
      if (srlList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_sift_course;
      TextView tvSiftCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSiftCourse == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new ActivityBiGuoCourseListBinding((LinearLayout) rootView, chList,
          binding_emptyPage, rvList, srlList, binding_toolbar, tvSiftCourse);
    }
    // For example, a layout without tv_sift_course yields "Missing required view with ID: " plus
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
