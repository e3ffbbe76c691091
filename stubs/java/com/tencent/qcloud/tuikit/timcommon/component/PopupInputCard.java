// Stand-in for Tencent TUIKit (com.tencent.qcloud.*): a popup with a title, a text field and an OK button;
// OK hands the text to the positive listener and closes the popup.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopupInputCard {

    public interface OnClickListener {
        void onClick(String result);
    }

    private final PopupWindow popupWindow;
    private final TextView titleView;
    private final EditText editText;
    private OnClickListener positiveListener;

    public PopupInputCard(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(activity);
        editText = new EditText(activity);
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (positiveListener != null) positiveListener.onClick(editText.getText().toString());
            dismiss();
        });
        root.addView(titleView);
        root.addView(editText);
        root.addView(ok);
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        editText.setText(content);
        editText.setSelection(editText.getText().length());
    }

    public void setMaxLimit(int maxLimit) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLimit)});
    }

    public void setOnPositive(OnClickListener listener) {
        positiveListener = listener;
    }

    public void show(View rootView, int gravity) {
        popupWindow.showAtLocation(rootView, gravity, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
