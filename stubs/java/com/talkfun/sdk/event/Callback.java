// Stand-in for the Talkfun live SDK (com.talkfun.*): result of an SDK request.
package com.talkfun.sdk.event;
public interface Callback<T> {
    void success(T result);

    void failed(String error);
}
