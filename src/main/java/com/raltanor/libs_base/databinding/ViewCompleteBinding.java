/*
 * Binds the view_complete layout to typed fields: an icon, a RoundTextView and four TextViews
 * under a LinearLayout root. Either inflate method inflates the tree and hands it to bind. bind
 * resolves the six children by ID in order and throws a NullPointerException naming the first one
 * it cannot find.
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
import com.raltanor.libs_base.views.RoundTextView;

/**
 * {@link ViewBinding} for {@code view_complete.xml}
 */
public final class ViewCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompleteIcon;

  @NonNull
  public final RoundTextView rtvCompleteOne;

  /**
   * Typed as plain TextView, unlike rtvCompleteOne, and bind looks it up with that type, so only
   * TextView methods are available on it.
   */
  @NonNull
  public final TextView rtvCompleteTwo;

  @NonNull
  public final TextView tvCompleteTitle;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ViewCompleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCompleteIcon,
      @NonNull RoundTextView rtvCompleteOne, @NonNull TextView rtvCompleteTwo,
      @NonNull TextView tvCompleteTitle, @NonNull TextView tvReviewCount,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCompleteIcon = ivCompleteIcon;
    this.rtvCompleteOne = rtvCompleteOne;
    this.rtvCompleteTwo = rtvCompleteTwo;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvReviewCount = tvReviewCount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the container's layout parameters and
    // leaves addView to the check below.
    View root = inflater.inflate(R.layout.view_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup so the exception after the block can name the missing view.
    missingId: {
      id = R.id.iv_complete_icon;
      ImageView ivCompleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteIcon == null) {
        break missingId;
      }

      id = R.id.rtv_complete_one;
      RoundTextView rtvCompleteOne = ViewBindings.findChildViewById(rootView, id);
      if (rtvCompleteOne == null) {
        break missingId;
      }

      id = R.id.rtv_complete_two;
      TextView rtvCompleteTwo = ViewBindings.findChildViewById(rootView, id);
      if (rtvCompleteTwo == null) {
        break missingId;
      }

      id = R.id.tv_complete__title;
      TextView tvCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, and it does so
      // only after all six lookups have succeeded.
      return new ViewCompleteBinding((LinearLayout) rootView, ivCompleteIcon, rtvCompleteOne,
          rtvCompleteTwo, tvCompleteTitle, tvReviewCount, tvTips);
    }
    // Example: with tv_review_count missing, the first four lookups succeed, id equals
    // R.id.tv_review_count, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
