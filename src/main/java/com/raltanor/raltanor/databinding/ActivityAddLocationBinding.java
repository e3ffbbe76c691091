/*
 * Binds the add-location form layout to typed fields: a switch, four text inputs, a confirm view
 * and an included toolbar, all under a LinearLayout root. inflate builds the layout and passes its
 * root to bind. bind looks up each child by ID and wraps the toolbar view in its own
 * ToolbarLayoutBinding. The first ID not found stops the lookups and bind throws with that ID's
 * resource name, so a partly filled binding is never returned.
 */
package com.raltanor.raltanor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.raltanor.R;
import com.raltanor.libs_base.databinding.ToolbarLayoutBinding;
import com.raltanor.libs_base.views.RoundTextView;

public final class ActivityAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform Switch widget, so the view declared under btnSwitch_top must be of that
   * type or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final Switch btnSwitchTop;

  @NonNull
  public final EditText etChooseLocation;

  @NonNull
  public final EditText etLocationDetails;

  @NonNull
  public final EditText etLocationUserName;

  @NonNull
  public final EditText etLocationUserPhone;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ActivityAddLocationBinding(@NonNull LinearLayout rootView, @NonNull Switch btnSwitchTop,
      @NonNull EditText etChooseLocation, @NonNull EditText etLocationDetails,
      @NonNull EditText etLocationUserName, @NonNull EditText etLocationUserPhone,
      @NonNull RoundTextView rtvConfirm, @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.btnSwitchTop = btnSwitchTop;
    this.etChooseLocation = etChooseLocation;
    this.etLocationDetails = etLocationDetails;
    this.etLocationUserName = etLocationUserName;
    this.etLocationUserPhone = etLocationUserPhone;
    this.rtvConfirm = rtvConfirm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, then added by addView only when
    // attachToParent is true; a true value with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_add_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLocationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the field order, with the toolbar last. The first lookup that returns
    // null breaks out with its ID still in id.
    missingId: {
      id = R.id.btnSwitch_top;
      Switch btnSwitchTop = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchTop == null) {
        break missingId;
      }

      id = R.id.et_choose_location;
      EditText etChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (etChooseLocation == null) {
        break missingId;
      }

      id = R.id.et_location_details;
      EditText etLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (etLocationDetails == null) {
        break missingId;
      }

      id = R.id.et_location_user_name;
      EditText etLocationUserName = ViewBindings.findChildViewById(rootView, id);
      if (etLocationUserName == null) {
        break missingId;
      }

      id = R.id.et_location_user_phone;
      EditText etLocationUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLocationUserPhone == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RoundTextView rtvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar comes back as a plain View and is wrapped in a ToolbarLayoutBinding, which
      // supplies the toolbar field.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ActivityAddLocationBinding((LinearLayout) rootView, btnSwitchTop,
          etChooseLocation, etLocationDetails, etLocationUserName, etLocationUserPhone, rtvConfirm,
          binding_toolbar);
    }
    // Turns the numeric ID into its resource name, so a missing et_location_details, for example,
    // is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
