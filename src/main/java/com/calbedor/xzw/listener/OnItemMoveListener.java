/*
 * Callback reporting that an item moved from starPos to endPos.
 */
package com.calbedor.xzw.listener;

public interface OnItemMoveListener {
    void onItemMove(int starPos, int endPos);
}
