/*
 * Carries a numeric error code together with a user-facing message and a separate log text, built
 * either from explicit strings or from an Error's key and value plus an optional cause. A
 * companion map pairs numeric status codes with Chinese descriptions.
 */
package com.mirotro.a30seconds.net

/**
 * The errorLog parameter defaults to "" rather than null, so AppException(1000, null) gives
 * errorMsg the fallback text and errorLog "", while AppException(1000, null, null) makes errorLog
 * equal to the fallback text. The error string is also the Exception message, so message is null
 * whenever error is null.
 */
class AppException(var errCode: Int, error: String?, errorLog: String? = "") : Exception(error) {
    /**
     * 错误提示
     */
    var errorMsg: String = error ?: "请求失败，请稍后再试"
    /**
     *错误日志
     */
    var errorLog: String?=errorLog?:errorMsg

    /**
     * Passes nulls to the primary constructor, so the fallback values are computed first and then
     * replaced. Throwable.message stays null, and e is kept only as its message text, not as the
     * exception's cause.
     */
    constructor(error: Error, e: Throwable?) : this(error.key, null, null) {
        // The user-facing text comes from error.value, not from the fallback.
        errorMsg = error.value
        // Becomes null when e is null or has no message, so readers of errorLog must handle null.
        errorLog = e?.message
    }

    /**
     * 状态码说明
     */
    companion object {
        /**
         * A mutable HashMap built once with the companion object. hashMapOf inserts the pairs in
         * order, so a repeated key keeps its last value: 1604, 3801, 3804, 6002, 5002, 5007 and
         * 3715 each appear twice. For example, 6002 resolves to "图片信息为空", not "收款账号有误，建议核实". get
         * returns null for any code that is not listed.
         */
        val STATE_CODE = hashMapOf(
            1000 to "系统错误",
            1003 to "",
            1004 to "Token刷新失败",
            1604 to "对方已离线",
            1005 to "用户身份信息异常",
            1006 to "查询数据为空",
            1503 to "注册失败",
            1504 to "登录失败",
            1505 to "年龄段范围填写有误",
            1506 to "该用户性别被禁止行为",
            1507 to "语音上传失败",
            1508 to "发送短信失败",
            1509 to "验证短信失败",
            1510 to "支付方请求异常",
            1511 to "IOS支付失败",
            1512 to "签名错误",
            1513 to "身份认证失败",
            1514 to "账号未绑定",
            1515 to "解密UserDecode失败",
            1523 to "用户还没有实名认证",
            1524 to "IM_CID绑定失败",
            //发送短信失败
            3021 to "发送短信失败",
            3023 to "验证码已过期",
            //短信模板错误
            3020 to "短信模板错误",
            //验证码错误
            3022 to "验证码错误",
            3500 to "服务器错误",
            3501 to "参数错误",
            3502 to "数据库错误",
            3504 to "数据结果为空",
            3503 to "未知错误",
            3601 to "该用户已存在",
            3602 to "该手机号已被注册",
            3603 to "该用户不存在",
            3604 to "该用户已被禁用",
            3605 to "该用户非法操作",
            3606 to "用户生日设置非法",
            3607 to "预约参数错误",
            3608 to "预约已结束",
            3609 to "该次预约不能拒绝",
            3610 to "该次预约状态不能取消",
            3611 to "已经邀请该次预约",
            3612 to "心动对象已被抢走",
            3701 to "匹配失败",
            3801 to "订单查询为空",
            3702 to "语音上传失败",
            3703 to "视频上传失败",
            3704 to "视频删除失败",
            //视频上相册失败
            3705 to "视频相册失败",
            3706 to "设置扩展失败",
            3707 to "设置标签错误",
            3708 to "用户收藏星标错误",
            3709 to "用户生成订单错误",
            3801 to "提现套餐不存在",
            3802 to "用户提现状态禁止",
            3803 to "用户提现钻石额度不足",
            3804 to "用户提现心动值不足",
            3805 to "用户每日只能提现一次",
            6002 to "收款账号有误，建议核实",
            3901 to "聊天阶段信息错误",
            3902 to "此次扣费异常",
            3903 to "扣费金币不足",
            3904 to "该次聊天异常",
            3905 to "该次聊天已结束",
            3906 to "该次聊天信息不匹配",
            3710 to "身份证重复绑定",
            3711 to "用户绑定手机错误",
            3712 to "用户第三方错误",
            3713 to "该手机号已被注册",
            3714 to "该账号已被绑定",
            3715 to "无首充礼包购买资格",
            3716 to "未填写标签信息",
            3804 to "心动值不足无法提现",
            1600 to "账户已被禁用",
            1602 to "账户已被注销",
            1603 to "未检测到人脸",
            1604 to "该用户已离线",
            1605 to "对方正忙，请稍后再试",
            1606 to "心动值不足",
            5002 to "无效的邀请码",
            5007 to "心动值不足",
            4001 to "活动重复",
            3715 to "无首充礼包购买资格",
            4003 to "增加性别用户已开启的活动的数量限制",
            5001 to "代理身份异常",
            5002 to "邀请码异常",
            5003 to "此用户已绑定邀请码",
            5004 to "异常绑定操作",
            5005 to "下级成员不能推广上级成员",
            5006 to "无权限查看此名用户记录",
            5007 to "用户心动值未达标",
            5008 to "未有设置预约价格",
            5009 to "今日预约已满",
            5010 to "该预约当日时间已过期",
            5011 to "预约结束",
            5012 to "宝石额度不足",
            5013 to "该礼物已下架",
            5014 to "该礼物已领取",
            5015 to "今日已签到",
            3613 to "获取聊天房间异常",
            6001 to "已认证",
            6002 to "图片信息为空",
            6003 to "没有认证信息",
            6004 to "认证失败",
            7001 to "金币任务未完成",
            7002 to "金币任务已领取",
            5016 to "该选项不存在",
            5017 to "该动态已删除"
        )
    }
}
