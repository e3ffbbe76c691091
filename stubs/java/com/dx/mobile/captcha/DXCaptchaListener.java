/*
 * Stand-in for the DingXiang captcha SDK (private, not served): the listener handed to
 * DXCaptchaViewV5.startToLoad. On DXCAPTCHA_SUCCESS, args.get("token") is the token the app
 * sends on to its server.
 */
package com.dx.mobile.captcha;

import android.view.View;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(View view, DXCaptchaEvent event, Map<String, String> args);
}
