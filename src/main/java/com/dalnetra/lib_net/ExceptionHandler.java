/*
 * Maps a request failure to a ResponseThrowable carrying one of the numeric codes below and a
 * user-facing Chinese message. Already-mapped throwables pass through untouched, so mapping twice
 * changes nothing. Everything else is wrapped, with the original kept as its cause.
 */
package com.dalnetra.lib_net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns whatever a request threw into a ResponseThrowable with a message fit to show the user.
 */
public class ExceptionHandler {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1005;

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof ResponseThrowable) {
            ex = (ResponseThrowable) e;
        } else if (e instanceof HttpException) {
            ex = new ResponseThrowable(e, HTTP_ERROR);
            // The HTTP status goes into the message, so a 404 becomes 网络错误(404), while code stays
            // HTTP_ERROR.
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            ex = new ResponseThrowable(e, PARSE_ERROR);
            ex.message = "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, TIMEOUT_ERROR);
            ex.message = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, NETWORK_ERROR);
            ex.message = "网络连接失败，请检查网络";
        } else if (e instanceof IOException) {
            ex = new ResponseThrowable(e, NETWORK_ERROR);
            ex.message = "网络错误，请稍后重试";
        } else {
            ex = new ResponseThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    /**
     * A failed request: a server code with its message, or one of the codes above.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        /**
         * The constructor leaves message null and getMessage returns that field, so whoever
         * creates one must set message or callers show null.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
