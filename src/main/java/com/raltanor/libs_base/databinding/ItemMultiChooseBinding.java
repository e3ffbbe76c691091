/*
 * Binds the item_multi_choose layout, whose RoundLinearLayout root holds an ImageView, a
 * RoundTextView and an HtmlTextView. The inflate overloads create the view and pass it to bind.
 * bind looks up the three children by id and throws a NullPointerException that names the first
 * one absent. The llMultiChoose field holds the same object as the root, so getRoot() and
 * llMultiChoose refer to one view.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemMultiChooseBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivMultiChooseAnswer;

  /**
   * This is the instance getRoot() returns. It never goes through a lookup, so it cannot cause a
   * missing-id failure.
   */
  @NonNull
  public final RoundLinearLayout llMultiChoose;

  @NonNull
  public final RoundTextView rtvTags;

  @NonNull
  public final HtmlTextView tvMultiChooseAnswer;

  private ItemMultiChooseBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivMultiChooseAnswer, @NonNull RoundLinearLayout llMultiChoose,
      @NonNull RoundTextView rtvTags, @NonNull HtmlTextView tvMultiChooseAnswer) {
    this.rootView = rootView;
    this.ivMultiChooseAnswer = ivMultiChooseAnswer;
    this.llMultiChoose = llMultiChoose;
    this.rtvTags = rtvTags;
    this.tvMultiChooseAnswer = tvMultiChooseAnswer;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params. bind
    // then receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root is cast. A root that is not a RoundLinearLayout is
      // therefore only detected after iv_multi_choose_answer has been found.
      id = R.id.iv_multi_choose_answer;
      ImageView ivMultiChooseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiChooseAnswer == null) {
        break missingId;
      }

      // The root layout itself is the llMultiChoose view.
      RoundLinearLayout llMultiChoose = (RoundLinearLayout) rootView;

      id = R.id.rtv_tags;
      RoundTextView rtvTags = ViewBindings.findChildViewById(rootView, id);
      if (rtvTags == null) {
        break missingId;
      }

      id = R.id.tv_multi_choose_answer;
      HtmlTextView tvMultiChooseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChooseAnswer == null) {
        break missingId;
      }

      // Both casts of rootView yield the same reference, stored once as rootView and once as
      // llMultiChoose.
      return new ItemMultiChooseBinding((RoundLinearLayout) rootView, ivMultiChooseAnswer,
          llMultiChoose, rtvTags, tvMultiChooseAnswer);
    }
    // For example, if rtv_tags is missing, id still holds R.id.rtv_tags from the assignment before
    // that lookup, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
