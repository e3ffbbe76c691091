/*
 * Binds the item_multi_radio_gs layout, a RoundLinearLayout root with a RoundTextView tag and an
 * HtmlTextView answer. The inflate overloads inflate the layout and delegate to bind. bind takes
 * the root as llAnswer and then requires rtv_tags and tv_answer, in that order. The code has the
 * same structure as ItemMultiChooseGsBinding and differs only in the layout resource.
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

public final class ItemMultiRadioGsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * The same object as the root view, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final RoundLinearLayout llAnswer;

  @NonNull
  public final RoundTextView rtvTags;

  @NonNull
  public final HtmlTextView tvAnswer;

  private ItemMultiRadioGsBinding(@NonNull RoundLinearLayout rootView,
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
  public static ItemMultiRadioGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ItemMultiRadioGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the item root rather than the parent. The
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_multi_radio_gs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiRadioGsBinding bind(@NonNull View rootView) {
    int id;
    // The cast comes before any lookup, so a root of another type fails with a ClassCastException
    // instead of the missing-id exception.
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

      return new ItemMultiRadioGsBinding((RoundLinearLayout) rootView, llAnswer, rtvTags, tvAnswer);
    }
    // For example, if rtv_tags is absent, bind breaks on the first lookup with id equal to
    // R.id.rtv_tags, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
