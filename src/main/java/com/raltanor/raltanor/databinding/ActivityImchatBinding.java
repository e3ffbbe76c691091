/*
 * Inflates a layout with a LinearLayout root and collects its title bar, tab strip and ViewPager2
 * into final fields. inflate delegates to bind, which looks each view up by id and builds the
 * object only if all three are found. Otherwise it throws with the resource name of the missing
 * view.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.raltanor.raltanor.R;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;

public final class ActivityImchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout mainTitleBar;

  @NonNull
  public final TabLayout tabIm;

  @NonNull
  public final ViewPager2 vp2Im;

  private ActivityImchatBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout mainTitleBar, @NonNull TabLayout tabIm, @NonNull ViewPager2 vp2Im) {
    this.rootView = rootView;
    this.mainTitleBar = mainTitleBar;
    this.tabIm = tabIm;
    this.vp2Im = vp2Im;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is left to addView. Because of that, parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_imchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImchatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.main_title_bar;
      TitleBarLayout mainTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleBar == null) {
        break missingId;
      }

      id = R.id.tab_im;
      TabLayout tabIm = ViewBindings.findChildViewById(rootView, id);
      if (tabIm == null) {
        break missingId;
      }

      id = R.id.vp2_im;
      ViewPager2 vp2Im = ViewBindings.findChildViewById(rootView, id);
      if (vp2Im == null) {
        break missingId;
      }

      // Casting assumes rootView is the layout's LinearLayout root; any other view type fails with
      // ClassCastException.
      return new ActivityImchatBinding((LinearLayout) rootView, mainTitleBar, tabIm, vp2Im);
    }
    // id is set before each lookup, so after a break it holds the view that was not found.
    // getResourceName turns that id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
