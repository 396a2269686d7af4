/*
 * Empty class, no fields or methods; its type is all it carries.
 */
package com.talneren.comrehabilitationknowledge.event;

public class WeixinSuccessEvent {
}
