/*
 * Binds item_biguo_course_second_type, a LinearLayout root with a FlexboxLayout and a TextView, to
 * final fields. bind finds both children by id, fl_content first. It either returns the binding or
 * throws NullPointerException naming the first missing id.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemBiguoCourseSecondTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flContent;

  @NonNull
  public final TextView tvName;

  private ItemBiguoCourseSecondTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiguoCourseSecondTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates detached, with no parent, and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiguoCourseSecondTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_biguo_course_second_type, parent, false);
    if (attachToParent) {
      // The view is added by hand because inflation used attachToRoot false; attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiguoCourseSecondTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FlexboxLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to LinearLayout, matching the getRoot return
      // type.
      return new ItemBiguoCourseSecondTypeBinding((LinearLayout) rootView, flContent, tvName);
    }
    // getResourceName turns the leftover id into a readable name; if fl_content is missing,
    // tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
