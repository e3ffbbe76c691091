// Stand-in for the Talkfun live SDK (com.talkfun.*): buffering (701 start, 702 end).
package com.talkfun.sdk.event;
public interface OnPlayerLoadStateChangeListener {
    void onPlayerLoadStateChange(int state);
}
