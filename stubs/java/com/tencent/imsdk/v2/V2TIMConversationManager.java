// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk.v2): conversations of the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /**
     * Callbacks here run before returning; the Tencent IM SDK calls back asynchronously.
     */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (manager.checkLogin(callback)) callback.onSuccess(manager.conversation(conversationID));
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        if (!manager.checkLogin(callback)) return;
        manager.conversation(conversationID).pinned = isPinned;
        callback.onSuccess();
    }
}
