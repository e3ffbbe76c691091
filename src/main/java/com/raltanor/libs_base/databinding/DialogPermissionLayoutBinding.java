/*
 * Gives code typed access to the views of the dialog_permission_layout layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind can also take a tree that was
 * inflated elsewhere. bind looks up five required child views by id and calls the private
 * constructor only when every lookup succeeds. So each instance holds all five views, and a
 * missing one ends binding with an exception that names its id.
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
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class DialogPermissionLayoutBinding implements ViewBinding {
  /**
   * Held as the concrete root type so that getRoot can return it without a cast.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewDialogLines;

  private DialogPermissionLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout permissionsLayout, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogSure, @NonNull TextView tvDialogTitle,
      @NonNull View viewDialogLines) {
    this.rootView = rootView;
    this.permissionsLayout = permissionsLayout;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTitle = tvDialogTitle;
    this.viewDialogLines = viewDialogLines;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached to nothing until the caller adds it.
   */
  @NonNull
  public static DialogPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters for the root. Attaching is
    // done separately below, so the returned root is always the layout's own view and never
    // parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so breaking out of this labelled block leaves id at
    // the first view that was not found. The order of the lookups therefore decides which id is
    // reported. For example, if permissionsLayout is present but tv_dialog_cancel is absent, the
    // second check breaks and the message names tv_dialog_cancel.
    missingId: {
      id = R.id.permissionsLayout;
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure;
      TextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_lines;
      View viewDialogLines = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogLines == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RoundLinearLayout.
      return new DialogPermissionLayoutBinding((RoundLinearLayout) rootView, permissionsLayout,
          tvDialogCancel, tvDialogSure, tvDialogTitle, viewDialogLines);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
