/*
 * Binds the item_tag_layout layout, whose root is a RoundLinearLayout holding an ImageView and a
 * TextView. inflate builds the tree and passes its root to bind. bind finds both children by id
 * before calling the private constructor, so neither field is ever null. The first absent child
 * raises a NullPointerException naming its id, and a root of another type fails the cast.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class ItemTagLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RoundLinearLayout.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteChooseTag;

  @NonNull
  public final TextView tvChooseTag;

  /**
   * Only bind calls this, after both lookups have returned views.
   */
  private ItemTagLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivDeleteChooseTag, @NonNull TextView tvChooseTag) {
    this.rootView = rootView;
    this.ivDeleteChooseTag = ivDeleteChooseTag;
    this.tvChooseTag = tvChooseTag;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attach false because true would return parent instead of the item
    // root. A true attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if iv_delete_choose_tag is missing, the break happens on the first lookup and
    // tv_choose_tag is never searched.
    missingId: {
      id = R.id.iv_delete_choose_tag;
      ImageView ivDeleteChooseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteChooseTag == null) {
        break missingId;
      }

      id = R.id.tv_choose_tag;
      TextView tvChooseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTag == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a wrong root type surfaces as ClassCastException.
      return new ItemTagLayoutBinding((RoundLinearLayout) rootView, ivDeleteChooseTag, tvChooseTag);
    }
    // getResourceName gives the package:type/name form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
