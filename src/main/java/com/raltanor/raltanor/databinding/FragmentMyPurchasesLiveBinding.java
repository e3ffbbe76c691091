/*
 * Holds direct references to the views of the fragment_my_purchases_live layout, which has the
 * same shape as the course layout but uses live-specific ids for its header, empty page, list and
 * refresh layout. Callers inflate through either inflate overload, which ends in bind, or call
 * bind on a root they already have. bind checks the six children in a fixed order and throws on
 * the first absent one, so a returned instance never has a null field. The root is cast to
 * LinearLayout.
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
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("ALL")
public final class FragmentMyPurchasesLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chLive;

  /**
   * Binding for the included empty-state layout, created from the view with id empty_live_page.
   */
  @NonNull
  public final ViewEmptyBinding emptyLivePage;

  @NonNull
  public final RoundLinearLayout rllEmpty;

  /**
   * Looked up by rtv_add_course, the same id name the course layout uses, so the field name
   * follows that id.
   */
  @NonNull
  public final RoundTextView rtvAddCourse;

  @NonNull
  public final RecyclerViewInVP2 rvLive;

  @NonNull
  public final SmartRefreshLayout srlLive;

  /**
   * Only bind calls this, once every child is confirmed present.
   */
  private FragmentMyPurchasesLiveBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chLive, @NonNull ViewEmptyBinding emptyLivePage,
      @NonNull RoundLinearLayout rllEmpty, @NonNull RoundTextView rtvAddCourse,
      @NonNull RecyclerViewInVP2 rvLive, @NonNull SmartRefreshLayout srlLive) {
    this.rootView = rootView;
    this.chLive = chLive;
    this.emptyLivePage = emptyLivePage;
    this.rllEmpty = rllEmpty;
    this.rtvAddCourse = rtvAddCourse;
    this.rvLive = rvLive;
    this.srlLive = srlLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPurchasesLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPurchasesLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so that the returned root is the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_my_purchases_live, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPurchasesLiveBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup, so the failure path can name the view that broke out
    // of the block.
    int id;
    // Any missing view breaks to the error path below, and a complete lookup returns from inside
    // the block, so the two paths never mix.
    missingId: {
      id = R.id.ch_live;
      MyClassicsHeader chLive = ViewBindings.findChildViewById(rootView, id);
      if (chLive == null) {
        break missingId;
      }

      id = R.id.empty_live_page;
      View emptyLivePage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLivePage == null) {
        break missingId;
      }
      // Binding the included view checks its inner views too, so a broken empty-state layout fails
      // here.
      ViewEmptyBinding binding_emptyLivePage = ViewEmptyBinding.bind(emptyLivePage);

      id = R.id.rll_empty;
      RoundLinearLayout rllEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rllEmpty == null) {
        break missingId;
      }

      id = R.id.rtv_add_course;
      RoundTextView rtvAddCourse = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddCourse == null) {
        break missingId;
      }

      id = R.id.rv_live;
      RecyclerViewInVP2 rvLive = ViewBindings.findChildViewById(rootView, id);
      if (rvLive == null) {
        break missingId;
      }

      id = R.id.srl_live;
      SmartRefreshLayout srlLive = ViewBindings.findChildViewById(rootView, id);
      if (srlLive == null) {
        break missingId;
      }

      return new FragmentMyPurchasesLiveBinding((LinearLayout) rootView, chLive,
          binding_emptyLivePage, rllEmpty, rtvAddCourse, rvLive, srlLive);
    }
    // Produces a name such as package:id/rv_live for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
