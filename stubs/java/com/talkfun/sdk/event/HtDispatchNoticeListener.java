// Stand-in for the Talkfun live SDK (com.talkfun.*): the room notice.
package com.talkfun.sdk.event;
import com.talkfun.sdk.module.NoticeEntity;

public interface HtDispatchNoticeListener {
    void getNotice(NoticeEntity entity);
}
