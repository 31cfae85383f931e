/*
 * Only getters are provided, so code and data are read as they were filled and never set in the
 * app.
 */
package com.calbedor.xzw.bean;

/**
 * The answer to creating a news record: its new id (data) on success.
 */
public class AddNewIdBean {

    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
