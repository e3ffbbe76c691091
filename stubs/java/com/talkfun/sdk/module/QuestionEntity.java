// Stand-in for the Talkfun live SDK (com.talkfun.*): a question asked in the room, or an answer to one (replyId = the question's id).
package com.talkfun.sdk.module;

public class QuestionEntity {
    private final String id;
    private final String replyId;
    private final User sender;
    private String content;
    private final String time;
    private final long startTimeMillis;
    private boolean hasAnswer;

    /**
     * @param replyId         the question answered, or "" for a question
     * @param time            when it was posted, epoch seconds as text
     * @param startTimeMillis when it was posted, ms from the start of the room
     */
    public QuestionEntity(String id, String replyId, User sender, String content, String time, long startTimeMillis) {
        this.id = id;
        this.replyId = replyId == null ? "" : replyId;
        this.sender = sender;
        this.content = content;
        this.time = time;
        this.startTimeMillis = startTimeMillis;
    }

    public String getId() { return id; }
    public String getReplyId() { return replyId; }
    public String getContent() { return content; }
    public String getTime() { return time; }
    public String getAvatar() { return sender.getAvatar(); }
    public String getNickname() { return sender.getNickname(); }
    public boolean isAnswer() { return !replyId.isEmpty(); }
    public boolean isHasAnswer() { return hasAnswer; }
    public void setHasAnswer(boolean hasAnswer) { this.hasAnswer = hasAnswer; }
    public long getStartTimeMillis() { return startTimeMillis; }

    /** Drops the text once the entry leaves a list. */
    public void release() {
        content = null;
    }
}
