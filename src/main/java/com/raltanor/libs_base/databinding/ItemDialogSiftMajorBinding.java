/*
 * Holds typed references to the views of layout item_dialog_sift_major: a LinearLayout root, an
 * ImageView and two TextViews. Both inflate overloads read the layout and call bind, which looks
 * up the three children by id and builds the holder or throws naming the first one missing.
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

public final class ItemDialogSiftMajorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvMajorCode;

  @NonNull
  public final TextView tvMajorName;

  private ItemDialogSiftMajorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvMajorCode, @NonNull TextView tvMajorName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvMajorCode = tvMajorCode;
    this.tvMajorName = tvMajorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSiftMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSiftMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below; parent only supplies layout params, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_dialog_sift_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSiftMajorBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked in this order: with tv_major_code and tv_major_name both absent, the error names
      // tv_major_code.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_major_code;
      TextView tvMajorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorCode == null) {
        break missingId;
      }

      id = R.id.tv_major_name;
      TextView tvMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorName == null) {
        break missingId;
      }

      return new ItemDialogSiftMajorBinding((LinearLayout) rootView, ivCheck, tvMajorCode,
          tvMajorName);
    }
    // id holds the missing view's id after the break, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
