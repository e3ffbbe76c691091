/*
 * Binds the item_comment_questionnaire layout, a LinearLayout root with one ImageView and one
 * TextView. The inflate overloads hand the new root to bind. bind looks up iv_check, then
 * iv_title, and either returns the holder or throws with the resource name of whichever id was
 * missing first.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemCommentQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Typed TextView, so the view under iv_title must be a TextView or subclass for bind's
   * assignment to succeed.
   */
  @NonNull
  public final TextView ivTitle;

  private ItemCommentQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView ivTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does so on request, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_comment_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Reached only when iv_check was found, so a message naming iv_title means iv_check exists.
      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ItemCommentQuestionnaireBinding((LinearLayout) rootView, ivCheck, ivTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
