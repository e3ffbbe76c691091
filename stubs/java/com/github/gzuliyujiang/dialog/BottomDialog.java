/*
 * Stand-in for gzuliyujiang AndroidPicker's dialog module (not served by any registry): a dialog
 * that sits at the bottom of the screen. The constructor builds the content from
 * createContentView() and then calls initView(); initData() runs once, the first time the dialog
 * starts showing.
 */
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

public abstract class BottomDialog extends Dialog {
    private final Activity activity;
    private final View contentView;
    private boolean dataInitialized;

    public BottomDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        Window window = getWindow();
        if (window != null) window.setGravity(Gravity.BOTTOM);
        contentView = createContentView();
        setContentView(contentView);
        initView();
    }

    public Activity getActivity() {
        return activity;
    }

    public View getContentView() {
        return contentView;
    }

    protected abstract View createContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!dataInitialized) {
            dataInitialized = true;
            initData();
        }
    }
}
