/*
 * Binds the view_live_playback layout to typed references. Each inflate overload builds the view
 * tree from that layout and passes its root to bind. bind looks up twenty-nine descendants by id
 * and hands them to the private constructor. Every lookup must succeed before an instance exists,
 * so each public field is non-null from construction on and is never reassigned. The root must be
 * a RelativeLayout because bind casts it. Callers either inflate or bind once, then reach the
 * views through the fields and getRoot; the class holds no other state.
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
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.tabs.TabLayout;

public final class ViewLivePlaybackBinding implements ViewBinding {
  /**
   * The view that bind received, stored as the RelativeLayout it was cast to. getRoot returns this
   * same object, and every field below was found beneath it, so attaching or detaching it moves
   * all of them together.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the descendant of rootView whose id matches the name in bind, found once
   * there. The reference is fixed, but the view's own state (checked, text, progress) is left for
   * callers to change.
   */
  @NonNull
  public final CheckBox ckLivePlayChange;

  @NonNull
  public final CheckBox ckLivePptFullScreen;

  @NonNull
  public final TextView clarity;

  @NonNull
  public final TextView current;

  @NonNull
  public final FrameLayout flLiveStartPlayBg;

  @NonNull
  public final CheckBox fullscreen;

  @NonNull
  public final ImageView ivLiveDetailsCoverImg;

  @NonNull
  public final ImageView ivLiveExit;

  @NonNull
  public final ImageView ivLivePlayBackQuestion;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llLiveAndChatView;

  @NonNull
  public final LinearLayout llLivePlayBackNotice;

  @NonNull
  public final LinearLayout llLiveTopView;

  @NonNull
  public final FrameLayout pptView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RoundTextView rtvShotNote;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView start;

  @NonNull
  public final CheckBox switchLiveBackgroundPlay;

  @NonNull
  public final TabLayout tabLayoutLive;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLiveDownloadSpeed;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLiveUpSpeed;

  @NonNull
  public final FrameLayout videoView;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View viewContentBg;

  @NonNull
  public final View viewLivePptBg;

  @NonNull
  public final ViewPager2 vpTabLiveChat;

  /**
   * Private, so the only way to get an instance is through bind, either directly or through
   * inflate, and bind has already checked every argument for null. The parameters follow the same
   * order as the fields and as the lookups in bind.
   */
  private ViewLivePlaybackBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckLivePlayChange,
      @NonNull CheckBox ckLivePptFullScreen, @NonNull TextView clarity, @NonNull TextView current,
      @NonNull FrameLayout flLiveStartPlayBg, @NonNull CheckBox fullscreen,
      @NonNull ImageView ivLiveDetailsCoverImg, @NonNull ImageView ivLiveExit,
      @NonNull ImageView ivLivePlayBackQuestion, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout llLiveAndChatView, @NonNull LinearLayout llLivePlayBackNotice,
      @NonNull LinearLayout llLiveTopView, @NonNull FrameLayout pptView, @NonNull SeekBar progress,
      @NonNull RoundTextView rtvShotNote, @NonNull TextView speed, @NonNull ImageView start,
      @NonNull CheckBox switchLiveBackgroundPlay, @NonNull TabLayout tabLayoutLive,
      @NonNull TextView total, @NonNull TextView tvLine, @NonNull TextView tvLiveDownloadSpeed,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvLiveUpSpeed, @NonNull FrameLayout videoView,
      @NonNull View viewContentBg, @NonNull View viewLivePptBg, @NonNull ViewPager2 vpTabLiveChat) {
    this.rootView = rootView;
    this.ckLivePlayChange = ckLivePlayChange;
    this.ckLivePptFullScreen = ckLivePptFullScreen;
    this.clarity = clarity;
    this.current = current;
    this.flLiveStartPlayBg = flLiveStartPlayBg;
    this.fullscreen = fullscreen;
    this.ivLiveDetailsCoverImg = ivLiveDetailsCoverImg;
    this.ivLiveExit = ivLiveExit;
    this.ivLivePlayBackQuestion = ivLivePlayBackQuestion;
    this.layoutBottom = layoutBottom;
    this.llLiveAndChatView = llLiveAndChatView;
    this.llLivePlayBackNotice = llLivePlayBackNotice;
    this.llLiveTopView = llLiveTopView;
    this.pptView = pptView;
    this.progress = progress;
    this.rtvShotNote = rtvShotNote;
    this.speed = speed;
    this.start = start;
    this.switchLiveBackgroundPlay = switchLiveBackgroundPlay;
    this.tabLayoutLive = tabLayoutLive;
    this.total = total;
    this.tvLine = tvLine;
    this.tvLiveDownloadSpeed = tvLiveDownloadSpeed;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLiveUpSpeed = tvLiveUpSpeed;
    this.videoView = videoView;
    this.viewContentBg = viewContentBg;
    this.viewLivePptBg = viewLivePptBg;
    this.vpTabLiveChat = vpTabLiveChat;
  }

  /**
   * Returns the exact root that bind received. It uses a narrower RelativeLayout return type than
   * the View declared by ViewBinding, so call sites need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes then have no
   * parent LayoutParams to become, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ViewLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the LayoutParams for the root. If attachToParent is true,
   * parent must be non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ViewLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent, and
    // bind needs that root; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_live_playback, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same tree as attaching during inflation, while
      // root still refers to the new view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, not only one made by inflate. Lookups run in
   * field order and stop at the first miss, so when several ids are absent only the first is
   * reported. For example, if clarity and speed are both missing, the break at clarity leaves id =
   * R.id.clarity, and speed is never searched.
   */
  @NonNull
  public static ViewLivePlaybackBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // id is set before each lookup, not inside each branch, so the single exception path after the
    // block can name whichever lookup failed.
    missingId: {
      id = R.id.ck_live_play_change;
      // findChildViewById searches only the descendants of rootView, so the root's own id never
      // matches. If rootView is not a ViewGroup at all, this first lookup already fails and the
      // message names ck_live_play_change. A match of the wrong class throws ClassCastException at
      // the assignment.
      CheckBox ckLivePlayChange = ViewBindings.findChildViewById(rootView, id);
      if (ckLivePlayChange == null) {
        break missingId;
      }

      id = R.id.ck_live_ppt_full_screen;
      CheckBox ckLivePptFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ckLivePptFullScreen == null) {
        break missingId;
      }

      id = R.id.clarity;
      TextView clarity = ViewBindings.findChildViewById(rootView, id);
      if (clarity == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fl_live_start_play_bg;
      FrameLayout flLiveStartPlayBg = ViewBindings.findChildViewById(rootView, id);
      if (flLiveStartPlayBg == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      CheckBox fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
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

      id = R.id.iv_live_play_back_question;
      ImageView ivLivePlayBackQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayBackQuestion == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.ll_live_and_chat_view;
      LinearLayout llLiveAndChatView = ViewBindings.findChildViewById(rootView, id);
      if (llLiveAndChatView == null) {
        break missingId;
      }

      id = R.id.ll_live_play_back_notice;
      LinearLayout llLivePlayBackNotice = ViewBindings.findChildViewById(rootView, id);
      if (llLivePlayBackNotice == null) {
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

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rtv_shot_note;
      RoundTextView rtvShotNote = ViewBindings.findChildViewById(rootView, id);
      if (rtvShotNote == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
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

      // The cast succeeds only if the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all twenty-nine lookups have passed.
      return new ViewLivePlaybackBinding((RelativeLayout) rootView, ckLivePlayChange,
          ckLivePptFullScreen, clarity, current, flLiveStartPlayBg, fullscreen, ivLiveDetailsCoverImg,
          ivLiveExit, ivLivePlayBackQuestion, layoutBottom, llLiveAndChatView, llLivePlayBackNotice,
          llLiveTopView, pptView, progress, rtvShotNote, speed, start, switchLiveBackgroundPlay,
          tabLayoutLive, total, tvLine, tvLiveDownloadSpeed, tvLiveTitle, tvLiveUpSpeed, videoView,
          viewContentBg, viewLivePptBg, vpTabLiveChat);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message shows
    // the id's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced; this throw and
    // the return inside the block are the method's only exits.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
