/*
 * Wraps the item_gs_answer_sheets_node_second layout, exposing its LinearLayout root and the
 * RecyclerView found under it by rv_list_child. inflate and bind follow the same path as the other
 * item holders: build or accept a root, look up the child, and throw when it is missing.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemGsAnswerSheetsNodeSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The holder only keeps the reference and sets nothing on this list. Configuring it is left to
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvListChild;

  private ItemGsAnswerSheetsNodeSecondBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvListChild) {
    this.rootView = rootView;
    this.rvListChild = rvListChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsAnswerSheetsNodeSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsAnswerSheetsNodeSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, so the inflater returns the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_gs_answer_sheets_node_second, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsAnswerSheetsNodeSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single required child, any failure here names rv_list_child.
    missingId: {
      id = R.id.rv_list_child;
      RecyclerView rvListChild = ViewBindings.findChildViewById(rootView, id);
      if (rvListChild == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGsAnswerSheetsNodeSecondBinding((LinearLayout) rootView, rvListChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
