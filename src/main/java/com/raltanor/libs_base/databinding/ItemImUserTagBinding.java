/*
 * Gives typed access to two text views and a plain View inside the item_im_user_tag layout, which
 * has a LinearLayout root. The one-argument inflate delegates to the three-argument form with no
 * parent, and that form inflates the layout and calls bind. bind finds all three children or
 * throws, so the private constructor only ever receives non-null views.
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

public final class ItemImUserTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvImTagMajor;

  @NonNull
  public final TextView tvImTagOtherInfo;

  @NonNull
  public final View viewLines;

  private ItemImUserTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvImTagMajor,
      @NonNull TextView tvImTagOtherInfo, @NonNull View viewLines) {
    this.rootView = rootView;
    this.tvImTagMajor = tvImTagMajor;
    this.tvImTagOtherInfo = tvImTagOtherInfo;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImUserTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImUserTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it uses parent only to build layout params. The
    // optional addView below does the attaching and throws if parent is null while attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_im_user_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImUserTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in the order major tag text, other-info text, line view. The first
    // one not found breaks out with id still set to its ID, and only then is getResourceName
    // called to build the message.
    missingId: {
      id = R.id.tv_im_tag_major;
      TextView tvImTagMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvImTagMajor == null) {
        break missingId;
      }

      id = R.id.tv_im_tag_other_info;
      TextView tvImTagOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImTagOtherInfo == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      // Binding a view whose own type is not LinearLayout fails with ClassCastException at this
      // cast, even though the children were already found.
      return new ItemImUserTagBinding((LinearLayout) rootView, tvImTagMajor, tvImTagOtherInfo,
          viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
