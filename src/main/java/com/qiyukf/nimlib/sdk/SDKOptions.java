/*
 * Collects the IM SDK settings as public, mutable fields that callers set directly. The
 * no-argument constructor is the single place defaults are assigned, including for fields declared
 * after it. DEFAULT is one shared instance built by that constructor, so a change to DEFAULT's
 * fields is seen by every code path that reads DEFAULT.
 */
package com.qiyukf.nimlib.sdk;

import androidx.annotation.NonNull;

import com.qiyukf.nimlib.sdk.auth.AuthProvider;
import com.qiyukf.nimlib.sdk.misc.model.LogDesensitizationConfig;
import com.qiyukf.nimlib.sdk.mixpush.MixPushConfig;
import com.qiyukf.nimlib.sdk.msg.MessageNotifierCustomization;
import com.qiyukf.nimlib.sdk.msg.NotificationChannelProvider;
import com.qiyukf.nimlib.sdk.msg.model.CaptureDeviceInfoConfig;
import com.qiyukf.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * IM SDK配置类
 */
public class SDKOptions {

    /**
     * 默认配置
     */
    @NonNull
    public static final SDKOptions DEFAULT = new SDKOptions();

    /**
     * 是否启用退避重连策略
     */
    public boolean enableBackOffReconnectStrategy;

    /**
     * The constructor does not touch the reference-typed settings from here on, such as this key,
     * the storage path and the providers, so they stay null until a caller assigns them;
     * customPushContentType and captureDeviceInfoConfig are the exceptions.
     */
    public String appKey;

    public String sdkStorageRootPath;

    public String databaseEncryptKey;

    public StatusBarNotificationConfig statusBarNotificationConfig;

    public UserInfoProvider userInfoProvider;

    public String loginCustomTag;

    public AuthProvider authProvider;

    public ReconnectStrategy reconnectStrategy;

    public boolean improveSDKProcessPriority;

    public boolean preLoadServers;

    public ServerAddresses serverConfig;

    public MessageNotifierCustomization messageNotifierCustomization;

    public boolean teamNotificationMessageMarkUnread;

    public boolean useXLog;

    public boolean animatedImageThumbnailEnabled;

    public boolean asyncInitSDK;

    public boolean reducedIM;

    public boolean checkManifestConfig;

    public boolean enableLBSOptimize;

    public boolean enableTeamMsgAck;

    public boolean useNtServer;

    public boolean disableAwake;

    public long fetchServerTimeInterval;

    public boolean shouldConsiderRevokedMessageUnreadCount;

    /**
     * The constructor leaves this null; a SecondTimeoutConfig created separately starts with a
     * send-message timeout of 0.
     */
    public SecondTimeoutConfig secondTimeoutForSendMessage;

    public boolean reportImLog;

    public String customPushContentType;

    public String flutterSdkVersion;

    public NosTokenSceneConfig mNosTokenSceneConfig;

    public boolean notifyStickTopSession;

    public boolean enableForegroundService;

    public MixPushConfig mixPushConfig;

    public LogDesensitizationConfig logDesensitizationConfig;

    public NotificationChannelProvider notificationChannelProvider;

    public boolean rollbackSQLCipher;

    // 跨进程进程启动超时时间
    public int coreProcessStartTimeout;

    public boolean clearTimeTagAtBeginning;

    public boolean enableDatabaseBackup;

    public CaptureDeviceInfoConfig captureDeviceInfoConfig;

    public boolean enableRecentContactsTimeIndex;

    /**
     * Assigns the defaults in one place. Java runs this body after every field declaration,
     * whatever its position in the class, so useAssetServerAddressConfig, preloadAttach,
     * thumbnailSize, sessionReadAck and cdnRequestDataInterval below also get their starting
     * values here.
     */
    public SDKOptions() {
        this.useAssetServerAddressConfig = false;
        this.preloadAttach = true;
        this.thumbnailSize = 350;
        this.sessionReadAck = false;
        this.improveSDKProcessPriority = true;
        this.preLoadServers = true;
        this.teamNotificationMessageMarkUnread = false;
        this.useXLog = false;
        this.animatedImageThumbnailEnabled = false;
        this.asyncInitSDK = false;
        this.reducedIM = false;
        this.checkManifestConfig = false;
        this.enableBackOffReconnectStrategy = true;
        this.enableLBSOptimize = true;
        this.enableTeamMsgAck = false;
        this.useNtServer = true;
        this.disableAwake = false;
        this.fetchServerTimeInterval = 2000;
        this.reportImLog = false;
        this.customPushContentType = "";
        this.notifyStickTopSession = false;
        this.enableForegroundService = false;
        this.cdnRequestDataInterval = 3000;
        this.rollbackSQLCipher = false;
        // Starts at -1, the only negative numeric default in this constructor.
        this.coreProcessStartTimeout = -1;
        this.clearTimeTagAtBeginning = false;
        this.enableDatabaseBackup = false;
        // Each SDKOptions builds its own CaptureDeviceInfoConfig, so instances never share this
        // object; all three constructor flags start true.
        this.captureDeviceInfoConfig = new CaptureDeviceInfoConfig(true, true, true);
        this.enableRecentContactsTimeIndex = false;
    }

    /**
     * 是否使用assets目录中的服务器地址配置。
     */
    public boolean useAssetServerAddressConfig;

    /**
     * 是否预加载附件。
     */
    public boolean preloadAttach;

    /**
     * 预加载缩略图尺寸。
     */
    public int thumbnailSize;

    /**
     * 多端同步未读数
     */
    public boolean sessionReadAck;

    /**
     * Has no initializer of its own; its default of 3000 comes from the constructor.
     */
    public int cdnRequestDataInterval;
}
