/*
 * Mutable pair holding an integer code and a text message.
 */
package com.dx.mobile.risk.device;

public class CodeMessage {

    public int code;
    public String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
