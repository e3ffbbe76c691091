/*
 * Binds the activity_register layout to its LinearLayout root. inflate creates the view tree, and
 * bind resolves thirteen required children by id: one CheckBox, three EditTexts, a plain
 * ImageView, a ShapeableImageView, three RoundLinearLayouts, a RoundTextView and three TextViews.
 * All references are resolved before the private constructor runs, so an instance never holds a
 * null field, and the first missing id aborts binding with a NullPointerException naming it. No
 * child is wrapped in a nested binding, so every field is a View subclass.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Immutable: fields are final and assigned once, and the constructor is private, so instances come
 * only from bind.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckAgreeCheck;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ShapeableImageView ivGetImgCode;

  @NonNull
  public final RoundLinearLayout rllImgCode;

  @NonNull
  public final RoundLinearLayout rllPhone;

  @NonNull
  public final RoundLinearLayout rllPhoneCode;

  @NonNull
  public final RoundTextView rtvNext;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvToLogin;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckAgreeCheck,
      @NonNull EditText etImgCode, @NonNull EditText etPhone, @NonNull EditText etPhoneCode,
      @NonNull ImageView ivClearPhone, @NonNull ShapeableImageView ivGetImgCode,
      @NonNull RoundLinearLayout rllImgCode, @NonNull RoundLinearLayout rllPhone,
      @NonNull RoundLinearLayout rllPhoneCode, @NonNull RoundTextView rtvNext,
      @NonNull TextView tvAgreeText, @NonNull TextView tvGetPhoneCode, @NonNull TextView tvToLogin) {
    this.rootView = rootView;
    this.ckAgreeCheck = ckAgreeCheck;
    this.etImgCode = etImgCode;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.ivClearPhone = ivClearPhone;
    this.ivGetImgCode = ivGetImgCode;
    this.rllImgCode = rllImgCode;
    this.rllPhone = rllPhone;
    this.rllPhoneCode = rllPhoneCode;
    this.rtvNext = rtvNext;
    this.tvAgreeText = tvAgreeText;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvToLogin = tvToLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to the constructor, typed more narrowly than ViewBinding
    // requires.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // All thirteen lookups search under rootView, so the ids must belong to views inside this
    // inflated tree, not elsewhere on screen.
    missingId: {
      id = R.id.ck_agree_check;
      CheckBox ckAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ckAgreeCheck == null) {
        break missingId;
      }

      id = R.id.et_img_code;
      EditText etImgCode = ViewBindings.findChildViewById(rootView, id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_code;
      EditText etPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_get_img_code;
      // This lookup is typed: a view under this id that is not a ShapeableImageView fails the
      // assignment with ClassCastException, not with the missing-id error.
      ShapeableImageView ivGetImgCode = ViewBindings.findChildViewById(rootView, id);
      if (ivGetImgCode == null) {
        break missingId;
      }

      id = R.id.rll_img_code;
      RoundLinearLayout rllImgCode = ViewBindings.findChildViewById(rootView, id);
      if (rllImgCode == null) {
        break missingId;
      }

      id = R.id.rll_phone;
      RoundLinearLayout rllPhone = ViewBindings.findChildViewById(rootView, id);
      if (rllPhone == null) {
        break missingId;
      }

      id = R.id.rll_phone_code;
      RoundLinearLayout rllPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (rllPhoneCode == null) {
        break missingId;
      }

      id = R.id.rtv_next;
      RoundTextView rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_get_phone_code;
      TextView tvGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPhoneCode == null) {
        break missingId;
      }

      // This is the final lookup; once it passes, all thirteen children exist and the constructor
      // can be called.
      id = R.id.tv_to_login;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; the cast throws ClassCastException for any other root
      // class.
      return new ActivityRegisterBinding((LinearLayout) rootView, ckAgreeCheck, etImgCode, etPhone,
          etPhoneCode, ivClearPhone, ivGetImgCode, rllImgCode, rllPhone, rllPhoneCode, rtvNext,
          tvAgreeText, tvGetPhoneCode, tvToLogin);
    }
    // id still holds the last value assigned, which is the lookup that failed. For example, if
    // et_img_code is absent while ck_agree_check was found, the message names et_img_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
