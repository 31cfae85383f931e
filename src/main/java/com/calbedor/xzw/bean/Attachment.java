/*
 * Serializable attachment record: a URL, an integer type and a description, all public fields.
 */
package com.calbedor.xzw.bean;

import java.io.Serializable;

public class Attachment implements Serializable {
    private static final long serialVersionUID = -3962597227163732000L;

    /**
     * type : 3
     * description : 黑马
     */

    public String url;
    public int type;
    public String description;

}
