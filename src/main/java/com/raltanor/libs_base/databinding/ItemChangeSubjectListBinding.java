/*
 * Gives typed access to the five child views of item_change_subject_list, under a RelativeLayout
 * root: an ImageView, a LinearLayout, two TextViews and a plain View. inflate creates the layout
 * and passes the root to bind. bind resolves the children by id in a fixed order, stops at the
 * first one missing and reports it in a NullPointerException. Otherwise it calls the private
 * constructor, which only stores the references.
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

public final class ItemChangeSubjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStudyChecked;

  @NonNull
  public final LinearLayout llItemChangeSubject;

  @NonNull
  public final TextView tvChangeSubjectCode;

  @NonNull
  public final TextView tvChangeSubjectTitle;

  /**
   * Declared as View, so the layout may use any view class under view_lines.
   */
  @NonNull
  public final View viewLines;

  private ItemChangeSubjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStudyChecked, @NonNull LinearLayout llItemChangeSubject,
      @NonNull TextView tvChangeSubjectCode, @NonNull TextView tvChangeSubjectTitle,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.ivStudyChecked = ivStudyChecked;
    this.llItemChangeSubject = llItemChangeSubject;
    this.tvChangeSubjectCode = tvChangeSubjectCode;
    this.tvChangeSubjectTitle = tvChangeSubjectTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeSubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.item_change_subject_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeSubjectListBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break its value is the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_study_checked;
      ImageView ivStudyChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyChecked == null) {
        break missingId;
      }

      id = R.id.ll_item_change_subject;
      LinearLayout llItemChangeSubject = ViewBindings.findChildViewById(rootView, id);
      if (llItemChangeSubject == null) {
        break missingId;
      }

      id = R.id.tv_change_subject_code;
      TextView tvChangeSubjectCode = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSubjectCode == null) {
        break missingId;
      }

      id = R.id.tv_change_subject_title;
      TextView tvChangeSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSubjectTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // Cast to RelativeLayout to match getRoot; a different root type in the layout throws
      // ClassCastException here.
      return new ItemChangeSubjectListBinding((RelativeLayout) rootView, ivStudyChecked,
          llItemChangeSubject, tvChangeSubjectCode, tvChangeSubjectTitle, viewLines);
    }
    // If, say, iv_study_checked and view_lines are both missing, only iv_study_checked is
    // reported, since the checks end at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
