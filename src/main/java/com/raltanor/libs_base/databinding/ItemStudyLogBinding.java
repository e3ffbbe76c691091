/*
 * Binds the item_study_log layout, whose root is a LinearLayout, to typed fields for an inner
 * LinearLayout, six text views and a plain View. It has the most lookups of these bindings.
 * inflate builds the view tree and passes it to bind. bind resolves all eight children in a fixed
 * order and throws at the first one it cannot find, so it either returns a binding with every
 * field set or no binding at all. Each field is final and assigned once in the private
 * constructor.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemStudyLogBinding implements ViewBinding {
  /**
   * Handed out by getRoot; the cast in bind requires the view given there to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root; it is found by id, which is separate from rootView.
   */
  @NonNull
  public final LinearLayout llStudyLogItem;

  @NonNull
  public final TextView tvStudyLogSection;

  @NonNull
  public final TextView tvStudyLogStudyNum;

  @NonNull
  public final TextView tvStudyLogStudyScore;

  @NonNull
  public final TextView tvStudyLogStudyTime;

  @NonNull
  public final TextView tvStudyLogTime;

  @NonNull
  public final TextView tvStudyLogTitle;

  /**
   * Typed as plain View, so any view class carrying the id view_item_lines satisfies the lookup.
   */
  @NonNull
  public final View viewItemLines;

  /**
   * Takes all nine views in the order bind collects them; adding a view means changing this
   * signature and the call in bind together.
   */
  private ItemStudyLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStudyLogItem, @NonNull TextView tvStudyLogSection,
      @NonNull TextView tvStudyLogStudyNum, @NonNull TextView tvStudyLogStudyScore,
      @NonNull TextView tvStudyLogStudyTime, @NonNull TextView tvStudyLogTime,
      @NonNull TextView tvStudyLogTitle, @NonNull View viewItemLines) {
    this.rootView = rootView;
    this.llStudyLogItem = llStudyLogItem;
    this.tvStudyLogSection = tvStudyLogSection;
    this.tvStudyLogStudyNum = tvStudyLogStudyNum;
    this.tvStudyLogStudyScore = tvStudyLogStudyScore;
    this.tvStudyLogStudyTime = tvStudyLogStudyTime;
    this.tvStudyLogTime = tvStudyLogTime;
    this.tvStudyLogTitle = tvStudyLogTitle;
    this.viewItemLines = viewItemLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent passed and false given, the root gets parent-based layout params but stays
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.item_study_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Eight lookups run in sequence; a failure at, say, the fifth means the first four views
      // were found but are discarded.
      id = R.id.ll_study_log_item;
      LinearLayout llStudyLogItem = ViewBindings.findChildViewById(rootView, id);
      if (llStudyLogItem == null) {
        break missingId;
      }

      id = R.id.tv_study_log_section;
      TextView tvStudyLogSection = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLogSection == null) {
        break missingId;
      }

      id = R.id.tv_study_log_study_num;
      TextView tvStudyLogStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLogStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_study_log_study_score;
      TextView tvStudyLogStudyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLogStudyScore == null) {
        break missingId;
      }

      id = R.id.tv_study_log_study_time;
      TextView tvStudyLogStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLogStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_study_log_time;
      TextView tvStudyLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLogTime == null) {
        break missingId;
      }

      id = R.id.tv_study_log_title;
      TextView tvStudyLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyLogTitle == null) {
        break missingId;
      }

      // Last check; reaching the return below means all eight lookups succeeded.
      id = R.id.view_item_lines;
      View viewItemLines = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLines == null) {
        break missingId;
      }

      return new ItemStudyLogBinding((LinearLayout) rootView, llStudyLogItem, tvStudyLogSection,
          tvStudyLogStudyNum, tvStudyLogStudyScore, tvStudyLogStudyTime, tvStudyLogTime,
          tvStudyLogTitle, viewItemLines);
    }
    // If tv_study_log_time is the first missing view, the message ends in id/tv_study_log_time,
    // even when tv_study_log_title or view_item_lines are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
