/*
 * View binding for the profile questionnaire layout. inflate creates the tree, and bind looks up
 * the progress bar, next button, skip text and pager in that order. It stops at the first missing
 * one with a NullPointerException that names it. A complete binding is just four view references
 * plus the root.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * Binding for activity_user_info_gather: the profile questionnaire, with a progress bar over a
 * ViewPager2 of question pages, a skip link and a next button, under a LinearLayout root.
 */
public final class ActivityUserInfoGatherBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RoundTextView rtvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 vp2Progress;

  private ActivityUserInfoGatherBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgress, @NonNull RoundTextView rtvNext, @NonNull TextView tvSkip,
      @NonNull ViewPager2 vp2Progress) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.rtvNext = rtvNext;
    this.tvSkip = tvSkip;
    this.vp2Progress = vp2Progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoGatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so its root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoGatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows parent for layout params; attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_user_info_gather, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since attachToParent true calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoGatherBinding bind(@NonNull View rootView) {
    // The first view not found is reported by its resource name.
    int id;
    // Each lookup searches the views under rootView; a null result breaks out of this block with
    // id naming the missing view.
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rtv_next;
      RoundTextView rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vp2_progress;
      ViewPager2 vp2Progress = ViewBindings.findChildViewById(rootView, id);
      if (vp2Progress == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must also be a LinearLayout for the
      // cast.
      return new ActivityUserInfoGatherBinding((LinearLayout) rootView, pbProgress, rtvNext, tvSkip,
          vp2Progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
