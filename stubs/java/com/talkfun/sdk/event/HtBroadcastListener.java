// Stand-in for the Talkfun live SDK (com.talkfun.*): room broadcasts.
package com.talkfun.sdk.event;
public interface HtBroadcastListener {
    void receiveBroadcast(Object broadcast);
}
