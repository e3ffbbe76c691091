/*
 * Binds the picker_top_view layout, a RoundLinearLayout root holding three TextViews, to typed
 * fields. The class can be inflated on its own, and LinkagePickerDialogBinding also reaches it
 * through this bind method for its included toolbar. bind looks up the cancel, confirm and title
 * views in that order. It throws naming the first one missing, so a caller binding an included
 * copy gets an error naming the child id, not the include.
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

public final class PickerTopViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView tvPickerCancel;

  @NonNull
  public final TextView tvPickerConfirm;

  @NonNull
  public final TextView tvPickerTitle;

  private PickerTopViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView tvPickerCancel, @NonNull TextView tvPickerConfirm,
      @NonNull TextView tvPickerTitle) {
    this.rootView = rootView;
    this.tvPickerCancel = tvPickerCancel;
    this.tvPickerConfirm = tvPickerConfirm;
    this.tvPickerTitle = tvPickerTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.picker_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerTopViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The three lookups search only under the given root, so several included toolbars in one
      // screen each bind their own children.
      id = R.id.tv_picker_cancel;
      TextView tvPickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerCancel == null) {
        break missingId;
      }

      id = R.id.tv_picker_confirm;
      TextView tvPickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerConfirm == null) {
        break missingId;
      }

      id = R.id.tv_picker_title;
      TextView tvPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerTitle == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout. An include whose root is another type throws
      // ClassCastException here, including when reached from LinkagePickerDialogBinding.
      return new PickerTopViewBinding((RoundLinearLayout) rootView, tvPickerCancel, tvPickerConfirm,
          tvPickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
