/*
 * Maps event types to the integer codes returned by getValue; ONLINE_STATE is code 1.
 */
package com.qiyukf.nimlib.sdk.event.model;

/**
 * NIM中定义的事件类型
 */
public enum NimEventType {
    ONLINE_STATE(1); //订阅好友在线状态
    private int eventType;

    NimEventType(int eventType) {
        this.eventType = eventType;
    }

    public final int getValue() {
        return this.eventType;
    }
}
