/*
 * Gives typed access to the fragment_couse_goods_list layout: a LinearLayout root with a refresh
 * layout, its header, a RecyclerViewInVP2 list and an included empty-state layout. Views are
 * created by inflate and bound by bind. bind looks up the four children one after another and
 * builds the binding only once all are present, wrapping the include in a ViewEmptyBinding.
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

public final class FragmentCouseGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chCourseList;

  /**
   * Binding of the included empty-state layout found at the empty_page id, not the included view
   * itself. Its root and children come from that nested binding.
   */
  @NonNull
  public final ViewEmptyBinding emptyPage;

  @NonNull
  public final RecyclerViewInVP2 rvCourseList;

  @NonNull
  public final SmartRefreshLayout srlCourseList;

  private FragmentCouseGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chCourseList, @NonNull ViewEmptyBinding emptyPage,
      @NonNull RecyclerViewInVP2 rvCourseList, @NonNull SmartRefreshLayout srlCourseList) {
    this.rootView = rootView;
    this.chCourseList = chCourseList;
    this.emptyPage = emptyPage;
    this.rvCourseList = rvCourseList;
    this.srlCourseList = srlCourseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouseGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root still has to be added to a container
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouseGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_couse_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouseGoodsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ch_course_list;
      MyClassicsHeader chCourseList = ViewBindings.findChildViewById(rootView, id);
      if (chCourseList == null) {
        break missingId;
      }

      id = R.id.empty_page;
      // Looked up as a plain View because only its root is needed here. ViewEmptyBinding.bind then
      // does the typed wrapping.
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      ViewEmptyBinding binding_emptyPage = ViewEmptyBinding.bind(emptyPage);

      id = R.id.rv_course_list;
      RecyclerViewInVP2 rvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.srl_course_list;
      SmartRefreshLayout srlCourseList = ViewBindings.findChildViewById(rootView, id);
      if (srlCourseList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast assumes the layout's top view is
      // a LinearLayout.
      return new FragmentCouseGoodsListBinding((LinearLayout) rootView, chCourseList,
          binding_emptyPage, rvCourseList, srlCourseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
