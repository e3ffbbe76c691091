/*
 * Binds the activity_gscourse layout. inflate builds the view tree from that resource and hands it
 * to bind. bind finds each required child by id, wraps the included sub-layouts in their own
 * binding objects, and passes everything to the private constructor. The result holds final
 * references into one inflated tree, so callers read views from its fields instead of searching by
 * id again. A tree that lacks any required id, or whose root is not a LinearLayout, never yields
 * an instance; bind throws instead.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.raltanor.postgraduate.common.note.GSNoteVideoPlayer;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewLiveLiveBroadcastBinding;
import com.raltanor.libs_base.databinding.ViewLivePlaybackBinding;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Each call to bind creates a new object, so binding the same root twice gives two instances that
 * point at the same views.
 */
public final class ActivityGscourseBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ShapeableImageView ivGsCourserLiveTeacherHeadImg;

  @NonNull
  public final RoundTextView rtvGsCourseTask;

  @NonNull
  public final TabLayout tabGsCourseDetails;

  /**
   * Holds the binding of the included toolbar layout, not a view, and the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvGsCourseComment;

  @NonNull
  public final TextView tvGsCourseLiveTeacher;

  @NonNull
  public final TextView tvGsCourseLiveTime;

  @NonNull
  public final TextView tvGsCourseMaterial;

  @NonNull
  public final TextView tvGsCourseNote;

  @NonNull
  public final TextView tvGsCourseTitle;

  /**
   * Two included layouts are kept as binding wrappers, while viewGsLivePlaybackBroadcast between
   * them is held as a bare FrameLayout.
   */
  @NonNull
  public final ViewLiveLiveBroadcastBinding viewGsLiveBroadcast;

  @NonNull
  public final FrameLayout viewGsLivePlaybackBroadcast;

  @NonNull
  public final ViewLivePlaybackBinding viewGsLivePlaybackHuantuo;

  /**
   * Two fields of the same player type, told apart only by their ids view_gs_live_playback_video
   * and view_gs_live_player_video.
   */
  @NonNull
  public final GSNoteVideoPlayer viewGsLivePlaybackVideo;

  @NonNull
  public final GSNoteVideoPlayer viewGsLivePlayerVideo;

  @NonNull
  public final ViewPager2 vp2GsCourseDetails;

  /**
   * Private, so instances come only from bind or the inflate methods that call it, and every
   * argument has already been checked non-null there.
   */
  private ActivityGscourseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefault,
      @NonNull ShapeableImageView ivGsCourserLiveTeacherHeadImg,
      @NonNull RoundTextView rtvGsCourseTask, @NonNull TabLayout tabGsCourseDetails,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvGsCourseComment,
      @NonNull TextView tvGsCourseLiveTeacher, @NonNull TextView tvGsCourseLiveTime,
      @NonNull TextView tvGsCourseMaterial, @NonNull TextView tvGsCourseNote,
      @NonNull TextView tvGsCourseTitle, @NonNull ViewLiveLiveBroadcastBinding viewGsLiveBroadcast,
      @NonNull FrameLayout viewGsLivePlaybackBroadcast,
      @NonNull ViewLivePlaybackBinding viewGsLivePlaybackHuantuo,
      @NonNull GSNoteVideoPlayer viewGsLivePlaybackVideo,
      @NonNull GSNoteVideoPlayer viewGsLivePlayerVideo, @NonNull ViewPager2 vp2GsCourseDetails) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.ivGsCourserLiveTeacherHeadImg = ivGsCourserLiveTeacherHeadImg;
    this.rtvGsCourseTask = rtvGsCourseTask;
    this.tabGsCourseDetails = tabGsCourseDetails;
    this.toolbar = toolbar;
    this.tvGsCourseComment = tvGsCourseComment;
    this.tvGsCourseLiveTeacher = tvGsCourseLiveTeacher;
    this.tvGsCourseLiveTime = tvGsCourseLiveTime;
    this.tvGsCourseMaterial = tvGsCourseMaterial;
    this.tvGsCourseNote = tvGsCourseNote;
    this.tvGsCourseTitle = tvGsCourseTitle;
    this.viewGsLiveBroadcast = viewGsLiveBroadcast;
    this.viewGsLivePlaybackBroadcast = viewGsLivePlaybackBroadcast;
    this.viewGsLivePlaybackHuantuo = viewGsLivePlaybackHuantuo;
    this.viewGsLivePlaybackVideo = viewGsLivePlaybackVideo;
    this.viewGsLivePlayerVideo = viewGsLivePlayerVideo;
    this.vp2GsCourseDetails = vp2GsCourseDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGscourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element have no container to be
    // resolved against until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGscourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and uses parent only to pick the LayoutParams type for the root.
    // Attaching is done with addView afterwards so that bind receives the layout's own root,
    // because inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_gscourse, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGscourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Each step sets id before searching, so on break the variable still names the view that was
    // not found. The order of checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.iv_default;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing matches.
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_gs_courser_live_teacher_head_img;
      ShapeableImageView ivGsCourserLiveTeacherHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGsCourserLiveTeacherHeadImg == null) {
        break missingId;
      }

      id = R.id.rtv_gs_course_task;
      RoundTextView rtvGsCourseTask = ViewBindings.findChildViewById(rootView, id);
      if (rtvGsCourseTask == null) {
        break missingId;
      }

      id = R.id.tab_gs_course_details;
      TabLayout tabGsCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tabGsCourseDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs immediately and can throw for a view missing inside it, before
      // the remaining ids here are checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_gs_course_comment;
      TextView tvGsCourseComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseComment == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_live_teacher;
      TextView tvGsCourseLiveTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseLiveTeacher == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_live_time;
      TextView tvGsCourseLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_material;
      TextView tvGsCourseMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseMaterial == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_note;
      TextView tvGsCourseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseNote == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_title;
      TextView tvGsCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseTitle == null) {
        break missingId;
      }

      id = R.id.view_gs_live_broadcast;
      View viewGsLiveBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewGsLiveBroadcast == null) {
        break missingId;
      }
      // As with the toolbar, a fault inside this included layout surfaces here, ahead of later
      // lookups.
      ViewLiveLiveBroadcastBinding binding_viewGsLiveBroadcast = ViewLiveLiveBroadcastBinding.bind(viewGsLiveBroadcast);

      id = R.id.view_gs_live_playback_broadcast;
      FrameLayout viewGsLivePlaybackBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewGsLivePlaybackBroadcast == null) {
        break missingId;
      }

      id = R.id.view_gs_live_playback_huantuo;
      View viewGsLivePlaybackHuantuo = ViewBindings.findChildViewById(rootView, id);
      if (viewGsLivePlaybackHuantuo == null) {
        break missingId;
      }
      ViewLivePlaybackBinding binding_viewGsLivePlaybackHuantuo = ViewLivePlaybackBinding.bind(viewGsLivePlaybackHuantuo);

      id = R.id.view_gs_live_playback_video;
      GSNoteVideoPlayer viewGsLivePlaybackVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewGsLivePlaybackVideo == null) {
        break missingId;
      }

      id = R.id.view_gs_live_player_video;
      GSNoteVideoPlayer viewGsLivePlayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewGsLivePlayerVideo == null) {
        break missingId;
      }

      id = R.id.vp2_gs_course_details;
      ViewPager2 vp2GsCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (vp2GsCourseDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and it runs
      // only after every child has been found.
      return new ActivityGscourseBinding((LinearLayout) rootView, ivDefault,
          ivGsCourserLiveTeacherHeadImg, rtvGsCourseTask, tabGsCourseDetails, binding_toolbar,
          tvGsCourseComment, tvGsCourseLiveTeacher, tvGsCourseLiveTime, tvGsCourseMaterial,
          tvGsCourseNote, tvGsCourseTitle, binding_viewGsLiveBroadcast, viewGsLivePlaybackBroadcast,
          binding_viewGsLivePlaybackHuantuo, viewGsLivePlaybackVideo, viewGsLivePlayerVideo,
          vp2GsCourseDetails);
    }
    // Example: if only tv_gs_course_note is absent, the nine lookups before it succeed, id still
    // holds that id, and the message ends with its full resource name in
    // package:id/tv_gs_course_note form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
