/*
 * Turns the activity_delete_account_confirm layout into a binding with typed fields for two
 * EditTexts, an ImageView, a RoundTextView, a TextView and the nested toolbar binding. The inflate
 * overloads create the view tree and pass its root to bind. bind checks the six children in
 * declaration order and either constructs the binding or throws an exception carrying the missing
 * view's resource name.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityDeleteAccountConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final RoundTextView rtvComplete;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvGetCode;

  private ActivityDeleteAccountConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivClearPhone,
      @NonNull RoundTextView rtvComplete, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.rtvComplete = rtvComplete;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
  }

  /**
   * Returns the private rootView as a LinearLayout, narrowing the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted only for layout params; attaching is left to the branch below, so the
    // inflater hands back the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_delete_account_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountConfirmBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // The block ends in a return, so the code after it is reached only through a break, with id
    // still holding the id of the failed lookup.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.rtv_complete;
      RoundTextView rtvComplete = ViewBindings.findChildViewById(rootView, id);
      if (rtvComplete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A missing toolbar is reported before ToolbarLayoutBinding.bind ever runs; once the toolbar
      // is found, its nested binding is built before tv_get_code is checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a layout lacking tv_get_code, for example,
      // passes the first five checks and then breaks out with id set to R.id.tv_get_code.
      return new ActivityDeleteAccountConfirmBinding((LinearLayout) rootView, etCode, etPhone,
          ivClearPhone, rtvComplete, binding_toolbar, tvGetCode);
    }
    // getResourceName yields the package:type/entry form, so the exception text ends in something
    // like ":id/tv_get_code" rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
