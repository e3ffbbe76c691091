/*
 * Gives typed access to the fragment_community_list layout: a LinearLayout root with a refresh
 * layout, its header, a RecyclerViewInVP2 list and an included empty-state layout. inflate builds
 * the view tree and passes it to bind. bind finds each child by id and stops at the first one
 * missing. The empty-state include is exposed as its own ViewEmptyBinding rather than as a plain
 * view, so its inner views are reached through that object.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ViewEmptyBinding;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.raltanor.libs_base.views.RecyclerViewInVP2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommunityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chCommunityList;

  /**
   * Nested binding for the included empty-state layout, built in bind from the view found at
   * empty_community_list_page.
   */
  @NonNull
  public final ViewEmptyBinding emptyCommunityListPage;

  @NonNull
  public final RecyclerViewInVP2 rvCommunityList;

  @NonNull
  public final SmartRefreshLayout srlCommunityList;

  private FragmentCommunityListBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chCommunityList, @NonNull ViewEmptyBinding emptyCommunityListPage,
      @NonNull RecyclerViewInVP2 rvCommunityList, @NonNull SmartRefreshLayout srlCommunityList) {
    this.rootView = rootView;
    this.chCommunityList = chCommunityList;
    this.emptyCommunityListPage = emptyCommunityListPage;
    this.rvCommunityList = rvCommunityList;
    this.srlCommunityList = srlCommunityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so there is no container to supply layout params and
    // the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create the root's layout params. Attaching is done
    // below instead, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ch_community_list;
      MyClassicsHeader chCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (chCommunityList == null) {
        break missingId;
      }

      id = R.id.empty_community_list_page;
      View emptyCommunityListPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommunityListPage == null) {
        break missingId;
      }
      // The found view is handed to ViewEmptyBinding.bind, so the field holds that binding rather
      // than the raw view.
      ViewEmptyBinding binding_emptyCommunityListPage = ViewEmptyBinding.bind(emptyCommunityListPage);

      id = R.id.rv_community_list;
      RecyclerViewInVP2 rvCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityList == null) {
        break missingId;
      }

      id = R.id.srl_community_list;
      SmartRefreshLayout srlCommunityList = ViewBindings.findChildViewById(rootView, id);
      if (srlCommunityList == null) {
        break missingId;
      }

      return new FragmentCommunityListBinding((LinearLayout) rootView, chCommunityList,
          binding_emptyCommunityListPage, rvCommunityList, srlCommunityList);
    }
    // Only reached by a break. id still holds the last id tried, so its resource name, in
    // package:type/entry form, names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
