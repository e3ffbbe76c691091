/*
 * Exposes the tv_name text view and the view_check view of the item_biguo_course_first_type
 * layout, whose root is a RelativeLayout. inflate delegates to bind, which looks both up by id and
 * throws if either is absent.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemBiguoCourseFirstTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewCheck;

  private ItemBiguoCourseFirstTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvName, @NonNull View viewCheck) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiguoCourseFirstTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiguoCourseFirstTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; adding to parent
    // happens below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_biguo_course_first_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiguoCourseFirstTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_check;
      // Typed as plain View, so any view class with this id is accepted.
      View viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      return new ItemBiguoCourseFirstTypeBinding((RelativeLayout) rootView, tvName, viewCheck);
    }
    // Only reached through a break: id is R.id.tv_name or R.id.view_check, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
