/*
 * Binds the service-statement details screen: a LinearLayout root, an included toolbar exposed as
 * ToolbarLayoutBinding, and the tvStatementDetails TextView. inflate loads
 * R.layout.activity_service_statement_details and passes the root to bind. bind must find both ids
 * before the private constructor runs.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;

public final class ActivityServiceStatementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvStatementDetails;

  private ActivityServiceStatementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvStatementDetails) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvStatementDetails = tvStatementDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceStatementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates without a parent, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceStatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_statement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceStatementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is looked up and bound first, so when both views are missing the exception names
    // toolbar, not tv_statement_details.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar View is handed to ToolbarLayoutBinding.bind, and that nested binding is
      // what the toolbar field stores.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_statement_details;
      TextView tvStatementDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementDetails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new ActivityServiceStatementDetailsBinding((LinearLayout) rootView, binding_toolbar,
          tvStatementDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
