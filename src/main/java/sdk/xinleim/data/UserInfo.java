/*
 * Process-wide static session state, holding a context, identifiers and token strings, shared
 * without instances or synchronization.
 */
package sdk.xinleim.data;

import android.content.Context;

public class UserInfo {
    public static Context context;
    public static String imei = "";
    public static long nettime = 0;
    public static String Rsakey = "";
    public static String uid = "";
    public static String appid = "";

    public static String refreshToken = "";
    public static String cid = "";
    public static String user_token = "";
}
