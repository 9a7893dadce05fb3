// Stand-in for Alipay face verification (ZIMResponse): the outcome of a verify call.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public byte[] bitmap;

    public ZIMResponse(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
