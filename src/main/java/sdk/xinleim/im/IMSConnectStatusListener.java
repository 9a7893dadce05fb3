/*
 * Implements the connection status callback with empty bodies, so connecting, connected and failed
 * events are accepted and ignored.
 */
package sdk.xinleim.im;

import com.belletor.im.listener.IMSConnectStatusCallback;

public class IMSConnectStatusListener implements IMSConnectStatusCallback {

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectFailed() {
    }
}
