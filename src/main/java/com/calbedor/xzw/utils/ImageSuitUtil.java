/*
 * Sets a view's layout size from the screen width. It takes a share of that width, derives the
 * height from the ratio, and writes both into the view's layout params, making new ones when the
 * view has none.
 */
package com.calbedor.xzw.utils;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Sizes a picture or player view to an aspect ratio, its width a share of the screen width.
 */
public class ImageSuitUtil {

    /**
     * Width is the screen width divided by parts; height follows width:height = widthRatio:heightRatio.
     * For example (16, 9, 1) on a 1080 px screen gives 1080 x 607.
     */
    public static void suitDisplay(View view, int widthRatio, int heightRatio, int parts) {
        suitDisplay(view, widthRatio, heightRatio, parts, 1);
    }

    /**
     * Width is taken parts out of the screen width cut into parts pieces; e.g. (5, 3, 15, 7) makes
     * the view 7/15 of the screen wide and 3/5 as high as wide.
     */
    public static void suitDisplay(View view, int widthRatio, int heightRatio, int parts, int taken) {
        // Multiplying before dividing keeps precision in integer math: 1080 * 7 / 15 = 504 and 504
        // * 3 / 5 = 302. parts and widthRatio must not be zero.
        int width = ScreenUtils.getScreenWidth() * taken / parts;
        int height = width * heightRatio / widthRatio;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
