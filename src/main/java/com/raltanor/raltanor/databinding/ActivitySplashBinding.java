/*
 * View binding for the splash layout. inflate builds the view tree and hands it to bind, which
 * looks up the three children that have ids in a fixed order and throws, naming the first one that
 * is absent. The finished binding only holds references and adds no behavior.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * Holds the views of R.layout.activity_splash that have ids: the splash ad image and its two
 * buttons (skip, open the ad), which the layout hides until an ad is shown.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final RoundTextView rtvSkipAd;

  @NonNull
  public final RoundTextView rtvToAdDetails;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
      @NonNull RoundTextView rtvSkipAd, @NonNull RoundTextView rtvToAdDetails) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.rtvSkipAd = rtvSkipAd;
    this.rtvToAdDetails = rtvToAdDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params, and attaching
    // is left to addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds that view's id, which
    // the code after the block turns into a name.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.rtv_skip_ad;
      RoundTextView rtvSkipAd = ViewBindings.findChildViewById(rootView, id);
      if (rtvSkipAd == null) {
        break missingId;
      }

      id = R.id.rtv_to_ad_details;
      RoundTextView rtvToAdDetails = ViewBindings.findChildViewById(rootView, id);
      if (rtvToAdDetails == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivAd, rtvSkipAd, rtvToAdDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
