/*
 * Stand-in for the DingXiang captcha view (private SDK, not served). No captcha service is
 * rebuilt: once loaded the view shows a "tap to verify" prompt, and a tap passes. The listener
 * then gets DXCAPTCHA_SUCCESS with a token made from the app id and the current time.
 */
package com.dx.mobile.captcha;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DXCaptchaViewV5 extends FrameLayout {
    private final TextView prompt;
    private String appId;
    private DXCaptchaListener listener;

    public DXCaptchaViewV5(Context context) {
        this(context, null);
    }

    public DXCaptchaViewV5(Context context, AttributeSet attrs) {
        super(context, attrs);
        prompt = new TextView(context);
        prompt.setGravity(Gravity.CENTER);
        prompt.setTextColor(Color.DKGRAY);
        prompt.setBackgroundColor(Color.rgb(0xF2, 0xF3, 0xF5));
        addView(prompt, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        prompt.setOnClickListener(v -> pass());
        prompt.setEnabled(false);
    }

    public void init(String appId) {
        this.appId = appId;
    }

    /** Shows the prompt and tells listener DXCAPTCHA_DID_SHOW, or DXCAPTCHA_FAIL without init. */
    public void startToLoad(DXCaptchaListener listener) {
        this.listener = listener;
        if (appId == null) {
            prompt.setText("验证码未初始化");
            prompt.setEnabled(false);
            if (listener != null) {
                listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_FAIL,
                        Collections.singletonMap("error", "init(appId) was not called"));
            }
            return;
        }
        prompt.setText("点击完成验证");
        prompt.setEnabled(true);
        if (listener != null) {
            listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_DID_SHOW, Collections.<String, String>emptyMap());
        }
    }

    /** Called when the host closes: the listener hears nothing more. */
    public void destroy() {
        listener = null;
    }

    private void pass() {
        prompt.setEnabled(false);
        prompt.setText("验证通过");
        if (listener == null) return;
        Map<String, String> args = new HashMap<>();
        args.put("token", appId + ":" + Long.toHexString(System.currentTimeMillis()));
        listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_SUCCESS, args);
    }
}
