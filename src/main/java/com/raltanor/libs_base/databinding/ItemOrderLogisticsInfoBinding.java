/*
 * Gives typed access to the item_order_logistics_info layout under a LinearLayout root. The
 * inflate overloads build the tree and always end in bind. bind resolves seven required children
 * by id, including a nested LinearLayout, a RoundTextView, three TextViews and two plain Views,
 * before calling the private constructor. The lookups stop at the first missing id, and bind then
 * throws NullPointerException naming it. A returned binding therefore never has a null field.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemOrderLogisticsInfoBinding implements ViewBinding {
  /**
   * Stored from the cast in bind and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flProgress;

  @NonNull
  public final RoundTextView rtvStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both view_item_lines fields are typed as plain View, so bind accepts any view class under
   * those ids.
   */
  @NonNull
  public final View viewItemLines1;

  @NonNull
  public final View viewItemLines2;

  private ItemOrderLogisticsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flProgress, @NonNull RoundTextView rtvStatus,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewItemLines1, @NonNull View viewItemLines2) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.rtvStatus = rtvStatus;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewItemLines1 = viewItemLines1;
    this.viewItemLines2 = viewItemLines2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root for bind, while a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_order_logistics_info, parent, false);
    // addView runs only on request and needs a non-null parent; a null parent with true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderLogisticsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The seven lookups follow field order and break on the first null. For example, when
    // fl_progress through tv_time resolve but tv_title does not, id is R.id.tv_title, and neither
    // view_item_lines id is searched.
    missingId: {
      id = R.id.fl_progress;
      // The view under fl_progress must be a LinearLayout, since the lookup result is assigned to
      // that type.
      LinearLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.rtv_status;
      RoundTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_item_lines1;
      View viewItemLines1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLines1 == null) {
        break missingId;
      }

      id = R.id.view_item_lines2;
      View viewItemLines2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLines2 == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemOrderLogisticsInfoBinding((LinearLayout) rootView, flProgress, rtvStatus,
          tvContent, tvTime, tvTitle, viewItemLines1, viewItemLines2);
    }
    // Only a break reaches this line, so id is the first unresolved id, reported by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
