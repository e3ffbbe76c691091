/*
 * Holds the views of the activity_feedback_center layout beneath a LinearLayout root: three
 * FrameLayout containers, three RoundTextView views and the nested toolbar binding. inflate
 * creates the tree and hands it to bind, which resolves the seven children by id in a fixed order.
 * On success the binding's fields are all non-null; the first missing id ends the search with an
 * exception that names it.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityFeedbackCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rlFeedbackError;

  @NonNull
  public final FrameLayout rlFeedbackOpinion;

  @NonNull
  public final FrameLayout rlFeedbackReport;

  @NonNull
  public final RoundTextView rtvFeedbackErrorDot;

  @NonNull
  public final RoundTextView rtvFeedbackOpinionDot;

  @NonNull
  public final RoundTextView rtvFeedbackReportDot;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * The three FrameLayout parameters and the three RoundTextView parameters each share a type, so
   * the argument order in bind alone decides which view lands in which field.
   */
  private ActivityFeedbackCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rlFeedbackError, @NonNull FrameLayout rlFeedbackOpinion,
      @NonNull FrameLayout rlFeedbackReport, @NonNull RoundTextView rtvFeedbackErrorDot,
      @NonNull RoundTextView rtvFeedbackOpinionDot, @NonNull RoundTextView rtvFeedbackReportDot,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.rlFeedbackError = rlFeedbackError;
    this.rlFeedbackOpinion = rlFeedbackOpinion;
    this.rlFeedbackReport = rlFeedbackReport;
    this.rtvFeedbackErrorDot = rtvFeedbackErrorDot;
    this.rtvFeedbackOpinionDot = rtvFeedbackOpinionDot;
    this.rtvFeedbackReportDot = rtvFeedbackReportDot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there are no container layout params and no attachment.
   */
  @NonNull
  public static ActivityFeedbackCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated LinearLayout instead of parent; attachment, if
    // requested, is done by hand next.
    View root = inflater.inflate(R.layout.activity_feedback_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    // Lookup order is the error, opinion and report containers, then the three RoundTextViews,
    // then toolbar; if rl_feedback_report and rtv_feedback_error_dot are both missing, id stops at
    // R.id.rl_feedback_report and only that one is reported.
    missingId: {
      id = R.id.rl_feedback_error;
      FrameLayout rlFeedbackError = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackError == null) {
        break missingId;
      }

      id = R.id.rl_feedback_opinion;
      FrameLayout rlFeedbackOpinion = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackOpinion == null) {
        break missingId;
      }

      id = R.id.rl_feedback_report;
      FrameLayout rlFeedbackReport = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackReport == null) {
        break missingId;
      }

      id = R.id.rtv_feedback_error_dot;
      RoundTextView rtvFeedbackErrorDot = ViewBindings.findChildViewById(rootView, id);
      if (rtvFeedbackErrorDot == null) {
        break missingId;
      }

      id = R.id.rtv_feedback_opinion_dot;
      RoundTextView rtvFeedbackOpinionDot = ViewBindings.findChildViewById(rootView, id);
      if (rtvFeedbackOpinionDot == null) {
        break missingId;
      }

      id = R.id.rtv_feedback_report_dot;
      RoundTextView rtvFeedbackReportDot = ViewBindings.findChildViewById(rootView, id);
      if (rtvFeedbackReportDot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped last, after the six other children have
      // resolved.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The root is cast to LinearLayout here, and any other root type throws ClassCastException.
      return new ActivityFeedbackCenterBinding((LinearLayout) rootView, rlFeedbackError,
          rlFeedbackOpinion, rlFeedbackReport, rtvFeedbackErrorDot, rtvFeedbackOpinionDot,
          rtvFeedbackReportDot, binding_toolbar);
    }
    // Reached only through a break, since otherwise the block above returns; getResourceName
    // converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
