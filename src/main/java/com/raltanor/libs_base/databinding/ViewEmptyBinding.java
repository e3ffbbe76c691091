/*
 * Binds the view_empty layout, a LinearLayout root holding an icon and two text views, to typed
 * fields. Both inflate overloads end in bind. bind resolves the three children by id and either
 * builds the object with all of them or throws, so the fields are never null.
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

public final class ViewEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEmptyIcon;

    @NonNull
    public final TextView tvEmptyContent;

    @NonNull
    public final TextView tvEmptyTitle;

    private ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyIcon,
            @NonNull TextView tvEmptyContent, @NonNull TextView tvEmptyTitle) {
        this.rootView = rootView;
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvEmptyContent = tvEmptyContent;
        this.tvEmptyTitle = tvEmptyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done with addView rather than by the inflater so that bind gets the layout
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        // The three lookups run in the order icon, content, title. The first one that returns null
        // leaves id pointing at that view and skips the rest.
        missingId: {
            id = R.id.iv_empty_icon;
            ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyIcon == null) {
                break missingId;
            }

            id = R.id.tv_empty_content;
            TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyContent == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even after all
            // three lookups succeed.
            return new ViewEmptyBinding((LinearLayout) rootView, ivEmptyIcon, tvEmptyContent, tvEmptyTitle);
        }
        // Reached only via a break. The resource name of the stored id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
