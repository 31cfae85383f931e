/*
 * Returns the latest toast's text after running queued main-thread work, and reads the message
 * TextView when the toast carries a view of its own.
 */
package com.calbedor.xzw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/**
 * The text of the latest toast, also of one that ToastUtils shows in a view of its own (as
 * android.R.id.message).
 */
public final class Toasts {

    private Toasts() {
    }

    public static String latest() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Without a toast or a custom view, Robolectric's recorded toast text is returned instead.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
