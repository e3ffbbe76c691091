/*
 * Holds typed references to the views of the activity_feedback_details layout, so callers never
 * look them up by id themselves. An instance comes either from inflate, which builds the layout
 * and passes its root to bind, or from bind called directly on a view already inflated from that
 * layout. bind finds each required child by id, wraps the two included layouts (original_user_item
 * and toolbar) in their own binding classes, and throws before construction if any id is absent.
 * Every public field of a returned instance is therefore non-null.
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
import com.raltanor.libs_base.databinding.ItemMsgChildOriginalTextBinding;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityFeedbackDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flFeedbackImg;

  /**
   * This is a nested binding, not a view: the included layout's children are reached through its
   * own fields, and its root is the view found under R.id.original_user_item.
   */
  @NonNull
  public final ItemMsgChildOriginalTextBinding originalUserItem;

  @NonNull
  public final RoundRelativeLayout rlDataView;

  @NonNull
  public final RelativeLayout rlDealContent;

  @NonNull
  public final RoundTextView rtvDataTips;

  /**
   * Also a nested binding for an included layout, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvDataContent;

  /**
   * Declared as an ImageView even though its name begins with tv, so it is not interchangeable
   * with the TextView fields around it.
   */
  @NonNull
  public final ImageView tvDataContentImg;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvDealContent;

  @NonNull
  public final TextView tvDealContents;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDealTimes;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackDealResult;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvFeedbackType;

  /**
   * Private, so bind is the only way to build an instance. It copies each argument into the
   * matching field without checking it, relying on bind having already rejected every null.
   */
  private ActivityFeedbackDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flFeedbackImg, @NonNull ItemMsgChildOriginalTextBinding originalUserItem,
      @NonNull RoundRelativeLayout rlDataView, @NonNull RelativeLayout rlDealContent,
      @NonNull RoundTextView rtvDataTips, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvDataContent, @NonNull ImageView tvDataContentImg,
      @NonNull TextView tvDataTitle, @NonNull TextView tvDealContent,
      @NonNull TextView tvDealContents, @NonNull TextView tvDealTime,
      @NonNull TextView tvDealTimes, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackDealResult, @NonNull TextView tvFeedbackStatus,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvFeedbackType) {
    this.rootView = rootView;
    this.flFeedbackImg = flFeedbackImg;
    this.originalUserItem = originalUserItem;
    this.rlDataView = rlDataView;
    this.rlDealContent = rlDealContent;
    this.rtvDataTips = rtvDataTips;
    this.toolbar = toolbar;
    this.tvDataContent = tvDataContent;
    this.tvDataContentImg = tvDataContentImg;
    this.tvDataTitle = tvDataTitle;
    this.tvDealContent = tvDealContent;
    this.tvDealContents = tvDealContents;
    this.tvDealTime = tvDealTime;
    this.tvDealTimes = tvDealTimes;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackDealResult = tvFeedbackDealResult;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackType = tvFeedbackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout root has no parent from which to
    // build its LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent rather
    // than the inflated root, and bind needs the root. parent still supplies LayoutParams for the
    // root, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_feedback_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A labeled block: each failed lookup breaks past the return to the error path, and id still
    // holds the id that was being looked up at that moment.
    missingId: {
      id = R.id.fl_feedback_img;
      FlexboxLayout flFeedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (flFeedbackImg == null) {
        break missingId;
      }

      id = R.id.original_user_item;
      View originalUserItem = ViewBindings.findChildViewById(rootView, id);
      if (originalUserItem == null) {
        break missingId;
      }
      // The included layout is first located as a plain View and then handed to its own binding
      // class, so this field stores that binding rather than the view.
      ItemMsgChildOriginalTextBinding binding_originalUserItem = ItemMsgChildOriginalTextBinding.bind(originalUserItem);

      id = R.id.rl_data_view;
      RoundRelativeLayout rlDataView = ViewBindings.findChildViewById(rootView, id);
      if (rlDataView == null) {
        break missingId;
      }

      id = R.id.rl_deal_content;
      RelativeLayout rlDealContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDealContent == null) {
        break missingId;
      }

      id = R.id.rtv_data_tips;
      RoundTextView rtvDataTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvDataTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is handled the same way as original_user_item: found as a View, then wrapped
      // in ToolbarLayoutBinding.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_data_content;
      TextView tvDataContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContent == null) {
        break missingId;
      }

      id = R.id.tv_data_content_img;
      ImageView tvDataContentImg = ViewBindings.findChildViewById(rootView, id);
      if (tvDataContentImg == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_deal_content;
      TextView tvDealContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDealContent == null) {
        break missingId;
      }

      id = R.id.tv_deal_contents;
      TextView tvDealContents = ViewBindings.findChildViewById(rootView, id);
      if (tvDealContents == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      TextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_deal_times;
      TextView tvDealTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTimes == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_deal_result;
      TextView tvFeedbackDealResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDealResult == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      // This is reached only after all nineteen lookups succeed. The cast requires the root to be
      // a LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityFeedbackDetailsBinding((LinearLayout) rootView, flFeedbackImg,
          binding_originalUserItem, rlDataView, rlDealContent, rtvDataTips, binding_toolbar,
          tvDataContent, tvDataContentImg, tvDataTitle, tvDealContent, tvDealContents, tvDealTime,
          tvDealTimes, tvFeedbackContent, tvFeedbackDealResult, tvFeedbackStatus, tvFeedbackTime,
          tvFeedbackType);
    }
    // Turns the numeric id into its resource name for the message. For example, if fl_feedback_img
    // and original_user_item are found but rl_data_view is not, id still holds R.id.rl_data_view,
    // and the message ends in id/rl_data_view. Only the first missing id in the order above is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
