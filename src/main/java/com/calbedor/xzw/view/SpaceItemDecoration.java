/*
 * Adds spacing to RecyclerView items laid out by a LinearLayoutManager, which the code casts to
 * and so requires. In a vertical list every item gets top, left and right space and the last also
 * gets bottom space. In a horizontal list every item gets top and bottom space, every item but the
 * first gets left space, and the last gets right space.
 */
package com.calbedor.xzw.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws nothing beyond the default; the spacing comes only from the offsets.
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (mLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
            if (parent.getChildAdapterPosition(view) == mLayoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            if (parent.getChildAdapterPosition(view) == mLayoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.left = leftRight;
            }
            outRect.bottom = topBottom;
        }
    }
}
