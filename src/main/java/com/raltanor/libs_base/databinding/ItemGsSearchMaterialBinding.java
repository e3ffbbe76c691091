/*
 * Binds the item_gs_search_material layout: two FrameLayouts, five text views and two separator
 * Views, all under a RoundRelativeLayout root. Callers get an instance from an inflate overload,
 * which inflates unattached, optionally adds the root to parent and then calls bind. They can also
 * call bind directly on an existing tree. bind resolves the nine children one at a time and
 * constructs the holder only after all are found, so a partially bound instance never exists. The
 * fields are final and public, giving callers direct access to each view.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * 资料搜索列表
 */
public final class ItemGsSearchMaterialBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final FrameLayout flGsMaterialDownload;

  @NonNull
  public final FrameLayout flGsMaterialSee;

  /**
   * Declared as TextView although its id starts with rtv, so only TextView methods are available
   * here; the lookup in bind uses the same type.
   */
  @NonNull
  public final TextView rtvGsCourseMaterialInfo;

  /**
   * A RoundTextView from the views package, unlike the info view above.
   */
  @NonNull
  public final RoundTextView rtvGsCourseMaterialType;

  @NonNull
  public final TextView tvGsCourseMaterialName;

  @NonNull
  public final TextView tvGsCourseName;

  @NonNull
  public final TextView tvGsCourseTimesName;

  /**
   * viewLines1 and viewLines2 are plain Views, and bind requires both, so removing either from the
   * layout makes binding throw.
   */
  @NonNull
  public final View viewLines1;

  @NonNull
  public final View viewLines2;

  private ItemGsSearchMaterialBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull FrameLayout flGsMaterialDownload, @NonNull FrameLayout flGsMaterialSee,
      @NonNull TextView rtvGsCourseMaterialInfo, @NonNull RoundTextView rtvGsCourseMaterialType,
      @NonNull TextView tvGsCourseMaterialName, @NonNull TextView tvGsCourseName,
      @NonNull TextView tvGsCourseTimesName, @NonNull View viewLines1, @NonNull View viewLines2) {
    this.rootView = rootView;
    this.flGsMaterialDownload = flGsMaterialDownload;
    this.flGsMaterialSee = flGsMaterialSee;
    this.rtvGsCourseMaterialInfo = rtvGsCourseMaterialInfo;
    this.rtvGsCourseMaterialType = rtvGsCourseMaterialType;
    this.tvGsCourseMaterialName = tvGsCourseMaterialName;
    this.tvGsCourseName = tvGsCourseName;
    this.tvGsCourseTimesName = tvGsCourseTimesName;
    this.viewLines1 = viewLines1;
    this.viewLines2 = viewLines2;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsSearchMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsSearchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps the RoundRelativeLayout cast in bind valid even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.item_gs_search_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsSearchMaterialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Nine lookups run in declaration order. For instance, if only view_lines2 is missing, eight
    // succeed, id is left at view_lines2 and the exception names it. A missing
    // fl_gs_material_download fails on the first check.
    missingId: {
      id = R.id.fl_gs_material_download;
      FrameLayout flGsMaterialDownload = ViewBindings.findChildViewById(rootView, id);
      if (flGsMaterialDownload == null) {
        break missingId;
      }

      id = R.id.fl_gs_material_see;
      FrameLayout flGsMaterialSee = ViewBindings.findChildViewById(rootView, id);
      if (flGsMaterialSee == null) {
        break missingId;
      }

      id = R.id.rtv_gs_course_material_info;
      TextView rtvGsCourseMaterialInfo = ViewBindings.findChildViewById(rootView, id);
      if (rtvGsCourseMaterialInfo == null) {
        break missingId;
      }

      id = R.id.rtv_gs_course_material_type;
      RoundTextView rtvGsCourseMaterialType = ViewBindings.findChildViewById(rootView, id);
      if (rtvGsCourseMaterialType == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_material_name;
      TextView tvGsCourseMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_name;
      TextView tvGsCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseName == null) {
        break missingId;
      }

      id = R.id.tv_gs_course_times_name;
      TextView tvGsCourseTimesName = ViewBindings.findChildViewById(rootView, id);
      if (tvGsCourseTimesName == null) {
        break missingId;
      }

      id = R.id.view_lines1;
      View viewLines1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLines1 == null) {
        break missingId;
      }

      id = R.id.view_lines2;
      View viewLines2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLines2 == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a RoundRelativeLayout
      // throws ClassCastException at this cast.
      return new ItemGsSearchMaterialBinding((RoundRelativeLayout) rootView, flGsMaterialDownload,
          flGsMaterialSee, rtvGsCourseMaterialInfo, rtvGsCourseMaterialType,
          tvGsCourseMaterialName, tvGsCourseName, tvGsCourseTimesName, viewLines1, viewLines2);
    }
    // id here is always the last id tried, which is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
