// Stand-in for the Talkfun live SDK (com.talkfun.*): number of members in the room.
package com.talkfun.sdk.event;
public interface HtDispatchRoomMemberNumListener {
    void updateMemberTotal(int total);
}
