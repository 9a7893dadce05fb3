// Stand-in for ShareSDK (ShareSDK): hands out the three platforms the app names, each with the package of its client app.
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) platform = new Platform(name, "com.tencent.mm");
            else if (QQ.NAME.equals(name)) platform = new Platform(name, "com.tencent.mobileqq");
            else return null;
            platforms.put(name, platform);
        }
        return platform;
    }
}
