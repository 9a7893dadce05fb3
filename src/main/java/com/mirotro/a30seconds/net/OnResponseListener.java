package com.mirotro.a30seconds.net;

/**
 * Result callback of one request; onError may be left out.
 */
public interface OnResponseListener<T> {
    void onSuccess(T data);

    default void onError(AppException exception) {
    }
}
