/*
 * Binds the fragment_chapter_site layout: a LinearLayout root holding a rating bar, an
 * HTML-capable text view for chapter content, an error text and a source text. The inflate
 * overloads build the tree and pass it to bind. bind resolves the four children in a fixed order
 * and aborts on the first one missing. A returned binding therefore has all four references set,
 * and the constructor is private so bind is its only caller.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.HtmlTextView;

public final class FragmentChapterSiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBarChapter;

  @NonNull
  public final HtmlTextView tvChapterContent;

  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvSource;

  private FragmentChapterSiteBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBarChapter, @NonNull HtmlTextView tvChapterContent,
      @NonNull TextView tvErrorContent, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ratingBarChapter = ratingBarChapter;
    this.tvChapterContent = tvChapterContent;
    this.tvErrorContent = tvErrorContent;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's XML layout attributes become LayoutParams
    // for that parent type without adding it yet.
    View root = inflater.inflate(R.layout.fragment_chapter_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterSiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding its resource id.
    int id;
    // The lookups run in field order, and id is reassigned before each one, so a failure reports
    // only the first absent view. For example, if tv_error_content is missing, tv_source is never
    // checked and the message names tv_error_content.
    missingId: {
      id = R.id.rating_bar_chapter;
      RatingBar ratingBarChapter = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarChapter == null) {
        break missingId;
      }

      id = R.id.tv_chapter_content;
      // The declared type is the library's HtmlTextView, so the layout must use that class for
      // this id or the assignment fails with ClassCastException.
      HtmlTextView tvChapterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterContent == null) {
        break missingId;
      }

      id = R.id.tv_error_content;
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The root cast is done only after all four lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragmentChapterSiteBinding((LinearLayout) rootView, ratingBarChapter,
          tvChapterContent, tvErrorContent, tvSource);
    }
    // Reached only by a break, with id still holding the resource id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
