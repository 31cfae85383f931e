/*
 * Keeps a static list of screens that finishActivity closes together.
 */
package com.calbedor.xzw.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens kept to be closed together, e.g. the "My News" board screens once the board is edited
 * or deleted.
 */
public class CacheActivity {

    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // The check keeps each screen listed once, so it is finished once.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Finishes every kept screen and forgets them.
     */
    public static void finishActivity() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Emptying the list after finishing means a later call does not finish the same screens
        // again.
        activityList.clear();
    }
}
