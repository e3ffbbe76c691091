// Stand-in for the Talkfun live SDK (com.talkfun.*): video connection messages.
package com.talkfun.sdk.event;
public interface OnVideoConnectListener {
    void onVideoConnect(String msg);
}
