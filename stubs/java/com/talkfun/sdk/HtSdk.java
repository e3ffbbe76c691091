// Stand-in for the Talkfun live SDK (com.talkfun.*): the room client. A live-streaming server and a
// video renderer are not rebuilt. init "joins" the room named by the token the backend gave: the
// token is Base64 of a JSON object naming the in-memory room ("room") and "my" member, the user who
// joins ("xid", "nickname", "avatar"). Joining is reported on the main looper (onLaunch,
// onLiveInSuccess, connection and member-count events). Chat messages and questions sent go into
// the room and are handed back (chat: to the send callback only, as a server does not echo a
// member's own chat; questions: to the callback and the question listener). A playback of the same
// room replays its kept chat and questions, and lasts as long as its live sessions did. Video time
// advances with the clock while "playing" (onResume/playbackResume) at the set rate; nothing is
// decoded or drawn.
// Notices, other members' chat, withdrawn messages, broadcasts and video-connection messages come
// only from a server: those listeners are kept but not called (socket events can be played in
// through dispatchSocketEvent).
package com.talkfun.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.talkfun.sdk.consts.TFMode;
import com.talkfun.sdk.data.PlaybackDataManage;
import com.talkfun.sdk.event.Callback;
import com.talkfun.sdk.event.HtBroadcastListener;
import com.talkfun.sdk.event.HtDispatchChatMessageListener;
import com.talkfun.sdk.event.HtDispatchNoticeListener;
import com.talkfun.sdk.event.HtDispatchQuestionListener;
import com.talkfun.sdk.event.HtDispatchRoomMemberNumListener;
import com.talkfun.sdk.event.LiveInListener;
import com.talkfun.sdk.event.OnDeleteChatMessageListener;
import com.talkfun.sdk.event.OnGetNetworkChoicesCallback;
import com.talkfun.sdk.event.OnPlayerLoadStateChangeListener;
import com.talkfun.sdk.event.OnSetNetworkCallback;
import com.talkfun.sdk.event.OnSocketConnectListener;
import com.talkfun.sdk.event.OnVideoConnectListener;
import com.talkfun.sdk.event.OnVideoStatusChangeListener;
import com.talkfun.sdk.event.PlaybackListener;
import com.talkfun.sdk.module.CDNItem;
import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.NetWorkEntity;
import com.talkfun.sdk.module.PlaybackInfo;
import com.talkfun.sdk.module.QuestionEntity;
import com.talkfun.sdk.module.RoomInfo;
import com.talkfun.sdk.module.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.socket.emitter.Emitter;

/**
 * Everything in this stub stays inside the process, unlike the Talkfun SDK, which talks to its
 * servers. A static map keeps rooms across init calls. Each init or release bumps generation, so
 * join reports still queued from an earlier init are dropped. Leaving a live room adds its elapsed
 * time to the room's recorded length, which a later playback of that room uses as its duration.
 */
public class HtSdk {

    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_STOPPED = 4;

    /** A room as kept in memory, by the room its tokens name. */
    private static final class Room {
        final Map<String, User> members = new LinkedHashMap<>();
        final List<ChatEntity> chats = new ArrayList<>();
        final List<QuestionEntity> questions = new ArrayList<>();
        long recordedMillis;
        long liveStartedAt = -1;
    }

    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static HtSdk sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private ViewGroup pptContainer;
    private ViewGroup videoContainer;
    private String token;
    private TFMode mode;
    private Room room;
    private User self;
    private RoomInfo roomInfo;
    private boolean inited;
    private String liveStatus;
    private int generation;

    private int videoStatus;
    private long baseMillis;
    private long clockStart;
    private double rate = 1.0;
    private Runnable ticker;

    private final List<CDNItem> lines = new ArrayList<>();

    private LiveInListener liveListener;
    private PlaybackListener playbackListener;
    private final List<OnSocketConnectListener> socketListeners = new ArrayList<>();
    private final Map<String, List<Emitter.Listener>> eventListeners = new HashMap<>();
    private OnVideoStatusChangeListener videoStatusListener;
    private OnPlayerLoadStateChangeListener loadStateListener;
    private HtDispatchRoomMemberNumListener memberNumListener;
    private HtDispatchQuestionListener questionListener;
    private HtDispatchNoticeListener noticeListener;
    private HtDispatchChatMessageListener chatMessageListener;
    private OnDeleteChatMessageListener deleteChatMessageListener;
    private OnVideoConnectListener videoConnectListener;
    private HtBroadcastListener broadcastListener;

