/*
 * Holds one subscription result. The fields are public and can also be read through the getters,
 * which return them unchanged; the class has no setters.
 */
package com.qiyukf.nimlib.sdk.event.model;

/**
 * 事件订阅结果
 */
public class EventSubscribeResult {
    /**
     * 事件过期时间
     */
    public long expiry;

    /**
     * 发布者的accid
     */
    public String publisherAccount;

    /**
     * 时间戳
     */
    public long time;

    /**
     * 事件类型
     */
    public int eventType;

    public int getEventType() {
        return eventType;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getPublisherAccount() {
        return publisherAccount;
    }

    public long getTime() {
        return time;
    }
}
