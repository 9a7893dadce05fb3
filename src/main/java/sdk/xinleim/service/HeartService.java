/*
 * Sends an encrypted heartbeat message every 30 seconds and, on a second timer, exits the IM
 * session once UserInfo.nettime is more than a minute old. Each start replaces both timers; the
 * timer tasks only post a message, and the two Handlers do the work on the thread that created
 * them.
 */
package sdk.xinleim.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.belletor.im.protobuf.Probufxinleimmessage;
import com.belletor.im.utils.AES;
import com.belletor.im.utils.MyphpRsa;
import com.belletor.im.utils.Outim;
import com.belletor.im.utils.RsaUtils;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Timer;
import java.util.TimerTask;

import sdk.xinleim.data.UserInfo;
import sdk.xinleim.im.MessageProcessor;
import sdk.xinleim.imconnect.XinleImUitls;

public class HeartService extends  Service{
    Handler mHandler;
    Handler mHander2;
    Timer timer;
    Timer timer2;
    @Override
    public void onCreate() {
        super.onCreate();

    }
    @Override
    public int onStartCommand( Intent intent, int flags, int startId) {
        if(mHandler == null){
            //发送心跳用的Handler
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if(msg.what ==1){
                        try {
                            doSendHeart();
                        }catch (Exception e){
                            timer.cancel();
                            timer =null;
                        }

                    }
                    super.handleMessage(msg);
                }
            };
        }
        // Reset on every start, so the check stays idle until UserInfo.nettime holds a positive
        // time.
        UserInfo.nettime = 0;
        if(mHander2 == null){
            //检测心跳用的Handler
            mHander2 = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if(msg.what ==1){
                        try {

                            if (UserInfo.nettime >0){
                                // Milliseconds: with nettime 10,000 and a check at 71,000 the gap
                                // is 61,000, above 60,000, so the session is closed. Checks every
                                // 30 s make this fire 60 to 90 s after the last update.
                                if ((System.currentTimeMillis() - UserInfo.nettime) > 1000 * 60){
                                    Outim.out("超过一分钟没收到心跳包了");
                                    doFinishAndReConnect();
                                }
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            Outim.out("取消心跳了！");
                            // On an exception the check timer stops, leaving the timeout unchecked
                            // until the next start.
                            timer2.cancel();
                            timer2 =null;
                        }
                    }
                    super.handleMessage(msg);
                }
            };
        }

        // A repeated start cancels the old timer so only one heartbeat schedule runs.
        if(timer != null){
            timer.cancel();
        }
        timer = new Timer();
        //每30s发送一次心跳包
        TimerTask heartTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what =1;
                mHandler.sendMessage(message);
            }
        };
        // First heartbeat after 500 ms, then every 30 s; the check below starts at 1 s on the same
        // period.
        timer.schedule(heartTimerTask, 500L, 30L * 1000L);
        if(timer2 != null){
            timer2.cancel();
        }
        timer2 = new Timer();
        TimerTask checkHeartTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what =1;
                mHander2.sendMessage(message);
            }
        };
        timer2.schedule(checkHeartTimerTask,1000L,30L * 1000L);

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and restarts both timers.
        return  START_STICKY;
    }



    /***
     * 停止计时器
     * 停止发送心跳并退出IM
     */
    private  void  doFinishAndReConnect(){
        // Each cancel is wrapped because the timer may already be null; nothing is rescheduled
        // before exitIm.
        try {
            timer.cancel();
            timer = null;
        }catch (Exception e){}
        try {
            timer2.cancel();
            timer2 = null;
        }catch (Exception e){}
        XinleImUitls.getInstance().exitIm();

    }


    /***
     * 发送心跳包
     */
    private void doSendHeart(){

        Probufxinleimmessage.MessageHeartBeat.Builder heartBeatBuilder =
                Probufxinleimmessage.MessageHeartBeat.newBuilder();
        // Unix time in seconds, cast to int.
        heartBeatBuilder.setTime((int)(System.currentTimeMillis()/1000));

        Probufxinleimmessage.MessageBase.Builder messageBuilder =
                Probufxinleimmessage.MessageBase.newBuilder();
        // A new 32-character key for each heartbeat; its first 16 characters also serve as the CBC
        // IV, and the key goes out RSA-encrypted in the key field.
        String AESKey = RsaUtils.randomStr(32);
        // 加密心跳包包的Content
        byte[] aes_content = heartBeatBuilder.build().toByteArray();
        try {
            byte[] iv = AESKey.substring(0,16).getBytes();
            byte[] aes_encrypted_str = AES.AES_cbc_encrypt(aes_content,AESKey.getBytes(),iv);
            ByteString hb_byte2 = ByteString.copyFrom(aes_encrypted_str);
            messageBuilder.setContent(hb_byte2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Strips the PEM header and footer so only the base64 body reaches getPublicKey.
        String xxx = UserInfo.Rsakey.replace("-----BEGIN PUBLIC KEY-----","");
        xxx = xxx.replace("-----END PUBLIC KEY-----","");
        try {
            PublicKey key = MyphpRsa.getPublicKey(xxx);
            // RSA加密
            byte[] hb_byte =MyphpRsa.encryptData(AESKey,key);
            ByteString bytekey = ByteString.copyFrom(hb_byte);
            messageBuilder.setKey(bytekey);
            messageBuilder.setAppId(UserInfo.appid);
            messageBuilder.setPlatform("android");
            try {
                // A send IOException is logged and that heartbeat is skipped; the timer tries
                // again on the next tick.
                MessageProcessor.getInstance().sendMsg(messageBuilder.build(),1004);
            } catch (IOException e) {
                Outim.out("发送心跳报错");
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops both timers, tolerating null ones, and swallows exitIm failures so super.onDestroy
        // always runs.
        try {
            timer.cancel();
            timer = null;
        }catch (Exception e){}
        try {
            timer2.cancel();
            timer2 = null;
        }catch (Exception e){}
        Outim.out("心跳服务被杀");
        try {
            XinleImUitls.getInstance().exitIm();
        }catch (Exception e){}
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }
}
