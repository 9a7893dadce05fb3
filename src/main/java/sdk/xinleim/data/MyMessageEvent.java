/*
 * Carries a single public, mutable name string as an event payload.
 */
package sdk.xinleim.data;

public class MyMessageEvent {
    public String name = "";
    public MyMessageEvent(String name){
        this.name = name;
    }
}
