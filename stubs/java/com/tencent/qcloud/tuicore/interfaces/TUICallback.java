// Stand-in for Tencent TUIKit (com.tencent.qcloud.*): result of a TUI request.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
