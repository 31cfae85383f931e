/*
 * Carries the logged-in account's LoginBean, set once in the constructor and read through
 * getLoginBean.
 */
package com.calbedor.xzw.event;

import com.calbedor.xzw.bean.LoginBean;

/**
 * Posted after a login, carrying the account that logged in.
 */
public class LoginEvent {
    private LoginBean loginBean;

    public LoginEvent(LoginBean loginBean) {
        this.loginBean = loginBean;
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }
}
