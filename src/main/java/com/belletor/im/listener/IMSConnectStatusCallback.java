package com.belletor.im.listener;

/**
 * Connection state of a TCP client: connecting, connected, and failed (also a dropped link).
 */
public interface IMSConnectStatusCallback {
    void onConnecting();

    void onConnected();

    void onConnectFailed();
}
