/*
 * Wraps the item_preview layout so callers get typed references to its PhotoView and ImageView
 * children. Either inflate overload inflates the layout and hands the root to bind. bind finds
 * both children by id and builds the holder only when both exist, and getRoot returns the
 * FrameLayout root.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ImageView videoPlayButton;

  private ItemPreviewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imageView,
      @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching the view. Attaching happens below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed, and the code
    // below turns that id into a name.
    missingId: {
      id = R.id.image_view;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new ItemPreviewBinding((FrameLayout) rootView, imageView, videoPlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
