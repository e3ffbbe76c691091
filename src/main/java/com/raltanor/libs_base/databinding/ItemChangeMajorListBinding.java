/*
 * Binds item_change_major_list, a LinearLayout root with a RoundTextView and a TextView, to final
 * fields. Views come from inflate or from a view passed to bind. bind resolves rtv_major_name,
 * then tv_major_type, and throws on the first one missing.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemChangeMajorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvMajorName;

  @NonNull
  public final TextView tvMajorType;

  private ItemChangeMajorListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvMajorName, @NonNull TextView tvMajorType) {
    this.rootView = rootView;
    this.rtvMajorName = rtvMajorName;
    this.tvMajorType = tvMajorType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeMajorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeMajorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so root is the layout's own view. parent only
    // shapes its layout parameters until the optional add below.
    View root = inflater.inflate(R.layout.item_change_major_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeMajorListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup returned null; falling through to the return means
    // both views exist.
    missingId: {
      id = R.id.rtv_major_name;
      RoundTextView rtvMajorName = ViewBindings.findChildViewById(rootView, id);
      if (rtvMajorName == null) {
        break missingId;
      }

      id = R.id.tv_major_type;
      TextView tvMajorType = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorType == null) {
        break missingId;
      }

      return new ItemChangeMajorListBinding((LinearLayout) rootView, rtvMajorName, tvMajorType);
    }
    // The message appends the full resource name of the id that failed, for example one ending in
    // id/tv_major_type when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
