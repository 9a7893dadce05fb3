// Stand-in for Alipay face verification (ZIMCallback): receives the verify outcome.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
