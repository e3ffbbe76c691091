/*
 * Provides typed handles on the item_location_list row views, rooted at a RelativeLayout: an edit
 * icon, a rounded default badge and three text fields. Calls go from inflate to bind to the
 * private constructor, or straight to bind for an existing view. bind checks all five children
 * before any instance exists, so a returned binding never holds a null field.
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
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemLocationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocationEdit;

  /**
   * bind requires the view at rtv_location_is_default to be the library's RoundTextView or a
   * subclass of it; another TextView class there throws ClassCastException.
   */
  @NonNull
  public final RoundTextView rtvLocationIsDefault;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final TextView tvLocationUserName;

  @NonNull
  public final TextView tvLocationUserPhone;

  private ItemLocationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocationEdit, @NonNull RoundTextView rtvLocationIsDefault,
      @NonNull TextView tvLocationInfo, @NonNull TextView tvLocationUserName,
      @NonNull TextView tvLocationUserPhone) {
    this.rootView = rootView;
    this.ivLocationEdit = ivLocationEdit;
    this.rtvLocationIsDefault = rtvLocationIsDefault;
    this.tvLocationInfo = tvLocationInfo;
    this.tvLocationUserName = tvLocationUserName;
    this.tvLocationUserPhone = tvLocationUserPhone;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use layout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent's type without adding the root yet.
    View root = inflater.inflate(R.layout.item_location_list, parent, false);
    if (attachToParent) {
      // Only this branch touches parent directly, so a null parent is fine unless attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    // Children are checked in the order of the fields, and a later view is never searched once an
    // earlier one is missing.
    missingId: {
      id = R.id.iv_location_edit;
      ImageView ivLocationEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationEdit == null) {
        break missingId;
      }

      id = R.id.rtv_location_is_default;
      RoundTextView rtvLocationIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (rtvLocationIsDefault == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_user_name;
      TextView tvLocationUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserName == null) {
        break missingId;
      }

      id = R.id.tv_location_user_phone;
      TextView tvLocationUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserPhone == null) {
        break missingId;
      }

      return new ItemLocationListBinding((RelativeLayout) rootView, ivLocationEdit,
          rtvLocationIsDefault, tvLocationInfo, tvLocationUserName, tvLocationUserPhone);
    }
    // Reached only through break, with id set to the first id whose lookup came back null; it is
    // turned into its resource name before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
