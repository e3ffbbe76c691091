/*
 * Holds typed references to the twenty views of the view_live_player_video layout: a
 * RelativeLayout root plus nineteen children. inflate creates the view tree and hands it to bind.
 * bind finds each child by id in a fixed order and stops at the first one that is absent. Only
 * when all nineteen are found does it build the binding, so callers never see a partly filled
 * instance. The fields are final and set once, so a binding stays tied to the one view tree it was
 * bound to.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewLivePlayerVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckLivePlayBackChangeScreen;

  @NonNull
  public final FrameLayout flLiveBackPlayerView;

  @NonNull
  public final FrameLayout flLivePlayBackPpt;

  @NonNull
  public final ImageView ivHideLiveBackVideo;

  @NonNull
  public final ImageView ivLiveBackCoverImg;

  @NonNull
  public final ImageView ivLivePlayBackNotice;

  @NonNull
  public final ImageView ivLivePlayBackQuestion;

  @NonNull
  public final ImageView ivLivePlayBackStart;

  @NonNull
  public final ImageView ivLivePlayerBackExit;

  @NonNull
  public final ImageView ivShowLiveBackVideo;

  @NonNull
  public final LinearLayout livePlayBackBottomView;

  @NonNull
  public final LinearLayout llLivePlayBackNotice;

  @NonNull
  public final LinearLayout llLivePlayerBackTopView;

  @NonNull
  public final SeekBar seekbarLivePlayBack;

  @NonNull
  public final TextView tvLivePlayBackSeekAllTime;

  @NonNull
  public final TextView tvLivePlayBackSeekNowTime;

  @NonNull
  public final TextView tvLivePlayBackSpeed;

  @NonNull
  public final TextView tvLivePlayerBackTitle;

  /**
   * Declared as a plain View, so the layout may use any view class for this id; bind checks only
   * that it is present.
   */
  @NonNull
  public final View viewLivePlayPptClick;

  /**
   * Private, so an instance exists only after bind has found every child. Many parameters share a
   * type, such as the seven ImageViews, so swapping two arguments in the call from bind would
   * still compile yet bind the wrong views.
   */
  private ViewLivePlayerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckLivePlayBackChangeScreen,
      @NonNull FrameLayout flLiveBackPlayerView, @NonNull FrameLayout flLivePlayBackPpt,
      @NonNull ImageView ivHideLiveBackVideo, @NonNull ImageView ivLiveBackCoverImg,
      @NonNull ImageView ivLivePlayBackNotice, @NonNull ImageView ivLivePlayBackQuestion,
      @NonNull ImageView ivLivePlayBackStart, @NonNull ImageView ivLivePlayerBackExit,
      @NonNull ImageView ivShowLiveBackVideo, @NonNull LinearLayout livePlayBackBottomView,
      @NonNull LinearLayout llLivePlayBackNotice, @NonNull LinearLayout llLivePlayerBackTopView,
      @NonNull SeekBar seekbarLivePlayBack, @NonNull TextView tvLivePlayBackSeekAllTime,
      @NonNull TextView tvLivePlayBackSeekNowTime, @NonNull TextView tvLivePlayBackSpeed,
      @NonNull TextView tvLivePlayerBackTitle, @NonNull View viewLivePlayPptClick) {
    this.rootView = rootView;
    this.ckLivePlayBackChangeScreen = ckLivePlayBackChangeScreen;
    this.flLiveBackPlayerView = flLiveBackPlayerView;
    this.flLivePlayBackPpt = flLivePlayBackPpt;
    this.ivHideLiveBackVideo = ivHideLiveBackVideo;
    this.ivLiveBackCoverImg = ivLiveBackCoverImg;
    this.ivLivePlayBackNotice = ivLivePlayBackNotice;
    this.ivLivePlayBackQuestion = ivLivePlayBackQuestion;
    this.ivLivePlayBackStart = ivLivePlayBackStart;
    this.ivLivePlayerBackExit = ivLivePlayerBackExit;
    this.ivShowLiveBackVideo = ivShowLiveBackVideo;
    this.livePlayBackBottomView = livePlayBackBottomView;
    this.llLivePlayBackNotice = llLivePlayBackNotice;
    this.llLivePlayerBackTopView = llLivePlayerBackTopView;
    this.seekbarLivePlayBack = seekbarLivePlayBack;
    this.tvLivePlayBackSeekAllTime = tvLivePlayBackSeekAllTime;
    this.tvLivePlayBackSeekNowTime = tvLivePlayBackSeekNowTime;
    this.tvLivePlayBackSpeed = tvLivePlayBackSpeed;
    this.tvLivePlayerBackTitle = tvLivePlayerBackTitle;
    this.viewLivePlayPptClick = viewLivePlayPptClick;
  }

  /**
   * Returns the same root that was given to bind, typed as RelativeLayout; the cast in bind
   * guarantees that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static ViewLivePlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater turn the root's layout attributes
    // into LayoutParams for that parent, and leaves attaching to the branch below. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_live_player_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePlayerVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path. id is
    // reassigned before every search, so after a break it holds the id that was not found.
    missingId: {
      // Lookups run in this order, so if two views are missing, say the checkbox and the seekbar,
      // the error names only the checkbox id.
      id = R.id.ck_live_play_back_change_screen;
      CheckBox ckLivePlayBackChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (ckLivePlayBackChangeScreen == null) {
        break missingId;
      }

      id = R.id.fl_live_back_player_view;
      FrameLayout flLiveBackPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (flLiveBackPlayerView == null) {
        break missingId;
      }

      id = R.id.fl_live_play_back_ppt;
      FrameLayout flLivePlayBackPpt = ViewBindings.findChildViewById(rootView, id);
      if (flLivePlayBackPpt == null) {
        break missingId;
      }

      id = R.id.iv_hide_live_back_video;
      ImageView ivHideLiveBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivHideLiveBackVideo == null) {
        break missingId;
      }

      id = R.id.iv_live_back_cover_img;
      ImageView ivLiveBackCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBackCoverImg == null) {
        break missingId;
      }

      id = R.id.iv_live_play_back_notice;
      ImageView ivLivePlayBackNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayBackNotice == null) {
        break missingId;
      }

      id = R.id.iv_live_play_back_question;
      ImageView ivLivePlayBackQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayBackQuestion == null) {
        break missingId;
      }

      id = R.id.iv_live_play_back_start;
      ImageView ivLivePlayBackStart = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayBackStart == null) {
        break missingId;
      }

      id = R.id.iv_live_player_back_exit;
      ImageView ivLivePlayerBackExit = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayerBackExit == null) {
        break missingId;
      }

      id = R.id.iv_show_live_back_video;
      ImageView ivShowLiveBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivShowLiveBackVideo == null) {
        break missingId;
      }

      id = R.id.live_play_back_bottom_view;
      LinearLayout livePlayBackBottomView = ViewBindings.findChildViewById(rootView, id);
      if (livePlayBackBottomView == null) {
        break missingId;
      }

      id = R.id.ll_live_play_back_notice;
      LinearLayout llLivePlayBackNotice = ViewBindings.findChildViewById(rootView, id);
      if (llLivePlayBackNotice == null) {
        break missingId;
      }

      id = R.id.ll_live_player_back_top_view;
      LinearLayout llLivePlayerBackTopView = ViewBindings.findChildViewById(rootView, id);
      if (llLivePlayerBackTopView == null) {
        break missingId;
      }

      id = R.id.seekbar_live_play_back;
      // findChildViewById is generic, so its result is cast to SeekBar at this assignment. A view
      // with this id but of another class throws ClassCastException here instead of reaching the
      // error path.
      SeekBar seekbarLivePlayBack = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLivePlayBack == null) {
        break missingId;
      }

      id = R.id.tv_live_play_back_seek_all_time;
      TextView tvLivePlayBackSeekAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayBackSeekAllTime == null) {
        break missingId;
      }

      id = R.id.tv_live_play_back_seek_now_time;
      TextView tvLivePlayBackSeekNowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayBackSeekNowTime == null) {
        break missingId;
      }

      id = R.id.tv_live_play_back_speed;
      TextView tvLivePlayBackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayBackSpeed == null) {
        break missingId;
      }

      id = R.id.tv_live_player_back_title;
      TextView tvLivePlayerBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayerBackTitle == null) {
        break missingId;
      }

      id = R.id.view_live_play_ppt_click;
      // Only a null result breaks out here; a found view of any class passes.
      View viewLivePlayPptClick = ViewBindings.findChildViewById(rootView, id);
      if (viewLivePlayPptClick == null) {
        break missingId;
      }

      // The root is cast only after all nineteen children are found, so a root that is not a
      // RelativeLayout shows up as a ClassCastException here rather than as a missing-id error.
      return new ViewLivePlayerVideoBinding((RelativeLayout) rootView, ckLivePlayBackChangeScreen,
          flLiveBackPlayerView, flLivePlayBackPpt, ivHideLiveBackVideo, ivLiveBackCoverImg,
          ivLivePlayBackNotice, ivLivePlayBackQuestion, ivLivePlayBackStart, ivLivePlayerBackExit,
          ivShowLiveBackVideo, livePlayBackBottomView, llLivePlayBackNotice, llLivePlayerBackTopView,
          seekbarLivePlayBack, tvLivePlayBackSeekAllTime, tvLivePlayBackSeekNowTime,
          tvLivePlayBackSpeed, tvLivePlayerBackTitle, viewLivePlayPptClick);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message says which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
