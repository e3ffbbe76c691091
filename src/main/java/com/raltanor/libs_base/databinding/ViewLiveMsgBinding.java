/*
 * Holds typed references to the four required children of the view_live_msg layout and to its
 * LinearLayout root. inflate creates the layout and hands the root to bind, which finds each child
 * by id in order and builds the instance only when all four are present. Otherwise bind throws,
 * naming the first missing id.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.libs_base.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewLiveMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveMsgDialogClose;

  @NonNull
  public final TabLayout tabLayoutLive;

  @NonNull
  public final TextView tvLiveSeeNum;

  @NonNull
  public final ViewPager2 vpTabLiveChat;

  private ViewLiveMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveMsgDialogClose, @NonNull TabLayout tabLayoutLive,
      @NonNull TextView tvLiveSeeNum, @NonNull ViewPager2 vpTabLiveChat) {
    this.rootView = rootView;
    this.ivLiveMsgDialogClose = ivLiveMsgDialogClose;
    this.tabLayoutLive = tabLayoutLive;
    this.tvLiveSeeNum = tvLiveSeeNum;
    this.vpTabLiveChat = vpTabLiveChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind gets the new root rather than the
    // parent an attached inflate would return.
    View root = inflater.inflate(R.layout.view_live_msg, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    // Example: if only tv_live_see_num is absent, the first two lookups succeed and the break
    // happens at the third. The message then names tv_live_see_num, and vp_tab_live_chat is never
    // searched.
    missingId: {
      id = R.id.iv_live_msg_dialog_close;
      ImageView ivLiveMsgDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveMsgDialogClose == null) {
        break missingId;
      }

      id = R.id.tab_layout_live;
      TabLayout tabLayoutLive = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLive == null) {
        break missingId;
      }

      id = R.id.tv_live_see_num;
      TextView tvLiveSeeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSeeNum == null) {
        break missingId;
      }

      id = R.id.vp_tab_live_chat;
      ViewPager2 vpTabLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (vpTabLiveChat == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookups, so a root of another class throws
      // ClassCastException only once all four children are found.
      return new ViewLiveMsgBinding((LinearLayout) rootView, ivLiveMsgDialogClose, tabLayoutLive,
          tvLiveSeeNum, vpTabLiveChat);
    }
    // Reached only on a break. The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
