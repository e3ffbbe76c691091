/*
 * Gives typed access to the fragment_gs_course_playback layout: a LinearLayout root with a plain
 * RecyclerView and an included empty-state layout. inflate builds the view tree and passes it to
 * bind. bind finds the include first, wraps it in a ViewEmptyBinding, then finds the list, and
 * creates the binding only when both are present.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;

public final class FragmentGsCoursePlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the include found at empty_page, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvGsVideo;

  private FragmentGsCoursePlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyPage, @NonNull RecyclerView rvGsVideo) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
    this.rvGsVideo = rvGsVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGsCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places the returned root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGsCoursePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gs_course_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGsCoursePlaybackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // Wrapping happens before the list lookup. ViewEmptyBinding.bind therefore runs even when
      // rv_gs_video turns out to be missing and the method then throws.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_gs_video;
      RecyclerView rvGsVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvGsVideo == null) {
        break missingId;
      }

      return new FragmentGsCoursePlaybackBinding((LinearLayout) rootView, binding_emptyPage,
          rvGsVideo);
    }
    // id holds the value of whichever lookup broke out, empty_page or rv_gs_video, and its
    // resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
