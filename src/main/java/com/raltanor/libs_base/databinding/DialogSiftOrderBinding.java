/*
 * Exposes the four required child views of the dialog_sift_order layout as final fields under a
 * RoundLinearLayout root. The four views are a FlexboxLayout, an ImageView and two RoundTextViews.
 * Both inflate overloads end in bind. bind looks up every id before it calls the private
 * constructor, so an instance never lacks a view, and a missing one raises a NullPointerException
 * that names its id.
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
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogSiftOrderBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FlexboxLayout flOrderType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final RoundTextView rtvReset;

  private DialogSiftOrderBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FlexboxLayout flOrderType, @NonNull ImageView ivClose,
      @NonNull RoundTextView rtvConfirm, @NonNull RoundTextView rtvReset) {
    this.rootView = rootView;
    this.flOrderType = flOrderType;
    this.ivClose = ivClose;
    this.rtvConfirm = rtvConfirm;
    this.rtvReset = rtvReset;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSiftOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSiftOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, only afterwards by addView, so getRoot always
    // returns the inflated RoundLinearLayout itself. Passing attachToParent as true with a null
    // parent throws when addView is called.
    View root = inflater.inflate(R.layout.dialog_sift_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSiftOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, after a break, it still names the view that was
    // not found. If fl_order_type and iv_close exist but rtv_confirm does not, the block breaks at
    // the third check and the exception names rtv_confirm.
    missingId: {
      id = R.id.fl_order_type;
      FlexboxLayout flOrderType = ViewBindings.findChildViewById(rootView, id);
      if (flOrderType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_reset;
      RoundTextView rtvReset = ViewBindings.findChildViewById(rootView, id);
      if (rtvReset == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout fails here with ClassCastException, even when all
      // four children are found.
      return new DialogSiftOrderBinding((RoundLinearLayout) rootView, flOrderType, ivClose,
          rtvConfirm, rtvReset);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
