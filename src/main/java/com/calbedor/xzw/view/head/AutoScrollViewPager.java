/*
 * A plain ViewPager subclass with the two constructors needed to create it in code or from layout
 * XML.
 */
package com.calbedor.xzw.view.head;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The headlines pager of the headlines_view layout.
 */
public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
