package sdk.xinleim.im.bean;

/**
 * App-level message: a Head and a text body.
 */
public class AppMessage {
    private Head head;
    private String body;

    public Head getHead() {
        return head;
    }

    public void setHead(Head head) {
        this.head = head;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
