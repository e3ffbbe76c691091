/*
 * Gives typed access to the activity_public_welfare_information layout: a MyClassicsHeader, a
 * RecyclerView, a SmartRefreshLayout and an included toolbar bound as a ToolbarLayoutBinding.
 * Either inflate overload builds the tree and delegates to bind, which checks each required ID
 * under the root in turn. The binding is created only if every check passes; otherwise a
 * NullPointerException names the first ID found missing.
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

public final class ActivityPublicWelfareInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chPublicWelfareInformation;

  @NonNull
  public final RecyclerView rvPublicWelfareInformation;

  @NonNull
  public final SmartRefreshLayout srlPublicWelfareInformation;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityPublicWelfareInformationBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chPublicWelfareInformation,
      @NonNull RecyclerView rvPublicWelfareInformation,
      @NonNull SmartRefreshLayout srlPublicWelfareInformation,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chPublicWelfareInformation = chPublicWelfareInformation;
    this.rvPublicWelfareInformation = rvPublicWelfareInformation;
    this.srlPublicWelfareInformation = srlPublicWelfareInformation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicWelfareInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from a container and nothing is attached; the
    // returned binding's root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicWelfareInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the layout itself instead of parent, so bind searches
    // the right tree. The manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_public_welfare_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicWelfareInformationBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.ch_public_welfare_information;
      MyClassicsHeader chPublicWelfareInformation = ViewBindings.findChildViewById(rootView, id);
      if (chPublicWelfareInformation == null) {
        break missingId;
      }

      // A view with this ID that is not a RecyclerView fails with ClassCastException at this
      // assignment, since the lookup's type is taken from the variable.
      id = R.id.rv_public_welfare_information;
      RecyclerView rvPublicWelfareInformation = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicWelfareInformation == null) {
        break missingId;
      }

      id = R.id.srl_public_welfare_information;
      SmartRefreshLayout srlPublicWelfareInformation = ViewBindings.findChildViewById(rootView, id);
      if (srlPublicWelfareInformation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound only after its view was found, and this is the last step
      // before construction.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast assumes a LinearLayout root element; any other root throws ClassCastException
      // here.
      return new ActivityPublicWelfareInformationBinding((LinearLayout) rootView,
          chPublicWelfareInformation, rvPublicWelfareInformation, srlPublicWelfareInformation,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
