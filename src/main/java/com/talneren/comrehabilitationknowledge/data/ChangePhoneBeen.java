/*
 * Request body for a phone number change: verification code plus new mobile.
 */
package com.talneren.comrehabilitationknowledge.data;

/**
 * 修改手机号请求body
 */
public class ChangePhoneBeen {
    public String code;
    public String mobile;
}
