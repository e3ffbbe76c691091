// Stand-in for the Talkfun live SDK (com.talkfun.*): room connection events (all optional). An interface: callers write
// `object : OnSocketConnectListener { }`.
package com.talkfun.sdk.event;
public interface OnSocketConnectListener {
    default void onConnect() {}
    default void onConnectFailed() {}
    default void onConnectSuccess() {}
    default void onReconnectFailed() {}
    default void onReconnecting() {}
    default void isConnected(boolean connected) {}
}
