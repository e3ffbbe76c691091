// Stand-in for the Talkfun live SDK (com.talkfun.*): the room notice.
package com.talkfun.sdk.module;

public class NoticeEntity {
    private final String content;

    public NoticeEntity(String content) {
        this.content = content;
    }

    public String getContent() { return content; }
}
