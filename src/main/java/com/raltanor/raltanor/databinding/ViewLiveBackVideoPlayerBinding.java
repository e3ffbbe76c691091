/*
 * Binds the five views of the view_live_back_video_player layout, under a LinearLayout root, to
 * typed fields. inflate inflates the layout, attaches it to a parent only on request, and hands
 * the root to bind. bind looks each id up in a fixed order and constructs the binding only when
 * all five exist, otherwise throwing with the first missing id's name.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * Instances come only from inflate or bind, so every field refers to a view that existed at bind
 * time.
 */
public final class ViewLiveBackVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLivePlayBackMsgList;

  @NonNull
  public final ImageView ivLivePlayBackQuestion;

  @NonNull
  public final LinearLayout llLivePlayBackNotice;

  @NonNull
  public final RoundTextView rtvMsgTips;

  /**
   * Typed as plain View, so the lookup for this id succeeds whatever widget class carries it.
   */
  @NonNull
  public final View viewDialog;

  private ViewLiveBackVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLivePlayBackMsgList, @NonNull ImageView ivLivePlayBackQuestion,
      @NonNull LinearLayout llLivePlayBackNotice, @NonNull RoundTextView rtvMsgTips,
      @NonNull View viewDialog) {
    this.rootView = rootView;
    this.flLivePlayBackMsgList = flLivePlayBackMsgList;
    this.ivLivePlayBackQuestion = ivLivePlayBackQuestion;
    this.llLivePlayBackNotice = llLivePlayBackNotice;
    this.rtvMsgTips = rtvMsgTips;
    this.viewDialog = viewDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBackVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBackVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false defers attaching to the explicit addView.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_back_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveBackVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. The throw below therefore names the first absent
    // view in the order written here.
    missingId: {
      id = R.id.fl_live_play_back_msg_list;
      FrameLayout flLivePlayBackMsgList = ViewBindings.findChildViewById(rootView, id);
      if (flLivePlayBackMsgList == null) {
        break missingId;
      }

      id = R.id.iv_live_play_back_question;
      ImageView ivLivePlayBackQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayBackQuestion == null) {
        break missingId;
      }

      id = R.id.ll_live_play_back_notice;
      LinearLayout llLivePlayBackNotice = ViewBindings.findChildViewById(rootView, id);
      if (llLivePlayBackNotice == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tips;
      RoundTextView rtvMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTips == null) {
        break missingId;
      }

      id = R.id.view_dialog;
      View viewDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewDialog == null) {
        break missingId;
      }

      // Runs only when all five lookups found views. The cast requires the root passed in to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ViewLiveBackVideoPlayerBinding((LinearLayout) rootView, flLivePlayBackMsgList,
          ivLivePlayBackQuestion, llLivePlayBackNotice, rtvMsgTips, viewDialog);
    }
    // getResourceName turns the int id into "package:id/entry" form so that the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
