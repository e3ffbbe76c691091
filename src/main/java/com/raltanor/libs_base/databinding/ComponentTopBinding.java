/*
 * Inflates or wraps the component_top layout and exposes its LinearLayout root plus five child
 * views as final public fields. inflate produces the view, and bind resolves iv_arrow_icon,
 * iv_left_right, rtv_next, tv_content and tv_skip in that order. If one is missing, bind throws a
 * NullPointerException with the resource name of the first one not found. The IDs and fields match
 * ComponentBottomBinding; only the inflated layout resource differs.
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

public final class ComponentTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ImageView ivLeftRight;

  @NonNull
  public final RoundTextView rtvNext;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSkip;

  /**
   * Reached only from bind, after all five lookups returned non-null.
   */
  private ComponentTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowIcon,
      @NonNull ImageView ivLeftRight, @NonNull RoundTextView rtvNext, @NonNull TextView tvContent,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.ivLeftRight = ivLeftRight;
    this.rtvNext = rtvNext;
    this.tvContent = tvContent;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached and without layout params computed
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root. Attaching through addView
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Example: with rtv_next absent, ivArrowIcon and ivLeftRight are found and id is left as
    // R.id.rtv_next. tv_content and tv_skip are never looked up.
    missingId: {
      id = R.id.iv_arrow_icon;
      ImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_right;
      ImageView ivLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftRight == null) {
        break missingId;
      }

      id = R.id.rtv_next;
      RoundTextView rtvNext = ViewBindings.findChildViewById(rootView, id);
      if (rtvNext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new ComponentTopBinding((LinearLayout) rootView, ivArrowIcon, ivLeftRight, rtvNext,
          tvContent, tvSkip);
    }
    // This line is reached only through a break, so id always holds the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
