package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng share SDK's entry point (no registry serves the SDK), written from this
 * project's callers. Signing in with QQ, WeChat or Weibo is a service that is not rebuilt here:
 * no platform app is installed, so {@link #getPlatformInfo} reports an error, unless a test has
 * handed this stand-in the platform's identity with {@link #setTestPlatformInfo}. Nothing leaves
 * the machine.
 */
public class UMShareAPI {

    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> testPlatformInfo = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * For tests only: the profile (keys such as "uid", "name", "iconurl") that a sign-in with the
     * platform hands to the listener; null takes it away again.
     */
    public static synchronized void setTestPlatformInfo(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            testPlatformInfo.remove(platform);
        } else {
            testPlatformInfo.put(platform, new HashMap<>(info));
        }
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /**
     * Signs in with the platform and hands its profile to the listener; without the platform's app
     * (always, outside a test) the listener gets an error.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> info;
        synchronized (UMShareAPI.class) {
            info = testPlatformInfo.get(platform);
        }
        if (info == null) {
            listener.onError(platform, ACTION_GET_PROFILE,
                    new IllegalStateException("The " + platform + " app is not installed"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(info));
        }
    }

    /**
     * A platform app would answer here; none is ever started, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Nothing is held for a platform app, so there is nothing to let go.
     */
    public void release() {
    }
}
