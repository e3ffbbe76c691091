/*
 * Wraps an inflated fragment_my_purchases_course layout and keeps direct references to its header,
 * refresh layout, list, empty-state views and add button. Both inflate overloads build the view
 * tree and pass its root to bind, and bind can also be called on a root that already exists. bind
 * looks up each required child by id in a fixed order and throws on the first one it cannot find,
 * so any instance it returns has all six child fields set. The root must be a LinearLayout because
 * bind casts it to one.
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
public final class FragmentMyPurchasesCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chCourse;

  /**
   * Nested binding over the included empty-state layout, built from the view with id
   * empty_course_page rather than kept as a plain View.
   */
  @NonNull
  public final ViewEmptyBinding emptyCoursePage;

  @NonNull
  public final RoundLinearLayout rllEmpty;

  @NonNull
  public final RoundTextView rtvAddCourse;

  @NonNull
  public final RecyclerViewInVP2 rvCourse;

  @NonNull
  public final SmartRefreshLayout srlCourse;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private FragmentMyPurchasesCourseBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chCourse, @NonNull ViewEmptyBinding emptyCoursePage,
      @NonNull RoundLinearLayout rllEmpty, @NonNull RoundTextView rtvAddCourse,
      @NonNull RecyclerViewInVP2 rvCourse, @NonNull SmartRefreshLayout srlCourse) {
    this.rootView = rootView;
    this.chCourse = chCourse;
    this.emptyCoursePage = emptyCoursePage;
    this.rllEmpty = rllEmpty;
    this.rtvAddCourse = rtvAddCourse;
    this.rvCourse = rvCourse;
    this.srlCourse = srlCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPurchasesCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent from which to build layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPurchasesCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and addView
    // attaches the view afterwards, because inflating with attach set to true would return the
    // parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_my_purchases_course, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPurchasesCourseBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ch_course;
      // Searches the children of rootView, not rootView itself. A view with the id but of another
      // type fails with ClassCastException at this assignment.
      MyClassicsHeader chCourse = ViewBindings.findChildViewById(rootView, id);
      if (chCourse == null) {
        break missingId;
      }

      id = R.id.empty_course_page;
      View emptyCoursePage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCoursePage == null) {
        break missingId;
      }
      // Throws inside ViewEmptyBinding.bind if the included layout lacks its own required views.
      ViewEmptyBinding binding_emptyCoursePage = ViewEmptyBinding.bind(emptyCoursePage);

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

      id = R.id.rv_course;
      RecyclerViewInVP2 rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.srl_course;
      SmartRefreshLayout srlCourse = ViewBindings.findChildViewById(rootView, id);
      if (srlCourse == null) {
        break missingId;
      }

      return new FragmentMyPurchasesCourseBinding((LinearLayout) rootView, chCourse,
          binding_emptyCoursePage, rllEmpty, rtvAddCourse, rvCourse, srlCourse);
    }
    // Turns the missing id into its full resource name, of the form package:id/srl_course, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
