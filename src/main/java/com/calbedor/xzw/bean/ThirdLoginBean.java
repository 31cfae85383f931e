/*
 * Wraps the user centre's reply to a third-party login or binding. It holds a reply code and,
 * nested in DataBean, the bound account's id, token, nickname, contact phone and avatar. All of
 * these are read-only strings filled by parsing.
 */
package com.calbedor.xzw.bean;

/**
 * The user centre's answer to a QQ, WeChat or Weibo login or binding: the account (data) when the
 * third-party identity is bound to one.
 */
public class ThirdLoginBean {

    private String code;
    /**
     * Stays null unless the reply includes account data, so check it before reading the account.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * uid : the account's number, as text
         */
        private String uid;
        private String token;
        private String nickname;
        private String contactsphone;
        private String headportrait;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContactsphone() {
            return contactsphone;
        }

        public String getHeadportrait() {
            return headportrait;
        }
    }
}
