/*
 * Inflates the activity_add_note_or_details layout and holds typed references to its child views,
 * so callers need no findViewById lookups or casts. Both inflate overloads end in bind, which
 * looks up every required child by ID in a fixed order and wraps the toolbar child in its own
 * ToolbarLayoutBinding. Only then does it build the immutable holder. If any lookup returns null,
 * bind stops at that ID and throws, so a returned instance has every view field set. The layout's
 * root must be a LinearLayout, because bind casts it.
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

public final class ActivityAddNoteOrDetailsBinding implements ViewBinding {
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
   * A binding object built by ToolbarLayoutBinding.bind over the toolbar child, rather than the
   * toolbar View itself.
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
   * Private, so instances come only from bind, which has already checked each view argument for
   * null.
   */
  private ActivityAddNoteOrDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etvNoteAdd, @NonNull ImageView ivRightBack,
      @NonNull MaskProgressLayout mplImageList, @NonNull RelativeLayout rlAddToolbar,
      @NonNull RoundRelativeLayout rllNoteInfo, @NonNull RoundTextView rtvConfirm,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvEditTime, @NonNull HtmlTextView tvNoteInfo,
      @NonNull TextView tvNoteTitle, @NonNull View viewLines) {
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
  public static ActivityAddNoteOrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoteOrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, because with true inflate would return
    // the parent instead of the layout root that bind needs. Attaching happens separately below,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_note_or_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoteOrDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the message below can name it.
    int id;
    // Lookups run in order, and the first null breaks out of this block past the return, so only
    // the first missing view is ever reported.
    missingId: {
      id = R.id.etv_note_add;
      // ViewBindings.findChildViewById searches the descendants of rootView; a view of another
      // class under this ID fails the assignment cast with ClassCastException instead of reaching
      // the null check.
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
      // The toolbar is wrapped as soon as it is found, before later IDs are checked; if a later
      // view is missing, this binding is simply discarded.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddNoteOrDetailsBinding((LinearLayout) rootView, etvNoteAdd, ivRightBack,
          mplImageList, rlAddToolbar, rllNoteInfo, rtvConfirm, binding_toolbar, tvCancel,
          tvEditTime, tvNoteInfo, tvNoteTitle, viewLines);
    }
    // Example: if every view but view_lines is found, id still equals R.id.view_lines, and the
    // message reads "Missing required view with ID: " followed by its resource name, of the form
    // package:id/view_lines.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
