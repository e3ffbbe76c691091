/*
 * Binds the view_comment_dialog layout: a text field, a rating bar, an inner RoundLinearLayout and
 * four TextViews under a RoundLinearLayout root. Either inflate method passes the inflated tree to
 * bind. bind resolves seven children by ID and reuses the root itself for rlLiveQuestionsSubmit.
 * The private constructor is reached only when all lookups succeed, so every public field is
 * non-null.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class ViewCommentDialogBinding implements ViewBinding {
  /**
   * Same object as rlLiveQuestionsSubmit; both fields point at the root.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText etLiveSendComments;

  @NonNull
  public final RoundLinearLayout llLiveComment;

  @NonNull
  public final RatingBar rbLiveComments;

  /**
   * Not a child view: bind assigns the root here, so anything set through this field, such as
   * padding or listeners, applies to the whole layout.
   */
  @NonNull
  public final RoundLinearLayout rlLiveQuestionsSubmit;

  @NonNull
  public final TextView tvLiveCommentsMaxSize;

  @NonNull
  public final TextView tvLiveSendCommentsCancel;

  @NonNull
  public final TextView tvLiveSendCommentsConfirm;

  @NonNull
  public final TextView tvLiveSendCommentsTitle;

  private ViewCommentDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull EditText etLiveSendComments, @NonNull RoundLinearLayout llLiveComment,
      @NonNull RatingBar rbLiveComments, @NonNull RoundLinearLayout rlLiveQuestionsSubmit,
      @NonNull TextView tvLiveCommentsMaxSize, @NonNull TextView tvLiveSendCommentsCancel,
      @NonNull TextView tvLiveSendCommentsConfirm, @NonNull TextView tvLiveSendCommentsTitle) {
    this.rootView = rootView;
    this.etLiveSendComments = etLiveSendComments;
    this.llLiveComment = llLiveComment;
    this.rbLiveComments = rbLiveComments;
    this.rlLiveQuestionsSubmit = rlLiveQuestionsSubmit;
    this.tvLiveCommentsMaxSize = tvLiveCommentsMaxSize;
    this.tvLiveSendCommentsCancel = tvLiveSendCommentsCancel;
    this.tvLiveSendCommentsConfirm = tvLiveSendCommentsConfirm;
    this.tvLiveSendCommentsTitle = tvLiveSendCommentsTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id naming the first view that
    // could not be found.
    missingId: {
      id = R.id.et_live_send_comments;
      EditText etLiveSendComments = ViewBindings.findChildViewById(rootView, id);
      if (etLiveSendComments == null) {
        break missingId;
      }

      id = R.id.ll_live_comment;
      RoundLinearLayout llLiveComment = ViewBindings.findChildViewById(rootView, id);
      if (llLiveComment == null) {
        break missingId;
      }

      id = R.id.rb_live_comments;
      RatingBar rbLiveComments = ViewBindings.findChildViewById(rootView, id);
      if (rbLiveComments == null) {
        break missingId;
      }

      // bind uses the root view itself here, with no lookup, and leaves id unchanged. The cast
      // runs before the remaining lookups, so a root of another type throws ClassCastException
      // even when later children are missing.
      RoundLinearLayout rlLiveQuestionsSubmit = (RoundLinearLayout) rootView;

      id = R.id.tv_live_comments_max_size;
      TextView tvLiveCommentsMaxSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCommentsMaxSize == null) {
        break missingId;
      }

      id = R.id.tv_live_send_comments_cancel;
      TextView tvLiveSendCommentsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSendCommentsCancel == null) {
        break missingId;
      }

      id = R.id.tv_live_send_comments_confirm;
      TextView tvLiveSendCommentsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSendCommentsConfirm == null) {
        break missingId;
      }

      id = R.id.tv_live_send_comments_title;
      TextView tvLiveSendCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSendCommentsTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlLiveQuestionsSubmit.
      return new ViewCommentDialogBinding((RoundLinearLayout) rootView, etLiveSendComments,
          llLiveComment, rbLiveComments, rlLiveQuestionsSubmit, tvLiveCommentsMaxSize,
          tvLiveSendCommentsCancel, tvLiveSendCommentsConfirm, tvLiveSendCommentsTitle);
    }
    // Example: if only tv_live_send_comments_title is absent, the six earlier lookups succeed and
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
