/*
 * Binds the view_im_sift_user_tag layout to typed fields: a RoundRelativeLayout root holding a
 * close icon, confirm and reset RoundTextViews, and a RecyclerView. Inflation goes through bind,
 * which looks up the four children in a fixed order. It constructs the object only when all four
 * are present; otherwise it throws a NullPointerException naming the first missing id. The fields
 * are final and set once, so holders of an instance can use them without null checks.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;
import com.raltanor.libs_base.views.RoundTextView;

public final class ViewImSiftUserTagBinding implements ViewBinding {
    @NonNull
    private final RoundRelativeLayout rootView;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final RoundTextView rtvImConfirm;

    @NonNull
    public final RoundTextView rtvImReset;

    @NonNull
    public final RecyclerView rvImUserTag;

    private ViewImSiftUserTagBinding(@NonNull RoundRelativeLayout rootView, @NonNull ImageView ivDialogClose,
            @NonNull RoundTextView rtvImConfirm, @NonNull RoundTextView rtvImReset,
            @NonNull RecyclerView rvImUserTag) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.rtvImConfirm = rtvImConfirm;
        this.rtvImReset = rtvImReset;
        this.rvImUserTag = rvImUserTag;
    }

    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImSiftUserTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImSiftUserTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done with addView after inflating so that bind gets the layout root. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_im_sift_user_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewImSiftUserTagBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        // Lookups run in the order close, confirm, reset, list. If both rtv_im_reset and
        // rv_im_user_tag are absent, the message names rtv_im_reset, because the block is left at
        // that point.
        missingId: {
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.rtv_im_confirm;
            // The found view is cast to RoundTextView, so a plain view under this id throws
            // ClassCastException instead of breaking.
            RoundTextView rtvImConfirm = ViewBindings.findChildViewById(rootView, id);
            if (rtvImConfirm == null) {
                break missingId;
            }

            id = R.id.rtv_im_reset;
            RoundTextView rtvImReset = ViewBindings.findChildViewById(rootView, id);
            if (rtvImReset == null) {
                break missingId;
            }

            id = R.id.rv_im_user_tag;
            RecyclerView rvImUserTag = ViewBindings.findChildViewById(rootView, id);
            if (rvImUserTag == null) {
                break missingId;
            }

            // The cast of the root to RoundRelativeLayout throws ClassCastException if the
            // layout's root class differs.
            return new ViewImSiftUserTagBinding((RoundRelativeLayout) rootView, ivDialogClose, rtvImConfirm, rtvImReset,
                    rvImUserTag);
        }
        // Reached only via a break, with id naming the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
