/*
 * Gson model for a WeChat Pay order. The @SerializedName annotations map the JSON keys package,
 * mch_id, prepay_id and nonce_str onto Java fields, since package is a Java keyword.
 */
package com.mirotro.a30seconds.utils.pay.pay;

import com.google.gson.annotations.SerializedName;

public class WeChatPayInfo {
    @SerializedName(value = "package")
    public String packageValue;
    public String appid;
    public String sign;
    @SerializedName(value = "mch_id")
    public String partnerid;
    @SerializedName(value = "prepay_id")
    public String prepayid;
    @SerializedName(value = "nonce_str")
    public String noncestr;
    public String timestamp;

}
