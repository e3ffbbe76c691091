// Stand-in for the Talkfun live SDK (com.talkfun.*): video status changes (2 playing, 3 paused, 4 stopped).
package com.talkfun.sdk.event;
public interface OnVideoStatusChangeListener {
    void onVideoStatusChange(int status, String msg);
}
