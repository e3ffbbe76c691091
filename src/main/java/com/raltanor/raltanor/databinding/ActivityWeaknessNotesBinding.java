/*
 * Inflates a screen layout with a toolbar, a pull-to-refresh list and an included empty page, and
 * binds them by id. inflate builds the tree and hands the root to bind. bind checks the header,
 * the empty page, the list, the refresh layout and the toolbar in that order. It turns the two
 * included layouts into ViewEmptyBinding and ToolbarLayoutBinding and stores every result in final
 * fields. A missing view stops binding with a NullPointerException that names its id, so callers
 * never get a binding with null views.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.raltanor.raltanor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_weakness_notes that have ids: the toolbar, the refresh
 * layout with its header and list, and the included empty page.
 */
public final class ActivityWeaknessNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chWeaknessNotes;

  @NonNull
  public final ViewEmptyBinding emptyWeaknessPage;

  @NonNull
  public final RecyclerView rvWeaknessNotes;

  @NonNull
  public final SmartRefreshLayout srlWeaknessNotes;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityWeaknessNotesBinding(@NonNull LinearLayout rootView, @NonNull MyClassicsHeader chWeaknessNotes, @NonNull ViewEmptyBinding emptyWeaknessPage, @NonNull RecyclerView rvWeaknessNotes, @NonNull SmartRefreshLayout srlWeaknessNotes, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chWeaknessNotes = chWeaknessNotes;
    this.emptyWeaknessPage = emptyWeaknessPage;
    this.rvWeaknessNotes = rvWeaknessNotes;
    this.srlWeaknessNotes = srlWeaknessNotes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeaknessNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeaknessNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params. The explicit addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_weakness_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeaknessNotesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the failed lookup. If the first
    // four views are found but the toolbar is not, the error names toolbar.
    missingId: {
      id = R.id.ch_weakness_notes;
      // The generic lookup casts without a check, so a view with this id but another class fails
      // with ClassCastException on assignment.
      MyClassicsHeader chWeaknessNotes = ViewBindings.findChildViewById(rootView, id);
      if (chWeaknessNotes == null) {
        break missingId;
      }

      id = R.id.empty_weakness_page;
      View emptyWeaknessPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyWeaknessPage == null) {
        break missingId;
      }
      // An included layout is found by the include's id and then bound by its own binding class,
      // which may throw for its own missing views.
      ViewEmptyBinding binding_emptyWeaknessPage = ViewEmptyBinding.bind(emptyWeaknessPage);

      id = R.id.rv_weakness_notes;
      RecyclerView rvWeaknessNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvWeaknessNotes == null) {
        break missingId;
      }

      id = R.id.srl_weakness_notes;
      SmartRefreshLayout srlWeaknessNotes = ViewBindings.findChildViewById(rootView, id);
      if (srlWeaknessNotes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);
      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWeaknessNotesBinding((LinearLayout) rootView, chWeaknessNotes, binding_emptyWeaknessPage, rvWeaknessNotes, srlWeaknessNotes, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
