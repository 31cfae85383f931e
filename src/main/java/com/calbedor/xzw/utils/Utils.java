/*
 * Static helpers that start the share SDK and hash the login password.
 */
package com.calbedor.xzw.utils;

import android.content.Context;

import com.blankj.utilcode.util.EncryptUtils;
import com.umeng.socialize.UMShareAPI;

/**
 * Helpers for signing in and sharing.
 */
public class Utils {

    /**
     * Starts the share and third-party sign-in SDK; called once the user has agreed to the
     * privacy terms.
     */
    public static void initShareSDK(Context context) {
        UMShareAPI.get(context);
    }

    /**
     * The MD5 of the text as lower-case hex, as the login sends the password.
     */
    public static String md5(String text) {
        // Lower-cased so the hex digits a to f are always sent as small letters.
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
