/*
 * Gives typed access to the activity_question_history layout: a SmartRefreshLayout, a
 * MyClassicsHeader, a RecyclerView, three TextViews and a toolbar held as a nested
 * ToolbarLayoutBinding. inflate creates the view tree and hands its root to bind, which resolves
 * seven IDs one after another and builds the binding only when all are present. If any is absent,
 * bind throws a NullPointerException naming the first missing ID, and no partial binding is
 * returned.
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
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityQuestionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chQuestionHistory;

  @NonNull
  public final RecyclerView rvQuestionHistory;

  @NonNull
  public final SmartRefreshLayout srlQuestionHistory;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCurrentTest;

  @NonNull
  public final TextView tvErrorTest;

  @NonNull
  public final TextView tvTotalTest;

  private ActivityQuestionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chQuestionHistory, @NonNull RecyclerView rvQuestionHistory,
      @NonNull SmartRefreshLayout srlQuestionHistory, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvCurrentTest, @NonNull TextView tvErrorTest,
      @NonNull TextView tvTotalTest) {
    this.rootView = rootView;
    this.chQuestionHistory = chQuestionHistory;
    this.rvQuestionHistory = rvQuestionHistory;
    this.srlQuestionHistory = srlQuestionHistory;
    this.toolbar = toolbar;
    this.tvCurrentTest = tvCurrentTest;
    this.tvErrorTest = tvErrorTest;
    this.tvTotalTest = tvTotalTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and remains detached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. Attaching by
    // hand afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_question_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionHistoryBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ID names. With both tv_error_test and
      // tv_total_test missing, the message reports tv_error_test, and tv_total_test is never
      // checked.
      id = R.id.ch_question_history;
      // The variable's type fixes the lookup's type, so a view with this ID of another class
      // throws ClassCastException here instead of reaching the null check.
      MyClassicsHeader chQuestionHistory = ViewBindings.findChildViewById(rootView, id);
      if (chQuestionHistory == null) {
        break missingId;
      }

      id = R.id.rv_question_history;
      RecyclerView rvQuestionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionHistory == null) {
        break missingId;
      }

      id = R.id.srl_question_history;
      SmartRefreshLayout srlQuestionHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlQuestionHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created as soon as its view is found, before the three TextViews
      // are searched.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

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

      id = R.id.tv_total_test;
      TextView tvTotalTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTest == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityQuestionHistoryBinding((LinearLayout) rootView, chQuestionHistory,
          rvQuestionHistory, srlQuestionHistory, binding_toolbar, tvCurrentTest, tvErrorTest,
          tvTotalTest);
    }
    // getResourceName converts the numeric ID into a package:type/entry name, which is what the
    // thrown message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
