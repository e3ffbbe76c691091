/*
 * Binds a layout whose root is a LinearLayout to thirteen final fields: a FrameLayout, five
 * ProgressBars and seven TextViews. The ProgressBars and five of the TextViews carry the suffixes
 * 1x to 5x; tvLiveDetailsScore and tvLiveDetailsScoreTotal complete the set. Either inflate
 * overload inflates the layout and hands its root to bind. bind resolves all thirteen children
 * before the private constructor runs, and a missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewLiveDetailsIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned from one of bind's checked lookups, so none is null while the instance
   * exists. Same-numbered ProgressBar and TextView fields are separate views, and nothing here
   * links one to the other.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ProgressBar pbLiveDetails1x;

  @NonNull
  public final ProgressBar pbLiveDetails2x;

  @NonNull
  public final ProgressBar pbLiveDetails3x;

  @NonNull
  public final ProgressBar pbLiveDetails4x;

  @NonNull
  public final ProgressBar pbLiveDetails5x;

  @NonNull
  public final TextView tvLiveDetails1x;

  @NonNull
  public final TextView tvLiveDetails2x;

  @NonNull
  public final TextView tvLiveDetails3x;

  @NonNull
  public final TextView tvLiveDetails4x;

  @NonNull
  public final TextView tvLiveDetails5x;

  @NonNull
  public final TextView tvLiveDetailsScore;

  @NonNull
  public final TextView tvLiveDetailsScoreTotal;

  /**
   * Private; the thirteen child arguments arrive in the same order in which bind looks them up.
   */
  private ViewLiveDetailsIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ProgressBar pbLiveDetails1x,
      @NonNull ProgressBar pbLiveDetails2x, @NonNull ProgressBar pbLiveDetails3x,
      @NonNull ProgressBar pbLiveDetails4x, @NonNull ProgressBar pbLiveDetails5x,
      @NonNull TextView tvLiveDetails1x, @NonNull TextView tvLiveDetails2x,
      @NonNull TextView tvLiveDetails3x, @NonNull TextView tvLiveDetails4x,
      @NonNull TextView tvLiveDetails5x, @NonNull TextView tvLiveDetailsScore,
      @NonNull TextView tvLiveDetailsScoreTotal) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.pbLiveDetails1x = pbLiveDetails1x;
    this.pbLiveDetails2x = pbLiveDetails2x;
    this.pbLiveDetails3x = pbLiveDetails3x;
    this.pbLiveDetails4x = pbLiveDetails4x;
    this.pbLiveDetails5x = pbLiveDetails5x;
    this.tvLiveDetails1x = tvLiveDetails1x;
    this.tvLiveDetails2x = tvLiveDetails2x;
    this.tvLiveDetails3x = tvLiveDetails3x;
    this.tvLiveDetails4x = tvLiveDetails4x;
    this.tvLiveDetails5x = tvLiveDetails5x;
    this.tvLiveDetailsScore = tvLiveDetailsScore;
    this.tvLiveDetailsScoreTotal = tvLiveDetailsScoreTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveDetailsIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which leaves the root detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveDetailsIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root that bind
    // expects. With true, the inflater would return parent, and bind would search the parent's
    // tree instead.
    View root = inflater.inflate(R.layout.view_live_details_introduce, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveDetailsIntroduceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in this order: fl_title, the five progress bars, the five numbered TextViews,
      // then the two score TextViews. For example, if both pb_live_details_3x and
      // tv_live_details_5x are absent, the message names pb_live_details_3x because it is checked
      // first, and nothing after it is looked up.
      id = R.id.fl_title;
      // Each typed local narrows the generic lookup result. A view of the wrong class under an
      // expected id therefore throws ClassCastException, not NullPointerException.
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.pb_live_details_1x;
      ProgressBar pbLiveDetails1x = ViewBindings.findChildViewById(rootView, id);
      if (pbLiveDetails1x == null) {
        break missingId;
      }

      id = R.id.pb_live_details_2x;
      ProgressBar pbLiveDetails2x = ViewBindings.findChildViewById(rootView, id);
      if (pbLiveDetails2x == null) {
        break missingId;
      }

      id = R.id.pb_live_details_3x;
      ProgressBar pbLiveDetails3x = ViewBindings.findChildViewById(rootView, id);
      if (pbLiveDetails3x == null) {
        break missingId;
      }

      id = R.id.pb_live_details_4x;
      ProgressBar pbLiveDetails4x = ViewBindings.findChildViewById(rootView, id);
      if (pbLiveDetails4x == null) {
        break missingId;
      }

      id = R.id.pb_live_details_5x;
      ProgressBar pbLiveDetails5x = ViewBindings.findChildViewById(rootView, id);
      if (pbLiveDetails5x == null) {
        break missingId;
      }

      id = R.id.tv_live_details_1x;
      TextView tvLiveDetails1x = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetails1x == null) {
        break missingId;
      }

      id = R.id.tv_live_details_2x;
      TextView tvLiveDetails2x = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetails2x == null) {
        break missingId;
      }

      id = R.id.tv_live_details_3x;
      TextView tvLiveDetails3x = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetails3x == null) {
        break missingId;
      }

      id = R.id.tv_live_details_4x;
      TextView tvLiveDetails4x = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetails4x == null) {
        break missingId;
      }

      id = R.id.tv_live_details_5x;
      TextView tvLiveDetails5x = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetails5x == null) {
        break missingId;
      }

      id = R.id.tv_live_details_score;
      TextView tvLiveDetailsScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsScore == null) {
        break missingId;
      }

      id = R.id.tv_live_details_score_total;
      TextView tvLiveDetailsScoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetailsScoreTotal == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ViewLiveDetailsIntroduceBinding((LinearLayout) rootView, flTitle, pbLiveDetails1x,
          pbLiveDetails2x, pbLiveDetails3x, pbLiveDetails4x, pbLiveDetails5x, tvLiveDetails1x,
          tvLiveDetails2x, tvLiveDetails3x, tvLiveDetails4x, tvLiveDetails5x, tvLiveDetailsScore,
          tvLiveDetailsScoreTotal);
    }
    // getResourceName expands the last id tried into its package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
