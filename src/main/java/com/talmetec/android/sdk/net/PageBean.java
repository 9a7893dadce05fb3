package com.talmetec.android.sdk.net;

/**
 * A page, or a timed event, and when it started.
 */
public class PageBean {
    public String page;
    public long time;

    public PageBean(String page, long time) {
        this.page = page;
        this.time = time;
    }
}
