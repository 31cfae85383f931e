/*
 * Keeps one shared toast so that a new message cancels the previous one; the caller must still
 * call show() on the result.
 */
package com.calbedor.xzw.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts that replace the one showing instead of queueing behind it.
 */
public class ToastFactory {

    private static Toast toast;

    public static Toast getToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used because the static field outlives the screen that asked
        // for the toast.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        return toast;
    }
}
