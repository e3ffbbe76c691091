/*
 * Binds the linkage_picker_dialog layout: a RoundLinearLayout root holding a LinkageWheelLayout
 * and an included toolbar. bind finds the wheel layout, then finds the toolbar view and hands it
 * to PickerTopViewBinding.bind, which fills the nested binding's own fields. The finished object
 * exposes the wheel directly and the toolbar's children through pickerToolbar.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public final class LinkagePickerDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinkageWheelLayout pickerLinkage;

  /**
   * A nested binding rather than a view; its own root is reached with pickerToolbar.getRoot().
   */
  @NonNull
  public final PickerTopViewBinding pickerToolbar;

  private LinkagePickerDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinkageWheelLayout pickerLinkage, @NonNull PickerTopViewBinding pickerToolbar) {
    this.rootView = rootView;
    this.pickerLinkage = pickerLinkage;
    this.pickerToolbar = pickerToolbar;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkagePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkagePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linkage_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkagePickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.picker_linkage;
      LinkageWheelLayout pickerLinkage = ViewBindings.findChildViewById(rootView, id);
      if (pickerLinkage == null) {
        break missingId;
      }

      id = R.id.picker_toolbar;
      // Read as a plain View because the included layout is bound as a whole below, not used as
      // one widget.
      View pickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pickerToolbar == null) {
        break missingId;
      }
      // If the toolbar's own children are missing, the exception comes from
      // PickerTopViewBinding.bind and names that child's id, not picker_toolbar. Its root must
      // also be a RoundLinearLayout, or that call throws ClassCastException.
      PickerTopViewBinding binding_pickerToolbar = PickerTopViewBinding.bind(pickerToolbar);

      // The outer root must be a RoundLinearLayout for this cast to succeed.
      return new LinkagePickerDialogBinding((RoundLinearLayout) rootView, pickerLinkage,
          binding_pickerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
