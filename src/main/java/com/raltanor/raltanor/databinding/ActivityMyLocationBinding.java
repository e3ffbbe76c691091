/*
 * Gives typed access to the views of the my-location screen: an add-location row and button, a
 * location list and an included toolbar. The inflate overloads build the view tree and pass its
 * root to bind. bind resolves each required child in a fixed order, then either returns a
 * populated instance or throws, naming the first id it could not find.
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
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityMyLocationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddLocation;

  @NonNull
  public final RoundTextView rtvAddLocation;

  @NonNull
  public final RecyclerView rvLocationList;

  /**
   * Holds the nested binding of the included toolbar layout rather than a View, so the toolbar's
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityMyLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddLocation, @NonNull RoundTextView rtvAddLocation,
      @NonNull RecyclerView rvLocationList, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.llAddLocation = llAddLocation;
    this.rtvAddLocation = rtvAddLocation;
    this.rvLocationList = rvLocationList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, which bind needs,
    // rather than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_location, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLocationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ll_add_location;
      LinearLayout llAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (llAddLocation == null) {
        break missingId;
      }

      id = R.id.rtv_add_location;
      RoundTextView rtvAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddLocation == null) {
        break missingId;
      }

      id = R.id.rv_location_list;
      RecyclerView rvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocationList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityMyLocationBinding((LinearLayout) rootView, llAddLocation, rtvAddLocation,
          rvLocationList, binding_toolbar);
    }
    // getResourceName expands the int id to its full resource name, so a missing list gives a
    // message ending in :id/rv_location_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
