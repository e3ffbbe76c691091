/*
 * Binds the dialog_sift_subject layout. Its root is a RoundLinearLayout holding an ImageView, two
 * RadioButtons, a RadioGroup and a ViewPager2, each kept in a public final field. inflate builds
 * the tree and calls bind. bind looks up the five ids in a fixed order and constructs the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundLinearLayout;

public final class DialogSiftSubjectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbRegion;

  @NonNull
  public final RadioButton rbSubject;

  @NonNull
  public final RadioGroup rgSift;

  /**
   * Typed as ViewPager2, so the view found under vp2_sift_subject must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final ViewPager2 vp2SiftSubject;

  private DialogSiftSubjectBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadioButton rbRegion, @NonNull RadioButton rbSubject, @NonNull RadioGroup rgSift,
      @NonNull ViewPager2 vp2SiftSubject) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbRegion = rbRegion;
    this.rbSubject = rbSubject;
    this.rgSift = rgSift;
    this.vp2SiftSubject = vp2SiftSubject;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSiftSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSiftSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding manually, keeps the returned root equal to the
    // layout root. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_sift_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSiftSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id at the failing view. rbRegion and
    // rbSubject are looked up from the root, not from inside rgSift, so they are found wherever
    // they sit in the tree.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rb_region;
      RadioButton rbRegion = ViewBindings.findChildViewById(rootView, id);
      if (rbRegion == null) {
        break missingId;
      }

      id = R.id.rb_subject;
      RadioButton rbSubject = ViewBindings.findChildViewById(rootView, id);
      if (rbSubject == null) {
        break missingId;
      }

      id = R.id.rg_sift;
      RadioGroup rgSift = ViewBindings.findChildViewById(rootView, id);
      if (rgSift == null) {
        break missingId;
      }

      id = R.id.vp2_sift_subject;
      ViewPager2 vp2SiftSubject = ViewBindings.findChildViewById(rootView, id);
      if (vp2SiftSubject == null) {
        break missingId;
      }

      // The unchecked cast requires the passed root to be a RoundLinearLayout; any other type
      // throws ClassCastException here.
      return new DialogSiftSubjectBinding((RoundLinearLayout) rootView, ivClose, rbRegion, rbSubject,
          rgSift, vp2SiftSubject);
    }
    // Converts the remembered id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
