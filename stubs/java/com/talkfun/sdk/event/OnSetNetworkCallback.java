// Stand-in for the Talkfun live SDK (com.talkfun.*): result of choosing a line.
package com.talkfun.sdk.event;
public interface OnSetNetworkCallback {
    void onSwitchSuccess();

    void onSwitchError(String error);
}
