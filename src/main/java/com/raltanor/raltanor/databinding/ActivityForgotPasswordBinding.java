/*
 * Holds typed references to the views of the activity_forgot_password layout: three EditTexts, two
 * ImageViews, a RoundTextView, a TextView and an included toolbar. inflate builds the layout and
 * hands its root to bind. bind checks the ids in the order of the fields, wraps the toolbar view
 * in ToolbarLayoutBinding, and throws for the first id it cannot find. Only a complete set reaches
 * the private constructor, so every field is non-null once an instance exists.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivHidePassword;

  @NonNull
  public final RoundTextView rtvComplete;

  /**
   * A binding for the included toolbar layout, not the toolbar view itself; its children are
   * reached through its own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private; bind is the only caller, and this constructor only copies the arguments into the
   * fields.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etIdPassword, @NonNull EditText etPhone,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivHidePassword,
      @NonNull RoundTextView rtvComplete, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etIdPassword = etIdPassword;
    this.etPhone = etPhone;
    this.ivClearPhone = ivClearPhone;
    this.ivHidePassword = ivHidePassword;
    this.rtvComplete = rtvComplete;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and with no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what gets returned and bound. When
    // attaching is requested, the addView below does it, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each lookup that returns null breaks out of this block. The return is skipped, and id keeps
    // the failing id for the message below.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_id_password;
      EditText etIdPassword = ViewBindings.findChildViewById(rootView, id);
      if (etIdPassword == null) {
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

      id = R.id.iv_hide_password;
      ImageView ivHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePassword == null) {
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
      // The toolbar is found as a plain View and wrapped by its own binding's bind before
      // tv_get_code is checked. A missing toolbar id is therefore reported even when tv_get_code
      // is missing too.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Only reachable after all eight lookups succeed; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, etCode, etIdPassword,
          etPhone, ivClearPhone, ivHidePassword, rtvComplete, binding_toolbar, tvGetCode);
    }
    // For example, if et_code and et_id_password are found but et_phone is not, id holds
    // R.id.et_phone and the message ends with id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
