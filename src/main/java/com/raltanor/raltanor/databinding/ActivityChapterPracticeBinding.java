/*
 * Binds the activity_chapter_practice layout, giving typed access to a ViewPager2 and to an
 * included toolbar that uses the practice variant of the toolbar binding. Callers use inflate to
 * create the views, or bind to wrap an existing tree. Both paths go through bind, which looks up
 * the toolbar and then the pager, and builds the instance only if both exist. Otherwise bind
 * throws a NullPointerException naming the missing ID.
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

public final class ActivityChapterPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ToolbarLayoutPracticeBinding, not the ToolbarLayoutBinding the other screens here
   * use, so the included layout must match that binding.
   */
  @NonNull
  public final ToolbarLayoutPracticeBinding toolbar;

  @NonNull
  public final ViewPager2 vp2ChapterPractice;

  private ActivityChapterPracticeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityChapterPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChapterPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the optional parent only provides layout params; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_chapter_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChapterPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id on the view that was not found;
    // e.g. a missing pager leaves R.id.vp2_chapter_practice for the error message.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutPracticeBinding binding_toolbar = ToolbarLayoutPracticeBinding.bind(toolbar);

      id = R.id.vp2_chapter_practice;
      ViewPager2 vp2ChapterPractice = ViewBindings.findChildViewById(rootView, id);
      if (vp2ChapterPractice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChapterPracticeBinding((LinearLayout) rootView, binding_toolbar,
          vp2ChapterPractice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
