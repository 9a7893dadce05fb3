/*
 * Keeps one shared IM client behind a singleton and gates its use with an isActive flag. init
 * turns a JSON server list into "host port" strings. Only when the bootstrap is inactive and the
 * list is non-empty does it set the flag, close any previous client, take a new one from the
 * factory, apply the app status and start it. The send methods forward to the client only while
 * active and otherwise drop the message without error. CloseTcp clears the flag and closes the
 * client, after which init may run again.
 */
package sdk.xinleim.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belletor.im.IMSClientFactory;
import com.belletor.im.interf.IMSClientInterface;
import com.belletor.im.netty.MyByteToMessagegDecoder;
import com.belletor.im.protobuf.Probufbubblemessage;
import com.belletor.im.protobuf.Probufxinleimmessage;
import com.belletor.im.utils.Outim;

import java.io.IOException;
import java.util.Vector;

public class IMSClientBootstrap {

    private boolean isActive;

    private String rsa;

    private static final IMSClientBootstrap INSTANCE = new IMSClientBootstrap();


    public static IMSClientBootstrap getInstance() {

        return INSTANCE;
    }

    private IMSClientInterface imsClient;



    private IMSClientBootstrap() {

    }


    public synchronized void init(String userId, String token, String servers, int appStatus, IMSEventListener msListener, IMSConnectStatusListener connectStatusListener, MyByteToMessagegDecoder myByteToMessage) {
        // While active, a repeated init is ignored, so call CloseTcp, setisNotActive or
        // setIsActive(false) first to reconnect.
        if (!this.isActive()) {
            Vector<String> hosts = convertHosts(servers);
            if (hosts == null || hosts.size() == 0) {
                Outim.out("init IMLibClientBootstrap error,ims hosts is null");
            } else {
                Outim.out("token=="+token);
                this.isActive = true;
                Outim.out("init IMLibClientBootstrap, servers=" + servers);
                // Closes the client kept from an earlier init before it is replaced.
                if(imsClient != null){
                    imsClient.close2();
                }
                this.imsClient = IMSClientFactory.getIMSClient();
                // Must follow the assignment above, because updateAppStatus returns early while
                // imsClient is null.
                updateAppStatus(appStatus);
                Outim.out("开始连接IMBBB");
                this.imsClient.init(hosts, userId, msListener, connectStatusListener, myByteToMessage);
            }
        }
    }

    public boolean isActive() {
        return isActive;
    }
    public void  setisNotActive() {
          isActive=false;
    }

    public void sendMessage(Probufxinleimmessage.MessageBase messageBase, int tag) throws IOException {
        if(isActive){
            imsClient.sendMsg(messageBase, tag);
        }
    }

    public void sendBubleMessage(Probufbubblemessage.BCBase messageBase,int tag) throws IOException {
        if(isActive){
            imsClient.sendBubleMsg(messageBase, tag);
        }
    }

    // Turns a JSON array of {"host","port"} objects into "host port" entries
    private Vector<String> convertHosts(String hosts) {
        // For example, '[{"host":"h","port":9000}]' gives the single entry "h 9000". A null
        // string, an empty string or an empty array returns null.
        if (hosts != null && hosts.length() > 0) {
            JSONArray hostsArray = JSONArray.parseArray(hosts);
            if (hostsArray != null && hostsArray.size() > 0) {
                Vector<String> hostsVector = new Vector<>();
                for (int i = 0; i < hostsArray.size(); i++) {
                    JSONObject jsonObject = JSON.parseObject(hostsArray.get(i).toString());
                    hostsVector.add(jsonObject.getString("host") + " " + jsonObject.getInteger("port"));
                }
                return hostsVector;
            }
        }
        return null;
    }

    /**
     * Needs a prior successful init, because imsClient is null before that.
     */
    public void CloseTcp(){
        isActive = false;
        imsClient.close2();
    }
    public static void main(String[] args) {

    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void updateAppStatus(int appStatus) {
        if (imsClient == null) {
            return;
        }
        imsClient.setAppStatus(appStatus);
    }
}
