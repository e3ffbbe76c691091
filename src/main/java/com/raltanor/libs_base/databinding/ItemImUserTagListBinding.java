/*
 * Gives typed access to a FlexboxLayout and two text views inside the item_im_user_tag_list
 * layout, whose root is a LinearLayout. Control runs from either inflate overload through bind to
 * the private constructor. bind can also be called directly on a view inflated elsewhere, and it
 * guarantees every public field is non-null once an instance exists.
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
import com.google.android.flexbox.FlexboxLayout;

public final class ItemImUserTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxTagList;

  @NonNull
  public final TextView tvTagChooseText;

  @NonNull
  public final TextView tvTagTitle;

  private ItemImUserTagListBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxTagList, @NonNull TextView tvTagChooseText,
      @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.flexboxTagList = flexboxTagList;
    this.tvTagChooseText = tvTagChooseText;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImUserTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImUserTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false here keeps the root detached; when attachToParent is true the next step
    // adds it to parent, which then must not be null. With the one-argument overload parent is
    // null, so the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.item_im_user_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImUserTagListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is flexbox, choose text, title. Whichever child is absent first ends the
    // block with id pointing to it, so the exception reports that child's resource name even if
    // later ones are also missing.
    missingId: {
      id = R.id.flexbox_tag_list;
      FlexboxLayout flexboxTagList = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTagList == null) {
        break missingId;
      }

      id = R.id.tv_tag_choose_text;
      TextView tvTagChooseText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagChooseText == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; binding any other view type throws
      // ClassCastException here.
      return new ItemImUserTagListBinding((LinearLayout) rootView, flexboxTagList, tvTagChooseText,
          tvTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
