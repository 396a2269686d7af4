/*
 * User account returned after login, parsed by Gson into fields bound to their SerializedName
 * keys. userId, phone and appleId each identify a user but are not login credentials. Subscription
 * state arrives as a type code plus start and end times kept as raw strings, so any expiry check
 * has to parse them first.
 */
package com.talneren.comrehabilitationknowledge.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 登录请求返回的对象
 *
 * 有些字段是说明的dao那边的
 * 有些字段是没用到的
 */
public class UserBeen implements Serializable {

    /**
     * Numeric id, separate from the string userId below.
     */
    @SerializedName("id")
    public int id;
    /**
     * user_id 与 phone、apple_id三个字段都可以唯一辨识一个用户，但它们不能作为登录凭证
     */
    @SerializedName("user_id")
    public String userId;

    /**
     * user_id 与 phone、apple_id三个字段都可以唯一辨识一个用户，但它们不能作为登录凭证
     */
    @SerializedName("phone")
    public String phone;

    /**
     * user_id 与 phone、apple_id三个字段都可以唯一辨识一个用户，但它们不能作为登录凭证
     */
    @SerializedName("apple_id")
    public String appleId;

    @SerializedName("email")
    public String email;

    /**
     * 是否是隐私邮箱，0-不是 1-是
     */
    @SerializedName("is_private_email")
    public int isPrivateEmail;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("password")
    public String password;

    /**
     * 注册时间
     */
    @SerializedName("register_time")
    public String registerTime;

    @SerializedName("status")
    public int status;

    @SerializedName("user_type")
    public int userType;

    /**
     * 用户来源 1-IOS 2-TEST 3-APP_TEST 4-APP
     */
    @SerializedName("source")
    public int source;

    /**
     * 免费问答数量
     */
    @SerializedName("free_qa")
    public int freeQa;

    /**
     * 订阅类型 1-月 2-年
     */
    @SerializedName("subscription_type")
    public int subscriptionType;

    /**
     * 会员有效开始时间
     */
    @SerializedName("subscription_start")
    public String subscriptionStart;

    /**
     * 会员有效到期时间
     */
    @SerializedName("subscription_end")
    public String subscriptionEnd;

    /**
     * An int flag, not a boolean; stays 0 when the key is missing.
     */
    @SerializedName("is_deleted")
    public int isDeleted;

    /**
     * Timestamps stay unparsed strings in whatever format the server sends.
     */
    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    @Override
    public String toString() {
        // Lists all 20 fields in declaration order; string concatenation prints null strings as
        // null.
        return "UserBeen{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", phone='" + phone + '\'' +
                ", appleId='" + appleId + '\'' +
                ", email='" + email + '\'' +
                ", isPrivateEmail=" + isPrivateEmail +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", password='" + password + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", status=" + status +
                ", userType=" + userType +
                ", source=" + source +
                ", freeQa=" + freeQa +
                ", subscriptionType=" + subscriptionType +
                ", subscriptionStart='" + subscriptionStart + '\'' +
                ", subscriptionEnd='" + subscriptionEnd + '\'' +
                ", isDeleted=" + isDeleted +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