    public static synchronized HtSdk getInstance() {
        if (sInstance == null) sInstance = new HtSdk();
        return sInstance;
    }

    private HtSdk() {
        CDNItem line = new CDNItem("default", "默认线路");
        line.setSelected(true);
        lines.add(line);
    }

    public void init(Activity activity, ViewGroup pptContainer, ViewGroup videoContainer, String token, TFMode mode) {
        if (inited) leaveRoom();
        this.activity = activity;
        this.pptContainer = pptContainer;
        this.videoContainer = videoContainer;
        this.token = token;
        this.mode = mode;
        final int gen = ++generation;
        videoStatus = 0;
        baseMillis = 0;
        clockStart = SystemClock.uptimeMillis();
        rate = 1.0;
        JSONObject joined = joined(token);
        if (joined == null) {
            inited = false;
            handler.post(() -> {
                if (gen != generation) return;
                if (mode == TFMode.PLAYBACK_NORMAL) {
                    if (playbackListener != null) playbackListener.onInitFail("token is invalid");
                } else if (liveListener != null) {
                    liveListener.onInitFail("token is invalid");
                }
            });
            return;
        }
        String roomName = joined.optString("room");
        self = new User(joined.optString("xid"), joined.optString("nickname"), joined.optString("avatar"), "user");
        room = ROOMS.get(roomName);
        if (room == null) {
            room = new Room();
            ROOMS.put(roomName, room);
        }
        room.members.put(self.getXid(), self);
        roomInfo = new RoomInfo(self);
        inited = true;
        if (mode == TFMode.PLAYBACK_NORMAL) {
            liveStatus = "stop";
            PlaybackDataManage.getInstance().load(room.chats, room.questions);
            PlaybackInfo.getInstance().update(room.recordedMillis / 1000, 0);
        } else {
            liveStatus = "start";
            if (room.liveStartedAt < 0) room.liveStartedAt = SystemClock.uptimeMillis();
        }
        handler.post(() -> {
            if (gen != generation) return;
            if (mode == TFMode.PLAYBACK_NORMAL) {
                if (playbackListener != null) {
                    playbackListener.initSuccess();
                    playbackListener.onLiveInSuccess(PlaybackInfo.getInstance());
                }
                return;
            }
            if (liveListener != null) {
                liveListener.onLaunch();
                liveListener.onLiveInSuccess(roomInfo);
                liveListener.onLiveStart();
            }
            for (OnSocketConnectListener l : new ArrayList<>(socketListeners)) {
                l.onConnect();
                l.onConnectSuccess();
                l.isConnected(true);
            }
            if (memberNumListener != null) memberNumListener.updateMemberTotal(room.members.size());
        });
    }

