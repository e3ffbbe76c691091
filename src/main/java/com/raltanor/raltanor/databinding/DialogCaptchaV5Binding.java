/*
 * Holds typed references to the views of the dialog_captcha_v5 layout: its FrameLayout root and
 * the captcha view with id cv_captcha. Both inflate overloads build the view tree from the layout
 * and hand it to bind. bind looks the captcha view up by id and throws if it is absent, so a
 * returned binding never holds a null field.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.dx.mobile.captcha.DXCaptchaViewV5;

public final class DialogCaptchaV5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DXCaptchaViewV5 cvCaptcha;

  private DialogCaptchaV5Binding(@NonNull FrameLayout rootView,
      @NonNull DXCaptchaViewV5 cvCaptcha) {
    this.rootView = rootView;
    this.cvCaptcha = cvCaptcha;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies
    // LayoutParams at this point. Attaching is done separately through addView below.
    View root = inflater.inflate(R.layout.dialog_captcha_v5, parent, false);
    if (attachToParent) {
      // parent is declared nullable, but passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaV5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    missingId: {
      id = R.id.cv_captcha;
      // findChildViewById searches below rootView, and a null result means the layout has no view
      // with this id.
      DXCaptchaViewV5 cvCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (cvCaptcha == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-id error.
      return new DialogCaptchaV5Binding((FrameLayout) rootView, cvCaptcha);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
