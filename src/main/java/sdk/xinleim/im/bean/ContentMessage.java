package sdk.xinleim.im.bean;

/**
 * A BaseMessage that carries content.
 */
public class ContentMessage extends BaseMessage {
}
