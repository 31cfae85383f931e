package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list (no registry serves the SDK), written from this
 * project's callers: the platforms that it signs in with or shares to.
 */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
