/*
 * Inflates or wraps the choose_img_dialog layout and exposes its root and three text views as
 * typed fields. Both inflate overloads end in bind. bind looks up each child by resource ID in a
 * fixed order and builds the instance only when all three are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. The root is cast to RoundLinearLayout, so bind
 * also needs a root of that type.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ChooseImgDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvOneItem;

  @NonNull
  public final TextView tvSecondItem;

  private ChooseImgDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvOneItem,
      @NonNull TextView tvSecondItem) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOneItem = tvOneItem;
    this.tvSecondItem = tvSecondItem;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and that is what bind needs. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.choose_img_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseImgDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_one_item;
      TextView tvOneItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOneItem == null) {
        break missingId;
      }

      id = R.id.tv_second_item;
      TextView tvSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondItem == null) {
        break missingId;
      }

      return new ChooseImgDialogBinding((RoundLinearLayout) rootView, tvCancel, tvOneItem,
          tvSecondItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
