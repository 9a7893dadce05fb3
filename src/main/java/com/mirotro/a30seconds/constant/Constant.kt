/*
 * Keeps process-wide values in one companion object. The var fields are shared mutable state: two
 * read-only maps that start empty and change only when a whole new map is assigned, login
 * credentials, a login-type tag and call audio flags, all read and written directly by other code.
 * The const val members are fixed strings and ints, inlined into every caller at compile time, so
 * changing one needs its callers rebuilt. Most are names of tracking events, grouped under banner
 * comments by screen or feature.
 */
package com.mirotro.a30seconds.constant

class Constant {

    /**
     * Members live in the companion object, so they are reached as Constant.NAME without creating
     * a Constant instance.
     */
    companion object {

        @JvmField
        var agreements: Map<String, String> = emptyMap()
        /**
         * Same pattern as agreements: the declared type is a read-only Map, so it can only be
         * updated by assigning a whole new map.
         */
        @JvmField
        var appGlobConfig: Map<String, String> = emptyMap()

        /**
         * Separate debug and release constants; nothing in this class picks between them.
         */
        const val IM_APPID_DEBUG = "YOUR_IM_APPID_DEBUG"
        const val IM_APPID_RELEASE = "YOUR_IM_APPID_RELEASE"
        /**
         * A third IM constant with no debug and release split.
         */
        const val IM_SERVICE_CID = "YOUR_IM_SERVICE_CID"

        /**
         * Starts as an empty string and can be overwritten by any code at run time.
         */
        var SOURCES = ""
        /**
         * Null until assigned, so readers must null-check it before use.
         */
        var TOKEN: String? = null
        /**
         * Also nullable and independent of TOKEN; setting one does not change the other.
         */
        var REFRESH_TOKEN: String? = null
        /**
         * A free-form string rather than an enum, so any value other than the two noted is
         * accepted without a check.
         */
        var loginType = "phone"//wx phone


        /** SharedPreferences 文件名 */
        const val SP_NAME = "a30s"
        /**
         * Inlined as the literal 199 at each use site, so editing it takes effect only after
         * dependants recompile.
         */
        const val UPDATE_REQUEST = 199

        /*******************通话相关***************************/
        var joinCall = false
        /**
         * Global default of 1; per the note, -1 selects the earpiece, and nothing here restricts
         * the field to those two values.
         */
        var SPEAKER_TYPE = 1//免提 -1听筒
        /**
         * Defaults to true; nothing in this class resets it between calls.
         */
        var MIC_OPEN = true//是否开启麦克风

        /*******************用户相关***************************/
        const val MAN = 0
        /**
         * Gender is coded as an int, MAN 0 and WOMAN 1, so comparisons must use these values
         * rather than a boolean.
         */
        const val WOMAN = 1

        /*******************TD埋点***************************/
        /*----------登录页------------*/
        const val App_Login_View = "App_Login_View"
        /**
         * Each event constant's value is the string that gets recorded, so renaming a constant is
         * harmless but editing its value changes the recorded event name.
         */
        const val App_Account_Click = "App_Account_Click"
        const val App_OneKey_Login = "App_OneKey_Login"
        const val App_WeChat_Login = "App_WeChat_Login"
        const val App_QQ_Login = "App_QQ_Login"
        const val App_phone_Login = "App_phone_Login"
        /**
         * The value is spelled App_Account_Confire, unlike the constant name, so a search for the
         * name's text will not find recorded events.
         */
        const val App_Account_Confirm = "App_Account_Confire"
        const val App_Account_Cancel = "App_Account_Cancel"//现在取消注册按钮
        const val App_register = "App_register"//注册成功
        
        /*----------登录过程------------*/
        const val App_Age_Selected = "App_Age_Selected"
        const val App_Age_Range = "App_Age_Range"
        /**
         * Sex is tracked as two separate event names rather than one event with a parameter.
         */
        const val App_Sex_Female = "App_Sex_Female"
        const val App_Sex_Male = "App_Sex_Male"
        const val App_RealName_Auth = "App_RealName_Auth"//实名认证开启关闭
        const val App_Voice_Label = "App_Voice_Label" //  语音标签
        /**
         * Here too the value, App_Vedio_Label, is spelled differently from the constant name.
         */
        const val App_Video_Label = "App_Vedio_Label" //  视频标签
        const val App_Interest_Label = "App_Interest_Label" //  修改兴趣标签

        /*******************TD启动app***************************/
        const val App_LongConnect = "App_LongConnect"         //登陆提示长连接启动耗时
        const val App_LongConnect_View = "App_LongConnect_View"//长连接状态出现
        const val App_Update_Avatar = "App_Update_Avatar"//修改头像
        const val App_Update_NickName = "App_Update_NickName"
        const val App_Remake_Avatar = "App_Remake_Avatar"
        const val App_Remake_NickName = "App_Remake_NickName"
        const val App_Remake_Labels = "App_Remake_Labels"
        const val App_Remake_Picture = "App_Remake_Picture"
        const val App_Remake_Video = "App_Remake_Video"
        /**
         * Start and stop match events exist per gender, four constants in all, so code must pick
         * the pair that matches the user's gender.
         */
        const val App_Female_Start_Match = "App_Female_Start_Match"//女性开始匹配
        const val App_Female_Stop_Match = "App_Female_Stop_Match"//女性停止匹配
        const val App_Male_Start_Match = "App_Male_Start_Match"//男性开始匹配
        const val App_Male_Stop_Match = "App_Male_Stop_Match"//男性停止匹配
        /**
         * ON and OFF are separate event names rather than one event with a flag, a pattern
         * repeated for each preference toggle below.
         */
        const val App_Fast_Match_ON = "App_Fast_Match_ON"//快速配开
        const val App_Fast_Match_OFF = "App_Fast_Match_OFF"//快速配关
        const val App_Preference_ReSet = "App_Preference_ReSet"//偏好里面重新设置
        const val App_Preference_Complete = "App_Preference_Complete"//偏好完成
        const val App_Preference_Video_ON = "App_Preference_Video_ON"//偏好 视频开关
        const val App_Preference_Video_OFF = "App_Preference_Video_OFF"
        const val App_Preference_Voice_ON = "App_Preference_Voice_ON"//偏好  语音开关
        const val App_Preference_Voice_OFF = "App_Preference_Voice_OFF"
        const val App_Preference_Picture_ON = "App_Preference_Picture_ON"//偏好 图片开关
        const val App_Preference_Picture_OFF = "App_Preference_Picture_OFF"
        const val App_Preference_RealName_ON = "App_Preference_RealName_ON"//偏好 实名认证开关
        const val App_Preference_RealName_OFF = "App_Preference_RealName_OFF"
        /**
         * Only one constant covers the reputation range, with no ON and OFF pair, unlike the
         * toggles above.
         */
        const val App_Preference_Reputation_Range = "App_Preference_Reputation_Range"//偏好 信誉值范围
        const val App_Female_Real_Auth = "App_Female_Real_Auth"//女性实名认证
        const val App_Female_Add_Labels = "App_Female_Add_Labels"//女性添加* 标签
        const val App_Female_Add_Video = "App_Female_Add_Video"//女性添加** 视频
        const val App_Female_Add_VoiceLabels = "App_Female_Add_VoiceLabels"//女性添加* 文字标签
        const val App_Female_Match_Success = "App_Female_Match_Success"//女性匹配成功
        const val App_Female_Match_Failure = "App_Female_Match_Failure"//女性匹配失败
        const val App_Male_Match_Success = "App_Male_Match_Success"//男性匹配成功
        const val App_Male_Match_Failure = "App_Male_Match_Failure"//男性匹配失败
        const val App_Female_Invite_Click = "App_Female_Invite_Click"//女性向男性点击呼叫
        const val App_Female_Call_Start = "App_Female_Call_Start"//女性向男性呼叫,男性接通
        const val App_Female_Call_Finish = "App_Female_Call_Finish"//女性呼叫通话结束
        const val App_Male_Invite_Click = "App_Male_Invite_Click"//男性向女性点击呼叫
        const val App_Male_Call_Start = "App_Male_Call_Start"//男性向女性呼叫,女性接通
        const val App_Male_Call_Finish = "App_Male_Call_Finish"//男性呼叫通话结束
        const val App_Appointment_Female_Call_Click = "App_Appointment_Female_Call_Click"
        const val App_Appointment_Male_Call_Click = "App_Appointment_Male_Call_Click"
        /**
         * Banner events record clicks and shows separately for each gender.
         */
        const val App_Female_Banner_Click = "App_Female_Banner_Click"//女性banner点击
        const val App_Female_Banner_Show = "App_Female_Banner_Show"//女性banner圈选展现
        const val App_Male_Banner_Click = "App_Male_Banner_Click"//男性banner点击
        const val App_Male_Banner_Show = "App_Male_Banner_Show"//男性banner圈选展现
        const val App_Male_Into_ReleaseView = "App_Male_Into_ReleaseView"//男性游客自动进入发布图文页
        const val App_Female_Into_ReleaseView = "App_Female_Into_ReleaseView"//女性游客自动进入发布图文页
        /**
         * The value breaks the App_ prefix pattern: this constant and the next record under Yuyue_
         * names instead.
         */
        const val App_Female_Release_Success = "Yuyue_WomanRelease"//女性主播发布成功
        const val App_Male_Release_Success = "Yuyue_ManRelease"//男性主播发布成功

        /*******************TD我的界面点击***************************/
        const val App_Into_VipView = "App_Into_VipView"//进入开通VIP页
        const val App_Into_MatchView = "App_Into_MatchView"//进入匹配页
        const val App_Into_PayView = "App_Into_PayView"//进入支付页
        const val App_Into_PurchView = "App_Into_PurchView"//进入充值页
        const val App_BuyVip_Success = "App_BuyVip_Success"//购买VIP成功
        const val App_BuyVip_Failure = "App_BuyVip_Failure"//购买VIP失败
        const val App_Purch_Success = "App_Purch_Success"//购买充值币成功
        const val App_Purch_Failure = "App_Purch_Failure"//购买充值币失败
        const val App_Into_OrderView = "App_Into_OrderView"//进入账单页
        const val App_Into_UserInfoView = "App_Into_UserInfoView"//进入个人信息界面
        const val App_Into_PreferenceView = "App_Into_PreferenceView"//进入匹配设置界面
        const val App_Into_ReputationView = "App_Into_ReputationView"//进入信誉值说明界面
        const val App_Into_StarLabelView = "App_Into_StarLabelView"//进入明星标签界面
        const val App_Into_FastPurchView = "App_Into_FastPurchView"//进入快速充值
        const val App_Into_NotificationView = "App_Into_NotificationView"//进入通知设置界面
        const val App_Into_LogOutView = "App_Into_LogOutView"//进入注销界面
        /**
         * Leave events exist only for six screens: match, pay, order, user info, star label and
         * notification, so the other Into events have no matching Leave.
         */
        const val App_Leave_MatchView = "App_Leave_MatchView"
        const val App_Leave_PayView = "App_Leave_PayView"
        const val App_Leave_OrderView = "App_Leave_OrderView"
        const val App_Leave_UserInfoView = "App_Leave_UserInfoView"
        const val App_Leave_StarLabelView = "App_Leave_StarLabelView"
        const val App_Leave_NotificationView = "App_Leave_NotificationView"
        const val App_LogOut_Clicked = "App_LogOut_Clicked"
        const val App_LogOut_Cancel = "App_LogOut_Cancel"

        /*******************TD明星标签***************************/
        const val App_StarLabel_Connect = "App_StarLabel_Connect"
        /**
         * Star-label actions share the App_StarLabel_ prefix; call clicks are split by gender,
         * like the other call events.
         */
        const val App_StarLabel_Like = "App_StarLabel_Like"
        const val App_StarLabel_Next = "App_StarLabel_Next"
        const val App_StarLabel_Female_Call_Click = "App_StarLabel_Female_Call_Click"
        const val App_StarLabel_Male_Call_Click = "App_StarLabel_Male_Call_Click"

        /*******************TD我的界面停留时间***************************/
        const val App_Into_Notification_Finish = "App_Into_Notification_Finish"//点击设置已开启
        const val App_Into_Notification_UnStart = "App_Into_Notification_UnStart"//点击设置未开启
        const val App_Notification_Time = "App_Notification_Time"//通知设置界面停留时间
        /**
         * The recorded string ends in a lowercase time, unlike the _Time events around it.
         */
        const val App_MatchView_time = "App_MatchView_time"//匹配页停留时间
        const val App_OrderView_Time = "App_OrderView_Time"//订单明细界面停留
        const val App_UserInfoView_Time = "App_UserInfoView_Time"//个人信息页停留

        /*******************TD男性主页面***************************/
        const val Yuyue_ManClick = "Yuyue_ManClick"//点击底框男优报名
        const val Yuyue_WomanClick = "Yuyue_WomanClick"//点击底框女优报名
        const val Date_ManStart = "Date_ManStart"//点击立即征友
        const val Date_WomanStart = "Date_WomanStart"//点击立即征友
        const val Date_ManTerminal = "Date_ManTerminal"//终止征友
        const val Date_WomanTerminal = "Date_WomanTerminal"//终止征友
        /**
         * Unlike its neighbours, the constant name is upper case while the recorded value is lower
         * snake case.
         */
        const val CONTINUOUS_MATCHING = "continuous_matching"//用户选择继续匹配
        /**
         * Call trigger, receive and terminal events each have a Man and a Woman variant.
         */
        const val Call_ManTrigger = "Call_ManTrigger"
        const val Call_WomanTrigger = "Call_WomanTrigger"
        const val Call_WomanReceive = "Call_WomanReceive"
        const val Call_ManReceive = "Call_ManReceive"
        const val Call_WomanTerminal = "Call_WomanTerminal"
        const val Call_ManTerminal = "Call_ManTerminal"
        const val User_AgreeLocationClick = "User_AgreeLocationClick"//点击同意
        const val User_AgreeLocationAuth = "User_AgreeLocationAuth"//权限点击同意
        const val SystemMsg_Click = "SystemMsg_Click"

        /*******************TD解锁***************************/
        const val CoinGot_RecordAudio = "CoinGot_RecordAudio"//上传语音后提示是否增币
        /**
         * The prefix separates coin gains (CoinGot_) from coin costs (CoinCost_), so filtering on
         * the prefix groups each kind.
         */
        const val CoinCost_UnlockPic = "CoinCost_UnlockPic"//花费金币解锁图片
        const val CoinCost_UnlockLabel = "CoinCost_UnlockLabel"//花费金币解锁标签
        const val CoinCost_UnlockVideo = "CoinCost_UnlockVideo"//花费金币解锁视频
        const val CoinGot_FirstMatch = "CoinGot_FirstMatch"//首次匹配后定位获币
        const val CoinGot_ReleaseAppoint = "CoinGot_ReleaseAppoint"//主播发布约会成功后获币
        const val CoinGot_Call2Mins = "CoinGot_Call2Mins"//通话时长超过2分钟
        const val CoinGot_FirstRecharge = "CoinGot_FirstRecharge"//完成首次充值后获币
        /**
         * Both order-success constants carry the same note but record different strings, one per
         * gender.
         */
        const val App_Female_Order_Success = "App_Female_Order_Success"//接单率
        const val App_Male_Order_Success = "App_Male_Order_Success"//接单率
        /**
         * Connect and disconnect are recorded under separate names for each gender, four Socket_
         * constants in total.
         */
        const val Socket_WomanConnect = "Socket_WomanConnect"//双向呼叫女主播连接成功
        const val Socket_WomanDisconnect = "Socket_WomanDisconnect"//双向呼叫女主播连接失败
        const val Socket_ManConnect = "Socket_ManConnect"//双向呼叫男性连接成功
        const val Socket_ManDisconnect = "Socket_ManDisconnect"//双向呼叫男性连接失败
        const val Recharge_FirstTime = "Recharge_FirstTime"//新人首次进入充值界
        const val RechargePopView = "RechargePopView"//充值弹出页弹出数
        const val App_Install = "App_Install"
        const val App_Launch = "App_Launch"//APP 启动表
        const val App_Closed = "App_Closed"//APP 关闭表
        const val App_DisConnect = "App_DisConnect"//APP 断链表
        const val App_Female_Withdraw = "App_Female_Withdraw"//女主播申请体现
        /**
         * Its value matches its name exactly, as do most event constants here; the mismatches are
         * the ones noted above.
         */
        const val App_Bind_Withdraw_Type = "App_Bind_Withdraw_Type" //绑定的提现方式

    }
}
