package com.qiyukf.nimlib.sdk;

import java.io.Serializable;

/**
 * 配置秒级超时时间
 */
public class SecondTimeoutConfig implements Serializable {

    /**
     * 发送消息的秒级超时时间。默认是 0。
     */
    public long sendMessageSecondTimeout = 0;

}
