/*
 * Provides typed access to the item_gs_today_live layout: a LinearLayout root containing a nested
 * LinearLayout, a RoundTextView, three TextViews and a plain View. Inflation optionally attaches
 * the root to a parent and always ends in bind. bind resolves six children in a fixed order and
 * throws naming the first one missing.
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

public final class ItemGsTodayLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found beneath the root, distinct from the root returned by getRoot; the lookup
   * searches the root's descendants, never the root itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RoundTextView rtvToDetails;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewItemLines;

  private ItemGsTodayLiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull RoundTextView rtvToDetails, @NonNull TextView tvTeacher, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewItemLines) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.rtvToDetails = rtvToDetails;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewItemLines = viewItemLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsTodayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until one is
    // assigned elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the optional addView below does, so root is always the item's
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_gs_today_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsTodayLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // If rootView is not a ViewGroup, every lookup returns null, and the first one, ll_item, is
    // what the exception reports.
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.rtv_to_details;
      // RoundTextView comes from the project's views package; a view with this id of another type
      // fails at this assignment with ClassCastException.
      RoundTextView rtvToDetails = ViewBindings.findChildViewById(rootView, id);
      if (rtvToDetails == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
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

      id = R.id.view_item_lines;
      // The last of six checks; passing it guarantees every constructor argument below is
      // non-null.
      View viewItemLines = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLines == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException before
      // the holder exists.
      return new ItemGsTodayLiveBinding((LinearLayout) rootView, llItem, rtvToDetails, tvTeacher,
          tvTime, tvTitle, viewItemLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
