/*
 * Selects which SDK path EasyPay.toPay runs for an order.
 */
package com.melvalia.easypay.enums

enum class PayWay {
    ALiPay, WechatPay
}
