/*
 * Reading nid safely means checking code first. When it is "fail", data may not be filled.
 */
package com.calbedor.xzw.bean;

/**
 * The user centre's record of a news item: its id there (nid) and its like count; code "fail"
 * when it has none yet.
 */
public class GetNewIdBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nid;
        /**
         * An int, so a missing value reads as 0, not as null.
         */
        private int praisenum;

        public String getNid() {
            return nid;
        }

        public int getPraisenum() {
            return praisenum;
        }
    }
}
