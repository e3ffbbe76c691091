// Stand-in for the Talkfun live SDK (com.talkfun.*): a question (or answer) posted in the room.
package com.talkfun.sdk.event;
import com.talkfun.sdk.module.QuestionEntity;

public interface HtDispatchQuestionListener {
    void receiveQuestion(QuestionEntity entity);
}
