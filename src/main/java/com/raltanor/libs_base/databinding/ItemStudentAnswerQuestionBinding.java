/*
 * Holds typed references to the root and five child views of the item_student_answer_question
 * layout, one of which is a plain View rather than a widget. inflate builds the layout from its
 * resource and hands it to bind. bind resolves each child in a fixed order, and the private
 * constructor stores the results. A missing child ends the process with a NullPointerException
 * that names its resource.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemStudentAnswerQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts to RelativeLayout, the layout's top-level view has to
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvItemStatus;

  @NonNull
  public final TextView tvCommentStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so a view of any class with the id view_lines passes the lookup.
   */
  @NonNull
  public final View viewLines;

  private ItemStudentAnswerQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView rtvItemStatus, @NonNull TextView tvCommentStatus,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull View viewLines) {
    this.rootView = rootView;
    this.rtvItemStatus = rtvItemStatus;
    this.tvCommentStatus = tvCommentStatus;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_student_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentAnswerQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A view found here is kept only if every later lookup also succeeds; otherwise the partial
      // results are dropped and nothing is returned.
      id = R.id.rtv_item_status;
      RoundTextView rtvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_comment_status;
      TextView tvCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      return new ItemStudentAnswerQuestionBinding((RelativeLayout) rootView, rtvItemStatus,
          tvCommentStatus, tvContent, tvTime, viewLines);
    }
    // getResourceName turns the numeric id into its package:type/name form, so when tv_time is the
    // first missing view the message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
