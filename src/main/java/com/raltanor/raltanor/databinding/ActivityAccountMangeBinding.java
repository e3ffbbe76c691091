/*
 * Binds the account-management screen layout to typed fields: four row containers, four text views
 * and an included toolbar under a LinearLayout root. inflate creates the layout as its own root,
 * optionally adds it to a parent, and hands it to bind. bind tries each ID in a set order and
 * stops at the first one not found, throwing with that ID's resource name. Only when all nine
 * lookups succeed is the binding built.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;

public final class ActivityAccountMangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llChangePhone;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llDeleteAccount;

  /**
   * Nested binding for the included toolbar, built in bind from the view with ID toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvMineLogout;

  private ActivityAccountMangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llChangePhone,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llDeleteAccount,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvCacheSize,
      @NonNull TextView tvChangePassword, @NonNull TextView tvChangePhone,
      @NonNull TextView tvMineLogout) {
    this.rootView = rootView;
    this.llChangePassword = llChangePassword;
    this.llChangePhone = llChangePhone;
    this.llClearCache = llClearCache;
    this.llDeleteAccount = llDeleteAccount;
    this.toolbar = toolbar;
    this.tvCacheSize = tvCacheSize;
    this.tvChangePassword = tvChangePassword;
    this.tvChangePhone = tvChangePhone;
    this.tvMineLogout = tvMineLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountMangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountMangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: the root is created detached and added below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_mange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountMangeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so breaking out leaves the first missing one for the
    // message. For example, if ll_clear_cache is absent, the message names it and the later IDs
    // are never checked.
    missingId: {
      id = R.id.ll_change_password;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_change_phone;
      LinearLayout llChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangePhone == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's binding is built as soon as its view is found, before the remaining text
      // views are looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView tvChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_mine_logout;
      TextView tvMineLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLogout == null) {
        break missingId;
      }

      // The unchecked cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityAccountMangeBinding((LinearLayout) rootView, llChangePassword,
          llChangePhone, llClearCache, llDeleteAccount, binding_toolbar, tvCacheSize,
          tvChangePassword, tvChangePhone, tvMineLogout);
    }
    // Reached only by a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
