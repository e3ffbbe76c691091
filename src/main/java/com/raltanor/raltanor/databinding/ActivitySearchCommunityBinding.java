/*
 * Binds the community search layout: a search field, a content frame, a back icon, a toolbar row
 * and a cancel label. No included layouts are involved, so every field is a plain view. inflate
 * produces the view tree and hands it to bind, which finds each required view or throws naming the
 * first one missing.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;

public final class ActivitySearchCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  /**
   * Resolved like the others; nothing here fills it, so anything shown inside it is added by the
   * caller.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchContent, @NonNull FrameLayout flContent,
      @NonNull ImageView leftBack, @NonNull LinearLayout llToolbar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flContent = flContent;
    this.leftBack = leftBack;
    this.llToolbar = llToolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand; with attachToParent true, parent cannot be
    // null.
    View root = inflater.inflate(R.layout.activity_search_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in order: et_search_content, fl_content, left_back, ll_toolbar, tv_cancel.
    // A break after any of them leaves id on the view that failed.
    missingId: {
      id = R.id.et_search_content;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      // ll_toolbar is looked up from the root like its siblings, so it is found even if the back
      // icon and cancel label sit inside it.
      id = R.id.ll_toolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySearchCommunityBinding((LinearLayout) rootView, etSearchContent,
          flContent, leftBack, llToolbar, tvCancel);
    }
    // Runs only after a break; the name from getResources has the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
