/*
 * Binds the item_study_center_change_major layout, whose root is a LinearLayout, to typed fields
 * for an image view, a rounded text view and a text view. inflate builds the view tree and passes
 * it to bind. bind checks the three children in order and either creates the binding through the
 * private constructor or throws for the first child it did not find. Callers then update the views
 * through the public final fields.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemStudyCenterChangeMajorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the received view to LinearLayout, so a root of another type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudyCenterChecked;

  @NonNull
  public final RoundTextView rtvStudyCenterType;

  @NonNull
  public final TextView tvStudyCenterMajorName;

  private ItemStudyCenterChangeMajorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStudyCenterChecked, @NonNull RoundTextView rtvStudyCenterType,
      @NonNull TextView tvStudyCenterMajorName) {
    this.rootView = rootView;
    this.ivStudyCenterChecked = ivStudyCenterChecked;
    this.rtvStudyCenterType = rtvStudyCenterType;
    this.tvStudyCenterMajorName = tvStudyCenterMajorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCenterChangeMajorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which leaves the root without parent-based layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCenterChangeMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_center_change_major, parent, false);
    // attachToParent is honoured here instead of in the inflater call, so the view is added to the
    // parent only after it has been fully inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCenterChangeMajorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The three lookups share one id variable; each assignment comes before its lookup so the
      // failure path reports the right view.
      id = R.id.iv_study_center_checked;
      ImageView ivStudyCenterChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyCenterChecked == null) {
        break missingId;
      }

      id = R.id.rtv_study_center_type;
      RoundTextView rtvStudyCenterType = ViewBindings.findChildViewById(rootView, id);
      if (rtvStudyCenterType == null) {
        break missingId;
      }

      id = R.id.tv_study_center_major_name;
      TextView tvStudyCenterMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCenterMajorName == null) {
        break missingId;
      }

      return new ItemStudyCenterChangeMajorBinding((LinearLayout) rootView, ivStudyCenterChecked,
          rtvStudyCenterType, tvStudyCenterMajorName);
    }
    // For a missing rtv_study_center_type the message ends in id/rtv_study_center_type, and
    // tv_study_center_major_name is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
