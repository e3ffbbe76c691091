/*
 * Inflates or wraps the common_dialog layout and holds typed references to its nine named child
 * views under a RelativeLayout root. Both inflate overloads pass the inflated root to bind. bind
 * looks up each child by ID in a fixed order, stops at the first missing one and throws a
 * NullPointerException carrying that ID's resource name. The fields are public and final and are
 * set once in the private constructor, so callers read the views straight off the binding.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDialogBottomClose;

  @NonNull
  public final ImageView ivDialogTopBg;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final RoundLinearLayout rllDialogView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundTextView tvDialogCancel;

  @NonNull
  public final HtmlTextView tvDialogContent;

  @NonNull
  public final RoundTextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private CommonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDialogBottomClose, @NonNull ImageView ivDialogTopBg,
      @NonNull LinearLayout llBottomView, @NonNull RoundLinearLayout rllDialogView,
      @NonNull NestedScrollView scrollView, @NonNull RoundTextView tvDialogCancel,
      @NonNull HtmlTextView tvDialogContent, @NonNull RoundTextView tvDialogSure,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogBottomClose = ivDialogBottomClose;
    this.ivDialogTopBg = ivDialogTopBg;
    this.llBottomView = llBottomView;
    this.rllDialogView = rllDialogView;
    this.scrollView = scrollView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root that bind expects,
    // never the parent. Attaching is done by addView instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Example: if tv_dialog_sure is absent, the first seven lookups succeed and id holds
    // R.id.tv_dialog_sure at the break. tv_dialog_title is never checked, and the message ends
    // with tv_dialog_sure's full resource name.
    missingId: {
      id = R.id.iv_dialog_bottom_close;
      ImageView ivDialogBottomClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBottomClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_top_bg;
      ImageView ivDialogTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogTopBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.rll_dialog_view;
      RoundLinearLayout rllDialogView = ViewBindings.findChildViewById(rootView, id);
      if (rllDialogView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      RoundTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      HtmlTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure;
      RoundTextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when all children were found.
      return new CommonDialogBinding((RelativeLayout) rootView, ivDialogBottomClose, ivDialogTopBg,
          llBottomView, rllDialogView, scrollView, tvDialogCancel, tvDialogContent, tvDialogSure,
          tvDialogTitle);
    }
    // getResourceName returns the package-qualified name, of the form package:type/entry, for the
    // ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
