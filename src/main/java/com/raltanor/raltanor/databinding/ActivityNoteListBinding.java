/*
 * Gives typed access to the note-list screen: a SmartRefreshLayout, a MyClassicsHeader, a
 * RecyclerView, a total-count TextView, an included empty page and an included toolbar. inflate
 * passes the built root to bind. bind looks up six children in field-name order and wraps each
 * included layout in its own nested binding. It then either returns a full instance or throws,
 * naming the first missing id.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chNoteList;

  /**
   * Nested binding for the included empty layout; its views are reached through this binding's
   * fields.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvNoteList;

  @NonNull
  public final SmartRefreshLayout srlNoteList;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvTotalNote;

  private ActivityNoteListBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chNoteList, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvNoteList, @NonNull SmartRefreshLayout srlNoteList,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvTotalNote) {
    this.rootView = rootView;
    this.chNoteList = chNoteList;
    this.emptyPage = emptyPage;
    this.rvNoteList = rvNoteList;
    this.srlNoteList = srlNoteList;
    this.toolbar = toolbar;
    this.tvTotalNote = tvTotalNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; a true attachToParent adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ch_note_list;
      MyClassicsHeader chNoteList = ViewBindings.findChildViewById(rootView, id);
      if (chNoteList == null) {
        break missingId;
      }

      id = R.id.empty_page;
      // Looked up as a plain View and handed to ViewEmptyBinding.bind, which resolves the children
      // of that layout.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // This nested bind runs before rv_note_list and later ids are checked, so a later missing id
      // discards it when the exception is thrown.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_note_list;
      RecyclerView rvNoteList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteList == null) {
        break missingId;
      }

      id = R.id.srl_note_list;
      SmartRefreshLayout srlNoteList = ViewBindings.findChildViewById(rootView, id);
      if (srlNoteList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_total_note;
      TextView tvTotalNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNote == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the two nested
      // bindings, not their root views, are stored.
      return new ActivityNoteListBinding((LinearLayout) rootView, chNoteList, binding_emptyPage,
          rvNoteList, srlNoteList, binding_toolbar, tvTotalNote);
    }
    // Reached only through a break. For example, with empty_page absent, id still holds that id
    // and the message ends in :id/empty_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
