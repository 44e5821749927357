/*
 * Lets callers decide, per message, whether a status-bar notification is allowed, denied or left
 * to the default logic.
 */
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

/**
 * 通知拦截器。通过实现该接口，自定义消息状态栏通知拦截策略，设定过滤某些消息的状态栏通知提醒。
 */
public interface StatusBarNotificationFilter {

    enum FilterPolicy {
        PERMIT, // 允许通知
        DEFAULT, // 遵循原本逻辑，可能会通知，也可能不会通知
        DENY // 不允许通知
    }

    /**
     * 返回该消息的状态栏通知策略
     */
    FilterPolicy apply(IMMessage message);

}
