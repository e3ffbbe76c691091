/*
 * Holds typed references for the view_live_notice layout: a LinearLayout root, an image view, a
 * text view, and a ViewEmptyBinding for a nested child layout. inflate passes the new root to
 * bind, which looks up each id in order and throws a NullPointerException naming the first one it
 * cannot find.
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

import com.raltanor.libs_base.R;

public final class ViewLiveNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view under empty_live_notice_page rather than the raw view,
   * so that view's own children are reached through it.
   */
  @NonNull
  public final ViewEmptyBinding emptyLiveNoticePage;

  @NonNull
  public final ImageView ivLiveNoticeClose;

  @NonNull
  public final TextView tvLiveNotice;

  private ViewLiveNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyBinding emptyLiveNoticePage, @NonNull ImageView ivLiveNoticeClose,
      @NonNull TextView tvLiveNotice) {
    this.rootView = rootView;
    this.emptyLiveNoticePage = emptyLiveNoticePage;
    this.ivLiveNoticeClose = ivLiveNoticeClose;
    this.tvLiveNotice = tvLiveNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the new root and not the parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_live_notice_page;
      View emptyLiveNoticePage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLiveNoticePage == null) {
        break missingId;
      }
      // The nested view is bound immediately, before the remaining lookups. Any exception from
      // ViewEmptyBinding.bind therefore propagates ahead of a missing-id error for
      // iv_live_notice_close or tv_live_notice.
      ViewEmptyBinding binding_emptyLiveNoticePage = ViewEmptyBinding.bind(emptyLiveNoticePage);

      id = R.id.iv_live_notice_close;
      ImageView ivLiveNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveNoticeClose == null) {
        break missingId;
      }

      id = R.id.tv_live_notice;
      TextView tvLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNotice == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a root of another class fails with
      // ClassCastException only at this point.
      return new ViewLiveNoticeBinding((LinearLayout) rootView, binding_emptyLiveNoticePage,
          ivLiveNoticeClose, tvLiveNotice);
    }
    // Reached only through a break, with id still holding the lookup that failed. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
