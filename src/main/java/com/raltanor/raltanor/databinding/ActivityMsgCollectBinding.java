/*
 * Binds the activity_msg_collect layout, exposing its header, empty-page include, list, refresh
 * layout and toolbar include as final typed fields. inflate creates the tree and delegates to
 * bind. bind resolves each id in turn, wraps the two includes in their own bindings, and builds
 * the object only once every view is present. Otherwise it throws a NullPointerException naming
 * the missing id.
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

public final class ActivityMsgCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chMsgCollect;

  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerView rvMsgCollect;

  @NonNull
  public final SmartRefreshLayout srlMsgCollect;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityMsgCollectBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chMsgCollect, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerView rvMsgCollect, @NonNull SmartRefreshLayout srlMsgCollect,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.chMsgCollect = chMsgCollect;
    this.emptyPage = emptyPage;
    this.rvMsgCollect = rvMsgCollect;
    this.srlMsgCollect = srlMsgCollect;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView below, so the
    // returned root is the inflated view itself and not the parent. attachToParent must be false
    // when parent is null.
    View root = inflater.inflate(R.layout.activity_msg_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgCollectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Order of checks decides which id is reported when several are missing: with both empty_page
    // and toolbar absent, id still holds empty_page when the block is left.
    missingId: {
      id = R.id.ch_msg_collect;
      MyClassicsHeader chMsgCollect = ViewBindings.findChildViewById(rootView, id);
      if (chMsgCollect == null) {
        break missingId;
      }

      id = R.id.empty_page;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed a null view.
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_msg_collect;
      RecyclerView rvMsgCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgCollect == null) {
        break missingId;
      }

      id = R.id.srl_msg_collect;
      SmartRefreshLayout srlMsgCollect = ViewBindings.findChildViewById(rootView, id);
      if (srlMsgCollect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // Only path out of the block that does not throw; the root must be a LinearLayout or the
      // cast fails.
      return new ActivityMsgCollectBinding((LinearLayout) rootView, chMsgCollect,
          binding_emptyPage, rvMsgCollect, srlMsgCollect, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
