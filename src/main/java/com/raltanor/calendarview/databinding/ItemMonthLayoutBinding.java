/*
 * Binds one month-grid item's views to typed fields: a LinearLayout root holding two TextViews and
 * a plain View. inflate loads R.layout.item_month_layout and hands the root to bind. bind finds
 * lunar_day, solar_day and tv_is_choose in that order, and only then calls the private
 * constructor.
 */
package com.raltanor.calendarview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.calendarview.R;

public final class ItemMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lunarDay;

  @NonNull
  public final TextView solarDay;

  @NonNull
  public final View tvIsChoose;

  private ItemMonthLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lunarDay,
      @NonNull TextView solarDay, @NonNull View tvIsChoose) {
    this.rootView = rootView;
    this.lunarDay = lunarDay;
    this.solarDay = solarDay;
    this.tvIsChoose = tvIsChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If any of the three lookups returns null, control breaks here with id still set to that
    // view's id. The exception message then names that view through getResourceName.
    missingId: {
      id = R.id.lunar_day;
      TextView lunarDay = ViewBindings.findChildViewById(rootView, id);
      if (lunarDay == null) {
        break missingId;
      }

      id = R.id.solar_day;
      TextView solarDay = ViewBindings.findChildViewById(rootView, id);
      if (solarDay == null) {
        break missingId;
      }

      id = R.id.tv_is_choose;
      View tvIsChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvIsChoose == null) {
        break missingId;
      }

      // tvIsChoose stays typed as View, so callers get no TextView methods from this field.
      return new ItemMonthLayoutBinding((LinearLayout) rootView, lunarDay, solarDay, tvIsChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
