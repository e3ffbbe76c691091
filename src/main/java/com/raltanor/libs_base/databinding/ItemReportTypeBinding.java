/*
 * Binds the item_report_type layout, whose root is itself a RoundTextView, so the binding's only
 * view field and its root are the same object.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemReportTypeBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView rtvReport;

  private ItemReportTypeBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView rtvReport) {
    this.rootView = rootView;
    this.rtvReport = rtvReport;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTypeBinding bind(@NonNull View rootView) {
    // This explicit check replaces the id lookups other bindings use, since there are no children
    // to search; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a RoundTextView; no
    // findChildViewById call is made.
    RoundTextView rtvReport = (RoundTextView) rootView;

    return new ItemReportTypeBinding((RoundTextView) rootView, rtvReport);
  }
}
