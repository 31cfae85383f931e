/*
 * Writes the user id, nickname and head portrait, joined by "_", to the log at info level under
 * the tag CySDKUtil; nothing else happens.
 */
package com.calbedor.xzw.utils;

import android.content.Context;
import android.util.Log;

/**
 * Sign-on of the logged-in user to the comment service. That service is not part of this app:
 * the sign-on is only logged, as comments are (view/PingLunDialog).
 */
public class CySDKUtil {

    private static final String TAG = "CySDKUtil";

    public static void ssLogin(Context context, String uid, String nickname, String headportrait) {
        Log.i(TAG, "ssLogin: " + uid + "_" + nickname + "_" + headportrait);
    }
}
