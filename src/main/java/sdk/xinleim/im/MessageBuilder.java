/*
 * Converts between the app-level AppMessage and other message forms. The three buildAppMessage
 * overloads each create a fresh Head, copy id, type, content type, sender, receiver and extend
 * into it, and use the content string as the body. Only the two object-based overloads copy a
 * timestamp. getProtoBufMessageBuilderByAppMessage returns an anonymous FPMessageOrBuilder that
 * never reads its argument and answers every call with null, false or 0. getMessageByProtobuf
 * works in the other direction but fills in only the body.
 */
package sdk.xinleim.im;

import com.belletor.im.protobuf.Probufxinleimmessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

import sdk.xinleim.im.bean.AppMessage;
import sdk.xinleim.im.bean.BaseMessage;
import sdk.xinleim.im.bean.ContentMessage;
import sdk.xinleim.im.bean.Head;

public class MessageBuilder {

    /**
     * Takes no timestamp, so this overload never sets the head's timestamp.
     */
    public static AppMessage buildAppMessage(String msgId,int msgType, int msgContentType, String fromId, String toId, String extend, String msgContent) {
        AppMessage appMessage = new AppMessage();
        Head head = new Head();
        head.setMsgId(msgId);
        head.setMsgType(msgType);
        head.setMsgContentType(msgContentType);
        head.setFromId(fromId);
        head.setToId(toId);
        head.setExtend(extend);
        appMessage.setHead(head);
        // The body is the content string exactly as given, with no encoding applied.
        appMessage.setBody(msgContent);
        return appMessage;
    }

    /**
     * Copies the same fields as the BaseMessage overload, timestamp included, and message must be
     * non-null.
     */
    public static AppMessage buildAppMessage(ContentMessage message) {
        AppMessage appMessage = new AppMessage();
        Head head = new Head();
        head.setMsgId(message.getMsgId());
        head.setMsgType(message.getMsgType());
        head.setMsgContentType(message.getMsgContentType());
        head.setFromId(message.getFromId());
        head.setToId(message.getToId());
        head.setTimestamp(message.getTimestamp());
        head.setExtend(message.getExtend());
        appMessage.setHead(head);
        appMessage.setBody(message.getContent());
        return appMessage;
    }

    /**
     * A null message throws NullPointerException at the first getter.
     */
    public static AppMessage buildAppMessage(BaseMessage message) {
        AppMessage appMessage = new AppMessage();
        Head head = new Head();
        head.setMsgId(message.getMsgId());
        head.setMsgType(message.getMsgType());
        head.setMsgContentType(message.getMsgContentType());
        head.setFromId(message.getFromId());
        head.setToId(message.getToId());
        head.setExtend(message.getExtend());
        head.setTimestamp(message.getTimestamp());
        appMessage.setHead(head);
        appMessage.setBody(message.getContent());
        return appMessage;
    }

    /**
     * appMessage is ignored, and each value below is a fixed default, so getBody returns null and
     * hasBody returns false whatever is passed in.
     */
    public static Probufxinleimmessage.FPMessageOrBuilder getProtoBufMessageBuilderByAppMessage(AppMessage appMessage) {
        return new Probufxinleimmessage.FPMessageOrBuilder() {
            // Returns null rather than a built message, so callers must check the result.
            public Probufxinleimmessage.FPMessage build() {
                return null;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return null;
            }

            @Override
            public boolean isInitialized() {
                // Reports the instance as not initialized, which matches the empty state of every
                // getter.
                return false;
            }

            @Override
            public List<String> findInitializationErrors() {
                return null;
            }

            @Override
            public String getInitializationErrorString() {
                return null;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return null;
            }

            @Override
            public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
                return null;
            }

            @Override
            public boolean hasOneof(Descriptors.OneofDescriptor oneof) {
                return false;
            }

            @Override
            public Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof) {
                return null;
            }

            @Override
            public boolean hasField(Descriptors.FieldDescriptor field) {
                return false;
            }

            @Override
            public Object getField(Descriptors.FieldDescriptor field) {
                return null;
            }

            @Override
            public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
                return 0;
            }

            @Override
            public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
                return null;
            }

            @Override
            public UnknownFieldSet getUnknownFields() {
                return null;
            }

            // getBody and getBodyOrBuilder both return null while hasBody returns false, so the
            // three stay consistent.
            @Override
            public Probufxinleimmessage.MessageBody getBody() {
                return null;
            }

            @Override
            public Probufxinleimmessage.MessageBodyOrBuilder getBodyOrBuilder() {
                return null;
            }

            @Override
            public boolean hasBody() {
                return false;
            }

            @Override
            public String getExt() {
                return null;
            }

            @Override
            public ByteString getExtBytes() {
                return null;
            }

            @Override
            public String getFrom() {
                return null;
            }

            @Override
            public ByteString getFromBytes() {
                return null;
            }

            @Override
            public String getGroupSender() {
                return null;
            }

            @Override
            public ByteString getGroupSenderBytes() {
                return null;
            }

            // The message id reads 0L, and below, getTypeValue reads 0 while getType returns null.
            @Override
            public long getMsgId() {
                return 0L;
            }

            @Override
            public String getTimestamp() {
                return null;
            }

            @Override
            public ByteString getTimestampBytes() {
                return null;
            }

            @Override
            public String getTo() {
                return null;
            }

            @Override
            public ByteString getToBytes() {
                return null;
            }

            @Override
            public Probufxinleimmessage.MessageType getType() {
                return null;
            }

            @Override
            public int getTypeValue() {
                return 0;
            }
        };
    }

    /**
     * Leaves the head unset and carries over only the body. A null fpMessage throws at getBody. If
     * the body field is unset, protobuf's getBody yields the default instance, so empty text is
     * stored.
     */
    public static AppMessage getMessageByProtobuf(Probufxinleimmessage.FPMessage fpMessage) {
        AppMessage message =  new AppMessage();

        // toString on a protobuf message yields its text-format dump of field names and values,
        // not a single content field.
        message.setBody(fpMessage.getBody().toString());


        return message;
    }

}
