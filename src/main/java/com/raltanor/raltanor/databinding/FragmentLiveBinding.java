/*
 * Binds the fragment_live layout. inflate creates the view tree and passes its root to bind, which
 * collects five required children into final fields and throws a NullPointerException naming the
 * first id it cannot find. Two of those children, the empty-list page and the toolbar, are not
 * stored as plain views. Each is wrapped in its own binding object built from the view that was
 * found, so callers reach their inner views through those nested bindings.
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

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chLiveList;

  /**
   * A nested binding rather than a view. Its root is the view found under
   * R.id.empty_live_list_page.
   */
  @NonNull
  public final ViewEmptyBinding emptyLiveListPage;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final SmartRefreshLayout srlLiveList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private FragmentLiveBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chLiveList, @NonNull ViewEmptyBinding emptyLiveListPage,
      @NonNull RecyclerView rvLiveList, @NonNull SmartRefreshLayout srlLiveList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chLiveList = chLiveList;
    this.emptyLiveListPage = emptyLiveListPage;
    this.rvLiveList = rvLiveList;
    this.srlLiveList = srlLiveList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Any view that cannot be found breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ch_live_list;
      MyClassicsHeader chLiveList = ViewBindings.findChildViewById(rootView, id);
      if (chLiveList == null) {
        break missingId;
      }

      id = R.id.empty_live_list_page;
      // Typed as plain View because only ViewEmptyBinding.bind needs the concrete content. The
      // null check runs first, so the missing-id message names this view.
      View emptyLiveListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLiveListPage == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so any exception thrown by ViewEmptyBinding.bind
      // propagates from here before rv_live_list and the later ids are checked.
      ViewEmptyBinding binding_emptyLiveListPage = ViewEmptyBinding.bind(emptyLiveListPage);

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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the empty page: the toolbar view is found first, then wrapped by
      // ToolbarLayoutBinding.bind, and only the wrapper is kept.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root must be a LinearLayout for this cast to succeed. The two nested bindings are
      // passed in place of their views.
      return new FragmentLiveBinding((LinearLayout) rootView, chLiveList, binding_emptyLiveListPage,
          rvLiveList, srlLiveList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
