package com.galronix.shoppingguide.network;

/**
 * The server's answer: status 0 carries data; any other status is a refusal.
 */
public class ApiResponse<T> {
    private int status;
    private T data;

    public boolean isSuccess() {
        return status == 0;
    }

    public T getData() {
        return data;
    }
}
