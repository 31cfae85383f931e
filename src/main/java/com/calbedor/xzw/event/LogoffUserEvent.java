/*
 * A payload-free event; its type alone is the signal subscribers react to.
 */
package com.calbedor.xzw.event;

/**
 * 用户注销
 */
public class LogoffUserEvent {

    public LogoffUserEvent(){}
}
