/*
 * Gives typed access to six views of the activity_set_password layout: an EditText, two
 * ImageViews, a RoundRelativeLayout, a RoundTextView and a TextView. The inflate overloads build
 * the tree from R.layout.activity_set_password and hand its root to bind. bind looks up each view
 * by ID in a fixed order and creates the binding only if all are found; otherwise it throws a
 * NullPointerException that names the first missing ID.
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
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Set once by the private constructor and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHidePassword;

  @NonNull
  public final RoundRelativeLayout rllIdPassword;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final TextView tvIdAccount;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIdPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivHidePassword, @NonNull RoundRelativeLayout rllIdPassword,
      @NonNull RoundTextView rtvConfirm, @NonNull TextView tvIdAccount) {
    this.rootView = rootView;
    this.etIdPassword = etIdPassword;
    this.ivBack = ivBack;
    this.ivHidePassword = ivHidePassword;
    this.rllIdPassword = rllIdPassword;
    this.rtvConfirm = rtvConfirm;
    this.tvIdAccount = tvIdAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root and not the parent. Attaching
    // happens afterwards only when requested, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that failed. For example, it
    // holds R.id.iv_hide_password if that view is absent while et_id_password and iv_back were
    // found.
    int id;
    missingId: {
      id = R.id.et_id_password;
      EditText etIdPassword = ViewBindings.findChildViewById(rootView, id);
      if (etIdPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hide_password;
      ImageView ivHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePassword == null) {
        break missingId;
      }

      id = R.id.rll_id_password;
      RoundRelativeLayout rllIdPassword = ViewBindings.findChildViewById(rootView, id);
      if (rllIdPassword == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_id_account;
      TextView tvIdAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAccount == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, etIdPassword, ivBack,
          ivHidePassword, rllIdPassword, rtvConfirm, tvIdAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
