/*
 * Binds the toolbar_layout_practice tree, giving typed access to an image, a back image button and
 * three text views, with the root itself exposed as toolbar. Inflation always funnels into bind,
 * which resolves the children in declaration order and stops at the first missing one with a
 * NullPointerException carrying its resource name.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ToolbarLayoutPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSeeMore;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageButton toolbarLeftImageBack;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarPages;

  /**
   * Reached only from bind once all five lookups are non-null; rootView and toolbar receive the
   * same object.
   */
  private ToolbarLayoutPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSeeMore, @NonNull LinearLayout toolbar,
      @NonNull ImageButton toolbarLeftImageBack, @NonNull TextView tvTimes,
      @NonNull TextView tvTitle, @NonNull TextView tvToolbarPages) {
    this.rootView = rootView;
    this.ivSeeMore = ivSeeMore;
    this.toolbar = toolbar;
    this.toolbarLeftImageBack = toolbarLeftImageBack;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.tvToolbarPages = tvToolbarPages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it generate layout params without adding the
    // view; the addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_layout_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutPracticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Lookups run iv_see_more, toolbar_left_image_back, tv_times, tv_title, tv_toolbar_pages; with
    // tv_times and tv_title both missing, the reported id is tv_times because the block exits at
    // the first failure.
    missingId: {
      id = R.id.iv_see_more;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      // The root doubles as toolbar without a search, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-view message.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.toolbar_left_image_back;
      ImageButton toolbarLeftImageBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftImageBack == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_pages;
      TextView tvToolbarPages = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarPages == null) {
        break missingId;
      }

      return new ToolbarLayoutPracticeBinding((LinearLayout) rootView, ivSeeMore, toolbar,
          toolbarLeftImageBack, tvTimes, tvTitle, tvToolbarPages);
    }
    // Converts the int id into its resource name so the exception text is readable; this runs only
    // after a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
