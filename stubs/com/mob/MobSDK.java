// Stand-in for MobSDK (the base of ShareSDK and SecVerify): keeps the application context the other stand-ins use.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
