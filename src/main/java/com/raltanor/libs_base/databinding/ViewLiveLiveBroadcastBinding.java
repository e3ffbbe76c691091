/*
 * Holds typed references to the views of the view_live_live_broadcast layout so callers can reach
 * them without repeated id lookups. Either inflate overload creates the layout and passes its root
 * to bind, which finds each required child by id in a fixed order and hands them all to the
 * private constructor. bind can also be called directly on a root that was inflated elsewhere.
 * Since bind is the only way to construct an instance, an instance exists only when every listed
 * view was found. The references are final and fixed at creation, and getRoot returns the same
 * view that bind received.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * The class is final and its constructor private, leaving bind as the only entry point.
 */
public final class ViewLiveLiveBroadcastBinding implements ViewBinding {
  /**
   * The view handed to bind, kept with its RelativeLayout type and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found under the matching id during bind. None is null
   * once an instance exists, because bind stops at the first failed lookup instead of
   * constructing.
   */
  @NonNull
  public final CheckBox ckLivePlayChange;

  @NonNull
  public final CheckBox ckLivePptFullScreen;

  @NonNull
  public final CheckBox ckLiveScreenChange;

  @NonNull
  public final CheckBox ckLiveScreenChangeBg;

  @NonNull
  public final FrameLayout flLiveStartPlayBg;

  @NonNull
  public final ImageView ivLiveDetailsCoverImg;

  @NonNull
  public final ImageView ivLiveExit;

  @NonNull
  public final ImageView ivLiveNotice;

  @NonNull
  public final ImageView ivLiveQuestionAnswer;

  @NonNull
  public final LinearLayout llLiveAndChatView;

  @NonNull
  public final LinearLayout llLiveTopView;

  @NonNull
  public final FrameLayout pptView;

  @NonNull
  public final RelativeLayout rlLiveScreenChangeBg;

  @NonNull
  public final RoundTextView rtvLiveNewQuestionTips;

  @NonNull
  public final RoundTextView rtvShotNote;

  @NonNull
  public final CheckBox switchLiveBackgroundPlay;

  @NonNull
  public final TabLayout tabLayoutLive;

  @NonNull
  public final RoundTextView tvLine;

  @NonNull
  public final TextView tvLiveDownloadSpeed;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLiveUpSpeed;

  @NonNull
  public final FrameLayout videoView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewLivePptBg;

  @NonNull
  public final ViewPager2 vpTabLiveChat;

