/*
 * Binds the toolbar_layout_search tree, exposing six looked-up children and the root, which also
 * serves as the toolbar field. Both inflate overloads end in bind, which searches required ids one
 * after another and either returns a complete binding or throws naming the first id not found.
 * Because the root is cast to LinearLayout, a layout with a different root type fails with
 * ClassCastException instead.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ToolbarLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rlToolbar;

  @NonNull
  public final RoundLinearLayout rllSearch;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageButton toolbarLeftImageBack;

  @NonNull
  public final RoundTextView toolbarSubtitle;

  @NonNull
  public final ImageView toolbarSubtitleImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, where each argument has been checked for null;
   * rootView and toolbar are the same view.
   */
  private ToolbarLayoutSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rlToolbar, @NonNull RoundLinearLayout rllSearch,
      @NonNull LinearLayout toolbar, @NonNull ImageButton toolbarLeftImageBack,
      @NonNull RoundTextView toolbarSubtitle, @NonNull ImageView toolbarSubtitleImage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlToolbar = rlToolbar;
    this.rllSearch = rllSearch;
    this.toolbar = toolbar;
    this.toolbarLeftImageBack = toolbarLeftImageBack;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarSubtitleImage = toolbarSubtitleImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-generated layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind; when
    // attachToParent is true the view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The search order sets which id is reported: if rl_toolbar and rll_search were both missing,
    // the message names rl_toolbar, since it is looked up first and the block exits at once.
    missingId: {
      id = R.id.rl_toolbar;
      FrameLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rll_search;
      RoundLinearLayout rllSearch = ViewBindings.findChildViewById(rootView, id);
      if (rllSearch == null) {
        break missingId;
      }

      // toolbar comes from casting the root, not from a child search, so getRoot() and toolbar
      // return the same LinearLayout.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.toolbar_left_image_back;
      ImageButton toolbarLeftImageBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftImageBack == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      RoundTextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle_image;
      ImageView toolbarSubtitleImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolbarLayoutSearchBinding((LinearLayout) rootView, rlToolbar, rllSearch, toolbar,
          toolbarLeftImageBack, toolbarSubtitle, toolbarSubtitleImage, tvTitle);
    }
    // The id left by the last assignment before the break is turned into its resource name, giving
    // a message such as Missing required view with ID: package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
