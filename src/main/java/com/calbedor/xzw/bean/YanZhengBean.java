/*
 * Holds the user centre's generic status reply. toString prints both code and msg, which makes it
 * handy for logging a failed request.
 */
package com.calbedor.xzw.bean;

/**
 * The user centre's plain answer: code "success" or "fail", and msg.
 */
public class YanZhengBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "YanZhengBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
