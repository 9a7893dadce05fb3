// Stand-in for Tinker's hot-fix entry (not served), the base of Bugly's TinkerApplicationLike.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Intent;

public class DefaultApplicationLike extends ApplicationLike {
    public DefaultApplicationLike(Application application, int tinkerFlags, boolean verifyMd5, long startElapsedTime,
                                  long startMillisTime, Intent resultIntent) {
        super(application);
    }
}
