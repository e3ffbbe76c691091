/*
 * Holds typed references to the views of the view_criticism_gs layout, whose root is a
 * RoundRelativeLayout. Both inflate overloads end in bind, and callers with an already inflated
 * root can call bind directly. bind finds each required child by id and passes them to the private
 * constructor. If any child is missing, bind throws instead of returning a partly filled object,
 * so every public field is non-null once an instance exists.
 */
package com.raltanor.libs_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltanor.libs_base.R;
import com.raltanor.libs_base.views.RoundRelativeLayout;

public final class ViewCriticismGsBinding implements ViewBinding {
    @NonNull
    private final RoundRelativeLayout rootView;

    @NonNull
    public final LinearLayout llCriticism;

    @NonNull
    public final LinearLayout llTeacherFile;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCriticism;

    @NonNull
    public final TextView tvFile;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTeacher;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
     * null.
     */
    private ViewCriticismGsBinding(@NonNull RoundRelativeLayout rootView, @NonNull LinearLayout llCriticism,
            @NonNull LinearLayout llTeacherFile, @NonNull TextView tvContent, @NonNull TextView tvCriticism,
            @NonNull TextView tvFile, @NonNull TextView tvScore, @NonNull TextView tvTeacher, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llCriticism = llCriticism;
        this.llTeacherFile = llTeacherFile;
        this.tvContent = tvContent;
        this.tvCriticism = tvCriticism;
        this.tvFile = tvFile;
        this.tvScore = tvScore;
        this.tvTeacher = tvTeacher;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCriticismGsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCriticismGsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is done by hand below so that bind
        // receives the inflated layout root rather than the parent. When attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.view_criticism_gs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCriticismGsBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        // Each lookup stores its id and then breaks out of this block if the result is null. The
        // code after the block therefore sees the id of the first missing view in this order. For
        // example, if ll_criticism exists but ll_teacher_file does not, the message names
        // ll_teacher_file and the later ids are never checked.
        missingId: {
            id = R.id.ll_criticism;
            // The result is cast to the declared type, so a view with this id but another class
            // fails with ClassCastException rather than taking the break.
            LinearLayout llCriticism = ViewBindings.findChildViewById(rootView, id);
            if (llCriticism == null) {
                break missingId;
            }

            id = R.id.ll_teacher_file;
            LinearLayout llTeacherFile = ViewBindings.findChildViewById(rootView, id);
            if (llTeacherFile == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_criticism;
            TextView tvCriticism = ViewBindings.findChildViewById(rootView, id);
            if (tvCriticism == null) {
                break missingId;
            }

            id = R.id.tv_file;
            TextView tvFile = ViewBindings.findChildViewById(rootView, id);
            if (tvFile == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_teacher;
            TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacher == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself is cast to RoundRelativeLayout, so a root of another class throws
            // ClassCastException even when every child was found.
            return new ViewCriticismGsBinding((RoundRelativeLayout) rootView, llCriticism, llTeacherFile, tvContent,
                    tvCriticism, tvFile, tvScore, tvTeacher, tvTime, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
