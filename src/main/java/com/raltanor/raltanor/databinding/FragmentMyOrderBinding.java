/*
 * Holds typed references to the views of the fragment_my_order layout: a LinearLayout root, a
 * refresh layout and its header, a RecyclerView, and an included empty-page layout exposed through
 * its own nested binding. The inflate overloads create the view tree and pass its root to bind.
 * bind checks each required id in order and either returns the binding or throws naming the first
 * missing id.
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
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chMyOrderList;

  /**
   * This field is a nested binding, not a View. bind wraps the included layout's root with
   * ViewEmptyBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final ViewEmptyBinding emptyMyOrderPage;

  @NonNull
  public final RecyclerView rvMyOrderList;

  @NonNull
  public final SmartRefreshLayout srlMyOrderList;

  private FragmentMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chMyOrderList, @NonNull ViewEmptyBinding emptyMyOrderPage,
      @NonNull RecyclerView rvMyOrderList, @NonNull SmartRefreshLayout srlMyOrderList) {
    this.rootView = rootView;
    this.chMyOrderList = chMyOrderList;
    this.emptyMyOrderPage = emptyMyOrderPage;
    this.rvMyOrderList = rvMyOrderList;
    this.srlMyOrderList = srlMyOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches manually after inflating, so bind gets this layout's root. parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ch_my_order_list;
      MyClassicsHeader chMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (chMyOrderList == null) {
        break missingId;
      }

      // Found as a plain View, because its inner views are bound separately.
      id = R.id.empty_my_order_page;
      View emptyMyOrderPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMyOrderPage == null) {
        break missingId;
      }
      // This runs before rv_my_order_list is looked up. If ViewEmptyBinding.bind throws, the later
      // lookups never run and its exception reaches the caller.
      ViewEmptyBinding binding_emptyMyOrderPage = ViewEmptyBinding.bind(emptyMyOrderPage);

      id = R.id.rv_my_order_list;
      RecyclerView rvMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOrderList == null) {
        break missingId;
      }

      id = R.id.srl_my_order_list;
      SmartRefreshLayout srlMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (srlMyOrderList == null) {
        break missingId;
      }

      return new FragmentMyOrderBinding((LinearLayout) rootView, chMyOrderList,
          binding_emptyMyOrderPage, rvMyOrderList, srlMyOrderList);
    }
    // Reached only through a break. id still holds the last id assigned, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
