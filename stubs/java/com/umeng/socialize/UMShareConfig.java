package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's settings (no registry serves the SDK), written from this
 * project's callers: whether getting a user's profile asks the platform app to sign in first.
 */
public class UMShareConfig {

    /**
     * Sign-in is not rebuilt here, so the stand-in asks no platform app either way.
     */
    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
    }
}
