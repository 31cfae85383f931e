/*
 * Behaves exactly like ViewPager; the two constructors let it be built in code or inflated from
 * XML.
 */
package com.calbedor.xzw.view.head;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The picture pager of the headlines_view layout.
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
