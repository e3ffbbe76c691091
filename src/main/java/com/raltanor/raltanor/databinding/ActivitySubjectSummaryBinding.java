/*
 * Binds the subject summary screen's layout, giving typed access to a TabLayout, the toolbar, two
 * text views, a CourseVideoPlayer and a ViewPager2. inflate builds the view tree and passes it to
 * bind. bind looks each id up in a fixed order, wraps only the toolbar in its own binding, and
 * builds the instance only after all six lookups succeed. Any missing id aborts with a
 * NullPointerException carrying that id's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.raltanor.study.courseGoods.videoPlayer.CourseVideoPlayer;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySubjectSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayoutSubjectSummary;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final RoundTextView tvSubjectSummaryStudy;

  @NonNull
  public final TextView tvSubjectSummaryTitle;

  /**
   * bind casts the view found under R.id.video_player to this class, so the layout must hold
   * CourseVideoPlayer or a subclass there.
   */
  @NonNull
  public final CourseVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 vp2TabSubjectSummary;

  private ActivitySubjectSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutSubjectSummary, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull RoundTextView tvSubjectSummaryStudy, @NonNull TextView tvSubjectSummaryTitle,
      @NonNull CourseVideoPlayer videoPlayer, @NonNull ViewPager2 vp2TabSubjectSummary) {
    this.rootView = rootView;
    this.tabLayoutSubjectSummary = tabLayoutSubjectSummary;
    this.toolbar = toolbar;
    this.tvSubjectSummaryStudy = tvSubjectSummaryStudy;
    this.tvSubjectSummaryTitle = tvSubjectSummaryTitle;
    this.videoPlayer = videoPlayer;
    this.vp2TabSubjectSummary = vp2TabSubjectSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_subject_summary, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after any addView, so if it throws, the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order of these lookups decides which id the exception names when several are missing;
    // only the first is reported.
    missingId: {
      id = R.id.tab_layout_subject_summary;
      TabLayout tabLayoutSubjectSummary = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSubjectSummary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's nested bind may throw for its own missing views before
      // tv_subject_summary_study is checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_subject_summary_study;
      RoundTextView tvSubjectSummaryStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectSummaryStudy == null) {
        break missingId;
      }

      id = R.id.tv_subject_summary_title;
      TextView tvSubjectSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectSummaryTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // reaching the null check.
      CourseVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vp2_tab_subject_summary;
      ViewPager2 vp2TabSubjectSummary = ViewBindings.findChildViewById(rootView, id);
      if (vp2TabSubjectSummary == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root cast throws ClassCastException for
      // a root that is not a LinearLayout.
      return new ActivitySubjectSummaryBinding((LinearLayout) rootView, tabLayoutSubjectSummary,
          binding_toolbar, tvSubjectSummaryStudy, tvSubjectSummaryTitle, videoPlayer,
          vp2TabSubjectSummary);
    }
    // Reached only through a break, with id holding the failed lookup. For example,
    // R.id.video_player when the player is absent gives a message ending in id/video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