    /** What a token says (the room, and the member joining), or null when it is empty or not one. */
    private static JSONObject joined(String token) {
        try {
            return new JSONObject(new String(Base64.getDecoder().decode(token), StandardCharsets.UTF_8));
        } catch (NullPointerException | IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    public void reload() {
        if (activity != null && mode != null) init(activity, pptContainer, videoContainer, token, mode);
    }

    public boolean isInited() {
        return inited;
    }

    /** "start" while in a live room, "stop" in a playback; null before init. */
    public String getInitLiveStatus() {
        return liveStatus;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public boolean isLiving() {
        return inited && mode == TFMode.LIVE_NORMAL && "start".equals(liveStatus);
    }

    public boolean isVideoPlaying() {
        return videoStatus == STATUS_PLAYING;
    }

    public int getVideoCurrentStatus() {
        return videoStatus;
    }

    /** Seconds played. */
    public long getVideoCurrentTime() {
        return currentMillis() / 1000;
    }

    public float getVideoFloatCurrentTime() {
        return currentMillis() / 1000f;
    }

    private long durationMillis() {
        return mode == TFMode.PLAYBACK_NORMAL && room != null ? room.recordedMillis : 0;
    }

    private long currentMillis() {
        long pos = baseMillis;
        if (videoStatus == STATUS_PLAYING) pos += (long) ((SystemClock.uptimeMillis() - clockStart) * rate);
        long duration = durationMillis();
        return duration > 0 ? Math.min(pos, duration) : pos;
    }

    public void onResume() {
        if (!inited || videoStatus == STATUS_PLAYING) return;
        if (videoStatus == STATUS_STOPPED && durationMillis() > 0 && currentMillis() >= durationMillis()) baseMillis = 0;
        clockStart = SystemClock.uptimeMillis();
        videoStatus = STATUS_PLAYING;
        if (loadStateListener != null) {
            loadStateListener.onPlayerLoadStateChange(701);
            loadStateListener.onPlayerLoadStateChange(702);
        }
        if (videoStatus == STATUS_PLAYING && videoStatusListener != null) {
            videoStatusListener.onVideoStatusChange(STATUS_PLAYING, "playing");
        }
        if (videoStatus == STATUS_PLAYING && mode == TFMode.PLAYBACK_NORMAL) startTicker();
    }

    public void onPause() {
        if (videoStatus != STATUS_PLAYING) return;
        baseMillis = currentMillis();
        videoStatus = STATUS_PAUSED;
        stopTicker();
        if (videoStatusListener != null) videoStatusListener.onVideoStatusChange(STATUS_PAUSED, "paused");
    }

    public void playbackPause() {
        onPause();
    }

    public void playbackResume() {
        onResume();
    }

    /** Jumps to second position of the playback. */
    public void playbackSeekTo(long position) {
        long millis = Math.max(0, position) * 1000;
        long duration = durationMillis();
        if (duration > 0) millis = Math.min(millis, duration);
        baseMillis = millis;
        clockStart = SystemClock.uptimeMillis();
    }

    public void playbackSetRate(double rate) {
        if (rate <= 0) return;
        baseMillis = currentMillis();
        clockStart = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    private void startTicker() {
        stopTicker();
        ticker = new Runnable() {
            @Override
            public void run() {
                if (videoStatus != STATUS_PLAYING) return;
                long duration = durationMillis();
                long now = currentMillis();
                PlaybackInfo.getInstance().update(duration / 1000, now / 1000);
                if (playbackListener != null) playbackListener.onPlaybackInfoChange(PlaybackInfo.getInstance());
                PlaybackDataManage.getInstance().dispatchPlaybackTime(now / 1000f);
                if (duration > 0 && now >= duration) {
                    baseMillis = duration;
                    videoStatus = STATUS_STOPPED;
                    if (videoStatusListener != null) videoStatusListener.onVideoStatusChange(STATUS_STOPPED, "completed");
                    return;
                }
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(ticker, 1000);
    }

    private void stopTicker() {
        if (ticker != null) handler.removeCallbacks(ticker);
        ticker = null;
    }

    private void leaveRoom() {
        stopTicker();
        if (room != null && mode == TFMode.LIVE_NORMAL && room.liveStartedAt >= 0) {
            room.recordedMillis += SystemClock.uptimeMillis() - room.liveStartedAt;
            room.liveStartedAt = -1;
        }
        if (room != null) room.members.remove(self.getXid());
        inited = false;
        videoStatus = STATUS_STOPPED;
    }

    /** Leaves the room and forgets every listener. */
    public void release() {
        leaveRoom();
        generation++;
        roomInfo = null;
        liveStatus = null;
        room = null;
        liveListener = null;
        playbackListener = null;
        socketListeners.clear();
        eventListeners.clear();
        videoStatusListener = null;
        loadStateListener = null;
        memberNumListener = null;
        questionListener = null;
        noticeListener = null;
        chatMessageListener = null;
        deleteChatMessageListener = null;
        videoConnectListener = null;
        broadcastListener = null;
    }

    // ---- room requests ----

    private long roomOffsetMillis() {
        if (mode == TFMode.LIVE_NORMAL && room.liveStartedAt >= 0) {
            return room.recordedMillis + SystemClock.uptimeMillis() - room.liveStartedAt;
        }
        return currentMillis();
    }

    private static String nowSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public void sendChatMessage(String msg, Callback<ChatEntity> callback) {
        if (!inited) {
            if (callback != null) callback.failed("not in a room");
            return;
        }
        if (roomInfo.getDisableall() == 1) {
            if (callback != null) callback.failed("chat is disabled");
            return;
        }
        ChatEntity entity = new ChatEntity(UUID.randomUUID().toString(), self, msg, "", nowSeconds(), roomOffsetMillis());
        room.chats.add(entity);
        if (callback != null) callback.success(entity);
    }

    /**
     * Sends a room event. "question:ask" (data = the question text) posts a question: the question
     * listener gets it and the callback gets its id. Other events are not served.
     */
    @SuppressWarnings("unchecked")
    public <T> void emit(String event, Object data, Callback<T> callback) {
        if (!inited) {
            if (callback != null) callback.failed("not in a room");
            return;
        }
        if (!"question:ask".equals(event)) {
            if (callback != null) callback.failed("unsupported event: " + event);
            return;
        }
        QuestionEntity question = new QuestionEntity(UUID.randomUUID().toString(), "", self,
                String.valueOf(data), nowSeconds(), roomOffsetMillis());
        room.questions.add(question);
        if (questionListener != null) questionListener.receiveQuestion(question);
        if (callback != null) callback.success((T) question.getId());
    }

    public void getMemberList(Callback<List<User>> callback) {
        if (!inited) {
            callback.failed("not in a room");
            return;
        }
        callback.success(new ArrayList<>(room.members.values()));
    }

    public void on(String event, Emitter.Listener listener) {
        List<Emitter.Listener> list = eventListeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            eventListeners.put(event, list);
        }
        list.add(listener);
    }

    /** Stand-in only: plays the room server sending event to this client (the on(...) listeners). */
    public void dispatchSocketEvent(String event, Object... args) {
        List<Emitter.Listener> list = eventListeners.get(event);
        if (list == null) return;
        for (Emitter.Listener l : new ArrayList<>(list)) l.call(args);
    }

    public void getNetworkList(OnGetNetworkChoicesCallback callback) {
        if (!inited) {
            callback.onError("not in a room");
            callback.onGetChoicesError("not in a room");
            return;
        }
        String selected = "";
        for (CDNItem item : lines) if (item.isSelected()) selected = item.getDesc();
        callback.onSuccess(new ArrayList<>(lines), selected);
        callback.onGetChoicesSuccess(new NetWorkEntity(new ArrayList<>(lines)));
    }

    public void switchLine(String code) {
        for (CDNItem item : lines) item.setSelected(item.getCode().equals(code));
    }

    public void setNetwork(int position, String operator, OnSetNetworkCallback callback) {
        if (position < 0 || position >= lines.size()) {
            if (callback != null) callback.onSwitchError("no line " + position);
            return;
        }
        for (int i = 0; i < lines.size(); i++) lines.get(i).setSelected(i == position);
        if (callback != null) callback.onSwitchSuccess();
    }

    // ---- listeners ----

    public void setLiveListener(LiveInListener listener) {
        liveListener = listener;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        playbackListener = listener;
    }

    public void addSocketConnectionListener(OnSocketConnectListener listener) {
        if (listener != null) socketListeners.add(listener);
    }

    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener listener) {
        videoStatusListener = listener;
    }

    public void setOnPlayerLoadStateChangeListener(OnPlayerLoadStateChangeListener listener) {
        loadStateListener = listener;
    }

    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        memberNumListener = listener;
    }

    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        questionListener = listener;
    }

    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        noticeListener = listener;
    }

    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        chatMessageListener = listener;
    }

    public void setOnDeleteChatMessageListener(OnDeleteChatMessageListener listener) {
        deleteChatMessageListener = listener;
    }

    public void setVideoConnectListener(OnVideoConnectListener listener) {
        videoConnectListener = listener;
    }

    public void setHtBroadcastListener(HtBroadcastListener listener) {
        broadcastListener = listener;
    }
}
