/*
 * Draws itself and all its children in grey by painting into an offscreen layer whose paint
 * removes colour saturation.
 */
package com.calbedor.xzw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The content frame of a screen in black-and-white mode: draws its children without colour.
 */
public class GrayFrameLayout extends FrameLayout {

    private final Paint paint = new Paint();

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    @Override
    public void draw(Canvas canvas) {
        // saveLayer sends drawing to an offscreen buffer, and restore composites it through the
        // paint, so the filter covers everything drawn in between.
        canvas.saveLayer(null, paint);
        super.draw(canvas);
        canvas.restore();
    }
}
