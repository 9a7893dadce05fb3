// Stand-in for Tinker's hot-fix entry (not served), which Bugly's Beta.installTinker() loads: no patch is ever applied.
package com.tencent.tinker.entry;

import android.app.Application;

public abstract class ApplicationLike {
    private final Application application;

    protected ApplicationLike(Application application) { this.application = application; }

    public Application getApplication() { return application; }
}
