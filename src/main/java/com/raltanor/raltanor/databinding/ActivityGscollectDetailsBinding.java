/*
 * Gives typed access to a LinearLayout-rooted layout that contains an included toolbar, wrapped in
 * a ToolbarLayoutPracticeBinding, and a ViewPager2 under the id vp2_chapter_practice. Both inflate
 * overloads end in bind. bind needs both ids present and otherwise throws with the name of the
 * first one missing.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutPracticeBinding;

public final class ActivityGscollectDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  @NonNull
  public final ViewPager2 vp2ChapterPractice;

  private ActivityGscollectDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutPracticeBinding toolbar, @NonNull ViewPager2 vp2ChapterPractice) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vp2ChapterPractice = vp2ChapterPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGscollectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGscollectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is the layout's root; when attachToParent
    // is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gscollect_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGscollectDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built before the pager is checked, so this nested binding exists even when bind later
      // throws for a missing vp2_chapter_practice.
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.vp2_chapter_practice;
      ViewPager2 vp2ChapterPractice = ViewBindings.findChildViewById(rootView, id);
      if (vp2ChapterPractice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityGscollectDetailsBinding((LinearLayout) rootView, binding_toolbar,
          vp2ChapterPractice);
    }
    // Example: if the toolbar itself is missing, the first break leaves id as R.id.toolbar and the
    // pager lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
