/*
 * A JzvdStd subclass whose public thumbImageView refers to the same ImageView as the player's
 * poster.
 */
package com.calbedor.xzw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * The app's video player: the standard player, with its poster picture also under the name
 * thumbImageView that the screens use.
 */
public class MyJzvd extends JzvdStd {

    public ImageView thumbImageView;

    public MyJzvd(Context context) {
        super(context);
        // This is the same object, so a picture set on either one shows as the poster.
        thumbImageView = posterImageView;
    }

    public MyJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = posterImageView;
    }
}
