/*
 * Binds the view_popup_video_speed layout, a LinearLayout root holding six TextViews. bind looks
 * them up by id in the order their fields are declared and fails on the first one that is absent.
 * inflate creates the view tree and delegates to bind, so both paths end in the same checks.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;

public final class ViewPopupVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields share one type, so only their names and ids tell them apart. Each field name
   * drops the underscores of its id, as pop_speed_0_5 becomes popSpeed05.
   */
  @NonNull
  public final TextView popSpeed05;

  @NonNull
  public final TextView popSpeed075;

  @NonNull
  public final TextView popSpeed1;

  @NonNull
  public final TextView popSpeed125;

  @NonNull
  public final TextView popSpeed15;

  @NonNull
  public final TextView popSpeed2;

  /**
   * Every parameter after the root is a TextView, so swapping two arguments in the call from bind
   * still compiles but binds the wrong views.
   */
  private ViewPopupVideoSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView popSpeed05,
      @NonNull TextView popSpeed075, @NonNull TextView popSpeed1, @NonNull TextView popSpeed125,
      @NonNull TextView popSpeed15, @NonNull TextView popSpeed2) {
    this.rootView = rootView;
    this.popSpeed05 = popSpeed05;
    this.popSpeed075 = popSpeed075;
    this.popSpeed1 = popSpeed1;
    this.popSpeed125 = popSpeed125;
    this.popSpeed15 = popSpeed15;
    this.popSpeed2 = popSpeed2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams without attaching. When attachToParent is true, the
    // root is added at the end of parent's children, and parent must not be null.
    View root = inflater.inflate(R.layout.view_popup_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupVideoSpeedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view. With
    // pop_speed_1 absent, the first two lookups pass and the message names pop_speed_1.
    missingId: {
      id = R.id.pop_speed_0_5;
      TextView popSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed05 == null) {
        break missingId;
      }

      id = R.id.pop_speed_0_75;
      TextView popSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed075 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1;
      TextView popSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed1 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1_25;
      TextView popSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed125 == null) {
        break missingId;
      }

      id = R.id.pop_speed_1_5;
      TextView popSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed15 == null) {
        break missingId;
      }

      id = R.id.pop_speed_2;
      TextView popSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (popSpeed2 == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast requires the root itself to be
      // a LinearLayout.
      return new ViewPopupVideoSpeedBinding((LinearLayout) rootView, popSpeed05, popSpeed075,
          popSpeed1, popSpeed125, popSpeed15, popSpeed2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
