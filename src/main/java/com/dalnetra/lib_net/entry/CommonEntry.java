/*
 * Deserialization target for every response. Nothing in the class assigns the fields, so they come
 * only from the JSON reader, and entry is null when the server omits it.
 */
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

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getEntry() {
        return entry;
    }
}
