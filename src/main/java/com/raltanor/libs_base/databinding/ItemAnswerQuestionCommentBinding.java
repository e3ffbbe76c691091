/*
 * Binds the item_answer_question_comment layout to final fields: a RelativeLayout root holding a
 * ShapeableImageView, a RoundTextView and three TextViews. inflate hands the inflated root to
 * bind. bind resolves the five children by id in declaration order and fails with the first id it
 * cannot find.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAnswerQuestionCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView itemHeadImg;

  @NonNull
  public final RoundTextView rtvAuthority;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemAnswerQuestionCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView itemHeadImg, @NonNull RoundTextView rtvAuthority,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemHeadImg = itemHeadImg;
    this.rtvAuthority = rtvAuthority;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerQuestionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the view detached; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerQuestionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout itself. When attachToParent is true the
    // caller must pass a non-null parent, which receives the view here.
    View root = inflater.inflate(R.layout.item_answer_question_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerQuestionCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves the missing view's id behind for the
    // error message.
    missingId: {
      id = R.id.item_head_img;
      ShapeableImageView itemHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadImg == null) {
        break missingId;
      }

      id = R.id.rtv_authority;
      RoundTextView rtvAuthority = ViewBindings.findChildViewById(rootView, id);
      if (rtvAuthority == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All five lookups succeeded here; casting to RelativeLayout throws ClassCastException if
      // the layout root has another type.
      return new ItemAnswerQuestionCommentBinding((RelativeLayout) rootView, itemHeadImg,
          rtvAuthority, tvContent, tvName, tvTime);
    }
    // For example, without rtv_authority the checks stop at that step and the exception names
    // rtv_authority's resource; tv_content, tv_name and tv_time are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
