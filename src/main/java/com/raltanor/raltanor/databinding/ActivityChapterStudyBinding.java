/*
 * Binds the activity_chapter_study layout, which gathers nine views: text views, two
 * RoundTextViews, a NoteVideoPlayer, a ViewPager2 and an included toolbar. Both inflate overloads
 * pass the new tree to bind. bind resolves each view in a fixed order, wraps the toolbar in its
 * own binding midway, and builds the instance only after every lookup succeeds. The first missing
 * view stops the build with a NullPointerException that carries its resource name, so no partly
 * filled binding is ever returned.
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
import com.raltanor.raltanor.study.videoPlayer.NoteVideoPlayer;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityChapterStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvPractice;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvChapterInfo;

  /**
   * Despite the tv prefix this field is typed RoundTextView, so the tv_chapter_pages view in the
   * layout must be that class.
   */
  @NonNull
  public final RoundTextView tvChapterPages;

  @NonNull
  public final TextView tvCourseComment;

  @NonNull
  public final TextView tvCourseInformation;

  @NonNull
  public final TextView tvCourseNote;

  /**
   * The video player is the project's NoteVideoPlayer type, so the video_player view must be
   * declared with that class in the layout.
   */
  @NonNull
  public final NoteVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 vp2ChapterStudy;

  private ActivityChapterStudyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView rtvPractice, @NonNull ToolbarLayoutBinding toolbar,
      @NonNull TextView tvChapterInfo, @NonNull RoundTextView tvChapterPages,
      @NonNull TextView tvCourseComment, @NonNull TextView tvCourseInformation,
      @NonNull TextView tvCourseNote, @NonNull NoteVideoPlayer videoPlayer,
      @NonNull ViewPager2 vp2ChapterStudy) {
    this.rootView = rootView;
    this.rtvPractice = rtvPractice;
    this.toolbar = toolbar;
    this.tvChapterInfo = tvChapterInfo;
    this.tvChapterPages = tvChapterPages;
    this.tvCourseComment = tvCourseComment;
    this.tvCourseInformation = tvCourseInformation;
    this.tvCourseNote = tvCourseNote;
    this.videoPlayer = videoPlayer;
    this.vp2ChapterStudy = vp2ChapterStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent, when given, only supplies layout params; passing
    // attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_chapter_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterStudyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one stores its ID in id before searching, so a break
    // reports the first missing view; e.g. if both tv_course_note and video_player are absent, the
    // message names tv_course_note.
    missingId: {
      id = R.id.rtv_practice;
      RoundTextView rtvPractice = ViewBindings.findChildViewById(rootView, id);
      if (rtvPractice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped right after it is found, so its binding exists before the remaining
      // text views are checked.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_chapter_info;
      TextView tvChapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterInfo == null) {
        break missingId;
      }

      id = R.id.tv_chapter_pages;
      RoundTextView tvChapterPages = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterPages == null) {
        break missingId;
      }

      id = R.id.tv_course_comment;
      TextView tvCourseComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseComment == null) {
        break missingId;
      }

      id = R.id.tv_course_information;
      TextView tvCourseInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInformation == null) {
        break missingId;
      }

      id = R.id.tv_course_note;
      TextView tvCourseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNote == null) {
        break missingId;
      }

      id = R.id.video_player;
      NoteVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vp2_chapter_study;
      ViewPager2 vp2ChapterStudy = ViewBindings.findChildViewById(rootView, id);
      if (vp2ChapterStudy == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several adjacent
      // parameters share the TextView type, so swapping two of them would still compile but wire
      // the wrong views to the fields.
      return new ActivityChapterStudyBinding((LinearLayout) rootView, rtvPractice, binding_toolbar,
          tvChapterInfo, tvChapterPages, tvCourseComment, tvCourseInformation, tvCourseNote,
          videoPlayer, vp2ChapterStudy);
    }
    // Reached only by a break; id is the failing view's ID and getResourceName gives its
    // package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
