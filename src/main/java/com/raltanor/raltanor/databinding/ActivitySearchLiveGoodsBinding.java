/*
 * Binds the live goods search layout: an included empty-state page, a search toolbar with back and
 * cancel controls, and a RecyclerView for results. bind builds a nested ViewEmptyBinding for the
 * empty page and collects the other views directly. Both inflate overloads funnel into bind, so
 * every field is non-null once an instance exists.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;

public final class ActivitySearchLiveGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included empty-state layout, so its inner views are reachable without extra
   * lookups.
   */
  @NonNull
  public final ViewEmptyBinding emptyLiveListPage;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * Only the view is resolved here; adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchLiveGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyLiveListPage, @NonNull EditText etSearchContent,
      @NonNull ImageView leftBack, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView rvLiveList, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyLiveListPage = emptyLiveListPage;
    this.etSearchContent = etSearchContent;
    this.leftBack = leftBack;
    this.llToolbar = llToolbar;
    this.rvLiveList = rvLiveList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so layout params are still taken from the parent; attaching is
    // manual and requires parent to be non-null when requested.
    View root = inflater.inflate(R.layout.activity_search_live_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLiveGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The empty page is checked first, so if both it and the list are missing, the message names
    // empty_live_list_page.
    missingId: {
      id = R.id.empty_live_list_page;
      View emptyLiveListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLiveListPage == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewEmptyBinding.bind gets a real view; it checks its
      // own children and can throw on its own.
      ViewEmptyBinding binding_emptyLiveListPage = ViewEmptyBinding.bind(emptyLiveListPage);

      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rv_live_list;
      RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Hands the nested binding to the constructor, not the raw empty page view; the cast needs a
      // LinearLayout root.
      return new ActivitySearchLiveGoodsBinding((LinearLayout) rootView, binding_emptyLiveListPage,
          etSearchContent, leftBack, llToolbar, rvLiveList, tvCancel);
    }
    // Runs only after a break, with id on the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
