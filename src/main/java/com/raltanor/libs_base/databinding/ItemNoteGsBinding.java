/*
 * Binds the item_note_gs layout to typed fields. It looks up the same five ids with the same view
 * types and the same RoundLinearLayout root that ItemNoteBinding uses, but it inflates a different
 * layout. The two classes are separate types, so an instance of one cannot stand in for the other.
 * inflate builds the tree and hands it to bind. bind resolves every child or throws
 * NullPointerException naming the first absent id.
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

public final class ItemNoteGsBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as RoundLinearLayout; set from the cast in bind.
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

  private ItemNoteGsBinding(@NonNull RoundLinearLayout rootView,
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
   * No parent and no attachment, so the root is detached and has no container-derived layout
   * params.
   */
  @NonNull
  public static ItemNoteGsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteGsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given, so the parent only shapes the root's
    // layout params. When attachToParent is true, addView below does the attaching and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_note_gs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteGsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The five lookups run in declaration order. A break leaves id set to the first id that
    // failed, for example R.id.tv_note_title when the first three resolve and that one does not.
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

      // The cast to RoundLinearLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new ItemNoteGsBinding((RoundLinearLayout) rootView, rllNoteInfo, tvNoteContent,
          tvNoteInfo, tvNoteTitle, tvUpdateTime);
    }
    // Turns the failed id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
