/*
 * Watches every layout pass of an activity's window and compares its visible height with a
 * remembered baseline. A drop of more than 200 px is reported as the keyboard showing and a rise
 * of more than 200 px as it hiding, and each report moves the baseline. setListener builds the
 * watcher and then sets the callback. The watcher stays alive through the view tree observer, not
 * through the caller.
 */
package com.calbedor.xzw.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens and closes, from the height of the window's visible part.
 */
public class SoftKeyBoardListener {

    /** A visible height change smaller than this is not the keyboard (e.g. the status bar). */
    private static final int KEYBOARD_MIN_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // The first layout pass only records the baseline and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // E.g. a baseline of 1920 and a visible height of 1100 gives 820, so
                // keyBoardShow(820) is called and the baseline becomes 1100; going back to 1920
                // gives -820 and keyBoardHide(820). Smaller shifts leave the baseline alone.
                int change = rootViewVisibleHeight - visibleHeight;
                if (change > KEYBOARD_MIN_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(change);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (-change > KEYBOARD_MIN_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(-change);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Starts listening on the activity's window; height is the keyboard's height in pixels.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
