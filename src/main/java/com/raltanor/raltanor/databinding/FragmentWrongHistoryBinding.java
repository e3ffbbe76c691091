/*
 * Builds a typed holder for the fragment_wrong_history resource, a LinearLayout root holding a
 * MyClassicsHeader, a RecyclerView and a SmartRefreshLayout. Both inflate overloads create the
 * tree and hand its root to bind. bind finds the three children in order, then either builds the
 * holder or throws with the first missing id's resource name.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.views.MyClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWrongHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyClassicsHeader chWrongHistory;

  @NonNull
  public final RecyclerView rvWrongHistory;

  @NonNull
  public final SmartRefreshLayout srlWrongHistory;

  /**
   * Private, so the only way to get a binding is through bind, after all three views have been
   * found.
   */
  private FragmentWrongHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MyClassicsHeader chWrongHistory, @NonNull RecyclerView rvWrongHistory,
      @NonNull SmartRefreshLayout srlWrongHistory) {
    this.rootView = rootView;
    this.chWrongHistory = chWrongHistory;
    this.rvWrongHistory = rvWrongHistory;
    this.srlWrongHistory = srlWrongHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind casts and searches.
    // Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_wrong_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if the header and the RecyclerView are found but the SmartRefreshLayout is not, id
    // equals R.id.srl_wrong_history at the break. The exception then names srl_wrong_history.
    missingId: {
      id = R.id.ch_wrong_history;
      MyClassicsHeader chWrongHistory = ViewBindings.findChildViewById(rootView, id);
      if (chWrongHistory == null) {
        break missingId;
      }

      id = R.id.rv_wrong_history;
      RecyclerView rvWrongHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWrongHistory == null) {
        break missingId;
      }

      id = R.id.srl_wrong_history;
      SmartRefreshLayout srlWrongHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlWrongHistory == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A different root type throws ClassCastException here.
      return new FragmentWrongHistoryBinding((LinearLayout) rootView, chWrongHistory, rvWrongHistory,
          srlWrongHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
