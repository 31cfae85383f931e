/*
 * Imitates the SlidingMenu library's side menu for tests. The activity's content moves into an
 * above layer that slides right by the screen width less the behind offset, uncovering a menu
 * behind it. The slide is started by toggle or an edge swipe and runs as a 250 ms animation.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library (no registry serves it), written from this project's
 * callers: a side menu that takes over an activity's content view. The menu lies behind the
 * content, on the left; opening it slides the content aside by the menu's width (the screen
 * width less the behind offset). A swipe from the screen edge (touch mode margin) or never (none)
 * opens it; a tap on the moved content or {@link #toggle()} closes it. The menu is shaded by the
 * fade degree while it is partly hidden, and the content by the offset fade degree while the menu
 * is open.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;

    /**
     * The library also has TOUCHMODE_FULLSCREEN, which is missing here; any mode other than
     * TOUCHMODE_NONE acts as the edge margin in this stub.
     */
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_NONE = 2;

    /**
     * The menu slides within the activity's content view, below the title and status bars.
     */
    public static final int SLIDING_CONTENT = 1;

    private static final int EDGE_MARGIN_DP = 32;
    private static final long SLIDE_DURATION = 250;

    private final FrameLayout mBehind;
    private final View mBehindShade;
    private final FrameLayout mAbove;
    private final View mAboveShade;
    private final int mTouchSlop;
    private final int mEdgeMargin;

    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private int mBehindOffset;
    private float mFadeDegree;
    private float mOffsetFadeDegree;

    private boolean mMenuShowing;
    /** 0 with the content in place, 1 with the menu fully open. */
    private float mOpenFraction;
    private ValueAnimator mAnimator;

    private float mDownX;
    private boolean mDragStartable;
    private boolean mDragging;

    public SlidingMenu(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mEdgeMargin = (int) (EDGE_MARGIN_DP * getResources().getDisplayMetrics().density);

        mBehind = new FrameLayout(context);
        mBehindShade = new View(context);
        mBehindShade.setBackgroundColor(Color.BLACK);
        mBehind.addView(mBehindShade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mAbove = new FrameLayout(context);
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mAboveShade = new View(context);
        mAboveShade.setBackgroundColor(Color.BLACK);
        mAboveShade.setOnClickListener(v -> showContent());
        addView(mAboveShade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        applyOpenFraction(0f);
    }

    /**
     * The side of the menu; the app sets only {@link #LEFT}, where it always lies.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    /**
     * How much of the content stays in view while the menu is open, in pixels.
     */
    public void setBehindOffset(int behindOffset) {
        mBehindOffset = behindOffset;
        requestLayout();
    }

    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
        applyOpenFraction(mOpenFraction);
    }

    public void setOffsetFadeDegree(float offsetFadeDegree) {
        mOffsetFadeDegree = offsetFadeDegree;
        applyOpenFraction(mOpenFraction);
    }

    /**
     * Moves the activity's content into this menu and puts the menu in its place.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored: the content view's children always move under the menu, unlike
        // the library, which with SLIDING_WINDOW moves the window decor's content instead.
        ViewGroup content = activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            mAbove.addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        mBehind.removeViews(0, mBehind.getChildCount() - 1);
        View menu = LayoutInflater.from(getContext()).inflate(layoutResId, mBehind, false);
        mBehind.addView(menu, 0);
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    private void showMenu() {
        mMenuShowing = true;
        slideTo(1f);
    }

    private void showContent() {
        mMenuShowing = false;
        slideTo(0f);
    }

    private void slideTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOpenFraction, target);
        mAnimator.setDuration(SLIDE_DURATION);
        mAnimator.addUpdateListener(animation -> applyOpenFraction((Float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private int getMenuWidth() {
        return Math.max(0, getWidth() - mBehindOffset);
    }

    private void applyOpenFraction(float fraction) {
        mOpenFraction = fraction;
        float offset = fraction * getMenuWidth();
        mAbove.setTranslationX(offset);
        mAboveShade.setTranslationX(offset);
        mAboveShade.setAlpha(mOffsetFadeDegree * fraction);
        mAboveShade.setVisibility(fraction > 0f ? VISIBLE : GONE);
        mBehindShade.setAlpha(mFadeDegree * (1f - fraction));
        mBehind.setVisibility(fraction > 0f ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams behindParams = (LayoutParams) mBehind.getLayoutParams();
        behindParams.width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - mBehindOffset);
        behindParams.gravity = Gravity.START;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyOpenFraction(mOpenFraction);
    }

    /**
     * Whether a swipe that starts at x may open the menu, by the touch mode.
     */
    private boolean isDragStartable(float x) {
        if (mMenuShowing || mTouchModeAbove == TOUCHMODE_NONE) {
            return false;
        }
        return x < mEdgeMargin;
    }

    /**
     * How far the finger has dragged towards the open side, in pixels.
     */
    private float getDragDistance(MotionEvent event) {
        return event.getX() - mDownX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDragStartable = isDragStartable(mDownX);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragStartable && getDragDistance(event) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mDragStartable;
            case MotionEvent.ACTION_MOVE:
                if (mDragStartable && getDragDistance(event) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging && getMenuWidth() > 0) {
                    float fraction = getDragDistance(event) / getMenuWidth();
                    applyOpenFraction(Math.max(0f, Math.min(1f, fraction)));
                }
                return mDragStartable;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOpenFraction > 0.5f) {
                        showMenu();
                    } else {
                        showContent();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
