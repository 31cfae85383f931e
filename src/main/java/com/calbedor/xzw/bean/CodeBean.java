/*
 * No getters exist, so code and msg are visible only through toString.
 */
package com.calbedor.xzw.bean;

/**
 * The answer to a "My News" board change.
 */
public class CodeBean {

    private String code;
    private String msg;

    @Override
    public String toString() {
        return "CodeBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
