package com.talneren.comrehabilitationknowledge.data;

/**
 * 第三方登录请求body
 * source: （3:苹果）
 * source: （4:验证码）这个也需要用到
 */
public class OnLoginBeen {

    /**
     * Integer rather than int, so an unset source stays null instead of 0.
     */
    public Integer source;
    public String token;
}
