/*
 * Answers whether the navigation bar is on screen and how tall it is, from the system's own
 * resources looked up by name.
 */
package com.calbedor.xzw.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.provider.Settings;

/**
 * The on-screen navigation bar, which Huawei phones let the user hide.
 */
public class ScreenHuaWeiUtils {

    /**
     * True when the device shows a navigation bar and the user has not hidden it.
     */
    public static boolean hasNavBar(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier gives 0 when the resource does not exist, and that is read as no bar. Past
        // this check, a missing setting reads as 0, so the bar counts as shown.
        if (id == 0 || !resources.getBoolean(id)) {
            return false;
        }
        // Huawei keeps the user's "hide the navigation bar" choice under this setting.
        return Settings.Global.getInt(activity.getContentResolver(), "navigationbar_is_min", 0) == 0;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // 0 when the system defines no such height.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
