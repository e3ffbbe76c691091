/*
 * Holds typed references to the views of the activity_course_order_pay layout: the order notes
 * field, price and points text, the coupon row and the submit button. inflate builds the tree and
 * passes its root to bind. bind resolves twenty-nine children by id in a fixed order; three of
 * them (goods, location, toolbar) are included layouts, each wrapped in its own binding. The
 * results go to a private constructor. The first missing id ends binding with a
 * NullPointerException, so a returned instance never holds an unresolved reference.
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
import com.raltanor.libs_base.databinding.OrderGoodsViewBinding;
import com.raltanor.libs_base.databinding.OrderLocationViewBinding;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityCourseOrderPayBinding implements ViewBinding {
  /**
   * The top-level view handed to bind, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An editable field. Text typed into it is read from this reference.
   */
  @NonNull
  public final EditText etAddOrderNotes;

  /**
   * The binding of the included goods layout. Its inner views are reached through this object's
   * fields, not looked up by id here.
   */
  @NonNull
  public final OrderGoodsViewBinding goods;

  @NonNull
  public final ImageView ivChooseCoupons;

  /**
   * The ll fields below are container rows. Showing or hiding one of them affects everything
   * inside it, not just a single text view.
   */
  @NonNull
  public final LinearLayout llBailihuiRechargeList;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llDiscountsOnBenefits;

  @NonNull
  public final LinearLayout llEquityAmount;

  @NonNull
  public final LinearLayout llMajorInfo;

  @NonNull
  public final LinearLayout llOrderPrice;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final LinearLayout llPointsRedemption;

  @NonNull
  public final LinearLayout llRedemptionAmount;

  @NonNull
  public final LinearLayout llShippingMethod;

  /**
   * The binding of the included location layout, wrapped the same way as goods and toolbar.
   */
  @NonNull
  public final OrderLocationViewBinding location;

  @NonNull
  public final RoundTextView rtvCoupons;

  @NonNull
  public final RoundTextView rtvCourseOrderSubmit;

  /**
   * The binding of the included toolbar layout, shared in type with the other activity bindings.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCourseOrderTotalPrice;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCourseTotalPrice;

  @NonNull
  public final TextView tvDiscountsOnBenefits;

  @NonNull
  public final TextView tvEquityAmount;

  @NonNull
  public final TextView tvGoodsMajorInfo;

  @NonNull
  public final TextView tvPointsRedemption;

  @NonNull
  public final TextView tvPointsTotal;

  @NonNull
  public final TextView tvRedemptionAmount;

  @NonNull
  public final TextView tvShippingMethod;

  /**
   * Typed only as View, because bind asks for nothing more specific. Casting it elsewhere relies
   * on the layout's element type.
   */
  @NonNull
  public final View viewLines;

  @NonNull
  public final View viewMajorInfo;

  /**
   * Arguments are positional and many share a type; for example, ten LinearLayouts appear in a
   * row. Swapping two of them in a call would still compile but would point the fields at the
   * wrong rows.
   */
  private ActivityCourseOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddOrderNotes, @NonNull OrderGoodsViewBinding goods,
      @NonNull ImageView ivChooseCoupons, @NonNull LinearLayout llBailihuiRechargeList,
      @NonNull LinearLayout llCoupons, @NonNull LinearLayout llDiscountsOnBenefits,
      @NonNull LinearLayout llEquityAmount, @NonNull LinearLayout llMajorInfo,
      @NonNull LinearLayout llOrderPrice, @NonNull LinearLayout llPoints,
      @NonNull LinearLayout llPointsRedemption, @NonNull LinearLayout llRedemptionAmount,
      @NonNull LinearLayout llShippingMethod, @NonNull OrderLocationViewBinding location,
      @NonNull RoundTextView rtvCoupons, @NonNull RoundTextView rtvCourseOrderSubmit,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvCourseOrderTotalPrice,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvCourseTotalPrice,
      @NonNull TextView tvDiscountsOnBenefits, @NonNull TextView tvEquityAmount,
      @NonNull TextView tvGoodsMajorInfo, @NonNull TextView tvPointsRedemption,
      @NonNull TextView tvPointsTotal, @NonNull TextView tvRedemptionAmount,
      @NonNull TextView tvShippingMethod, @NonNull View viewLines, @NonNull View viewMajorInfo) {
    this.rootView = rootView;
    this.etAddOrderNotes = etAddOrderNotes;
    this.goods = goods;
    this.ivChooseCoupons = ivChooseCoupons;
    this.llBailihuiRechargeList = llBailihuiRechargeList;
    this.llCoupons = llCoupons;
    this.llDiscountsOnBenefits = llDiscountsOnBenefits;
    this.llEquityAmount = llEquityAmount;
    this.llMajorInfo = llMajorInfo;
    this.llOrderPrice = llOrderPrice;
    this.llPoints = llPoints;
    this.llPointsRedemption = llPointsRedemption;
    this.llRedemptionAmount = llRedemptionAmount;
    this.llShippingMethod = llShippingMethod;
    this.location = location;
    this.rtvCoupons = rtvCoupons;
    this.rtvCourseOrderSubmit = rtvCourseOrderSubmit;
    this.toolbar = toolbar;
    this.tvCourseOrderTotalPrice = tvCourseOrderTotalPrice;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCourseTotalPrice = tvCourseTotalPrice;
    this.tvDiscountsOnBenefits = tvDiscountsOnBenefits;
    this.tvEquityAmount = tvEquityAmount;
    this.tvGoodsMajorInfo = tvGoodsMajorInfo;
    this.tvPointsRedemption = tvPointsRedemption;
    this.tvPointsTotal = tvPointsTotal;
    this.tvRedemptionAmount = tvRedemptionAmount;
    this.tvShippingMethod = tvShippingMethod;
    this.viewLines = viewLines;
    this.viewMajorInfo = viewMajorInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout params from the XML root are not applied until the
    // view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the addView below
    // does it, after the parent has supplied layout params.
    View root = inflater.inflate(R.layout.activity_course_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseOrderPayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_add_order_notes;
      // Each lookup writes id first, so the label break below leaves id naming the view that could
      // not be found.
      EditText etAddOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (etAddOrderNotes == null) {
        break missingId;
      }

      id = R.id.goods;
      // Looked up as a plain View so the next line can wrap it. OrderGoodsViewBinding.bind checks
      // the goods layout's own children.
      View goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }
      OrderGoodsViewBinding binding_goods = OrderGoodsViewBinding.bind(goods);

      id = R.id.iv_choose_coupons;
      ImageView ivChooseCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCoupons == null) {
        break missingId;
      }

      id = R.id.ll_bailihui_recharge_list;
      // From here the LinearLayout rows are resolved alphabetically by id, matching the field
      // order.
      LinearLayout llBailihuiRechargeList = ViewBindings.findChildViewById(rootView, id);
      if (llBailihuiRechargeList == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.ll_discounts_on_benefits;
      LinearLayout llDiscountsOnBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountsOnBenefits == null) {
        break missingId;
      }

      id = R.id.ll_equity_amount;
      LinearLayout llEquityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llEquityAmount == null) {
        break missingId;
      }

      id = R.id.ll_major_info;
      LinearLayout llMajorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMajorInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_price;
      LinearLayout llOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPrice == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.ll_points_redemption;
      LinearLayout llPointsRedemption = ViewBindings.findChildViewById(rootView, id);
      if (llPointsRedemption == null) {
        break missingId;
      }

      id = R.id.ll_redemption_amount;
      LinearLayout llRedemptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRedemptionAmount == null) {
        break missingId;
      }

      id = R.id.ll_shipping_method;
      LinearLayout llShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (llShippingMethod == null) {
        break missingId;
      }

      id = R.id.location;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      // Same pattern as goods: find the include's root by id, then let the included layout's
      // binding resolve its inner views.
      OrderLocationViewBinding binding_location = OrderLocationViewBinding.bind(location);

      id = R.id.rtv_coupons;
      RoundTextView rtvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rtvCoupons == null) {
        break missingId;
      }

      id = R.id.rtv_course_order_submit;
      RoundTextView rtvCourseOrderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvCourseOrderSubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The third and last included layout. Because the include's root carries the toolbar id, the
      // toolbar's inner views are resolved by its own binding, not here.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_course_order_total_price;
      // The TextView lookups follow in the same alphabetical order. A missing price view stops
      // binding before any later id is checked.
      TextView tvCourseOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_course_total_price;
      TextView tvCourseTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_discounts_on_benefits;
      TextView tvDiscountsOnBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsOnBenefits == null) {
        break missingId;
      }

      id = R.id.tv_equity_amount;
      TextView tvEquityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_major_info;
      TextView tvGoodsMajorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMajorInfo == null) {
        break missingId;
      }

      id = R.id.tv_points_redemption;
      TextView tvPointsRedemption = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRedemption == null) {
        break missingId;
      }

      id = R.id.tv_points_total;
      TextView tvPointsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTotal == null) {
        break missingId;
      }

      id = R.id.tv_redemption_amount;
      TextView tvRedemptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionAmount == null) {
        break missingId;
      }

      id = R.id.tv_shipping_method;
      TextView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
        break missingId;
      }

      id = R.id.view_lines;
      // view_lines and view_major_info are resolved as bare Views and come last in lookup order.
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      id = R.id.view_major_info;
      View viewMajorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMajorInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups have succeeded. The cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityCourseOrderPayBinding((LinearLayout) rootView, etAddOrderNotes,
          binding_goods, ivChooseCoupons, llBailihuiRechargeList, llCoupons, llDiscountsOnBenefits,
          llEquityAmount, llMajorInfo, llOrderPrice, llPoints, llPointsRedemption,
          llRedemptionAmount, llShippingMethod, binding_location, rtvCoupons, rtvCourseOrderSubmit,
          binding_toolbar, tvCourseOrderTotalPrice, tvCoursePrice, tvCourseTotalPrice,
          tvDiscountsOnBenefits, tvEquityAmount, tvGoodsMajorInfo, tvPointsRedemption,
          tvPointsTotal, tvRedemptionAmount, tvShippingMethod, viewLines, viewMajorInfo);
    }
    // The numeric id is turned into its package:type/entry form for the message. For example, a
    // missing coupon button reports a name ending in id/rtv_coupons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
