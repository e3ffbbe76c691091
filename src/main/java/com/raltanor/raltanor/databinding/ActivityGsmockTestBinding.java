/*
 * Wraps the activity_gsmock_test layout: a RecyclerView plus two included layouts held through
 * ViewEmptyBinding and ToolbarLayoutBinding. Either inflate method builds the tree and passes the
 * root to bind. bind looks up each child by id and either returns a fully populated binding or
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityGsmockTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ViewEmptyBinding type as the home layout's emptyPage, but bind finds it under
   * the id empty_list.
   */
  @NonNull
  public final ViewEmptyBinding emptyList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityGsmockTestBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyList, @NonNull RecyclerView rvList,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsmockTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsmockTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToRoot false so that it returns the layout's root rather than parent.
    // Attaching, when asked, happens with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gsmock_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsmockTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order is empty_list, rv_list, toolbar. When more than one is missing, the earliest
      // in this order is the one reported.
      id = R.id.empty_list;
      View emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyList = ViewEmptyBinding.bind(emptyList);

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

      // rootView is cast to LinearLayout only here. A root of another class passes all three
      // lookups and then throws ClassCastException at this line.
      return new ActivityGsmockTestBinding((LinearLayout) rootView, binding_emptyList, rvList,
          binding_toolbar);
    }
    // id still holds the lookup that failed, because each id is assigned before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
