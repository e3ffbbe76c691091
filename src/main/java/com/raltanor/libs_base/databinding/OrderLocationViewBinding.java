/*
 * Binds the order_location_view layout, a LinearLayout root with eight children (an ImageView, a
 * RoundFrameLayout, a RelativeLayout and five TextViews), to typed fields. inflate creates the
 * tree and hands the root to bind. bind looks up the eight ids in a fixed order and stops at the
 * first one missing, throwing a NullPointerException that names it. When all are present, it
 * passes them to the private constructor in the same order, and the fields then stay fixed for the
 * binding's life.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundFrameLayout;

public final class OrderLocationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocationRightBack;

  @NonNull
  public final RoundFrameLayout rflLocationIcon;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final TextView tvIsCanOrderAddress;

  @NonNull
  public final TextView tvLocationEmpty;

  @NonNull
  public final TextView tvLocationUserAddress;

  @NonNull
  public final TextView tvLocationUserName;

  @NonNull
  public final TextView tvLocationUserTel;

  /**
   * Private so a binding exists only through bind, which guarantees every argument was found under
   * the same root.
   */
  private OrderLocationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocationRightBack, @NonNull RoundFrameLayout rflLocationIcon,
      @NonNull RelativeLayout rlLocation, @NonNull TextView tvIsCanOrderAddress,
      @NonNull TextView tvLocationEmpty, @NonNull TextView tvLocationUserAddress,
      @NonNull TextView tvLocationUserName, @NonNull TextView tvLocationUserTel) {
    this.rootView = rootView;
    this.ivLocationRightBack = ivLocationRightBack;
    this.rflLocationIcon = rflLocationIcon;
    this.rlLocation = rlLocation;
    this.tvIsCanOrderAddress = tvIsCanOrderAddress;
    this.tvLocationEmpty = tvLocationEmpty;
    this.tvLocationUserAddress = tvLocationUserAddress;
    this.tvLocationUserName = tvLocationUserName;
    this.tvLocationUserTel = tvLocationUserTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root matching layout params; attachment happens only through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLocationViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Each assignment casts the generic lookup to the declared type. A view with the right id
      // but a different class therefore throws ClassCastException, not the missing-id exception.
      id = R.id.iv_location_right_back;
      ImageView ivLocationRightBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationRightBack == null) {
        break missingId;
      }

      id = R.id.rfl_location_icon;
      RoundFrameLayout rflLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rflLocationIcon == null) {
        break missingId;
      }

      // rl_location is looked up as a RelativeLayout. If it is absent while the two ids before it
      // were found, the message names rl_location, and no later ids are tried.
      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.tv_is_can_order_address;
      TextView tvIsCanOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCanOrderAddress == null) {
        break missingId;
      }

      // tv_location_empty is required just like the other TextViews, so bind fails if the layout
      // omits it.
      id = R.id.tv_location_empty;
      TextView tvLocationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationEmpty == null) {
        break missingId;
      }

      id = R.id.tv_location_user_address;
      TextView tvLocationUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_user_name;
      TextView tvLocationUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserName == null) {
        break missingId;
      }

      id = R.id.tv_location_user_tel;
      TextView tvLocationUserTel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationUserTel == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the root must be a LinearLayout for
      // this cast.
      return new OrderLocationViewBinding((LinearLayout) rootView, ivLocationRightBack,
          rflLocationIcon, rlLocation, tvIsCanOrderAddress, tvLocationEmpty, tvLocationUserAddress,
          tvLocationUserName, tvLocationUserTel);
    }
    // getResourceName gives the package:type/entry name of the last id tried, which is the one
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
