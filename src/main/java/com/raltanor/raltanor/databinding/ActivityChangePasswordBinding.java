/*
 * Gives the password-change layout typed access to its children: three EditTexts, two ImageViews,
 * a RoundTextView, two TextViews and a nested toolbar binding. The inflate overloads inflate
 * activity_change_password and pass the root to bind. Bind checks each ID in declaration order and
 * builds the holder only when all are present; otherwise it throws, naming the first absent ID.
 * The instance keeps no other state, because its fields are final and are set once in the private
 * constructor.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etIdPassword;

  @NonNull
  public final EditText etIdPasswordAgain;

  @NonNull
  public final ImageView ivHideAgainPassword;

  @NonNull
  public final ImageView ivHidePassword;

  @NonNull
  public final RoundTextView rtvComplete;

  /**
   * A ToolbarLayoutBinding over the toolbar child, created in bind, not the raw View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTel;

  /**
   * Reached only from bind, after all null checks have passed.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etIdPassword, @NonNull EditText etIdPasswordAgain,
      @NonNull ImageView ivHideAgainPassword, @NonNull ImageView ivHidePassword,
      @NonNull RoundTextView rtvComplete, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvGetCode, @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etIdPassword = etIdPassword;
    this.etIdPasswordAgain = etIdPasswordAgain;
    this.ivHideAgainPassword = ivHideAgainPassword;
    this.ivHidePassword = ivHidePassword;
    this.rtvComplete = rtvComplete;
    this.toolbar = toolbar;
    this.tvGetCode = tvGetCode;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true the inflater would return parent rather than
    // the layout root. Adding to parent is done by addView instead, and parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return and falls through to the throw, with id left on the
    // failed lookup.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_id_password;
      // Lookups are ordered, so if both et_code and et_id_password are absent, only et_code is
      // reported, because the block exits on the first null.
      EditText etIdPassword = ViewBindings.findChildViewById(rootView, id);
      if (etIdPassword == null) {
        break missingId;
      }

      id = R.id.et_id_password_again;
      EditText etIdPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etIdPasswordAgain == null) {
        break missingId;
      }

      id = R.id.iv_hide_again_password;
      ImageView ivHideAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivHideAgainPassword == null) {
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
      // Bind is called on the toolbar child immediately, before tv_get_code and tv_tel are
      // checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, etCode, etIdPassword,
          etIdPasswordAgain, ivHideAgainPassword, ivHidePassword, rtvComplete, binding_toolbar,
          tvGetCode, tvTel);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message, for
    // example ending in id/tv_tel when tv_tel was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
