/*
 * Wraps the item_biguo_course_three_type layout, which is a single RoundTextView, so rtvContent
 * and the root are the same view. bind skips id lookups and only checks for null and casts.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemBiguoCourseThreeTypeBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView rtvContent;

  private ItemBiguoCourseThreeTypeBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView rtvContent) {
    this.rootView = rootView;
    this.rtvContent = rtvContent;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiguoCourseThreeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiguoCourseThreeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_biguo_course_three_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiguoCourseThreeTypeBinding bind(@NonNull View rootView) {
    // Guards against a null argument despite the NonNull annotation, throwing with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RoundTextView; the second cast below
    // repeats it for the root field.
    RoundTextView rtvContent = (RoundTextView) rootView;

    return new ItemBiguoCourseThreeTypeBinding((RoundTextView) rootView, rtvContent);
  }
}
