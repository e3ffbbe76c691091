/*
 * Gives typed access to the activity_public_welfare_activies layout: a SmartRefreshLayout, a
 * MyClassicsHeader and a RecyclerView, plus a toolbar wrapped in its own ToolbarLayoutBinding.
 * inflate produces the view tree and passes its root to bind. bind resolves the four IDs in
 * alphabetical order and either constructs the binding or throws with the first missing name. The
 * fields are final, so the same view objects stay referenced for the life of the binding.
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
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPublicWelfareActiviesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chPublicWelfareActivities;

  @NonNull
  public final RecyclerView rvPublicWelfareActivities;

  @NonNull
  public final SmartRefreshLayout srlPublicWelfareActivities;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityPublicWelfareActiviesBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chPublicWelfareActivities,
      @NonNull RecyclerView rvPublicWelfareActivities,
      @NonNull SmartRefreshLayout srlPublicWelfareActivities,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chPublicWelfareActivities = chPublicWelfareActivities;
    this.rvPublicWelfareActivities = rvPublicWelfareActivities;
    this.srlPublicWelfareActivities = srlPublicWelfareActivities;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicWelfareActiviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicWelfareActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root view; passing true would return
    // parent instead. parent still provides layout params when non-null.
    View root = inflater.inflate(R.layout.activity_public_welfare_activies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicWelfareActiviesBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.ch_public_welfare_activities;
      // Each lookup searches beneath rootView's children, so the header, list and refresh layout
      // are found regardless of how they are nested inside one another.
      MyClassicsHeader chPublicWelfareActivities = ViewBindings.findChildViewById(rootView, id);
      if (chPublicWelfareActivities == null) {
        break missingId;
      }

      id = R.id.rv_public_welfare_activities;
      RecyclerView rvPublicWelfareActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicWelfareActivities == null) {
        break missingId;
      }

      id = R.id.srl_public_welfare_activities;
      // The lookup's type comes from the variable, so a view with this ID of another class fails
      // with ClassCastException rather than reaching the null check.
      SmartRefreshLayout srlPublicWelfareActivities = ViewBindings.findChildViewById(rootView, id);
      if (srlPublicWelfareActivities == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityPublicWelfareActiviesBinding((LinearLayout) rootView,
          chPublicWelfareActivities, rvPublicWelfareActivities, srlPublicWelfareActivities,
          binding_toolbar);
    }
    // Example: if srl_public_welfare_activities is absent, the header and list were already found
    // but the toolbar is never searched, and the message names the refresh layout's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
