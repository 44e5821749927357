package com.qiyukf.nimlib.sdk.auth.constant;

/**
 * 登录后数据同步状态，通过该接口可以获取简单通知和用户数据的同步状况
 */
public enum LoginSyncStatus {
    /**
     * 表示未开始同步
     */
    NO_BEGIN,
    /**
     * 表示开始同步
     */
    BEGIN_SYNC,
    /**
     * 表示同步完成
     */
    SYNC_COMPLETED
}
