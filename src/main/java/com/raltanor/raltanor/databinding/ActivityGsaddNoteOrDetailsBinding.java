/*
 * Gives typed, non-null references to the child views of one inflated layout whose root is a
 * LinearLayout, with the included toolbar exposed as its own nested binding. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child by id in a
 * fixed order, then either constructs the binding or throws, naming the first id it could not
 * find. Fields are set only in the private constructor, and bind is its only caller here, so an
 * instance exists only for a tree that passed every lookup.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;
import com.raltanor.libs_cameras.progresslibrary.widget.MaskProgressLayout;

public final class ActivityGsaddNoteOrDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etvNoteAdd;

  @NonNull
  public final ImageView ivRightBack;

  @NonNull
  public final MaskProgressLayout mplImageList;

  @NonNull
  public final RelativeLayout rlAddToolbar;

  @NonNull
  public final RoundRelativeLayout rllNoteInfo;

  @NonNull
  public final RoundTextView rtvConfirm;

  /**
   * Holds a nested binding built from the included toolbar view, so the toolbar's parts are
   * reached through that binding rather than through a plain View.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditTime;

  @NonNull
  public final HtmlTextView tvNoteInfo;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final View viewLines;

  /**
   * Private, so instances come only from bind after all its null checks, which is why every field
   * can be marked non-null.
   */
  private ActivityGsaddNoteOrDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etvNoteAdd, @NonNull ImageView ivRightBack,
      @NonNull MaskProgressLayout mplImageList, @NonNull RelativeLayout rlAddToolbar,
      @NonNull RoundRelativeLayout rllNoteInfo, @NonNull RoundTextView rtvConfirm,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvEditTime, @NonNull HtmlTextView tvNoteInfo, @NonNull TextView tvNoteTitle,
      @NonNull View viewLines) {
    this.rootView = rootView;
    this.etvNoteAdd = etvNoteAdd;
    this.ivRightBack = ivRightBack;
    this.mplImageList = mplImageList;
    this.rlAddToolbar = rlAddToolbar;
    this.rllNoteInfo = rllNoteInfo;
    this.rtvConfirm = rtvConfirm;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvEditTime = tvEditTime;
    this.tvNoteInfo = tvNoteInfo;
    this.tvNoteTitle = tvNoteTitle;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsaddNoteOrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against a container and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsaddNoteOrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and that root is what bind must receive; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_gsadd_note_or_details, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsaddNoteOrDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the failing id; success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.etv_note_add;
      EditText etvNoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (etvNoteAdd == null) {
        break missingId;
      }

      id = R.id.iv_right_back;
      ImageView ivRightBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBack == null) {
        break missingId;
      }

      id = R.id.mplImageList;
      MaskProgressLayout mplImageList = ViewBindings.findChildViewById(rootView, id);
      if (mplImageList == null) {
        break missingId;
      }

      id = R.id.rl_add_toolbar;
      RelativeLayout rlAddToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToolbar == null) {
        break missingId;
      }

      id = R.id.rll_note_info;
      RoundRelativeLayout rllNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (rllNoteInfo == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created as soon as its view is found and before the remaining
      // lookups, so it is built even when a later lookup fails and bind then throws.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit_time;
      TextView tvEditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTime == null) {
        break missingId;
      }

      id = R.id.tv_note_info;
      HtmlTextView tvNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteInfo == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // The cast requires bind to receive a LinearLayout root; a tree with another root type that
      // holds all these ids passes every lookup and then fails here with a ClassCastException.
      return new ActivityGsaddNoteOrDetailsBinding((LinearLayout) rootView, etvNoteAdd, ivRightBack,
          mplImageList, rlAddToolbar, rllNoteInfo, rtvConfirm, binding_toolbar, tvCancel,
          tvEditTime, tvNoteInfo, tvNoteTitle, viewLines);
    }
    // Example: if etv_note_add and iv_right_back are found but mplImageList is not, id equals
    // R.id.mplImageList here, and getResourceName turns it into the full package:id/entry name
    // that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
