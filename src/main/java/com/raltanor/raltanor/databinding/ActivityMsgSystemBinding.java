/*
 * Binds the activity_msg_system layout to fields for its header, empty-page include, list, refresh
 * layout and toolbar include. inflate creates the views and passes the root to bind. bind can also
 * be called on a tree built elsewhere. Each lookup must succeed in turn. A missing view stops the
 * sequence and produces a NullPointerException naming that view's id.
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

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMsgSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chMsgSystem;

  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvMsgSystem;

  @NonNull
  public final SmartRefreshLayout srlMsgSystem;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityMsgSystemBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chMsgSystem, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvMsgSystem, @NonNull SmartRefreshLayout srlMsgSystem,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chMsgSystem = chMsgSystem;
    this.emptyPage = emptyPage;
    this.rvMsgSystem = rvMsgSystem;
    this.srlMsgSystem = srlMsgSystem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets parent for layout params but never attaches, so bind receives the
    // inflated root; addView attaches it and fails with a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.activity_msg_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSystemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Checks header, empty page, list, refresh layout and toolbar in that order; with only the
    // toolbar absent, the four earlier lookups succeed and the exit carries R.id.toolbar.
    missingId: {
      id = R.id.ch_msg_system;
      MyClassicsHeader chMsgSystem = ViewBindings.findChildViewById(rootView, id);
      if (chMsgSystem == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_msg_system;
      RecyclerView rvMsgSystem = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgSystem == null) {
        break missingId;
      }

      id = R.id.srl_msg_system;
      SmartRefreshLayout srlMsgSystem = ViewBindings.findChildViewById(rootView, id);
      if (srlMsgSystem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the toolbar lookup returned a view.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityMsgSystemBinding((LinearLayout) rootView, chMsgSystem, binding_emptyPage,
          rvMsgSystem, srlMsgSystem, binding_toolbar);
    }
    // Maps the stored id to a name like one ending in id/ch_msg_system, so the thrown message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
