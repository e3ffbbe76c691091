// Stand-in for the Talkfun live SDK (com.talkfun.*): a chat message from another member.
package com.talkfun.sdk.event;
import com.talkfun.sdk.module.ChatEntity;

public interface HtDispatchChatMessageListener {
    void receiveChatMessage(ChatEntity entity);
}
