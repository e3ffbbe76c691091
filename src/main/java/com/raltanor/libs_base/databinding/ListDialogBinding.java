package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * Holds the views of list_dialog: a title bar (title and an optional change button) above a
 * list. All child fields are non-null whenever an instance exists, because only bind builds one
 * and it throws first.
 */
public final class ListDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView rtvListDialogChange;

  @NonNull
  public final RecyclerView rvListDialog;

  @NonNull
  public final TextView tvListDialogTitle;

  private ListDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView rtvListDialogChange, @NonNull RecyclerView rvListDialog,
      @NonNull TextView tvListDialogTitle) {
    this.rootView = rootView;
    this.rtvListDialogChange = rtvListDialogChange;
    this.rvListDialog = rvListDialog;
    this.tvListDialogTitle = tvListDialogTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still holding the lookup that failed, so the message names the
    // first missing view.
    missingId: {
      id = R.id.rtv_list_dialog_change;
      RoundTextView rtvListDialogChange = ViewBindings.findChildViewById(rootView, id);
      if (rtvListDialogChange == null) {
        break missingId;
      }

      id = R.id.rv_list_dialog;
      RecyclerView rvListDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvListDialog == null) {
        break missingId;
      }

      id = R.id.tv_list_dialog_title;
      TextView tvListDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListDialogTitle == null) {
        break missingId;
      }

      return new ListDialogBinding((RoundLinearLayout) rootView, rtvListDialogChange,
          rvListDialog, tvListDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
