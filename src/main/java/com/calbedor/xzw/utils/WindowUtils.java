/*
 * Sets the transparency of an activity's whole window, which dims everything it shows.
 */
package com.calbedor.xzw.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window helpers; reading mode dims a screen by making its window translucent.
 */
public class WindowUtils {

    public static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // alpha runs from 0, fully transparent, to 1, opaque; setAttributes applies the change.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
