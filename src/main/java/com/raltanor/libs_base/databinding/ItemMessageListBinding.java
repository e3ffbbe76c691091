/*
 * Holds the views of the item_message_list layout, whose root is the library's RoundLinearLayout,
 * for a message row with a read marker, title, time and HTML content. Both inflate overloads end
 * in bind. bind finds the four children by id in order and throws, naming the first one that is
 * absent.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.HtmlTextView;
import com.raltanor.libs_base.views.RoundLinearLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ItemMessageListBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, so bind's cast fails unless the layout's root is that class.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView rtvMessageIsRead;

  /**
   * Uses the library's HtmlTextView; bind assigns the view found at tv_message_content to that
   * type, so a plain TextView there throws ClassCastException.
   */
  @NonNull
  public final HtmlTextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private ItemMessageListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView rtvMessageIsRead, @NonNull HtmlTextView tvMessageContent,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.rtvMessageIsRead = rtvMessageIsRead;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below so that root stays the
    // inflated item.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which then names it in the exception.
    int id;
    // A layout without tv_message_time passes the first two lookups, sets id to
    // R.id.tv_message_time, breaks, and the message names tv_message_time; tv_message_title is
    // never searched.
    missingId: {
      id = R.id.rtv_message_is_read;
      RoundTextView rtvMessageIsRead = ViewBindings.findChildViewById(rootView, id);
      if (rtvMessageIsRead == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      HtmlTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all four children are found.
      return new ItemMessageListBinding((RoundLinearLayout) rootView, rtvMessageIsRead,
          tvMessageContent, tvMessageTime, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
