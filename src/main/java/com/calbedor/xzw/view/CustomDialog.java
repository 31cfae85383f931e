/*
 * A Dialog built with a chosen theme resource and no extra behaviour.
 */
package com.calbedor.xzw.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog in a given theme, whose content the caller adds.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
