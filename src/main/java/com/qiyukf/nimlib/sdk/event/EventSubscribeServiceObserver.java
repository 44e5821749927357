package com.qiyukf.nimlib.sdk.event;

import com.qiyukf.nimlib.apt.annotation.NIMService;
import com.qiyukf.nimlib.service.ObserverService;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.event.model.Event;

import java.util.List;

/**
 * 事件订阅服务的观察者接口
 */
@ObserverService
@NIMService("事件订阅服务观察者")
public interface EventSubscribeServiceObserver {
    /**
     * 有事件更新
     */
    void observeEventChanged(Observer<List<Event>> observer, boolean register);
}
