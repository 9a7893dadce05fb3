package com.talmetec.android.sdk;

/**
 * Settings and state the tracker shares.
 */
public class Comm {
    public static boolean isDebug;
    /** Logged-in user, null while logged out; events wait in memory until it is set. */
    public static String user_id;
    /** Events batched before they are uploaded together. */
    public static int REQUEST_COUNT = 10;
    /** Collector the batches are posted to. */
    public static String UPLOAD_URL = "http://collect.dev.service.example/collect";
}
