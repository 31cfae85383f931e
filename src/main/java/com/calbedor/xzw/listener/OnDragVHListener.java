/*
 * Callbacks a dragged view holder receives when it is selected and when the drag ends.
 */
package com.calbedor.xzw.listener;

public interface OnDragVHListener {
    void onItemSelected();

    void onItemFinish();
}
