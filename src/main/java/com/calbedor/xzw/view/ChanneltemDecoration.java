/*
 * Gives every channel cell the same padding on all four sides.
 */
package com.calbedor.xzw.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space between the channel cells: half of it on each side of every cell.
 */
public class ChanneltemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ChanneltemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half on each side, so two neighbouring cells add up to the full space. Integer division
        // drops an odd pixel: space 9 gives 4 per side and gaps of 8.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
