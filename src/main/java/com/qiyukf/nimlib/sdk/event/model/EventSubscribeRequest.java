/*
 * Mutable bean describing an event subscription: which publishers, which event type, when it
 * expires and whether to sync the current value. The setters store their arguments as given, so
 * the publishers list passed in is the same object the getter later returns.
 */
package com.qiyukf.nimlib.sdk.event.model;

import java.util.List;

/**
 * 事件订阅请求
 */
public class EventSubscribeRequest {
    /** 发布者accid */
    private List<String> publishers;

    /**
     * 事件过期时间
     */
    private long expiry;

    /**
     * 事件类型
     */
    private int eventType;

    /**
     * 是否同步当前值
     */
    private boolean syncCurrentValue;

    public List<String> getPublishers() {
        return publishers;
    }

    public long getExpiry() {
        return expiry;
    }

    public int getEventType() {
        return eventType;
    }

    public boolean isSyncCurrentValue() {
        return syncCurrentValue;
    }

    public void setPublishers(List<String> publishers) {
        this.publishers = publishers;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setSyncCurrentValue(boolean syncCurrentValue) {
        this.syncCurrentValue = syncCurrentValue;
    }
}
