/*
 * Binds the view_gs_material_info layout, a LinearLayout root with one HtmlTextView child, to a
 * typed field. Inflating and binding both end in bind. Since bind needs only one lookup, it checks
 * the result directly instead of using a labeled block.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.HtmlTextView;

public final class ViewGsMaterialInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HtmlTextView rtvContent;

    private ViewGsMaterialInfoBinding(@NonNull LinearLayout rootView, @NonNull HtmlTextView rtvContent) {
        this.rootView = rootView;
        this.rtvContent = rtvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGsMaterialInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGsMaterialInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only. When attachToParent is true, parent must be
        // non-null, since the view is added to it by hand.
        View root = inflater.inflate(R.layout.view_gs_material_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGsMaterialInfoBinding bind(@NonNull View rootView) {
        int id = R.id.rtv_content;
        HtmlTextView rtvContent = ViewBindings.findChildViewById(rootView, id);
        // A missing rtv_content is reported by its resource name in a NullPointerException, so no
        // instance with a null field can exist.
        if (rtvContent == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException here if the layout root is not a LinearLayout.
        return new ViewGsMaterialInfoBinding((LinearLayout) rootView, rtvContent);
    }
}
