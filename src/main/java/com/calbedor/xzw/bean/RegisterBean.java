/*
 * Holds the user centre's reply code to a registration and the token it returns for the new
 * account.
 */
package com.calbedor.xzw.bean;

/**
 * The user centre's answer to a registration: the new account's token on success.
 */
public class RegisterBean {

    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
