/*
 * Binds the fragment_my_purchases_major layout to typed fields for its header, empty-state page,
 * empty container, add button, list and refresh layout. The inflate overloads create the tree and
 * forward its root to bind, while bind alone serves a root created elsewhere. Each child is looked
 * up by id in a fixed order, and the first one missing stops binding with an exception that names
 * it, so a returned binding is complete. The root must be a LinearLayout, since bind casts it.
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
public final class FragmentMyPurchasesMajorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chMajor;

  /**
   * Nested binding over the included empty page, resolved from the view with id empty_major_page.
   */
  @NonNull
  public final ViewEmptyBinding emptyMajorPage;

  @NonNull
  public final RoundLinearLayout rllEmpty;

  @NonNull
  public final RoundTextView rtvAddCourse;

  @NonNull
  public final RecyclerViewInVP2 rvMajor;

  @NonNull
  public final SmartRefreshLayout srlMajor;

  /**
   * Reached only through bind, after all six lookups have succeeded.
   */
  private FragmentMyPurchasesMajorBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chMajor, @NonNull ViewEmptyBinding emptyMajorPage,
      @NonNull RoundLinearLayout rllEmpty, @NonNull RoundTextView rtvAddCourse,
      @NonNull RecyclerViewInVP2 rvMajor, @NonNull SmartRefreshLayout srlMajor) {
    this.rootView = rootView;
    this.chMajor = chMajor;
    this.emptyMajorPage = emptyMajorPage;
    this.rllEmpty = rllEmpty;
    this.rtvAddCourse = rtvAddCourse;
    this.rvMajor = rvMajor;
    this.srlMajor = srlMajor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPurchasesMajorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPurchasesMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so layout params can be resolved. Attaching is done below so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_my_purchases_major, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPurchasesMajorBinding bind(@NonNull View rootView) {
    // Holds whichever id was being looked up when a break happened, so the error reports that
    // view.
    int id;
    missingId: {
      id = R.id.ch_major;
      MyClassicsHeader chMajor = ViewBindings.findChildViewById(rootView, id);
      if (chMajor == null) {
        break missingId;
      }

      id = R.id.empty_major_page;
      View emptyMajorPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMajorPage == null) {
        break missingId;
      }
      // Also checks the included layout's own views, so it can throw before the remaining lookups
      // run.
      ViewEmptyBinding binding_emptyMajorPage = ViewEmptyBinding.bind(emptyMajorPage);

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

      id = R.id.rv_major;
      RecyclerViewInVP2 rvMajor = ViewBindings.findChildViewById(rootView, id);
      if (rvMajor == null) {
        break missingId;
      }

      id = R.id.srl_major;
      SmartRefreshLayout srlMajor = ViewBindings.findChildViewById(rootView, id);
      if (srlMajor == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new FragmentMyPurchasesMajorBinding((LinearLayout) rootView, chMajor,
          binding_emptyMajorPage, rllEmpty, rtvAddCourse, rvMajor, srlMajor);
    }
    // Builds a resource name like package:id/rv_major for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
