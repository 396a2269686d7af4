package com.talneren.comrehabilitationknowledge.data;

import java.io.Serializable;

/**
 * 登录请求body
 */
public class LoginBeen implements Serializable {
    /**
     * All three fields are serialized as they stand; an unset one stays null.
     */
    public String code;
    public String user;
    public String mobile;

    /**
     * 是否在登陆获得临时token后注册
     * source: 1:登录面板 2：注册面板
     * <p>
     * 或者是第三方登录source为3:apple_id,4:vertification
     */
    public int source;

    /**
     * source 为4的时候需要传
     */
    public int is_login_free;
}
