/*
 * Sizes a strip view to the status bar's height, read from the system dimension looked up by name.
 */
package com.calbedor.xzw.utils;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The strip at the top of a screen that lies under the status bar.
 */
public class StatusBarUtils {

    /**
     * Makes the strip as high as the status bar.
     */
    public static void statusBar(ImageView statusBar) {
        Resources resources = statusBar.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Without that dimension the strip keeps its height.
        if (id == 0) {
            return;
        }
        // The view must already have layout params, as it does when inflated inside a layout.
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = resources.getDimensionPixelSize(id);
        statusBar.setLayoutParams(params);
    }
}
