package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's share request (no registry serves the SDK), written from
 * this project's callers. No platform app is installed, so a share reports onStart and then
 * onError to its callback, as a device without that app would; the last share asked for is kept
 * for a test to read ({@link #getLastShare()}). Nothing leaves the machine.
 */
public class ShareAction {

    private static ShareAction lastShare;

    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    /**
     * The activity would start the platform app; there is none to start.
     */
    public ShareAction(Activity activity) {
    }

    public static synchronized ShareAction getLastShare() {
        return lastShare;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }

    public void share() {
        synchronized (ShareAction.class) {
            lastShare = this;
        }
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, new IllegalStateException("The " + platform + " app is not installed"));
        }
    }
}
