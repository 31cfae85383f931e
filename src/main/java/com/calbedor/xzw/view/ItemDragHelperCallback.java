/*
 * ItemTouchHelper callback for the channel grids that supports only drags started in code. It
 * allows dragging in four directions in grids and only vertically elsewhere. It limits moves to
 * cells of the same view type and hands accepted moves to the adapter. It also tells drag-aware
 * view holders when a drag begins and ends. Swiping is never allowed.
 */
package com.calbedor.xzw.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calbedor.xzw.listener.OnDragVHListener;
import com.calbedor.xzw.listener.OnItemMoveListener;

/**
 * Drag to reorder in the channel editor grids. The adapter starts a drag itself
 * (ItemTouchHelper.startDrag) and, as an {@link OnItemMoveListener}, moves the channel; a view
 * holder that is an {@link OnDragVHListener} is told when its drag starts and ends.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grids can move cells in all four directions; any other layout can move them only up and
        // down.
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // The swipe flags are 0, so no cell can be swiped away.
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * A cell moves only onto a cell of its own kind, e.g. a user channel onto another user channel.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            // Refusing here keeps a user channel from landing among the other channels or on a
            // header; ItemTouchHelper then leaves the cells in place.
            return false;
        }
        // The adapter moves its own data, because the callback keeps no list.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        }
        // true is returned even when the adapter does no moving, so the helper treats the move as
        // done.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, which here can only be a drag because swiping is off, marks the held
        // cell as selected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs when the drag has ended and the cell has settled, so the holder can undo
        // its drag look.
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Long presses do not drag: the adapter starts drags in its edit mode.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
