/*
 * Binds the activity_order_details layout to one typed field per view ID it needs, so callers
 * reach each view without doing their own lookups. inflate builds the view tree from the layout
 * and passes its root to bind, and bind can also be called directly on a root that is already
 * inflated. bind resolves every ID in a fixed order and turns the goods, location and toolbar
 * includes into their own binding objects. Only then does it call the private constructor, so an
 * instance exists only when all lookups succeeded. The first missing ID stops the search and is
 * reported in a NullPointerException.
 */
package com.raltanor.raltanor.databinding;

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

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.OrderGoodsViewBinding;
import com.raltanor.libs_base.databinding.OrderLocationViewBinding;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * Instances are immutable holders whose final fields are set once by the constructor; the root
 * returned by getRoot must be a LinearLayout because bind casts it to one.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding object of the included goods layout rather than the included view, so the
   * views inside the include are reached through this object.
   */
  @NonNull
  public final OrderGoodsViewBinding goods;

  /**
   * Typed as ImageView, unlike the plain View fields further down, so ImageView methods can be
   * called without a cast.
   */
  @NonNull
  public final ImageView ivOrderDetailsPayStatus;

  @NonNull
  public final LinearLayout llAmountPaid;

  @NonNull
  public final LinearLayout llBailihuiRechargeList;

  @NonNull
  public final LinearLayout llContinuePaying;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llDiscountsOnBenefits;

  @NonNull
  public final LinearLayout llMajorInfo;

  @NonNull
  public final LinearLayout llOrderCancelTime;

  @NonNull
  public final LinearLayout llOrderCards;

  @NonNull
  public final LinearLayout llOrderCardsView;

  @NonNull
  public final LinearLayout llOrderCompanies;

  @NonNull
  public final LinearLayout llOrderCompaniesNumber;

  @NonNull
  public final LinearLayout llOrderCreateTime;

  @NonNull
  public final LinearLayout llOrderLogistics;

  @NonNull
  public final LinearLayout llOrderNotes;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderPayTime;

  @NonNull
  public final LinearLayout llOrderPayType;

  @NonNull
  public final LinearLayout llOrderTotalPrice;

  @NonNull
  public final LinearLayout llPointsRedemption;

  @NonNull
  public final LinearLayout llRedemptionAmount;

  /**
   * Like goods, this is a binding object for an included layout rather than a view.
   */
  @NonNull
  public final OrderLocationViewBinding location;

  @NonNull
  public final RelativeLayout rlOrderStatusInfo;

  /**
   * RoundTextView comes from the libs_base module, and the element under this ID must be that
   * class or a subclass of it for bind to succeed.
   */
  @NonNull
  public final RoundTextView rtvContinuePaying;

  @NonNull
  public final RoundTextView rtvCopyCompaniesNumber;

  /**
   * Bound with ToolbarLayoutBinding, whereas ActivityObjectiveQuestionsBinding binds the same
   * toolbar ID name with ToolbarLayoutPracticeBinding, so the two screens expect different toolbar
   * types under it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvDiscountsOnBenefits;

  @NonNull
  public final TextView tvGoodsMajorInfo;

  @NonNull
  public final TextView tvOrderCancelTime;

  @NonNull
  public final TextView tvOrderCardsTips;

  @NonNull
  public final TextView tvOrderCompanies;

  @NonNull
  public final TextView tvOrderCompaniesNumber;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderExpressTips;

  @NonNull
  public final TextView tvOrderNotes;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPayTextTitle;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderStatusTips;

  @NonNull
  public final TextView tvOrderTotalPrice;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPointsRedemption;

  @NonNull
  public final TextView tvRedemptionAmount;

  /**
   * Declared only as View, so any kind of view carrying this ID satisfies bind; callers need a
   * cast to use subtype methods.
   */
  @NonNull
  public final View viewLinesCards;

  @NonNull
  public final View viewLinesOrderCompanies;

  @NonNull
  public final View viewMajorInfo;

  @NonNull
  public final View viewOrderCardsTips;

  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull OrderGoodsViewBinding goods, @NonNull ImageView ivOrderDetailsPayStatus,
      @NonNull LinearLayout llAmountPaid, @NonNull LinearLayout llBailihuiRechargeList,
      @NonNull LinearLayout llContinuePaying, @NonNull LinearLayout llCoupons,
      @NonNull LinearLayout llDiscountsOnBenefits, @NonNull LinearLayout llMajorInfo,
      @NonNull LinearLayout llOrderCancelTime, @NonNull LinearLayout llOrderCards,
      @NonNull LinearLayout llOrderCardsView, @NonNull LinearLayout llOrderCompanies,
      @NonNull LinearLayout llOrderCompaniesNumber, @NonNull LinearLayout llOrderCreateTime,
      @NonNull LinearLayout llOrderLogistics, @NonNull LinearLayout llOrderNotes,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llOrderPayTime,
      @NonNull LinearLayout llOrderPayType, @NonNull LinearLayout llOrderTotalPrice,
      @NonNull LinearLayout llPointsRedemption, @NonNull LinearLayout llRedemptionAmount,
      @NonNull OrderLocationViewBinding location, @NonNull RelativeLayout rlOrderStatusInfo,
      @NonNull RoundTextView rtvContinuePaying, @NonNull RoundTextView rtvCopyCompaniesNumber,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvCoupons, @NonNull TextView tvDiscountsOnBenefits,
      @NonNull TextView tvGoodsMajorInfo, @NonNull TextView tvOrderCancelTime,
      @NonNull TextView tvOrderCardsTips, @NonNull TextView tvOrderCompanies,
      @NonNull TextView tvOrderCompaniesNumber, @NonNull TextView tvOrderCreateTime,
      @NonNull TextView tvOrderExpressTips, @NonNull TextView tvOrderNotes,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPayTextTitle,
      @NonNull TextView tvOrderPayTime, @NonNull TextView tvOrderPayType,
      @NonNull TextView tvOrderStatusTips, @NonNull TextView tvOrderTotalPrice,
      @NonNull TextView tvPayStatus, @NonNull TextView tvPointsRedemption,
      @NonNull TextView tvRedemptionAmount, @NonNull View viewLinesCards,
      @NonNull View viewLinesOrderCompanies, @NonNull View viewMajorInfo,
      @NonNull View viewOrderCardsTips) {
    // These are plain assignments with no checks. The argument order in bind must match the
    // parameter order exactly, because many parameters share a type and a swapped pair would still
    // compile.
    this.rootView = rootView;
    this.goods = goods;
    this.ivOrderDetailsPayStatus = ivOrderDetailsPayStatus;
    this.llAmountPaid = llAmountPaid;
    this.llBailihuiRechargeList = llBailihuiRechargeList;
    this.llContinuePaying = llContinuePaying;
    this.llCoupons = llCoupons;
    this.llDiscountsOnBenefits = llDiscountsOnBenefits;
    this.llMajorInfo = llMajorInfo;
    this.llOrderCancelTime = llOrderCancelTime;
    this.llOrderCards = llOrderCards;
    this.llOrderCardsView = llOrderCardsView;
    this.llOrderCompanies = llOrderCompanies;
    this.llOrderCompaniesNumber = llOrderCompaniesNumber;
    this.llOrderCreateTime = llOrderCreateTime;
    this.llOrderLogistics = llOrderLogistics;
    this.llOrderNotes = llOrderNotes;
    this.llOrderNumber = llOrderNumber;
    this.llOrderPayTime = llOrderPayTime;
    this.llOrderPayType = llOrderPayType;
    this.llOrderTotalPrice = llOrderTotalPrice;
    this.llPointsRedemption = llPointsRedemption;
    this.llRedemptionAmount = llRedemptionAmount;
    this.location = location;
    this.rlOrderStatusInfo = rlOrderStatusInfo;
    this.rtvContinuePaying = rtvContinuePaying;
    this.rtvCopyCompaniesNumber = rtvCopyCompaniesNumber;
    this.toolbar = toolbar;
    this.tvAmountPaid = tvAmountPaid;
    this.tvCoupons = tvCoupons;
    this.tvDiscountsOnBenefits = tvDiscountsOnBenefits;
    this.tvGoodsMajorInfo = tvGoodsMajorInfo;
    this.tvOrderCancelTime = tvOrderCancelTime;
    this.tvOrderCardsTips = tvOrderCardsTips;
    this.tvOrderCompanies = tvOrderCompanies;
    this.tvOrderCompaniesNumber = tvOrderCompaniesNumber;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderExpressTips = tvOrderExpressTips;
    this.tvOrderNotes = tvOrderNotes;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPayTextTitle = tvOrderPayTextTitle;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderStatusTips = tvOrderStatusTips;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
    this.tvPayStatus = tvPayStatus;
    this.tvPointsRedemption = tvPointsRedemption;
    this.tvRedemptionAmount = tvRedemptionAmount;
    this.viewLinesCards = viewLinesCards;
    this.viewLinesOrderCompanies = viewLinesOrderCompanies;
    this.viewMajorInfo = viewMajorInfo;
    this.viewOrderCardsTips = viewOrderCardsTips;
  }

  /**
   * Returns the same LinearLayout that was handed to bind, which is the top view of the layout and
   * the one to give to whatever hosts it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a tree with no parent: the root's layout_ attributes are not turned into layout
   * params, because no parent is given to build them, and nothing is attached.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false means the call returns the inflated root itself
    // rather than the parent, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both branches, so a layout that lacks an expected ID fails
    // here, at inflate time, rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value can still be read after a break.
    int id;
    // Each step sets id, looks the view up under rootView and breaks on null. A break skips the
    // return and falls through to the throw. Steps run in alphabetical order of ID name, so when
    // several IDs are missing the earliest wins: with both ll_coupons and tv_coupons absent, the
    // message names ll_coupons.
    missingId: {
      id = R.id.goods;
      View goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }
      // The goods binding is built as soon as its lookup succeeds and before later IDs are
      // checked, so this call still runs even if a later lookup fails and the whole result is
      // thrown away.
      OrderGoodsViewBinding binding_goods = OrderGoodsViewBinding.bind(goods);

      id = R.id.iv_order_details_pay_status;
      // The lookup's result type is taken from the variable, so an element with this ID that is
      // not an ImageView makes this assignment throw ClassCastException instead of the missing-ID
      // exception.
      ImageView ivOrderDetailsPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailsPayStatus == null) {
        break missingId;
      }

      id = R.id.ll_amount_paid;
      // The same rule applies to every ll_ step: the element must be a LinearLayout or a subclass
      // of it, otherwise the assignment fails with ClassCastException.
      LinearLayout llAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (llAmountPaid == null) {
        break missingId;
      }

      id = R.id.ll_bailihui_recharge_list;
      LinearLayout llBailihuiRechargeList = ViewBindings.findChildViewById(rootView, id);
      if (llBailihuiRechargeList == null) {
        break missingId;
      }

      id = R.id.ll_continue_paying;
      LinearLayout llContinuePaying = ViewBindings.findChildViewById(rootView, id);
      if (llContinuePaying == null) {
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

      id = R.id.ll_major_info;
      LinearLayout llMajorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMajorInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_cancel_time;
      LinearLayout llOrderCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCancelTime == null) {
        break missingId;
      }

      id = R.id.ll_order_cards;
      LinearLayout llOrderCards = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCards == null) {
        break missingId;
      }

      id = R.id.ll_order_cards_view;
      LinearLayout llOrderCardsView = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCardsView == null) {
        break missingId;
      }

      id = R.id.ll_order_companies;
      LinearLayout llOrderCompanies = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCompanies == null) {
        break missingId;
      }

      id = R.id.ll_order_companies_number;
      LinearLayout llOrderCompaniesNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCompaniesNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_create_time;
      LinearLayout llOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_order_logistics;
      LinearLayout llOrderLogistics = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLogistics == null) {
        break missingId;
      }

      id = R.id.ll_order_notes;
      LinearLayout llOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNotes == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_pay_time;
      LinearLayout llOrderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPayTime == null) {
        break missingId;
      }

      id = R.id.ll_order_pay_type;
      LinearLayout llOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPayType == null) {
        break missingId;
      }

      id = R.id.ll_order_total_price;
      LinearLayout llOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTotalPrice == null) {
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

      // Found as a plain View and then passed to OrderLocationViewBinding.bind; the field stores
      // the resulting binding, not this view.
      id = R.id.location;
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      OrderLocationViewBinding binding_location = OrderLocationViewBinding.bind(location);

      // A RelativeLayout is required here, so a layout that changes this container to another
      // ViewGroup type breaks bind even though the ID is still present.
      id = R.id.rl_order_status_info;
      RelativeLayout rlOrderStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderStatusInfo == null) {
        break missingId;
      }

      // The element must be a RoundTextView or a subclass of it, and an ordinary TextView under
      // this ID would fail the cast.
      id = R.id.rtv_continue_paying;
      RoundTextView rtvContinuePaying = ViewBindings.findChildViewById(rootView, id);
      if (rtvContinuePaying == null) {
        break missingId;
      }

      id = R.id.rtv_copy_companies_number;
      RoundTextView rtvCopyCompaniesNumber = ViewBindings.findChildViewById(rootView, id);
      if (rtvCopyCompaniesNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with goods and location, the included view itself is not kept, and only the binding
      // built from it is stored.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The tv_ steps follow the ll_ steps in the same alphabetical order, and each requires a
      // TextView or subclass under its ID.
      id = R.id.tv_amount_paid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_discounts_on_benefits;
      TextView tvDiscountsOnBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsOnBenefits == null) {
        break missingId;
      }

      id = R.id.tv_goods_major_info;
      TextView tvGoodsMajorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMajorInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_time;
      TextView tvOrderCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_order_cards_tips;
      TextView tvOrderCardsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCardsTips == null) {
        break missingId;
      }

      id = R.id.tv_order_companies;
      TextView tvOrderCompanies = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCompanies == null) {
        break missingId;
      }

      id = R.id.tv_order_companies_number;
      TextView tvOrderCompaniesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCompaniesNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_create_time;
      TextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_express_tips;
      TextView tvOrderExpressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExpressTips == null) {
        break missingId;
      }

      id = R.id.tv_order_notes;
      TextView tvOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotes == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_text_title;
      TextView tvOrderPayTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_time;
      TextView tvOrderPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_type;
      TextView tvOrderPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayType == null) {
        break missingId;
      }

      id = R.id.tv_order_status_tips;
      TextView tvOrderStatusTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_order_total_price;
      TextView tvOrderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_points_redemption;
      TextView tvPointsRedemption = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRedemption == null) {
        break missingId;
      }

      id = R.id.tv_redemption_amount;
      TextView tvRedemptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionAmount == null) {
        break missingId;
      }

      // The view_ IDs are accepted as any View subtype, so only their absence, not their element
      // type, can make these steps fail.
      id = R.id.view_lines_cards;
      View viewLinesCards = ViewBindings.findChildViewById(rootView, id);
      if (viewLinesCards == null) {
        break missingId;
      }

      id = R.id.view_lines_order_companies;
      View viewLinesOrderCompanies = ViewBindings.findChildViewById(rootView, id);
      if (viewLinesOrderCompanies == null) {
        break missingId;
      }

      id = R.id.view_major_info;
      View viewMajorInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMajorInfo == null) {
        break missingId;
      }

      id = R.id.view_order_cards_tips;
      View viewOrderCardsTips = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderCardsTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting rootView to LinearLayout throws
      // ClassCastException if the layout's top element is another type. The arguments follow the
      // constructor's parameter order, which mirrors the field order.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, binding_goods,
          ivOrderDetailsPayStatus, llAmountPaid, llBailihuiRechargeList, llContinuePaying,
          llCoupons, llDiscountsOnBenefits, llMajorInfo, llOrderCancelTime, llOrderCards,
          llOrderCardsView, llOrderCompanies, llOrderCompaniesNumber, llOrderCreateTime,
          llOrderLogistics, llOrderNotes, llOrderNumber, llOrderPayTime, llOrderPayType,
          llOrderTotalPrice, llPointsRedemption, llRedemptionAmount, binding_location,
          rlOrderStatusInfo, rtvContinuePaying, rtvCopyCompaniesNumber, binding_toolbar,
          tvAmountPaid, tvCoupons, tvDiscountsOnBenefits, tvGoodsMajorInfo, tvOrderCancelTime,
          tvOrderCardsTips, tvOrderCompanies, tvOrderCompaniesNumber, tvOrderCreateTime,
          tvOrderExpressTips, tvOrderNotes, tvOrderNumber, tvOrderPayTextTitle, tvOrderPayTime,
          tvOrderPayType, tvOrderStatusTips, tvOrderTotalPrice, tvPayStatus, tvPointsRedemption,
          tvRedemptionAmount, viewLinesCards, viewLinesOrderCompanies, viewMajorInfo,
          viewOrderCardsTips);
    }
    // getResourceName yields the full "package:type/entry" form, e.g.
    // "com.raltanor.raltanor:id/tv_coupons", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first ID whose lookup failed. Any include
    // bindings already built above are dropped with the exception, and no partial binding object
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
