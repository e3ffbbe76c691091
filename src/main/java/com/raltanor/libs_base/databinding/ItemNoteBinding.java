/*
 * Gives typed access to the item_note layout. The inflate overloads build the tree, and bind
 * fetches five required children by id: a RoundRelativeLayout, three TextViews and an
 * HtmlTextView. It then wraps them, together with the RoundLinearLayout root, in an immutable
 * binding. No view is optional, so one missing id makes bind throw NullPointerException naming the
 * first absent view in lookup order.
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
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundRelativeLayout;

public final class ItemNoteBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the view it is given to RoundLinearLayout, so binding
   * a tree whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout rllNoteInfo;

  @NonNull
  public final TextView tvNoteContent;

  @NonNull
  public final HtmlTextView tvNoteInfo;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemNoteBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundRelativeLayout rllNoteInfo, @NonNull TextView tvNoteContent,
      @NonNull HtmlTextView tvNoteInfo, @NonNull TextView tvNoteTitle,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.rllNoteInfo = rllNoteInfo;
    this.tvNoteContent = tvNoteContent;
    this.tvNoteInfo = tvNoteInfo;
    this.tvNoteTitle = tvNoteTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the resulting root has no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; a true attachToParent then
    // adds the root by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Stops at the first id that cannot be found. If rll_note_info and tv_note_content resolve but
    // tv_note_info does not, id is left as R.id.tv_note_info and the remaining two lookups never
    // run.
    missingId: {
      id = R.id.rll_note_info;
      RoundRelativeLayout rllNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (rllNoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_note_content;
      TextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteContent == null) {
        break missingId;
      }

      id = R.id.tv_note_info;
      HtmlTextView tvNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ItemNoteBinding((RoundLinearLayout) rootView, rllNoteInfo, tvNoteContent, tvNoteInfo,
          tvNoteTitle, tvUpdateTime);
    }
    // Only a break leads here, so id is the first missing view's id, reported by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
