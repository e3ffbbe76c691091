/*
 * Holds direct references to the views of the item_feedback_list layout, so callers can reach them
 * without looking them up again. Both inflate overloads produce a root view and pass it to bind.
 * bind looks up each required child by id under that root and builds the holder only when every
 * child is found. The root must be a RoundLinearLayout because bind casts it without checking. All
 * fields are final and are set once by the private constructor, so a holder never changes after it
 * is built.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView rtvFeedbackIsRead;

  @NonNull
  public final TextView tvFeedbackProcessed;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final View viewLines;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ItemFeedbackListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView rtvFeedbackIsRead, @NonNull TextView tvFeedbackProcessed,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvFeedbackTitle,
      @NonNull TextView tvFeedbackType, @NonNull View viewLines) {
    this.rootView = rootView;
    this.rtvFeedbackIsRead = rtvFeedbackIsRead;
    this.tvFeedbackProcessed = tvFeedbackProcessed;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvFeedbackType = tvFeedbackType;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so this
    // overload suits views that are used standalone rather than placed in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so the parent only supplies layout params. If the inflater
    // attached the view itself, it would return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.item_feedback_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view that
    // was absent. For example, if rtv_feedback_is_read is found but tv_feedback_processed is not,
    // the exception names tv_feedback_processed and the later ids are never searched.
    missingId: {
      id = R.id.rtv_feedback_is_read;
      RoundTextView rtvFeedbackIsRead = ViewBindings.findChildViewById(rootView, id);
      if (rtvFeedbackIsRead == null) {
        break missingId;
      }

      id = R.id.tv_feedback_processed;
      TextView tvFeedbackProcessed = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackProcessed == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_feedback_type;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RoundLinearLayout, even when
      // every child was found.
      return new ItemFeedbackListBinding((RoundLinearLayout) rootView, rtvFeedbackIsRead,
          tvFeedbackProcessed, tvFeedbackTime, tvFeedbackTitle, tvFeedbackType, viewLines);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