  /**
   * Only stores the references and runs no checks, because bind has already rejected every null
   * before calling it.
   */
  private ViewLiveLiveBroadcastBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckLivePlayChange, @NonNull CheckBox ckLivePptFullScreen,
      @NonNull CheckBox ckLiveScreenChange, @NonNull CheckBox ckLiveScreenChangeBg,
      @NonNull FrameLayout flLiveStartPlayBg, @NonNull ImageView ivLiveDetailsCoverImg,
      @NonNull ImageView ivLiveExit, @NonNull ImageView ivLiveNotice,
      @NonNull ImageView ivLiveQuestionAnswer, @NonNull LinearLayout llLiveAndChatView,
      @NonNull LinearLayout llLiveTopView, @NonNull FrameLayout pptView,
      @NonNull RelativeLayout rlLiveScreenChangeBg, @NonNull RoundTextView rtvLiveNewQuestionTips,
      @NonNull RoundTextView rtvShotNote, @NonNull CheckBox switchLiveBackgroundPlay,
      @NonNull TabLayout tabLayoutLive, @NonNull RoundTextView tvLine,
      @NonNull TextView tvLiveDownloadSpeed, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvLiveUpSpeed, @NonNull FrameLayout videoView, @NonNull View viewContentBg,
      @NonNull View viewLivePptBg, @NonNull ViewPager2 vpTabLiveChat) {
    this.rootView = rootView;
    this.ckLivePlayChange = ckLivePlayChange;
    this.ckLivePptFullScreen = ckLivePptFullScreen;
    this.ckLiveScreenChange = ckLiveScreenChange;
    this.ckLiveScreenChangeBg = ckLiveScreenChangeBg;
    this.flLiveStartPlayBg = flLiveStartPlayBg;
    this.ivLiveDetailsCoverImg = ivLiveDetailsCoverImg;
    this.ivLiveExit = ivLiveExit;
    this.ivLiveNotice = ivLiveNotice;
    this.ivLiveQuestionAnswer = ivLiveQuestionAnswer;
    this.llLiveAndChatView = llLiveAndChatView;
    this.llLiveTopView = llLiveTopView;
    this.pptView = pptView;
    this.rlLiveScreenChangeBg = rlLiveScreenChangeBg;
    this.rtvLiveNewQuestionTips = rtvLiveNewQuestionTips;
    this.rtvShotNote = rtvShotNote;
    this.switchLiveBackgroundPlay = switchLiveBackgroundPlay;
    this.tabLayoutLive = tabLayoutLive;
    this.tvLine = tvLine;
    this.tvLiveDownloadSpeed = tvLiveDownloadSpeed;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLiveUpSpeed = tvLiveUpSpeed;
    this.videoView = videoView;
    this.viewContentBg = viewContentBg;
    this.viewLivePptBg = viewLivePptBg;
    this.vpTabLiveChat = vpTabLiveChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root element's own layout attributes into layout
   * params. The caller's container decides them when the root is added later.
   */
  @NonNull
  public static ViewLiveLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ViewLiveLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attaching is requested. The parent is still used to
    // build the root's layout params, but an attached inflate would return the parent rather than
    // the new root, and bind must receive the new root.
    View root = inflater.inflate(R.layout.view_live_live_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 25 required ids, whether it came from inflate or
   * elsewhere. Each lookup first writes its id into id, so when a view is absent the labeled block
   * is left with id naming that view. Only the first missing id in this order is reported, and
   * later ids are not searched.
   */
  @NonNull
  public static ViewLiveLiveBroadcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only a break can leave this block without returning, and every break leads to the exception
    // at the end.
    missingId: {
      id = R.id.ck_live_play_change;
      // The result is cast to the declared type at assignment, so a view with this id but another
      // class throws ClassCastException rather than breaking out.
      CheckBox ckLivePlayChange = ViewBindings.findChildViewById(rootView, id);
      if (ckLivePlayChange == null) {
        break missingId;
      }

      // Example: if ck_live_play_change is found but ck_live_ppt_full_screen is not, id holds the
      // second id when the break runs, and the message names ck_live_ppt_full_screen.
      id = R.id.ck_live_ppt_full_screen;
      CheckBox ckLivePptFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ckLivePptFullScreen == null) {
        break missingId;
      }

      id = R.id.ck_live_screen_change;
      CheckBox ckLiveScreenChange = ViewBindings.findChildViewById(rootView, id);
      if (ckLiveScreenChange == null) {
        break missingId;
      }

      id = R.id.ck_live_screen_change_bg;
      CheckBox ckLiveScreenChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (ckLiveScreenChangeBg == null) {
        break missingId;
      }

      id = R.id.fl_live_start_play_bg;
      FrameLayout flLiveStartPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (flLiveStartPlayBg == null) {
        break missingId;
      }

      id = R.id.iv_live_details_cover_img;
      ImageView ivLiveDetailsCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveDetailsCoverImg == null) {
        break missingId;
      }

      id = R.id.iv_live_exit;
      ImageView ivLiveExit = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveExit == null) {
        break missingId;
      }

      id = R.id.iv_live_notice;
      ImageView ivLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveNotice == null) {
        break missingId;
      }

      id = R.id.iv_live_question_answer;
      ImageView ivLiveQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.ll_live_and_chat_view;
      LinearLayout llLiveAndChatView = ViewBindings.findChildViewById(rootView, id);
      if (llLiveAndChatView == null) {
        break missingId;
      }

      id = R.id.ll_live_top_view;
      LinearLayout llLiveTopView = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTopView == null) {
        break missingId;
      }

      id = R.id.ppt_view;
      FrameLayout pptView = ViewBindings.findChildViewById(rootView, id);
      if (pptView == null) {
        break missingId;
      }

      id = R.id.rl_live_screen_change_bg;
      RelativeLayout rlLiveScreenChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveScreenChangeBg == null) {
        break missingId;
      }

      id = R.id.rtv_live_new_question_tips;
      RoundTextView rtvLiveNewQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvLiveNewQuestionTips == null) {
        break missingId;
      }

      id = R.id.rtv_shot_note;
      RoundTextView rtvShotNote = ViewBindings.findChildViewById(rootView, id);
      if (rtvShotNote == null) {
        break missingId;
      }

      id = R.id.switch_live_background_play;
      CheckBox switchLiveBackgroundPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveBackgroundPlay == null) {
        break missingId;
      }

      id = R.id.tab_layout_live;
      TabLayout tabLayoutLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLive == null) {
        break missingId;
      }

      id = R.id.tv_line;
      RoundTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_live_download_speed;
      TextView tvLiveDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_up_speed;
      TextView tvLiveUpSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveUpSpeed == null) {
        break missingId;
      }

      id = R.id.video_view;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.view_live_ppt_bg;
      View viewLivePptBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLivePptBg == null) {
        break missingId;
      }

      id = R.id.vp_tab_live_chat;
      ViewPager2 vpTabLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (vpTabLiveChat == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after every lookup, so a root of another class throws
      // ClassCastException only once all 25 children have been found.
      return new ViewLiveLiveBroadcastBinding((RelativeLayout) rootView, ckLivePlayChange,
          ckLivePptFullScreen, ckLiveScreenChange, ckLiveScreenChangeBg, flLiveStartPlayBg,
          ivLiveDetailsCoverImg, ivLiveExit, ivLiveNotice, ivLiveQuestionAnswer, llLiveAndChatView,
          llLiveTopView, pptView, rlLiveScreenChangeBg, rtvLiveNewQuestionTips, rtvShotNote,
          switchLiveBackgroundPlay, tabLayoutLive, tvLine, tvLiveDownloadSpeed, tvLiveTitle,
          tvLiveUpSpeed, videoView, viewContentBg, viewLivePptBg, vpTabLiveChat);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // taken from the root's resources, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
