/*
 * Inflates or wraps the data_picker_dialog layout, binding a DateWheelLayout and an included
 * toolbar under a RoundLinearLayout root. bind finds the date picker, then the toolbar view, and
 * wraps the toolbar in its own PickerTopViewBinding, so callers reach the toolbar's children
 * through pickerToolbar. A missing picker_date or picker_toolbar ends in a NullPointerException
 * naming that ID.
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
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public final class DataPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final DateWheelLayout pickerDate;

  /**
   * A nested binding for the included toolbar rather than a bare view.
   */
  @NonNull
  public final PickerTopViewBinding pickerToolbar;

  private DataPickerDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull DateWheelLayout pickerDate, @NonNull PickerTopViewBinding pickerToolbar) {
    this.rootView = rootView;
    this.pickerDate = pickerDate;
    this.pickerToolbar = pickerToolbar;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.data_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPickerDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.picker_date;
      DateWheelLayout pickerDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDate == null) {
        break missingId;
      }

      id = R.id.picker_toolbar;
      // Fetched as a plain View because only the nested binding below resolves the toolbar's inner
      // views.
      View pickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pickerToolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here, so it reaches the caller
      // directly rather than through the missingId message.
      PickerTopViewBinding binding_pickerToolbar = PickerTopViewBinding.bind(pickerToolbar);

      return new DataPickerDialogBinding((RoundLinearLayout) rootView, pickerDate,
          binding_pickerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
