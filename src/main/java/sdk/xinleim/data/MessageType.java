/*
 * Integer codes 0 through 6 for message content kinds (text, command, location, image, voice,
 * video, bubble). They are plain constants, so any int passes where these are expected.
 */
package sdk.xinleim.data;

public class MessageType {
    /**
     * 文字消息
     */
    public static final int TEXT = 0;
    /**
     * 命令消息
     */
    public static final int CMD = 1;
    /**
     * 地址位置消息
     */
    public static final int LOCATION = 2;
    /**
     * 图片消息
     */
    public static final int IMAGE = 3;
    /**
     * 语音消息
     */
    public static final int VOICE = 4;
    /**
     * 视频消息
     */
    public static final int VIDEO = 5;
    /**
     * 泡泡消息
     */
    public static final int Interaction = 6;



}
