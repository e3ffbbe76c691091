/*
 * Binds the item_multi_choose_gs layout, a RoundLinearLayout root with a RoundTextView tag and an
 * HtmlTextView answer. The inflate overloads only inflate the layout and delegate to bind. bind
 * takes the root itself as llAnswer, then looks up rtv_tags and tv_answer in that order. The code
 * has the same structure as ItemMultiRadioGsBinding and differs only in the layout resource it
 * inflates.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemMultiChooseGsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Refers to the root view and is not looked up by id.
   */
  @NonNull
  public final RoundLinearLayout llAnswer;

  @NonNull
  public final RoundTextView rtvTags;

  @NonNull
  public final HtmlTextView tvAnswer;

  private ItemMultiChooseGsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout llAnswer, @NonNull RoundTextView rtvTags,
      @NonNull HtmlTextView tvAnswer) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.rtvTags = rtvTags;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiChooseGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemMultiChooseGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached separately so that bind
    // receives the item root.
    View root = inflater.inflate(R.layout.item_multi_choose_gs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiChooseGsBinding bind(@NonNull View rootView) {
    int id;
    // The root cast runs first, so a root of the wrong type fails with a ClassCastException before
    // any id is assigned or checked.
    missingId: {
      // The root layout itself is the llAnswer view.
      RoundLinearLayout llAnswer = (RoundLinearLayout) rootView;

      id = R.id.rtv_tags;
      RoundTextView rtvTags = ViewBindings.findChildViewById(rootView, id);
      if (rtvTags == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      HtmlTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemMultiChooseGsBinding((RoundLinearLayout) rootView, llAnswer, rtvTags,
          tvAnswer);
    }
    // If rtv_tags resolves and tv_answer does not, id is R.id.tv_answer and the exception message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
