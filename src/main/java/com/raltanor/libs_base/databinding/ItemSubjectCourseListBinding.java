/*
 * Binds the item_subject_course_list layout. inflate builds the tree from
 * R.layout.item_subject_course_list and passes its root to bind, which can also take a view
 * inflated elsewhere. bind looks up an ImageView, a LinearLayout, two TextViews and a plain View
 * by id in order, then calls the private constructor, so every public field is non-null. The first
 * missing child raises a NullPointerException with its resource name, and a root that is not a
 * RelativeLayout raises a ClassCastException.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ItemSubjectCourseListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivListDialogChecked;

  @NonNull
  public final LinearLayout llItemChangeSubject;

  @NonNull
  public final TextView tvSubjectInfo;

  @NonNull
  public final TextView tvSubjectTitle;

  /**
   * Typed as plain View, so only its presence is checked and any view class with this id satisfies
   * the lookup.
   */
  @NonNull
  public final View viewDialogLines;

  /**
   * Reached only from bind after all five views have been found.
   */
  private ItemSubjectCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivListDialogChecked, @NonNull LinearLayout llItemChangeSubject,
      @NonNull TextView tvSubjectInfo, @NonNull TextView tvSubjectTitle,
      @NonNull View viewDialogLines) {
    this.rootView = rootView;
    this.ivListDialogChecked = ivListDialogChecked;
    this.llItemChangeSubject = llItemChangeSubject;
    this.tvSubjectInfo = tvSubjectInfo;
    this.tvSubjectTitle = tvSubjectTitle;
    this.viewDialogLines = viewDialogLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on the inflater because true would make it return parent rather than the
    // item root. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_subject_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectCourseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: if view_dialog_lines is the only absent view, the four earlier lookups succeed and
    // id ends as R.id.view_dialog_lines.
    missingId: {
      id = R.id.iv_list_dialog_checked;
      ImageView ivListDialogChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivListDialogChecked == null) {
        break missingId;
      }

      id = R.id.ll_item_change_subject;
      LinearLayout llItemChangeSubject = ViewBindings.findChildViewById(rootView, id);
      if (llItemChangeSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject_info;
      TextView tvSubjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectInfo == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_lines;
      View viewDialogLines = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogLines == null) {
        break missingId;
      }

      // The cast is reached only when every lookup succeeded, so a wrong root type shows as
      // ClassCastException.
      return new ItemSubjectCourseListBinding((RelativeLayout) rootView, ivListDialogChecked,
          llItemChangeSubject, tvSubjectInfo, tvSubjectTitle, viewDialogLines);
    }
    // getResourceName converts the id left by the break into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
