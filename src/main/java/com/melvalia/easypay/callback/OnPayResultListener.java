package com.melvalia.easypay.callback;

import com.melvalia.easypay.enums.PayWay;

public interface OnPayResultListener {
    void onPaySuccess(PayWay payWay);

    void onPayCancel(PayWay payWay);

    /**
     * errCode: the SDK's result code, or EasyPay.WX_VERSION_LOW (-5) / EasyPay.WX_NOT_INSTALLED (-7).
     */
    void onPayFailure(PayWay payWay, int errCode);
}
