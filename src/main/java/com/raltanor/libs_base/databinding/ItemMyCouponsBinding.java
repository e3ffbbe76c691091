/*
 * Turns the item_my_coupons layout into a set of typed, non-null view references. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up nine child views by id
 * and gives them, with the root, to the private constructor. Every instance comes from bind, so a
 * returned binding never holds a null field, and each field points into the one tree it was given.
 * A missing id makes bind throw rather than return a partial binding. The root must be a
 * RoundRelativeLayout, because bind casts it to that type.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;

public final class ItemMyCouponsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as RoundRelativeLayout rather than
   * plain View so callers need no cast.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final CheckBox ckCoupons;

  @NonNull
  public final View lines;

  @NonNull
  public final LinearLayout llCouponsDetails;

  @NonNull
  public final TextView tvCouponsDisableCause;

  @NonNull
  public final TextView tvCouponsNum;

  @NonNull
  public final TextView tvCouponsRules;

  @NonNull
  public final TextView tvCouponsTime;

  @NonNull
  public final TextView tvCouponsTitle;

  @NonNull
  public final TextView tvCouponsType;

  private ItemMyCouponsBinding(@NonNull RoundRelativeLayout rootView, @NonNull CheckBox ckCoupons,
      @NonNull View lines, @NonNull LinearLayout llCouponsDetails,
      @NonNull TextView tvCouponsDisableCause, @NonNull TextView tvCouponsNum,
      @NonNull TextView tvCouponsRules, @NonNull TextView tvCouponsTime,
      @NonNull TextView tvCouponsTitle, @NonNull TextView tvCouponsType) {
    this.rootView = rootView;
    this.ckCoupons = ckCoupons;
    this.lines = lines;
    this.llCouponsDetails = llCouponsDetails;
    this.tvCouponsDisableCause = tvCouponsDisableCause;
    this.tvCouponsNum = tvCouponsNum;
    this.tvCouponsRules = tvCouponsRules;
    this.tvCouponsTime = tvCouponsTime;
    this.tvCouponsTitle = tvCouponsTitle;
    this.tvCouponsType = tvCouponsType;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater has no container to take layout params from
   * and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null whenever attachToParent is true, since addView is then called on
   * it directly.
   */
  @NonNull
  public static ItemMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still create layout params
    // for the root from it. Attaching is done separately below, which means the view handed to
    // bind is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if ck_coupons and lines
    // are found but ll_coupons_details is not, id holds R.id.ll_coupons_details when the block
    // breaks, and only that name is reported, even if later views are missing too.
    missingId: {
      id = R.id.ck_coupons;
      // findChildViewById searches below rootView and returns null instead of throwing when no
      // view has this id, which is what lets each step fall through to the error path.
      CheckBox ckCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ckCoupons == null) {
        break missingId;
      }

      id = R.id.lines;
      View lines = ViewBindings.findChildViewById(rootView, id);
      if (lines == null) {
        break missingId;
      }

      id = R.id.ll_coupons_details;
      LinearLayout llCouponsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCouponsDetails == null) {
        break missingId;
      }

      id = R.id.tv_coupons_disable_cause;
      TextView tvCouponsDisableCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsDisableCause == null) {
        break missingId;
      }

      id = R.id.tv_coupons_num;
      TextView tvCouponsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsNum == null) {
        break missingId;
      }

      id = R.id.tv_coupons_rules;
      TextView tvCouponsRules = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsRules == null) {
        break missingId;
      }

      id = R.id.tv_coupons_time;
      TextView tvCouponsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsTime == null) {
        break missingId;
      }

      id = R.id.tv_coupons_title;
      TextView tvCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupons_type;
      TextView tvCouponsType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsType == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // bound root is not a RoundRelativeLayout.
      return new ItemMyCouponsBinding((RoundRelativeLayout) rootView, ckCoupons, lines,
          llCouponsDetails, tvCouponsDisableCause, tvCouponsNum, tvCouponsRules, tvCouponsTime,
          tvCouponsTitle, tvCouponsType);
    }
    // Reachable only through a break, so id is the id of the first missing view; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
