/*
 * Stand-in for the DingXiang captcha SDK (private, not served): what a DXCaptchaListener is told.
 */
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    /** The captcha is loaded and shown. */
    DXCAPTCHA_DID_SHOW,
    /** The user passed; args hold "token". */
    DXCAPTCHA_SUCCESS,
    /** Loading failed; args hold "error". */
    DXCAPTCHA_FAIL
}
