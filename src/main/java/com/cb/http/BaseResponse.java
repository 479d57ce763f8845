package com.cb.http;

/**
 * The envelope of every reply of the backend: {"code": "0", "msg": "...", "data": ...}. Code "0" is
 * success; any other code is an error the callers may act on ("7000", "8003", "10001", ...).
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
