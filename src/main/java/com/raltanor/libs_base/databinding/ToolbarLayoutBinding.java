/*
 * Binds the toolbar_layout tree, exposing eight looked-up children plus the root through public
 * final fields. The inflate overloads inflate the layout and hand its root to bind, which checks
 * each required id in a fixed order and either returns a fully populated binding or throws naming
 * the first id that was absent. The toolbar field is the root itself, so toolbar and getRoot()
 * return the same LinearLayout.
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
import com.raltanor.libs_base.views.RoundTextView;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rlToolbar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageButton toolbarLeftImageBack;

  @NonNull
  public final RoundTextView toolbarSubtitle;

  @NonNull
  public final ImageView toolbarSubtitleImage;

  @NonNull
  public final ImageView toolbarSubtitleImageSecond;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarTitleImage;

  @NonNull
  public final TextView tvToolbarWebClose;

  /**
   * Private, so bind is the only way to get an instance; every argument has already passed its
   * null check there.
   */
  private ToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rlToolbar,
      @NonNull LinearLayout toolbar, @NonNull ImageButton toolbarLeftImageBack,
      @NonNull RoundTextView toolbarSubtitle, @NonNull ImageView toolbarSubtitleImage,
      @NonNull ImageView toolbarSubtitleImageSecond, @NonNull TextView toolbarTitle,
      @NonNull ImageView toolbarTitleImage, @NonNull TextView tvToolbarWebClose) {
    this.rootView = rootView;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.toolbarLeftImageBack = toolbarLeftImageBack;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarSubtitleImage = toolbarSubtitleImage;
    this.toolbarSubtitleImageSecond = toolbarSubtitleImageSecond;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleImage = toolbarTitleImage;
    this.tvToolbarWebClose = tvToolbarWebClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-generated layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand below, so bind always
    // receives the layout's own root rather than the parent; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Because id is set before each search, a break leaves it on the missing view; if both
    // toolbar_subtitle and toolbar_title were absent, the message names toolbar_subtitle since it
    // is checked first.
    missingId: {
      id = R.id.rl_toolbar;
      FrameLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // toolbar is not searched for: it is the root cast to LinearLayout, which throws
      // ClassCastException if the layout's root is any other type.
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

      id = R.id.toolbar_subtitle_image_second;
      ImageView toolbarSubtitleImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitleImageSecond == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title_image;
      ImageView toolbarTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleImage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_web_close;
      TextView tvToolbarWebClose = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarWebClose == null) {
        break missingId;
      }

      return new ToolbarLayoutBinding((LinearLayout) rootView, rlToolbar, toolbar,
          toolbarLeftImageBack, toolbarSubtitle, toolbarSubtitleImage, toolbarSubtitleImageSecond,
          toolbarTitle, toolbarTitleImage, tvToolbarWebClose);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message; callers see a NullPointerException when the layout lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
