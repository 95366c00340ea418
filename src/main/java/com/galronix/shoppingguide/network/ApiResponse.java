package com.galronix.shoppingguide.network;

/**
 * The server's answer: status 0 carries data, any other status says why in msg.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return status == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
