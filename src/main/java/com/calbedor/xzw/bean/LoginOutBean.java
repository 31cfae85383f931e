/*
 * Holds the user centre's reply code to an account removal request.
 */
package com.calbedor.xzw.bean;

/**
 * The user centre's answer to removing the account.
 */
public class LoginOutBean {

    private String code;

    public String getCode() {
        return code;
    }
}
