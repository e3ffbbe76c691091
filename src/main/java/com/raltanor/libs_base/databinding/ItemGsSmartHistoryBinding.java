/*
 * Exposes the item_gs_smart_history layout through typed fields: a RoundRelativeLayout root, six
 * TextViews and one plain View. The inflate overloads create the tree, optionally add it to a
 * parent, and delegate to bind. bind looks up all seven children in a fixed order and builds the
 * holder only when every one is present; otherwise it throws naming the first id not found.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;

public final class ItemGsSmartHistoryBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvWrong;

  /**
   * Typed as View, so any view class with the view_lines id satisfies the lookup.
   */
  @NonNull
  public final View viewLines;

  private ItemGsSmartHistoryBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull TextView tvCurrent, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalTime, @NonNull TextView tvWrong,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTime = tvTotalTime;
    this.tvWrong = tvWrong;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsSmartHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsSmartHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent while keeping it free to add later or never.
    View root = inflater.inflate(R.layout.item_gs_smart_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsSmartHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Seven checks share one exit: each miss jumps past the return to the exception below,
    // carrying the id that failed.
    missingId: {
      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWrong == null) {
        break missingId;
      }

      id = R.id.view_lines;
      // Because the target type is View, this lookup fails only when no view with this id exists
      // beneath the root.
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // The root must be a RoundRelativeLayout, from the project's views package; a layout with a
      // different root type makes this cast throw ClassCastException.
      return new ItemGsSmartHistoryBinding((RoundRelativeLayout) rootView, tvCurrent, tvTime,
          tvTitle, tvTotal, tvTotalTime, tvWrong, viewLines);
    }
    // Only reached by a break, so id names exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
