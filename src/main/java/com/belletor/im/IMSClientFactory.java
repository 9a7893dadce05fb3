package com.belletor.im;

import com.belletor.im.interf.IMSClientInterface;
import com.belletor.im.netty.NettyTcpClient;

public class IMSClientFactory {

    /**
     * A new main-channel client; the caller closes the one it replaces.
     */
    public static IMSClientInterface getIMSClient() {
        return new NettyTcpClient();
    }
}
