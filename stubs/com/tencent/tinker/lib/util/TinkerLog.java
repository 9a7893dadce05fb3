// Stand-in for Tinker's log (not served), which Bugly's TinkerManager writes to when no patch entry is installed.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {
    /** What Bugly's TinkerLogger implements; nothing here calls it. */
    public interface TinkerLogImp { }

    public static void e(String tag, String format, Object... args) { Log.e(tag, String.format(format, args)); }
}
