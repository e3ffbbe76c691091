/*
 * Binds the item_gs_question_bank layout: a FlexboxLayout, a title TextView and a tips View inside
 * a RelativeLayout root. Construction always ends in bind, reached either through an inflate
 * overload or directly on an existing view. bind checks all three children before building the
 * holder. Nothing beyond the three child references and the root is stored.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemGsQuestionBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Flexbox library's FlexboxLayout, so its flex-specific properties can be set
   * through this field without a cast.
   */
  @NonNull
  public final FlexboxLayout flGsQuestionBank;

  @NonNull
  public final TextView tvGsQuestionBankTitle;

  @NonNull
  public final View viewTips;

  private ItemGsQuestionBankBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flGsQuestionBank, @NonNull TextView tvGsQuestionBankTitle,
      @NonNull View viewTips) {
    this.rootView = rootView;
    this.flGsQuestionBank = flGsQuestionBank;
    this.tvGsQuestionBankTitle = tvGsQuestionBankTitle;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_gs_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsQuestionBankBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_gs_question_bank;
      FlexboxLayout flGsQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (flGsQuestionBank == null) {
        break missingId;
      }

      id = R.id.tv_gs_question_bank_title;
      TextView tvGsQuestionBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGsQuestionBankTitle == null) {
        break missingId;
      }

      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemGsQuestionBankBinding((RelativeLayout) rootView, flGsQuestionBank,
          tvGsQuestionBankTitle, viewTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
