// Stand-in for the Talkfun live SDK (com.talkfun.*): a chat message withdrawn (its uuid).
package com.talkfun.sdk.event;
public interface OnDeleteChatMessageListener {
    void onDeleteChatMessage(String uuid);
}
