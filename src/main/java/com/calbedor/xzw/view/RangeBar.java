/*
 * A stepped slider drawn in code. The constructor reads sizes and colours from the RangeBar
 * attributes. Stop positions are worked out from the current width and padding on every draw and
 * every touch. Touches move a free-floating drag position; when the finger lifts, it snaps to the
 * nearest stop and reports that stop if it changed. mSelectPosition and dragX are the only mutable
 * state, and setmSelectPosition is the one place that changes the selection and ends a drag.
 */
package com.calbedor.xzw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.calbedor.xzw.R;

/**
 * A slider with range_num stops on a line, one tick at each; the thumb is dragged or tapped to a
 * stop, and the listener gets the stop's position (0 for the first).
 */
public class RangeBar extends View {

    private final int rangeNum;
    private final float horizontalLineHeight;
    private final float verticalLineHeight;
    private final float verticalLineWidth;
    private final float thumbRadius;
    private final int rangeBackground;
    private final int rangeChecked;
    private final int thumbColor;
    private final int thumbBackground;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Index of the selected stop, always within 0 to rangeNum - 1.
     */
    private int mSelectPosition;
    /** Where the thumb is drawn while it is dragged; NaN when it sits on the selected stop. */
    private float dragX = Float.NaN;
    private OnRangeBarListener onRangeBarListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RangeBar);
        // At least two stops, so stopSpace never divides by zero; 5 when the attribute is missing.
        rangeNum = Math.max(2, array.getInt(R.styleable.RangeBar_range_num, 5));
        horizontalLineHeight = array.getDimension(R.styleable.RangeBar_horizontal_line_height, dp(2));
        verticalLineHeight = array.getDimension(R.styleable.RangeBar_vertical_line_height, dp(10));
        verticalLineWidth = array.getDimension(R.styleable.RangeBar_vertical_line_width, dp(2));
        thumbRadius = array.getDimension(R.styleable.RangeBar_thumb_radius, dp(10));
        rangeBackground = array.getColor(R.styleable.RangeBar_range_background, Color.LTGRAY);
        rangeChecked = array.getColor(R.styleable.RangeBar_range_checked, Color.RED);
        thumbColor = array.getColor(R.styleable.RangeBar_thumb_color, Color.WHITE);
        thumbBackground = array.getColor(R.styleable.RangeBar_thumb_background, Color.RED);
        // Recycled once every value has been read, as TypedArray requires.
        array.recycle();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnRangeBarListener(OnRangeBarListener onRangeBarListener) {
        this.onRangeBarListener = onRangeBarListener;
    }

    /**
     * Moves the thumb to a stop without telling the listener.
     */
    public void setmSelectPosition(int position) {
        // Out-of-range positions are clamped: with 5 stops, 7 selects 4 and -1 selects 0.
        mSelectPosition = Math.max(0, Math.min(rangeNum - 1, position));
        // Clears any drag so that the thumb is drawn on the stop.
        dragX = Float.NaN;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 300 dp plus padding; resolveSize lets an exact or at-most width from the parent
        // win.
        int width = resolveSize((int) dp(300) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The height fits the larger of the thumb's diameter and the tick height, plus 16 dp; with
        // the defaults that is 20 dp + 16 dp = 36 dp plus padding.
        int height = (int) (Math.max(thumbRadius * 2, verticalLineHeight) + dp(16)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float startX() {
        // The first stop is inset by the thumb radius so the thumb is never cut off at the edge.
        return getPaddingLeft() + thumbRadius;
    }

    private float stopSpace() {
        // Example: width 320 px, no padding, radius 20 px and 5 stops give (320 - 40) / 4 = 70 px,
        // so the stops sit at 20, 90, 160, 230 and 300.
        return (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius) / (rangeNum - 1);
    }

    private float stopX(int position) {
        return startX() + position * stopSpace();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // While a drag is on, the thumb follows the finger; otherwise it sits on the selected
        // stop.
        float thumbX = Float.isNaN(dragX) ? stopX(mSelectPosition) : dragX;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(horizontalLineHeight);
        paint.setColor(rangeBackground);
        // The full track is drawn first, then the checked part over it, from the first stop to the
        // thumb.
        canvas.drawLine(startX(), centerY, stopX(rangeNum - 1), centerY, paint);
        paint.setColor(rangeChecked);
        canvas.drawLine(startX(), centerY, thumbX, centerY, paint);
        paint.setStrokeWidth(verticalLineWidth);
        for (int i = 0; i < rangeNum; i++) {
            float x = stopX(i);
            // Ticks at or left of the thumb take the checked colour.
            paint.setColor(x <= thumbX ? rangeChecked : rangeBackground);
            canvas.drawLine(x, centerY - verticalLineHeight / 2, x, centerY + verticalLineHeight / 2, paint);
        }
        // The thumb is filled first, then outlined with a 1 dp ring in thumbBackground.
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(thumbBackground);
        canvas.drawCircle(thumbX, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The finger's x is clamped to the track, so a drag past either end keeps the thumb on the
        // first or last stop.
        float x = Math.max(startX(), Math.min(stopX(rangeNum - 1), event.getX()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Nearest stop: with the example spacing, x 130 gives (130 - 20) / 70 = 1.57,
                // which rounds to stop 2.
                int position = Math.round((x - startX()) / stopSpace());
                // Compared before setmSelectPosition overwrites the old value, so lifting the
                // finger on the current stop reports nothing.
                boolean changed = position != mSelectPosition;
                // This also clears dragX, so the thumb snaps onto the stop.
                setmSelectPosition(position);
                if (changed && onRangeBarListener != null) {
                    onRangeBarListener.onSelected(mSelectPosition);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends the drag and puts the thumb back on the stop it had,
                // without telling the listener.
                setmSelectPosition(mSelectPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnRangeBarListener {
        void onSelected(int position);
    }
}
