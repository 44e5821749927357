package com.qiyukf.nimlib.sdk.auth;

/**
 * 第三方自定义登陆校验方式AuthProvider
 */
public interface AuthProvider {

    /**
     * 获取token
     */
    String getToken(String account);

}
