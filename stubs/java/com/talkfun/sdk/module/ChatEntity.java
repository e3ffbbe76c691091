// Stand-in for the Talkfun live SDK (com.talkfun.*): a chat message.
package com.talkfun.sdk.module;

import java.util.ArrayList;
import java.util.List;

public class ChatEntity {
    private final String uuid;
    private final User sender;
    private final String msg;
    private final String imgUrl;
    private final String time;
    private final long startTimeMillis;
    private final List<ChatReply> chatReplyList = new ArrayList<>();

    /**
     * @param time            when it was sent, epoch seconds as text
     * @param startTimeMillis when it was sent, ms from the start of the room (its playback position)
     */
    public ChatEntity(String uuid, User sender, String msg, String imgUrl, String time, long startTimeMillis) {
        this.uuid = uuid;
        this.sender = sender;
        this.msg = msg;
        this.imgUrl = imgUrl;
        this.time = time;
        this.startTimeMillis = startTimeMillis;
    }

    public String getUuid() { return uuid; }
    public String getAvatar() { return sender.getAvatar(); }
    public String getNickname() { return sender.getNickname(); }
    public String getRole() { return sender.getRole(); }
    public String getMsg() { return msg; }
    public String getImgUrl() { return imgUrl; }
    public String getTime() { return time; }
    public List<ChatReply> getChatReplyList() { return chatReplyList; }
    public long getStartTimeMillis() { return startTimeMillis; }
}
