// Stand-in for the Talkfun live SDK (com.talkfun.*): the chat and questions of the playback being watched
// (those kept from the live session of the same room), all held in memory, so loadUpMoreData has
// no further page to fetch. The chat and question listeners get the playback position (seconds)
// once a second while the playback plays.
package com.talkfun.sdk.data;

import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.QuestionEntity;

import java.util.ArrayList;
import java.util.List;

public class PlaybackDataManage {

    public enum DataType { CHAT, QUESTION }

    public interface ChatListener {
        void onPlaybackTime(float curTime);
    }

    public interface QuestionListener {
        void onPlaybackTime(float curTime);
    }

    private static final PlaybackDataManage INSTANCE = new PlaybackDataManage();

    private final List<ChatEntity> chatList = new ArrayList<>();
    private final List<QuestionEntity> questionList = new ArrayList<>();
    private ChatListener chatListener;
    private QuestionListener questionListener;

    public static PlaybackDataManage getInstance() {
        return INSTANCE;
    }

    public List<ChatEntity> getChatList() {
        return new ArrayList<>(chatList);
    }

    public List<QuestionEntity> getRawQuestionList() {
        return new ArrayList<>(questionList);
    }

    /** Messages sent from startMillis (inclusive) to endMillis (exclusive) into the room. */
    public List<ChatEntity> getChatsByTime(long startMillis, long endMillis) {
        List<ChatEntity> out = new ArrayList<>();
        for (ChatEntity e : chatList) {
            if (e.getStartTimeMillis() >= startMillis && e.getStartTimeMillis() < endMillis) out.add(e);
        }
        return out;
    }

    public List<QuestionEntity> getQuestionsByTime(long startMillis, long endMillis) {
        List<QuestionEntity> out = new ArrayList<>();
        for (QuestionEntity e : questionList) {
            if (e.getStartTimeMillis() >= startMillis && e.getStartTimeMillis() < endMillis) out.add(e);
        }
        return out;
    }

    public void setChatListener(ChatListener listener) {
        chatListener = listener;
    }

    public void setQuestionListener(QuestionListener listener) {
        questionListener = listener;
    }

    /** Everything is already in memory: there is no further page. */
    public void loadUpMoreData(DataType type) {
    }

    /** Used by HtSdk: the room's kept messages become the playback's. */
    public void load(List<ChatEntity> chats, List<QuestionEntity> questions) {
        chatList.clear();
        chatList.addAll(chats);
        questionList.clear();
        questionList.addAll(questions);
    }

    /** Used by HtSdk while the playback plays. */
    public void dispatchPlaybackTime(float curTime) {
        if (chatListener != null) chatListener.onPlaybackTime(curTime);
        if (questionListener != null) questionListener.onPlaybackTime(curTime);
    }

    public void clear() {
        chatList.clear();
        questionList.clear();
        chatListener = null;
        questionListener = null;
    }
}
