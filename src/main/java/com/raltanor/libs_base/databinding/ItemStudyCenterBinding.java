/*
 * Binds the item_study_center layout, whose root is a RelativeLayout, to typed fields for one icon
 * and two text views. Both inflate overloads create the view tree and pass it to bind. bind
 * resolves the three children in order and builds the binding only when all three are present.
 * When a child is missing, bind throws a NullPointerException that names that child's resource
 * instead of returning a partial binding.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemStudyCenterBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the view passed there to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemStudyCenterIcon;

  @NonNull
  public final TextView tvItemStudyCenterCode;

  @NonNull
  public final TextView tvItemStudyCenterTitle;

  private ItemStudyCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemStudyCenterIcon, @NonNull TextView tvItemStudyCenterCode,
      @NonNull TextView tvItemStudyCenterTitle) {
    this.rootView = rootView;
    this.ivItemStudyCenterIcon = ivItemStudyCenterIcon;
    this.tvItemStudyCenterCode = tvItemStudyCenterCode;
    this.tvItemStudyCenterTitle = tvItemStudyCenterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching, so attaching happens once,
    // through the explicit addView when attachToParent is set.
    View root = inflater.inflate(R.layout.item_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so the failure path knows which view was missing without
      // tracking it separately.
      id = R.id.iv_item_study_center_icon;
      ImageView ivItemStudyCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemStudyCenterIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_study_center_code;
      TextView tvItemStudyCenterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStudyCenterCode == null) {
        break missingId;
      }

      id = R.id.tv_item_study_center_title;
      TextView tvItemStudyCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStudyCenterTitle == null) {
        break missingId;
      }

      return new ItemStudyCenterBinding((RelativeLayout) rootView, ivItemStudyCenterIcon,
          tvItemStudyCenterCode, tvItemStudyCenterTitle);
    }
    // When tv_item_study_center_code is missing, for example, the icon was already found, but the
    // message names only the code view and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
