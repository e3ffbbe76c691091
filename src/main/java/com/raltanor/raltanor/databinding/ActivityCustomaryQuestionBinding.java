/*
 * Wraps the inflated activity_customary_question layout, whose root must be a LinearLayout, in an
 * object that holds each required child view as a typed final field. Both inflate overloads lead
 * into bind. bind looks up every child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The toolbar child is kept as its own nested
 * ToolbarLayoutBinding rather than as a plain view.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_video.BaseVideoPlayer;

/**
 * Instances are created only through bind, so every public field is set once and is non-null for
 * the binding's lifetime.
 */
public final class ActivityCustomaryQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestions;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAnswerDetails;

  @NonNull
  public final TextView tvQuestionFrom;

  @NonNull
  public final HtmlTextView tvQuestions;

  @NonNull
  public final BaseVideoPlayer videoPlayer;

  @NonNull
  public final View viewClick;

  private ActivityCustomaryQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQuestions, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvAnswerDetails, @NonNull TextView tvQuestionFrom,
      @NonNull HtmlTextView tvQuestions, @NonNull BaseVideoPlayer videoPlayer,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivQuestions = ivQuestions;
    this.toolbar = toolbar;
    this.tvAnswerDetails = tvAnswerDetails;
    this.tvQuestionFrom = tvQuestionFrom;
    this.tvQuestions = tvQuestions;
    this.videoPlayer = videoPlayer;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityCustomaryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomaryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the layout's own LinearLayout, and bind would search the wrong view; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_customary_question, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomaryQuestionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // id is overwritten just before each lookup, so after a break it still holds the id that
    // failed; for example, if iv_questions is found but toolbar is not, id equals R.id.toolbar
    // when control reaches the throw.
    missingId: {
      id = R.id.iv_questions;
      ImageView ivQuestions = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its nested binding as soon as it is found, and its inner views
      // are then reached through the toolbar field.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_answer_details;
      TextView tvAnswerDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetails == null) {
        break missingId;
      }

      id = R.id.tv_question_from;
      TextView tvQuestionFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFrom == null) {
        break missingId;
      }

      id = R.id.tv_questions;
      HtmlTextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      id = R.id.video_player;
      BaseVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // Reached only once all seven lookups have succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityCustomaryQuestionBinding((LinearLayout) rootView, ivQuestions,
          binding_toolbar, tvAnswerDetails, tvQuestionFrom, tvQuestions, videoPlayer, viewClick);
    }
    // getResourceName gives the id's full name in package:type/entry form, so a missing view_click
    // yields a message ending in ":id/view_click".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
