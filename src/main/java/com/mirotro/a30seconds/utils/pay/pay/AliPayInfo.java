/*
 * Plain holder for the sign and appid strings of an Alipay payment.
 */
package com.mirotro.a30seconds.utils.pay.pay;

public class AliPayInfo {

    public String sign;
    public String appid;

}
