/*
 * Builds a typed holder for the fragment_subject_class_info resource, whose root is a LinearLayout
 * with five TextViews. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up each id in a fixed order. It either builds the holder or throws, naming the first id it
 * could not find. Callers then write to the text views through the public final fields and show
 * getRoot.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;

public final class FragmentSubjectClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClassInfoDetails;

  @NonNull
  public final TextView tvSubjectClassInfoBookAuthor;

  @NonNull
  public final TextView tvSubjectClassInfoBookName;

  @NonNull
  public final TextView tvSubjectClassInfoBookPress;

  @NonNull
  public final TextView tvSubjectClassInfoBookPressYear;

  /**
   * Private, so a binding exists only after bind has found all five views. Each field is set once
   * here and never reassigned.
   */
  private FragmentSubjectClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClassInfoDetails, @NonNull TextView tvSubjectClassInfoBookAuthor,
      @NonNull TextView tvSubjectClassInfoBookName, @NonNull TextView tvSubjectClassInfoBookPress,
      @NonNull TextView tvSubjectClassInfoBookPressYear) {
    this.rootView = rootView;
    this.tvClassInfoDetails = tvClassInfoDetails;
    this.tvSubjectClassInfoBookAuthor = tvSubjectClassInfoBookAuthor;
    this.tvSubjectClassInfoBookName = tvSubjectClassInfoBookName;
    this.tvSubjectClassInfoBookPress = tvSubjectClassInfoBookPress;
    this.tvSubjectClassInfoBookPressYear = tvSubjectClassInfoBookPressYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubjectClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing getRoot
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubjectClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. That root
    // is what bind and getRoot expect. The optional addView then attaches it.
    View root = inflater.inflate(R.layout.fragment_subject_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubjectClassInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks past the return. id is left holding the view just searched, so the
    // code after the block reports exactly that id.
    missingId: {
      id = R.id.tv_class_info_details;
      TextView tvClassInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvClassInfoDetails == null) {
        break missingId;
      }

      id = R.id.tv_subject_class_info_book_author;
      TextView tvSubjectClassInfoBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassInfoBookAuthor == null) {
        break missingId;
      }

      // Example: if tv_class_info_details and the author view are found but this one is missing,
      // id equals R.id.tv_subject_class_info_book_name at the break. The press and press-year
      // lookups never run.
      id = R.id.tv_subject_class_info_book_name;
      TextView tvSubjectClassInfoBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassInfoBookName == null) {
        break missingId;
      }

      id = R.id.tv_subject_class_info_book_press;
      TextView tvSubjectClassInfoBookPress = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassInfoBookPress == null) {
        break missingId;
      }

      id = R.id.tv_subject_class_info_book_press_year;
      TextView tvSubjectClassInfoBookPressYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectClassInfoBookPressYear == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentSubjectClassInfoBinding((LinearLayout) rootView, tvClassInfoDetails,
          tvSubjectClassInfoBookAuthor, tvSubjectClassInfoBookName, tvSubjectClassInfoBookPress,
          tvSubjectClassInfoBookPressYear);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable
    // resource name instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
