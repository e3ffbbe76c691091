/*
 * Holds the two TextView children of the item_gs_answer_sheets_node_first layout under a
 * LinearLayout root. inflate builds the root and calls bind. bind finds tv_type and then
 * tv_type_info. A root missing either one yields a NullPointerException naming the first absent
 * id, never a half-filled holder.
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

public final class ItemGsAnswerSheetsNodeFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeInfo;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private ItemGsAnswerSheetsNodeFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvType, @NonNull TextView tvTypeInfo) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvTypeInfo = tvTypeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsAnswerSheetsNodeFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsAnswerSheetsNodeFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the returned view is the layout root. The caller's attach request is
    // honoured on the next step.
    View root = inflater.inflate(R.layout.item_gs_answer_sheets_node_first, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsAnswerSheetsNodeFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, a root with tv_type_info but no tv_type reports tv_type, since that id is
    // stored and searched first.
    missingId: {
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_info;
      TextView tvTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGsAnswerSheetsNodeFirstBinding((LinearLayout) rootView, tvType, tvTypeInfo);
    }
    // id holds the value of the lookup that failed, so its resource name identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
