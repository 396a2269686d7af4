/*
 * Request body holding only the mobile number for a login request.
 */
package com.talneren.comrehabilitationknowledge.data;

/**
 * 登录请求时的手机号body
 */
public class PhoneBeen {
    public String mobile;
}
