/*
 * Binds the item_multi_short_answer_gs layout: a LinearLayout root with an EditText, a
 * MaskProgressLayout and a TextView below it. inflate builds the layout and passes it to bind,
 * which checks the three ids in order and throws naming the first absent one, so a successful
 * binding always has all three fields set.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout;

/**
 * 简答题
 */
public final class ItemMultiShortAnswerGsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final MaskProgressLayout mplImageList;

  @NonNull
  public final TextView tvAnswerMax;

  private ItemMultiShortAnswerGsBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull MaskProgressLayout mplImageList, @NonNull TextView tvAnswerMax) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.mplImageList = mplImageList;
    this.tvAnswerMax = tvAnswerMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiShortAnswerGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiShortAnswerGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; any attaching happens once,
    // through addView below, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_short_answer_gs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiShortAnswerGsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only three lookups, the reported id is et_answer, mplImageList or tv_answer_max,
    // whichever is missing first in that order.
    missingId: {
      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      // This id is spelled mplImageList in the layout, unlike the snake_case ids around it, so it
      // has to be referenced exactly that way.
      id = R.id.mplImageList;
      MaskProgressLayout mplImageList = ViewBindings.findChildViewById(rootView, id);
      if (mplImageList == null) {
        break missingId;
      }

      id = R.id.tv_answer_max;
      TextView tvAnswerMax = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerMax == null) {
        break missingId;
      }

      // Reached only after all three lookups have succeeded; it fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ItemMultiShortAnswerGsBinding((LinearLayout) rootView, etAnswer, mplImageList,
          tvAnswerMax);
    }
    // Example: et_answer is found but mplImageList is not, so id still holds R.id.mplImageList and
    // the message ends with "<package>:id/mplImageList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
