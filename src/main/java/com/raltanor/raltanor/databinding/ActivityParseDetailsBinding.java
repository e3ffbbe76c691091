/*
 * Gives typed access to the views of the activity_parse_details layout: a toolbar, an answer
 * TextView and a BaseVideoPlayer. Both inflate overloads create the view tree and hand its root to
 * bind. bind looks up each required child in a fixed order and either builds the binding or
 * throws, naming the first absent ID. The toolbar is wrapped in its own ToolbarLayoutBinding, so
 * its inner views are reached through that field.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_video.BaseVideoPlayer;

public final class ActivityParseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAnswerDetails;

  @NonNull
  public final BaseVideoPlayer videoPlayer;

  private ActivityParseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvAnswerDetails,
      @NonNull BaseVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAnswerDetails = tvAnswerDetails;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the inflated layout;
    // passing true would make LayoutInflater return the parent, and bind would search the wrong
    // tree. When a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_parse_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParseDetailsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_answer_details;
      TextView tvAnswerDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDetails == null) {
        break missingId;
      }

      id = R.id.video_player;
      BaseVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException, even after all three children were found.
      return new ActivityParseDetailsBinding((LinearLayout) rootView, binding_toolbar,
          tvAnswerDetails, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
