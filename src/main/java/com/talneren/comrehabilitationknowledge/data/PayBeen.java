/*
 * Gson-mapped payment parameters. Each field without an annotation uses its own name as its JSON
 * key.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信支付参数，解析自pay_url
 */
public class PayBeen implements Serializable {

    public String appid;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key is a Java keyword, so the field takes another name and the annotation maps it
     * back.
     */
    @SerializedName("package")
    public String packageX;
    public String timestamp;
    public String sign;
}
