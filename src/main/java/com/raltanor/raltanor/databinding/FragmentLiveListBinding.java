/*
 * Binds the live-list fragment's views to typed fields. These are a LinearLayout root with a
 * MyClassicsHeader, a RelativeLayout toolbar row, two ImageViews, a TextView, a RecyclerView, a
 * SmartRefreshLayout, and an included empty page exposed as ViewEmptyBinding. inflate loads
 * R.layout.fragment_live_list and hands the root to bind, which checks eight ids in turn. Only
 * when every one is found does bind call the private constructor, so all fields of an instance are
 * non-null.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chLiveList;

  @NonNull
  public final ViewEmptyBinding emptyLiveListPage;

  @NonNull
  public final ImageView ivLiveCalendar;

  @NonNull
  public final ImageView ivLiveHistory;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final SmartRefreshLayout srlLiveList;

  @NonNull
  public final TextView tvChooseTime;

  private FragmentLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chLiveList, @NonNull ViewEmptyBinding emptyLiveListPage,
      @NonNull ImageView ivLiveCalendar, @NonNull ImageView ivLiveHistory,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvLiveList,
      @NonNull SmartRefreshLayout srlLiveList, @NonNull TextView tvChooseTime) {
    this.rootView = rootView;
    this.chLiveList = chLiveList;
    this.emptyLiveListPage = emptyLiveListPage;
    this.ivLiveCalendar = ivLiveCalendar;
    this.ivLiveHistory = ivLiveHistory;
    this.rlToolbar = rlToolbar;
    this.rvLiveList = rvLiveList;
    this.srlLiveList = srlLiveList;
    this.tvChooseTime = tvChooseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent, while the addView below does the attaching. This means parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id on the first missing view. For example, a
    // layout lacking rl_toolbar exits with id equal to R.id.rl_toolbar after both ImageViews were
    // found.
    missingId: {
      id = R.id.ch_live_list;
      MyClassicsHeader chLiveList = ViewBindings.findChildViewById(rootView, id);
      if (chLiveList == null) {
        break missingId;
      }

      id = R.id.empty_live_list_page;
      View emptyLiveListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLiveListPage == null) {
        break missingId;
      }
      // The empty page is an include, so the View found by id is wrapped by ViewEmptyBinding.bind
      // before the search moves on, and the field holds that binding.
      ViewEmptyBinding binding_emptyLiveListPage = ViewEmptyBinding.bind(emptyLiveListPage);

      id = R.id.iv_live_calendar;
      ImageView ivLiveCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCalendar == null) {
        break missingId;
      }

      id = R.id.iv_live_history;
      ImageView ivLiveHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveHistory == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_live_list;
      RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      id = R.id.srl_live_list;
      SmartRefreshLayout srlLiveList = ViewBindings.findChildViewById(rootView, id);
      if (srlLiveList == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a layout whose root has another type fails here with
      // ClassCastException.
      return new FragmentLiveListBinding((LinearLayout) rootView, chLiveList,
          binding_emptyLiveListPage, ivLiveCalendar, ivLiveHistory, rlToolbar, rvLiveList,
          srlLiveList, tvChooseTime);
    }
    // This is reached only through a break. The id left by the failed lookup becomes its resource
    // name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
