/*
 * Holds fixed string names for upload scenes as public static final constants, so callers read
 * them directly without creating an instance.
 */
package com.qiyukf.nimlib;

import com.qiyukf.nimlib.annotation.NimKeep;

/**
 * 定义nos的上传场景命名
 */
@NimKeep
public class NimNosSceneKeyConstant {
    @NimKeep
    public static final String NIM_SYSTEM_NOS_SCENE = "nim_system_nos_scene";  // nos预定义scene名
    @NimKeep
    public static final String NIM_SECURITY_PREFIX = "nim_security";
    @NimKeep
    public static final String NIM_DEFAULT_PROFILE = "nim_default_profile_icon"; // 系统默认头像
    @NimKeep
    public static final String NIM_DEFAULT_IM = "nim_default_im";
}
