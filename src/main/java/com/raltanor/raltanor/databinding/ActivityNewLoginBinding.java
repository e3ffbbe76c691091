/*
 * Gives typed access to the login screen's 22 child views: five EditTexts, five rounded
 * containers, four image views, a checkbox, a RoundTextView and six TextViews. inflate builds the
 * tree and passes its root to bind, which resolves each child in alphabetical order of its field.
 * bind returns an instance only when all 22 are found; otherwise it throws NullPointerException
 * naming the first missing id, and no partly filled binding is returned.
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
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityNewLoginBinding implements ViewBinding {
  /**
   * Root view kept private and returned by getRoot; callers reach the children only through the
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and set once by the private constructor, so they stay tied to
   * these view instances for the binding's lifetime.
   */
  @NonNull
  public final CheckBox ckAgreeCheck;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etIdPassword;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final ImageView ivClearId;

  @NonNull
  public final ImageView ivClearPhone;

  /**
   * Typed as ShapeableImageView, unlike the other image fields. A view under iv_get_img_code of
   * another class fails the lookup's assignment with ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final ShapeableImageView ivGetImgCode;

  @NonNull
  public final ImageView ivHidePassword;

  /**
   * rllId and rllIdPassword are RoundRelativeLayout while the other three rll fields are
   * RoundLinearLayout. Each field type must match the class used in the layout, or the lookup's
   * cast fails.
   */
  @NonNull
  public final RoundRelativeLayout rllId;

  @NonNull
  public final RoundRelativeLayout rllIdPassword;

  @NonNull
  public final RoundLinearLayout rllImgCode;

  @NonNull
  public final RoundLinearLayout rllPhone;

  @NonNull
  public final RoundLinearLayout rllPhoneCode;

  @NonNull
  public final RoundTextView rtvLogin;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvChangeLoginMethod;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvLoginVisitor;

  @NonNull
  public final TextView tvToRegister;

  /**
   * Twenty-three positional parameters, with five EditTexts together and six TextViews in a row.
   * Swapping same-typed arguments in the bind call compiles yet binds fields to the wrong views.
   */
  private ActivityNewLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckAgreeCheck,
      @NonNull EditText etId, @NonNull EditText etIdPassword, @NonNull EditText etImgCode,
      @NonNull EditText etPhone, @NonNull EditText etPhoneCode, @NonNull ImageView ivClearId,
      @NonNull ImageView ivClearPhone, @NonNull ShapeableImageView ivGetImgCode,
      @NonNull ImageView ivHidePassword, @NonNull RoundRelativeLayout rllId,
      @NonNull RoundRelativeLayout rllIdPassword, @NonNull RoundLinearLayout rllImgCode,
      @NonNull RoundLinearLayout rllPhone, @NonNull RoundLinearLayout rllPhoneCode,
      @NonNull RoundTextView rtvLogin, @NonNull TextView tvAgreeText,
      @NonNull TextView tvChangeLoginMethod, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvGetPhoneCode, @NonNull TextView tvLoginVisitor,
      @NonNull TextView tvToRegister) {
    this.rootView = rootView;
    this.ckAgreeCheck = ckAgreeCheck;
    this.etId = etId;
    this.etIdPassword = etIdPassword;
    this.etImgCode = etImgCode;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.ivClearId = ivClearId;
    this.ivClearPhone = ivClearPhone;
    this.ivGetImgCode = ivGetImgCode;
    this.ivHidePassword = ivHidePassword;
    this.rllId = rllId;
    this.rllIdPassword = rllIdPassword;
    this.rllImgCode = rllImgCode;
    this.rllPhone = rllPhone;
    this.rllPhoneCode = rllPhoneCode;
    this.rtvLogin = rtvLogin;
    this.tvAgreeText = tvAgreeText;
    this.tvChangeLoginMethod = tvChangeLoginMethod;
    this.tvForgotPassword = tvForgotPassword;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvLoginVisitor = tvLoginVisitor;
    this.tvToRegister = tvToRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes have no container to form layout
    // params, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind needs. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id first, so a break leaves id at the failing one. Example: if et_phone is
    // missing, the four lookups before it succeed, the fifth breaks and the message names
    // et_phone; the views already found are dropped.
    missingId: {
      id = R.id.ck_agree_check;
      CheckBox ckAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ckAgreeCheck == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_id_password;
      EditText etIdPassword = ViewBindings.findChildViewById(rootView, id);
      if (etIdPassword == null) {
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

      id = R.id.iv_clear_id;
      ImageView ivClearId = ViewBindings.findChildViewById(rootView, id);
      if (ivClearId == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_get_img_code;
      ShapeableImageView ivGetImgCode = ViewBindings.findChildViewById(rootView, id);
      if (ivGetImgCode == null) {
        break missingId;
      }

      id = R.id.iv_hide_password;
      ImageView ivHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePassword == null) {
        break missingId;
      }

      id = R.id.rll_id;
      RoundRelativeLayout rllId = ViewBindings.findChildViewById(rootView, id);
      if (rllId == null) {
        break missingId;
      }

      id = R.id.rll_id_password;
      RoundRelativeLayout rllIdPassword = ViewBindings.findChildViewById(rootView, id);
      if (rllIdPassword == null) {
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

      id = R.id.rtv_login;
      RoundTextView rtvLogin = ViewBindings.findChildViewById(rootView, id);
      if (rtvLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_change_login_method;
      TextView tvChangeLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginMethod == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // tvGetPhoneCode is a TextView, distinct from the EditText etPhoneCode; the two names differ
      // only in prefix, so keep them apart when editing lookups.
      id = R.id.tv_get_phone_code;
      TextView tvGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_login_visitor;
      TextView tvLoginVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVisitor == null) {
        break missingId;
      }

      // Last of the 22 lookups; passing it means every argument in the constructor call below is
      // non-null.
      id = R.id.tv_to_register;
      TextView tvToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvToRegister == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs after all lookups, so a wrong root type
      // surfaces only once every child has been found.
      return new ActivityNewLoginBinding((LinearLayout) rootView, ckAgreeCheck, etId, etIdPassword,
          etImgCode, etPhone, etPhoneCode, ivClearId, ivClearPhone, ivGetImgCode, ivHidePassword,
          rllId, rllIdPassword, rllImgCode, rllPhone, rllPhoneCode, rtvLogin, tvAgreeText,
          tvChangeLoginMethod, tvForgotPassword, tvGetPhoneCode, tvLoginVisitor, tvToRegister);
    }
    // getResourceName expands the int id to a package:id/entry name so the message is readable,
    // for example ending in :id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
