package com.mirotro.a30seconds.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The one video cache proxy of the app.
 */
public class ProxyVideoCacheManager {
    private static HttpProxyCacheServer sharedProxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        return sharedProxy;
    }
}
