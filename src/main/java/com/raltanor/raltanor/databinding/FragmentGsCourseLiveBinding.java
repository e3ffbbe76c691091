/*
 * Gives typed access to the fragment_gs_course_live layout, a LinearLayout root with one plain
 * RecyclerView. Both inflate methods end in bind, which finds the list by id or throws naming the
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

public final class FragmentGsCourseLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain RecyclerView, unlike the RecyclerViewInVP2 lists in the other course layouts.
   */
  @NonNull
  public final RecyclerView rvGsLive;

  private FragmentGsCourseLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGsLive) {
    this.rootView = rootView;
    this.rvGsLive = rvGsLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGsCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGsCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. addView then attaches it only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gs_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGsCourseLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_gs_live;
      RecyclerView rvGsLive = ViewBindings.findChildViewById(rootView, id);
      if (rvGsLive == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentGsCourseLiveBinding((LinearLayout) rootView, rvGsLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
