/*
 * Event object posted on the EventBus that carries only a name string.
 */
package com.belletor.im.netty;

public class MyBMessageEvent {
    public String name = "";

    public MyBMessageEvent(String name) {
        this.name = name;
    }

}
