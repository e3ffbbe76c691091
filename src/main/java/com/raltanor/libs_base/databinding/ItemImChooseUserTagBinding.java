/*
 * Binds item_im_choose_user_tag, whose whole layout is one RoundTextView. The root itself is the
 * only bound view, so there are no child lookups and no missing-id path.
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

public final class ItemImChooseUserTagBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView rtvTagName;

  private ItemImChooseUserTagBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView rtvTagName) {
    this.rootView = rootView;
    this.rtvTagName = rtvTagName;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImChooseUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImChooseUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_im_choose_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImChooseUserTagBinding bind(@NonNull View rootView) {
    // With no lookup, nothing else would reject a null root here, because casting null does not
    // throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rtvTagName and rootView end up as the same object; a root that is not a RoundTextView throws
    // a ClassCastException here.
    RoundTextView rtvTagName = (RoundTextView) rootView;
    return new ItemImChooseUserTagBinding((RoundTextView) rootView, rtvTagName);
  }
}
