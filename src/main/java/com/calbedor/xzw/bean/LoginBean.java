/*
 * Holds the code, the msg and an account. The account's nickname and headportrait have setters, so
 * the app can update them after a profile change without logging in again. setData can replace the
 * whole account.
 */
package com.calbedor.xzw.bean;

/**
 * The user centre's answer to a login or an avatar upload: the account (data) on success, the
 * reason (msg) on failure.
 */
public class LoginBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Lets a stored LoginBean take a new account, as after an avatar upload answers with fresh
     * data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "LoginBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * uid : the account's number
         * token : what later requests send to act as this account
         * headportrait : the avatar's URL ("" when there is none)
         */
        private int uid;
        private String token;
        private String nickname;
        private String contactsphone;
        private String headportrait;

        public int getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * Only nickname and headportrait can change after loading. uid, token and contactsphone
         * stay as received.
         */
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContactsphone() {
            return contactsphone;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public void setHeadportrait(String headportrait) {
            this.headportrait = headportrait;
        }

        @Override
        public String toString() {
            // Leaves out token and contactsphone.
            return "DataBean{" +
                    "uid=" + uid +
                    ", nickname='" + nickname + '\'' +
                    ", headportrait='" + headportrait + '\'' +
                    '}';
        }
    }
}
