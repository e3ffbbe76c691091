// Stand-in for the Talkfun live SDK (com.talkfun.*): events of joining a live room (all optional).
package com.talkfun.sdk.event;
import com.talkfun.sdk.module.RoomInfo;

public interface LiveInListener {
    default void onLaunch() {}
    default void onInitFail(String msg) {}
    default void onLiveStart() {}
    default void onLiveStop() {}
    default void memberForceout() {}
    default void memberKick() {}
    default void onLiveInSuccess(RoomInfo roomInfo) {}
    default void onLiveInFailure(String reason) {}
    default void onForbidInFailure(String reason, int forbidSeconds) {}
    default void onRoomEnd(String reason) {}
    default void onRoomBan() {}
    default void offline() {}
    default void isReconnect(boolean reconnect) {}
}
