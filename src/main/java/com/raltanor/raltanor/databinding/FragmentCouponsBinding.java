/*
 * Gives typed access to the fragment_coupons layout: a FrameLayout root with a refresh layout and
 * header, a plain RecyclerView, a RoundTextView under rtv_confirm and an included empty-state
 * layout. inflate produces the view tree and hands it to bind. bind resolves every child by id in
 * a fixed order and builds the object only once all five are found.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.raltanor.libs_base.views.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyClassicsHeader chCoupons;

  /**
   * Nested binding for the empty-state include, so its inner views are reached through this object
   * rather than by further id lookups.
   */
  @NonNull
  public final ViewEmptyBinding emptyCoupons;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final SmartRefreshLayout srlCoupons;

  private FragmentCouponsBinding(@NonNull FrameLayout rootView,
      @NonNull MyClassicsHeader chCoupons, @NonNull ViewEmptyBinding emptyCoupons,
      @NonNull RoundTextView rtvConfirm, @NonNull RecyclerView rvCoupons,
      @NonNull SmartRefreshLayout srlCoupons) {
    this.rootView = rootView;
    this.chCoupons = chCoupons;
    this.emptyCoupons = emptyCoupons;
    this.rtvConfirm = rtvConfirm;
    this.rvCoupons = rvCoupons;
    this.srlCoupons = srlCoupons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below so that bind always receives
    // the inflated root itself rather than the parent, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order matters only for reporting: if two ids are missing, the exception names the one
      // that comes earlier in this sequence.
      id = R.id.ch_coupons;
      MyClassicsHeader chCoupons = ViewBindings.findChildViewById(rootView, id);
      if (chCoupons == null) {
        break missingId;
      }

      id = R.id.empty_coupons;
      View emptyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (emptyCoupons == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyCoupons = ViewEmptyBinding.bind(emptyCoupons);

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.srl_coupons;
      SmartRefreshLayout srlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (srlCoupons == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a FrameLayout, even
      // when all five children were found.
      return new FragmentCouponsBinding((FrameLayout) rootView, chCoupons, binding_emptyCoupons,
          rtvConfirm, rvCoupons, srlCoupons);
    }
    // id is left at whichever lookup broke out of the block, so the resource name identifies that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
