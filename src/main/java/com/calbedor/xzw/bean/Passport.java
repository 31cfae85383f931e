/*
 * Serializable author record of public fields: ids, nickname, image and profile URLs, boolean
 * flags, platform id, source and follower count.
 */
package com.calbedor.xzw.bean;

import java.io.Serializable;

public class Passport implements Serializable {
    /**
     * Fixed so that serialized instances stay readable for as long as this value is unchanged.
     */
    private static final long serialVersionUID = -8568507685464473517L;

    /**
     * user_id : 122
     * passport_id : 111111111
     * grant : 1
     * is_official : 0
     * is_shared : 0
     * platform_id : 11
     * from : WAP
     * expired : 0
     * followers_count : 0
     */

    public long user_id;
    public String nickname;
    public String img_url;
    public String passport_id;
    public boolean grant;
    public boolean is_official;
    public boolean is_shared;
    public int platform_id;
    public String from;
    public boolean expired;
    public int followers_count;
    public String isv_refer_id;
    public String profile_url;

}
