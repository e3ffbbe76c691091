package com.raltanor.libs_base.net;

/**
 * Response envelope of every NewApiService call:
 * {"code":200,"msg":"ok","message":"ok","is_encrypt":0,"data":...}.
 * Kept in Java so Kotlin callers can use isSuccess() both as a call and as a property, and so
 * MyGsonResponseBodyConverter finds a declared field named "data" to set by reflection.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private String message;
    private Integer is_encrypt;
    public T data;
    /** Load state set by BaseRepository; not part of the wire format. */
    private transient DataState dataState;
    /** The exception of a failed request; not part of the wire format. */
    private transient Throwable error;

    public BaseModel() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** The server's msg; an empty string when there is none (the loading state, a failed request). */
    public String getMsg() {
        return msg != null ? msg : "";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** The server's message; falls back to msg, then to an empty string. */
    public String getMessage() {
        if (message != null) return message;
        return msg != null ? msg : "";
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataState getDataState() {
        return dataState;
    }

    public void setDataState(DataState dataState) {
        this.dataState = dataState;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    /** Codes 1 and 200 mean success, as in BaseRepository. */
    public boolean isSuccess() {
        return code == 1 || code == 200;
    }

    /** 1 when data is AES-encrypted and Base64-encoded. */
    public Integer is_encrypt() {
        return is_encrypt;
    }
}
