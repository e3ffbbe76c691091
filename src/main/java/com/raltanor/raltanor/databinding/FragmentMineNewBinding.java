/*
 * Holds typed, non-null references to the views of the fragment_mine_new layout, so callers can
 * use them without their own lookups. Both inflate overloads create the view tree and pass its
 * root to bind. bind finds 46 required ids under that root and hands the views to the private
 * constructor, which only stores them. If any id is absent, bind throws instead of returning a
 * partly filled binding, so every public field of a returned instance is set.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. Each field is therefore
 * assigned once, from a view bind has already checked for null.
 */
public final class FragmentMineNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed FrameLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyClassicsHeader chMine;

  @NonNull
  public final ShapeableImageView civHeadImg;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flHeadImg;

  @NonNull
  public final ImageView ivFollowWechat;

  @NonNull
  public final ImageView ivHeadImgFrame;

  @NonNull
  public final ImageView ivLvQuestionMark;

  @NonNull
  public final ImageView ivMineSex;

  @NonNull
  public final ImageView ivMsgNotification;

  @NonNull
  public final ImageView ivShareFriends;

  @NonNull
  public final ImageView ivUserLv;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountMange;

  @NonNull
  public final LinearLayout llLocalFile;

  @NonNull
  public final LinearLayout llLocalVideo;

  @NonNull
  public final LinearLayout llMineCollect;

  @NonNull
  public final LinearLayout llMineFollowData;

  /**
   * Typed RelativeLayout despite its ll prefix. bind assigns the found view to a RelativeLayout
   * local, so the layout element with this id must be a RelativeLayout or a subclass, or bind
   * throws ClassCastException at that assignment.
   */
  @NonNull
  public final RelativeLayout llMineTopView;

  @NonNull
  public final LinearLayout llMyCoupons;

  @NonNull
  public final LinearLayout llMyLocation;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final RoundRelativeLayout rlFollowWechat;

  @NonNull
  public final RoundRelativeLayout rlIntegral;

  @NonNull
  public final RoundRelativeLayout rlShareFriends;

  @NonNull
  public final RoundRelativeLayout rllMineSex;

  @NonNull
  public final RoundTextView rtvDotMyFans;

  @NonNull
  public final RoundTextView rtvDotMyFollow;

  @NonNull
  public final RoundTextView rtvDotMyMoment;

  @NonNull
  public final RoundTextView rtvFeedbackDot;

  @NonNull
  public final RoundTextView rtvMessageDot;

  /**
   * These three fields are RoundLinearLayout, unlike the RoundTextView fields around them. The
   * views in the layout must match this type, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout rtvMineFans;

  @NonNull
  public final RoundLinearLayout rtvMineFollow;

  @NonNull
  public final RoundLinearLayout rtvMineMoment;

  @NonNull
  public final RoundTextView rtvMineTree;

  @NonNull
  public final SmartRefreshLayout srlMine;

  @NonNull
  public final TextView tvFollowWechat;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMineAutograph;

  @NonNull
  public final TextView tvMineUserName;

  @NonNull
  public final TextView tvMyFans;

  @NonNull
  public final TextView tvMyFollow;

  @NonNull
  public final TextView tvMyMoment;

  @NonNull
  public final TextView tvShareFriends;

  @NonNull
  public final TextView tvTotalIntegral;

  @NonNull
  public final TextView tvUserAccount;

  /**
   * Stores references only; it does no lookups or checks and relies on bind having found every
   * view. Many parameters share a type, so a swapped pair of arguments would still compile but
   * wire the wrong views. The argument order in bind must keep matching this list.
   */
  private FragmentMineNewBinding(@NonNull FrameLayout rootView, @NonNull MyClassicsHeader chMine,
      @NonNull ShapeableImageView civHeadImg, @NonNull FrameLayout flFeedback,
      @NonNull FrameLayout flHeadImg, @NonNull ImageView ivFollowWechat,
      @NonNull ImageView ivHeadImgFrame, @NonNull ImageView ivLvQuestionMark,
      @NonNull ImageView ivMineSex, @NonNull ImageView ivMsgNotification,
      @NonNull ImageView ivShareFriends, @NonNull ImageView ivUserLv,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAccountMange,
      @NonNull LinearLayout llLocalFile, @NonNull LinearLayout llLocalVideo,
      @NonNull LinearLayout llMineCollect, @NonNull LinearLayout llMineFollowData,
      @NonNull RelativeLayout llMineTopView, @NonNull LinearLayout llMyCoupons,
      @NonNull LinearLayout llMyLocation, @NonNull LinearLayout llMyOrder,
      @NonNull LinearLayout llQuestions, @NonNull RoundRelativeLayout rlFollowWechat,
      @NonNull RoundRelativeLayout rlIntegral, @NonNull RoundRelativeLayout rlShareFriends,
      @NonNull RoundRelativeLayout rllMineSex, @NonNull RoundTextView rtvDotMyFans,
      @NonNull RoundTextView rtvDotMyFollow, @NonNull RoundTextView rtvDotMyMoment,
      @NonNull RoundTextView rtvFeedbackDot, @NonNull RoundTextView rtvMessageDot,
      @NonNull RoundLinearLayout rtvMineFans, @NonNull RoundLinearLayout rtvMineFollow,
      @NonNull RoundLinearLayout rtvMineMoment, @NonNull RoundTextView rtvMineTree,
      @NonNull SmartRefreshLayout srlMine, @NonNull TextView tvFollowWechat,
      @NonNull TextView tvIntegral, @NonNull TextView tvMineAutograph,
      @NonNull TextView tvMineUserName, @NonNull TextView tvMyFans, @NonNull TextView tvMyFollow,
      @NonNull TextView tvMyMoment, @NonNull TextView tvShareFriends,
      @NonNull TextView tvTotalIntegral, @NonNull TextView tvUserAccount) {
    this.rootView = rootView;
    this.chMine = chMine;
    this.civHeadImg = civHeadImg;
    this.flFeedback = flFeedback;
    this.flHeadImg = flHeadImg;
    this.ivFollowWechat = ivFollowWechat;
    this.ivHeadImgFrame = ivHeadImgFrame;
    this.ivLvQuestionMark = ivLvQuestionMark;
    this.ivMineSex = ivMineSex;
    this.ivMsgNotification = ivMsgNotification;
    this.ivShareFriends = ivShareFriends;
    this.ivUserLv = ivUserLv;
    this.llAboutUs = llAboutUs;
    this.llAccountMange = llAccountMange;
    this.llLocalFile = llLocalFile;
    this.llLocalVideo = llLocalVideo;
    this.llMineCollect = llMineCollect;
    this.llMineFollowData = llMineFollowData;
    this.llMineTopView = llMineTopView;
    this.llMyCoupons = llMyCoupons;
    this.llMyLocation = llMyLocation;
    this.llMyOrder = llMyOrder;
    this.llQuestions = llQuestions;
    this.rlFollowWechat = rlFollowWechat;
    this.rlIntegral = rlIntegral;
    this.rlShareFriends = rlShareFriends;
    this.rllMineSex = rllMineSex;
    this.rtvDotMyFans = rtvDotMyFans;
    this.rtvDotMyFollow = rtvDotMyFollow;
    this.rtvDotMyMoment = rtvDotMyMoment;
    this.rtvFeedbackDot = rtvFeedbackDot;
    this.rtvMessageDot = rtvMessageDot;
    this.rtvMineFans = rtvMineFans;
    this.rtvMineFollow = rtvMineFollow;
    this.rtvMineMoment = rtvMineMoment;
    this.rtvMineTree = rtvMineTree;
    this.srlMine = srlMine;
    this.tvFollowWechat = tvFollowWechat;
    this.tvIntegral = tvIntegral;
    this.tvMineAutograph = tvMineAutograph;
    this.tvMineUserName = tvMineUserName;
    this.tvMyFans = tvMyFans;
    this.tvMyFollow = tvMyFollow;
    this.tvMyMoment = tvMyMoment;
    this.tvShareFriends = tvShareFriends;
    this.tvTotalIntegral = tvTotalIntegral;
    this.tvUserAccount = tvUserAccount;
  }

  /**
   * Returns the same view that was passed to bind, typed as FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards. This way bind receives
   * the layout's own root rather than the parent that LayoutInflater returns when it attaches.
   * Passing the parent still lets the inflater build layout params for it. When attachToParent is
   * true, parent must be non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and stops at the first one that is absent; later
   * ids are not checked. The generic lookup result is checked against the declared type of each
   * local, so a view of the wrong type fails with ClassCastException at its assignment. Example:
   * if iv_mine_sex were absent, the seven lookups before it succeed, id holds R.id.iv_mine_sex,
   * and the exception message names that resource.
   */
  @NonNull
  public static FragmentMineNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The label and the String declared after the block share a name without clashing, because
    // Java keeps labels and variables in separate namespaces. Breaking out of this block is the
    // only way to reach the throw; the success path returns from inside it.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that failed.
      id = R.id.ch_mine;
      MyClassicsHeader chMine = ViewBindings.findChildViewById(rootView, id);
      if (chMine == null) {
        break missingId;
      }

      id = R.id.civ_head_img;
      ShapeableImageView civHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (civHeadImg == null) {
        break missingId;
      }

      id = R.id.fl_feedback;
      FrameLayout flFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flFeedback == null) {
        break missingId;
      }

      id = R.id.fl_head_img;
      FrameLayout flHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (flHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_follow_wechat;
      ImageView ivFollowWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowWechat == null) {
        break missingId;
      }

      id = R.id.iv_head_img_frame;
      ImageView ivHeadImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImgFrame == null) {
        break missingId;
      }

      id = R.id.iv_lv_question_mark;
      ImageView ivLvQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLvQuestionMark == null) {
        break missingId;
      }

      id = R.id.iv_mine_sex;
      ImageView ivMineSex = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSex == null) {
        break missingId;
      }

      id = R.id.iv_msg_notification;
      ImageView ivMsgNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgNotification == null) {
        break missingId;
      }

      id = R.id.iv_share_friends;
      ImageView ivShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFriends == null) {
        break missingId;
      }

      id = R.id.iv_user_lv;
      ImageView ivUserLv = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLv == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_account_mange;
      LinearLayout llAccountMange = ViewBindings.findChildViewById(rootView, id);
      if (llAccountMange == null) {
        break missingId;
      }

      id = R.id.ll_local_file;
      LinearLayout llLocalFile = ViewBindings.findChildViewById(rootView, id);
      if (llLocalFile == null) {
        break missingId;
      }

      id = R.id.ll_local_video;
      LinearLayout llLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLocalVideo == null) {
        break missingId;
      }

      id = R.id.ll_mine_collect;
      LinearLayout llMineCollect = ViewBindings.findChildViewById(rootView, id);
      if (llMineCollect == null) {
        break missingId;
      }

      id = R.id.ll_mine_follow_data;
      LinearLayout llMineFollowData = ViewBindings.findChildViewById(rootView, id);
      if (llMineFollowData == null) {
        break missingId;
      }

      // The view found here must be a RelativeLayout to match the local's type.
      id = R.id.ll_mine_top_view;
      RelativeLayout llMineTopView = ViewBindings.findChildViewById(rootView, id);
      if (llMineTopView == null) {
        break missingId;
      }

      id = R.id.ll_my_coupons;
      LinearLayout llMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoupons == null) {
        break missingId;
      }

      id = R.id.ll_my_location;
      LinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_questions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.rl_follow_wechat;
      RoundRelativeLayout rlFollowWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlFollowWechat == null) {
        break missingId;
      }

      id = R.id.rl_integral;
      RoundRelativeLayout rlIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rlIntegral == null) {
        break missingId;
      }

      id = R.id.rl_share_friends;
      RoundRelativeLayout rlShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlShareFriends == null) {
        break missingId;
      }

      id = R.id.rll_mine_sex;
      RoundRelativeLayout rllMineSex = ViewBindings.findChildViewById(rootView, id);
      if (rllMineSex == null) {
        break missingId;
      }

      id = R.id.rtv_dot_my_fans;
      RoundTextView rtvDotMyFans = ViewBindings.findChildViewById(rootView, id);
      if (rtvDotMyFans == null) {
        break missingId;
      }

      id = R.id.rtv_dot_my_follow;
      RoundTextView rtvDotMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (rtvDotMyFollow == null) {
        break missingId;
      }

      id = R.id.rtv_dot_my_moment;
      RoundTextView rtvDotMyMoment = ViewBindings.findChildViewById(rootView, id);
      if (rtvDotMyMoment == null) {
        break missingId;
      }

      id = R.id.rtv_feedback_dot;
      RoundTextView rtvFeedbackDot = ViewBindings.findChildViewById(rootView, id);
      if (rtvFeedbackDot == null) {
        break missingId;
      }

      id = R.id.rtv_message_dot;
      RoundTextView rtvMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (rtvMessageDot == null) {
        break missingId;
      }

      // These three lookups assign to RoundLinearLayout locals, so the layout must declare those
      // views with that type or a subclass.
      id = R.id.rtv_mine_fans;
      RoundLinearLayout rtvMineFans = ViewBindings.findChildViewById(rootView, id);
      if (rtvMineFans == null) {
        break missingId;
      }

      id = R.id.rtv_mine_follow;
      RoundLinearLayout rtvMineFollow = ViewBindings.findChildViewById(rootView, id);
      if (rtvMineFollow == null) {
        break missingId;
      }

      id = R.id.rtv_mine_moment;
      RoundLinearLayout rtvMineMoment = ViewBindings.findChildViewById(rootView, id);
      if (rtvMineMoment == null) {
        break missingId;
      }

      id = R.id.rtv_mine_tree;
      RoundTextView rtvMineTree = ViewBindings.findChildViewById(rootView, id);
      if (rtvMineTree == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. Views nested inside the refresh layout are therefore still found by
      // id.
      id = R.id.srl_mine;
      SmartRefreshLayout srlMine = ViewBindings.findChildViewById(rootView, id);
      if (srlMine == null) {
        break missingId;
      }

      id = R.id.tv_follow_wechat;
      TextView tvFollowWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowWechat == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_mine_autograph;
      TextView tvMineAutograph = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAutograph == null) {
        break missingId;
      }

      id = R.id.tv_mine_user_name;
      TextView tvMineUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineUserName == null) {
        break missingId;
      }

      id = R.id.tv_my_fans;
      TextView tvMyFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFans == null) {
        break missingId;
      }

      id = R.id.tv_my_follow;
      TextView tvMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFollow == null) {
        break missingId;
      }

      id = R.id.tv_my_moment;
      TextView tvMyMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMoment == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      id = R.id.tv_total_integral;
      TextView tvTotalIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIntegral == null) {
        break missingId;
      }

      // This is the last check; getting past it means every local holds a non-null view.
      id = R.id.tv_user_account;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed. A root of another type therefore
      // fails here with ClassCastException, not with a missing-view error.
      return new FragmentMineNewBinding((FrameLayout) rootView, chMine, civHeadImg, flFeedback,
          flHeadImg, ivFollowWechat, ivHeadImgFrame, ivLvQuestionMark, ivMineSex,
          ivMsgNotification, ivShareFriends, ivUserLv, llAboutUs, llAccountMange, llLocalFile,
          llLocalVideo, llMineCollect, llMineFollowData, llMineTopView, llMyCoupons, llMyLocation,
          llMyOrder, llQuestions, rlFollowWechat, rlIntegral, rlShareFriends, rllMineSex,
          rtvDotMyFans, rtvDotMyFollow, rtvDotMyMoment, rtvFeedbackDot, rtvMessageDot, rtvMineFans,
          rtvMineFollow, rtvMineMoment, rtvMineTree, srlMine, tvFollowWechat, tvIntegral,
          tvMineAutograph, tvMineUserName, tvMyFans, tvMyFollow, tvMyMoment, tvShareFriends,
          tvTotalIntegral, tvUserAccount);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
