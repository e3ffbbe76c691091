// Stand-in for the Talkfun live SDK (com.talkfun.*): a member a chat message replies to.
package com.talkfun.sdk.module;

public class ChatReply {
    private final String nickname;
    private final boolean me;

    /** @param me whether the member replied to is the current user */
    public ChatReply(String nickname, boolean me) {
        this.nickname = nickname;
        this.me = me;
    }

    public String getNickname() { return nickname; }
    public boolean isMe() { return me; }
}
