package com.obtenia.povertyreliefjob.entity;

/**
 * The server's envelope: code 1 is success, message is shown otherwise, and data is kept
 * untyped because each presenter turns it into its own entity.
 */
public class NetRequestResult {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
