/*
 * Binds the fragment_study_page layout, exposing a SmartRefreshLayout, a MyClassicsHeader, a
 * NestedScrollView, a LinearLayout toolbar row and a content subtree wrapped in its own
 * ViewStudyTopBinding. The inflate methods end in bind, which checks five ids in a fixed order and
 * throws on the first one missing, so a returned instance holds every view.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ViewStudyTopBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStudyPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyClassicsHeader chStudy;

  /**
   * Nested binding created from the view under R.id.content_view; the views inside it are reached
   * through this object.
   */
  @NonNull
  public final ViewStudyTopBinding contentView;

  @NonNull
  public final LinearLayout rlToolbar;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final SmartRefreshLayout srlStudy;

  private FragmentStudyPageBinding(@NonNull RelativeLayout rootView,
      @NonNull MyClassicsHeader chStudy, @NonNull ViewStudyTopBinding contentView,
      @NonNull LinearLayout rlToolbar, @NonNull NestedScrollView scrollview,
      @NonNull SmartRefreshLayout srlStudy) {
    this.rootView = rootView;
    this.chStudy = chStudy;
    this.contentView = contentView;
    this.rlToolbar = rlToolbar;
    this.scrollview = scrollview;
    this.srlStudy = srlStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the new root for bind; a given parent
    // supplies layout params only, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ch_study;
      MyClassicsHeader chStudy = ViewBindings.findChildViewById(rootView, id);
      if (chStudy == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Built right after the content_view check, so any exception from ViewStudyTopBinding.bind
      // leaves before rl_toolbar, scrollview and srl_study are searched.
      ViewStudyTopBinding binding_contentView = ViewStudyTopBinding.bind(contentView);

      id = R.id.rl_toolbar;
      LinearLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.srl_study;
      SmartRefreshLayout srlStudy = ViewBindings.findChildViewById(rootView, id);
      if (srlStudy == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other class fails this cast with
      // ClassCastException.
      return new FragmentStudyPageBinding((RelativeLayout) rootView, chStudy,
          binding_contentView, rlToolbar, scrollview, srlStudy);
    }
    // id names the failing view here, for example R.id.rl_toolbar when ch_study and content_view
    // were found but rl_toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
