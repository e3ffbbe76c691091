/*
 * Gives typed access to the fragment_course_goods_information layout, a LinearLayout root with one
 * RecyclerViewInVP2 list. inflate builds the view tree and passes it to bind, which finds the list
 * and wraps both views in the binding.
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

public final class FragmentCourseGoodsInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the rv_course_goods_arrangement id, the same id the arrangement layout's binding
   * uses for its list. The field name follows that id rather than this layout's name.
   */
  @NonNull
  public final RecyclerViewInVP2 rvCourseGoodsArrangement;

  private FragmentCourseGoodsInformationBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCourseGoodsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseGoodsInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root when asked, so
    // a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_course_goods_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseGoodsInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // If the list is absent, the break leaves id set to this value and the exception reports it
      // by resource name.
      id = R.id.rv_course_goods_arrangement;
      RecyclerViewInVP2 rvCourseGoodsArrangement = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseGoodsArrangement == null) {
        break missingId;
      }

      return new FragmentCourseGoodsInformationBinding((LinearLayout) rootView,
          rvCourseGoodsArrangement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
