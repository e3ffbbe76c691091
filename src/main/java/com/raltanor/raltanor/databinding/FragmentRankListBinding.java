/*
 * Binds the fragment_rank_list layout, whose root is a RoundLinearLayout holding one required
 * list. The inflate overloads create the tree and pass its root to bind, which fails with an
 * exception naming rv_study_rank_list if that child is absent.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.RecyclerViewInVP2;
import com.raltanor.libs_base.views.RoundLinearLayout;

@SuppressWarnings("ALL")
public final class FragmentRankListBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a RoundLinearLayout, so bind needs a view of that
   * type.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RecyclerViewInVP2 rvStudyRankList;

  private FragmentRankListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RecyclerViewInVP2 rvStudyRankList) {
    this.rootView = rootView;
    this.rvStudyRankList = rvStudyRankList;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent. Attaching
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, this is the only id the error path can report.
      id = R.id.rv_study_rank_list;
      RecyclerViewInVP2 rvStudyRankList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudyRankList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundLinearLayout.
      return new FragmentRankListBinding((RoundLinearLayout) rootView, rvStudyRankList);
    }
    // Turns the id into a name such as package:id/rv_study_rank_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
