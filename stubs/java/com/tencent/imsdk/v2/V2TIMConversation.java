// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk.v2): a conversation ("c2c_<user>" or "group_<group>").
package com.tencent.imsdk.v2;

/**
 * Type follows the ID: a "group_" prefix gives V2TIM_GROUP, anything else V2TIM_C2C.
 */
public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    boolean pinned;

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
        this.type = conversationID.startsWith("group_") ? V2TIM_GROUP : V2TIM_C2C;
    }

    public String getConversationID() { return conversationID; }
    public int getType() { return type; }
    public boolean isPinned() { return pinned; }
}
