/*
 * Gives typed access to a LinearLayout-rooted layout containing an included toolbar, a TextView
 * and a BaseVideoPlayer. bind checks the toolbar, text and player ids in that order. The first
 * missing id ends the labeled block and is reported by its resource name; otherwise the
 * constructor receives all three views and the root.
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

public final class ActivityGsanswerAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvAnswerDetails;

  @NonNull
  public final BaseVideoPlayer videoPlayer;

  private ActivityGsanswerAnalysisBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGsanswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsanswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching, when asked, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gsanswer_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsanswerAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as a nested binding before the text view and player are checked, so
      // it exists even when bind goes on to throw.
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

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException
      // after all three lookups succeed.
      return new ActivityGsanswerAnalysisBinding((LinearLayout) rootView, binding_toolbar,
          tvAnswerDetails, videoPlayer);
    }
    // Example: if video_player is the only id not found, id equals R.id.video_player and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
