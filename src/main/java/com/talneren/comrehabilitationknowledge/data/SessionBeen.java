/*
 * Response holding the new session id as a String, with no annotations.
 */
package com.talneren.comrehabilitationknowledge.data;

/**
 * 请求session请求返回的对象
 */
public class SessionBeen {
    public String session_id;
}
