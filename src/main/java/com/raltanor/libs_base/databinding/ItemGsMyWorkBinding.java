/*
 * Binds the item_gs_my_work layout, whose RoundRelativeLayout root holds a title, a chapter name,
 * publish and submit times, two RoundTextViews and a plain separator View. The inflate overloads
 * produce the tree and pass it to bind. bind resolves all seven children by id and only then
 * constructs the holder, so every public field is set once an instance exists. getRoot returns the
 * root typed as RoundRelativeLayout, so callers can use that class without a cast.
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
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;

/**
 * 我的作业 列表item
 */
public final class ItemGsMyWorkBinding implements ViewBinding {
  /**
   * Typed as the custom RoundRelativeLayout rather than a platform layout; this is also the type
   * bind casts the root to.
   */
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final RoundTextView rtvSee;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvPubTime;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvType;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLines;

  private ItemGsMyWorkBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundTextView rtvSee, @NonNull TextView tvChapterName,
      @NonNull TextView tvPubTime, @NonNull TextView tvSubmitTime, @NonNull TextView tvTitle,
      @NonNull RoundTextView tvType, @NonNull View viewLines) {
    this.rootView = rootView;
    this.rtvSee = rtvSee;
    this.tvChapterName = tvChapterName;
    this.tvPubTime = tvPubTime;
    this.tvSubmitTime = tvSubmitTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewLines = viewLines;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root; if attachToParent is true, the
    // next line needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gs_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsMyWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Seven lookups run in field order. If rtv_see is missing, the first check breaks out at once
    // with id still holding rtv_see, and none of the later ids are examined.
    missingId: {
      id = R.id.rtv_see;
      RoundTextView rtvSee = ViewBindings.findChildViewById(rootView, id);
      if (rtvSee == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_pub_time;
      TextView tvPubTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPubTime == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RoundTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_lines;
      View viewLines = ViewBindings.findChildViewById(rootView, id);
      if (viewLines == null) {
        break missingId;
      }

      return new ItemGsMyWorkBinding((RoundRelativeLayout) rootView, rtvSee, tvChapterName,
          tvPubTime, tvSubmitTime, tvTitle, tvType, viewLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
