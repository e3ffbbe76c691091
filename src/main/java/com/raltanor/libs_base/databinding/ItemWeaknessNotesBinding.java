/*
 * Holds typed references to the children of the item_weakness_notes layout: a LinearLayout root
 * with an ImageView, an HtmlTextView and a TextView. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by id in a fixed order and either returns a
 * filled binding or throws, naming the first id it could not find. Callers then reach the children
 * through the public final fields and the root through getRoot.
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
import com.raltanor.libs_base.views.HtmlTextView;

public final class ItemWeaknessNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeakNotesContent;

  @NonNull
  public final HtmlTextView tvWeakNotesContent;

  @NonNull
  public final TextView tvWeakNotesNum;

  private ItemWeaknessNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeakNotesContent, @NonNull HtmlTextView tvWeakNotesContent,
      @NonNull TextView tvWeakNotesNum) {
    this.rootView = rootView;
    this.ivWeakNotesContent = ivWeakNotesContent;
    this.tvWeakNotesContent = tvWeakNotesContent;
    this.tvWeakNotesNum = tvWeakNotesNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeaknessNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeaknessNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that fit it. Attaching
    // stays false here and is done by addView below, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_weakness_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeaknessNotesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block at once with id still holding the id just tried, so only
    // the first missing view is named. For example, if both tv_weak_notes_content and
    // tv_weak_notes_num are absent, the message names only tv_weak_notes_content.
    missingId: {
      id = R.id.iv_weak_notes_content;
      ImageView ivWeakNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWeakNotesContent == null) {
        break missingId;
      }

      id = R.id.tv_weak_notes_content;
      HtmlTextView tvWeakNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakNotesContent == null) {
        break missingId;
      }

      id = R.id.tv_weak_notes_num;
      TextView tvWeakNotesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeakNotesNum == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new ItemWeaknessNotesBinding((LinearLayout) rootView, ivWeakNotesContent,
          tvWeakNotesContent, tvWeakNotesNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
