/*
 * Gives typed access to the fragment_course_goods_arrangement layout, a LinearLayout root with one
 * RecyclerViewInVP2 list. inflate builds the tree and hands it to bind, which resolves that single
 * child by id and fails if it is absent.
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
import com.raltanor.libs_base.views.RecyclerViewInVP2;

public final class FragmentCourseGoodsArrangementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewInVP2 rvCourseGoodsArrangement;

  private FragmentCourseGoodsArrangementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewInVP2 rvCourseGoodsArrangement) {
    this.rootView = rootView;
    this.rvCourseGoodsArrangement = rvCourseGoodsArrangement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseGoodsArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseGoodsArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root view, not the parent, is what reaches bind.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_goods_arrangement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseGoodsArrangementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rv_course_goods_arrangement;
      // With a single required view the labeled block has two outcomes. Either this lookup
      // succeeds and the binding is returned, or the break leads to the exception naming
      // rv_course_goods_arrangement.
      RecyclerViewInVP2 rvCourseGoodsArrangement = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseGoodsArrangement == null) {
        break missingId;
      }

      return new FragmentCourseGoodsArrangementBinding((LinearLayout) rootView,
          rvCourseGoodsArrangement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
