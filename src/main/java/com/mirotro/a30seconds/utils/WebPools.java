/*
 * Hands out WebViews and takes them back, keeping at most MAX of them in one shared pool.
 * acquireWebView points a pooled view's wrapper at the caller's context. recycle detaches and
 * blanks a view, then either pools it with the wrapper pointed at the application or destroys it.
 * Both methods lock the instance, so callers share one pool.
 */
package com.mirotro.a30seconds.utils;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reuses WebViews: each one wraps a MutableContextWrapper, pointed at the screen that holds it
 * and back at the application while pooled.
 */
public class WebPools {
    private static final int MAX = 2;
    private static WebPools instance;
    private final Deque<WebView> pool = new ArrayDeque<>();

    public static synchronized WebPools getInstance() {
        if (instance == null) instance = new WebPools();
        return instance;
    }

    public synchronized WebView acquireWebView(Context context) {
        WebView webView = pool.poll();
        // Each new view gets a MutableContextWrapper, and only such views are pooled, so the cast
        // below holds.
        if (webView == null) return new WebView(new MutableContextWrapper(context));
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        return webView;
    }

    public synchronized void recycle(WebView webView) {
        if (webView == null) return;
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
        Context context = webView.getContext();
        // With MAX at 2, a third recycled view is destroyed, and so is one built on a plain
        // context. push and poll both work at the head, so the view recycled last is reused first.
        if (pool.size() < MAX && context instanceof MutableContextWrapper) {
            ((MutableContextWrapper) context).setBaseContext(context.getApplicationContext());
            pool.push(webView);
        } else {
            webView.destroy();
        }
    }
}
