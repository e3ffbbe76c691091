/*
 * Wraps the single picker dialog layout so callers reach its option wheel and nested toolbar
 * through typed fields. Both inflate overloads build the tree and pass its root to bind, which
 * resolves each required child, wraps the toolbar subtree in its own PickerTopViewBinding, and
 * throws naming the first id it cannot find.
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
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public final class SinglePickerDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final OptionWheelLayout pickerSingle;

  @NonNull
  public final PickerTopViewBinding pickerToolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field holds a non-null view
   * for the life of the binding.
   */
  private SinglePickerDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull OptionWheelLayout pickerSingle, @NonNull PickerTopViewBinding pickerToolbar) {
    this.rootView = rootView;
    this.pickerSingle = pickerSingle;
    this.pickerToolbar = pickerToolbar;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.single_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePickerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      id = R.id.picker_single;
      OptionWheelLayout pickerSingle = ViewBindings.findChildViewById(rootView, id);
      if (pickerSingle == null) {
        break missingId;
      }

      id = R.id.picker_toolbar;
      View pickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pickerToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then bound by its own binding class; anything
      // that call throws passes straight out and does not reach the missingId label.
      PickerTopViewBinding binding_pickerToolbar = PickerTopViewBinding.bind(pickerToolbar);

      // The cast requires the layout root to be a RoundLinearLayout; any other root type fails
      // here with ClassCastException.
      return new SinglePickerDialogBinding((RoundLinearLayout) rootView, pickerSingle,
          binding_pickerToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
