package com.dalnetra.lib_net.entry;

/**
 * The server's envelope: {"success":bool,"code":int,"message":str,"entry":...}.
 */
public class CommonEntry<T> {

    private boolean success;
    private int code;
    private String message;
    private T entry;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getEntry() {
        return entry;
    }

    public void setEntry(T entry) {
        this.entry = entry;
    }
}
