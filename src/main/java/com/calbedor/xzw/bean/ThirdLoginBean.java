package com.calbedor.xzw.bean;

/**
 * The user centre's answer to a QQ, WeChat or Weibo login or binding: the account (data) when the
 * third-party identity is bound to one.
 */
public class ThirdLoginBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContactsphone() {
            return contactsphone;
        }

        public void setContactsphone(String contactsphone) {
            this.contactsphone = contactsphone;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public void setHeadportrait(String headportrait) {
            this.headportrait = headportrait;
        }
    }
}
