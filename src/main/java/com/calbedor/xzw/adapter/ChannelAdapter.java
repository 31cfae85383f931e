/*
 * Presents two mutable channel lists as one flat run of adapter positions. Position 0 is the "my"
 * header, the next n positions are the user's channels, then comes the other header, and after it
 * the other channels. Each position is turned into a list index by subtracting the headers that
 * come before it. One isEditMode flag on the adapter is shared by every holder. The header's
 * button flips it and redraws everything, and the flag decides whether a tap on a user channel
 * moves it or reports it. Drags go through the supplied ItemTouchHelper into onItemMove.
 */
package com.calbedor.xzw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.ChannelBean;
import com.calbedor.xzw.databinding.ItemMyBinding;
import com.calbedor.xzw.databinding.ItemMyChannelHeaderBinding;
import com.calbedor.xzw.databinding.ItemMyChannelHeaderTbBinding;
import com.calbedor.xzw.databinding.ItemOtherBinding;
import com.calbedor.xzw.databinding.ItemOtherChannelHeaderBinding;
import com.calbedor.xzw.databinding.ItemOtherChannelHeaderTbBinding;
import com.calbedor.xzw.listener.OnDragVHListener;
import com.calbedor.xzw.listener.OnItemMoveListener;

import java.util.List;

/**
 * 频道编辑: the "my channels" header, the user's channels, the "other channels" header, then the
 * other channels, in a 4-column grid where only the channels take one cell.
 * Tapping another channel adds it to the user's; in edit mode tapping a user channel gives it back,
 * and a long press drags it to a new place. The two lists passed in are edited in place.
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    /**
     * These view-type values are compared with the result of getItemViewType throughout, so they
     * must stay distinct.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    /** The user's first channel follows its header. */
    private static final int COUNT_PRE_MY_HEADER = 1;
    /** The other channels follow both headers and the user's channels. */
    private static final int COUNT_PRE_OTHER_HEADER = COUNT_PRE_MY_HEADER + 1;

    private final LayoutInflater mInflater;
    private final ItemTouchHelper mItemTouchHelper;
    private final List<ChannelBean.GdBean> mMyChannelItems;
    private final List<ChannelBean.GdBean> mOtherChannelItems;
    /** The headers are the Tibetan ones (item_*_channel_header_tb) instead of the Chinese ones. */
    private final boolean tibetan;
    private boolean isEditMode;

    private OnMyChannelItemClickListener mChannelItemClickListener;
    private onClosePopupWindowClickListener mOncloseClickListener;

    public ChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelBean.GdBean> mMyChannelItems, List<ChannelBean.GdBean> mOtherChannelItems) {
        this(context, helper, mMyChannelItems, mOtherChannelItems, false);
    }

    protected ChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelBean.GdBean> mMyChannelItems, List<ChannelBean.GdBean> mOtherChannelItems, boolean tibetan) {
        this.mInflater = LayoutInflater.from(context);
        this.mItemTouchHelper = helper;
        this.mMyChannelItems = mMyChannelItems;
        this.mOtherChannelItems = mOtherChannelItems;
        this.tibetan = tibetan;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 user channels and 2 others (7 positions): 0 is TYPE_MY_CHANNEL_HEADER, 1
        // to 3 are TYPE_MY, 4 == 3 + 1 is TYPE_OTHER_CHANNEL_HEADER, and 5 to 6 are TYPE_OTHER.
        // With an empty user list, the other header sits at position 1.
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else if (position == mMyChannelItems.size() + COUNT_PRE_MY_HEADER) {
            return TYPE_OTHER_CHANNEL_HEADER;
        } else if (position <= mMyChannelItems.size()) {
            return TYPE_MY;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The two headers are always present, so even two empty lists give 2 positions.
        return mMyChannelItems.size() + mOtherChannelItems.size() + COUNT_PRE_OTHER_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                // Both header layouts expose closeImage and tvBtnEdit, so one holder class serves
                // both. Only the layout changes.
                if (tibetan) {
                    ItemMyChannelHeaderTbBinding tbBinding = ItemMyChannelHeaderTbBinding.inflate(mInflater, parent, false);
                    return new MyChannelHeaderViewHolder(tbBinding.getRoot(), tbBinding.closeImage, tbBinding.tvBtnEdit);
                }
                ItemMyChannelHeaderBinding binding = ItemMyChannelHeaderBinding.inflate(mInflater, parent, false);
                return new MyChannelHeaderViewHolder(binding.getRoot(), binding.closeImage, binding.tvBtnEdit);
            case TYPE_OTHER_CHANNEL_HEADER:
                View header = tibetan ? ItemOtherChannelHeaderTbBinding.inflate(mInflater, parent, false).getRoot()
                        : ItemOtherChannelHeaderBinding.inflate(mInflater, parent, false).getRoot();
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. This
                // header has no clicks and nothing to bind.
                return new RecyclerView.ViewHolder(header) {
                };
            case TYPE_MY:
                ItemMyBinding myBinding = ItemMyBinding.inflate(mInflater, parent, false);
                // The final flag marks the holder as a user channel. It decides whether the edit
                // marker stays visible, what a tap does and whether a long press can start a drag.
                return new ChannelViewHolder(myBinding.getRoot(), myBinding.tv, myBinding.imgEdit, true);
            default:
                ItemOtherBinding otherBinding = ItemOtherBinding.inflate(mInflater, parent, false);
                return new ChannelViewHolder(otherBinding.getRoot(), otherBinding.tv, otherBinding.imgEdit, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyChannelHeaderViewHolder) {
            MyChannelHeaderViewHolder headerHolder = (MyChannelHeaderViewHolder) holder;
            if (isEditMode) {
                // In edit mode the button shows the "done" string. Outside edit mode it goes back
                // to the text the layout first gave it.
                headerHolder.tvBtnEdit.setText(tibetan ? R.string.tbt_setting_ok : R.string.setting_ok);
            } else {
                headerHolder.tvBtnEdit.setText(headerHolder.editText);
            }
        } else if (holder instanceof ChannelViewHolder) {
            ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
            if (getItemViewType(position) == TYPE_MY) {
                // The index is position minus the one header. For example, position 2 gives
                // mMyChannelItems index 1.
                channelHolder.tv.setText(mMyChannelItems.get(position - COUNT_PRE_MY_HEADER).getCname());
                // INVISIBLE rather than GONE, so the marker keeps its space and the cell does not
                // change size when edit mode toggles.
                channelHolder.imgEdit.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
            } else {
                // The index skips both headers and the user's channels. With 3 user channels,
                // position 5 gives 5 - 3 - 2 = 0.
                channelHolder.tv.setText(mOtherChannelItems.get(position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER).getCname());
            }
        }
    }

    /**
     * Called by the drag callback while a user channel is dragged over another one.
     */
    @Override
    public void onItemMove(int starPos, int endPos) {
        // Both positions are adapter positions within the user's channels, made list indexes by
        // subtracting the header. Removing and then inserting performs the move. Example: dragging
        // from 1 to 3 takes index 0 out and puts it back at index 2, and notifyItemMoved animates
        // it without a full rebind.
        ChannelBean.GdBean item = mMyChannelItems.remove(starPos - COUNT_PRE_MY_HEADER);
        mMyChannelItems.add(endPos - COUNT_PRE_MY_HEADER, item);
        notifyItemMoved(starPos, endPos);
    }

    /**
     * The channel at this position leaves its list for the end of the other one.
     */
    private void moveChannel(int position) {
        // The removal is notified before the insertion, because the total count is the same before
        // and after and the new slot is computed from the already-updated lists. Example with 3
        // and 2: tapping position 2 moves index 1 to the end of the others, and it is inserted at
        // position 6.
        if (getItemViewType(position) == TYPE_MY) {
            mOtherChannelItems.add(mMyChannelItems.remove(position - COUNT_PRE_MY_HEADER));
            notifyItemRemoved(position);
            notifyItemInserted(getItemCount() - 1);
        } else {
            // The argument is evaluated before add runs, so size() here is still the old count.
            // Example with 3 and 2: position 6 takes others index 1, the user list grows to 4, and
            // the item is inserted at position 4, the last user slot.
            mMyChannelItems.add(mOtherChannelItems.remove(position - mMyChannelItems.size() - COUNT_PRE_OTHER_HEADER));
            notifyItemRemoved(position);
            notifyItemInserted(mMyChannelItems.size());
        }
    }

    /**
     * Returns the adapter's own list, the one it edits in place. The caller sees every move, and
     * changes the caller makes show up only after a notify call.
     */
    public List<ChannelBean.GdBean> getChannnelLst() {
        return mMyChannelItems;
    }

    public List<ChannelBean.GdBean> getOthorChannnelLst() {
        return mOtherChannelItems;
    }

    private class MyChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvBtnEdit;
        /** The edit button's text as its layout gives it, shown again when editing ends. */
        private final CharSequence editText;

        MyChannelHeaderViewHolder(View itemView, View closeImage, TextView tvBtnEdit) {
            super(itemView);
            this.tvBtnEdit = tvBtnEdit;
            this.editText = tvBtnEdit.getText();
            // Only forwards to the listener set with setOnPopupWindowDismissClickLitsener. The
            // adapter itself does nothing on close.
            closeImage.setOnClickListener(v -> {
                if (mOncloseClickListener != null) {
                    mOncloseClickListener.onDismissClick();
                }
            });
            tvBtnEdit.setOnClickListener(v -> {
                // The flag lives on the adapter, not the holder. A full refresh is needed because
                // every user cell's marker and the header text depend on it.
                isEditMode = !isEditMode;
                notifyDataSetChanged();
            });
        }
    }

    private class ChannelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        private final TextView tv;
        private final ImageView imgEdit;

        ChannelViewHolder(View itemView, TextView tv, ImageView imgEdit, boolean mine) {
            super(itemView);
            this.tv = tv;
            this.imgEdit = imgEdit;
            // Other channels hide the marker with GONE once, here. onBindViewHolder never touches
            // it for them.
            if (!mine) {
                imgEdit.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> {
                // NO_POSITION comes back while the item is being removed or a layout is pending,
                // so taps then are ignored instead of moving the wrong channel.
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Other channels move to the user's list in any mode. User channels move out only
                // in edit mode, and otherwise their list index (position minus the header) goes to
                // the click listener.
                if (!mine || isEditMode) {
                    moveChannel(position);
                } else if (mChannelItemClickListener != null) {
                    mChannelItemClickListener.onItemClick(v, position - COUNT_PRE_MY_HEADER);
                }
            });
            if (mine) {
                // Outside edit mode the long press returns false and is not consumed. In edit mode
                // it hands this holder to the ItemTouchHelper to drag.
                itemView.setOnLongClickListener(v -> {
                    if (!isEditMode) {
                        return false;
                    }
                    mItemTouchHelper.startDrag(this);
                    return true;
                });
            }
        }

        @Override
        public void onItemSelected() {
            // Swaps the text background to bg_channel_p when the item is selected. onItemFinish
            // puts back shape_line_corner.
            tv.setBackgroundResource(R.drawable.bg_channel_p);
        }

        @Override
        public void onItemFinish() {
            tv.setBackgroundResource(R.drawable.shape_line_corner);
        }
    }

    /**
     * 我的频道点击事件: the position is the channel's place in the user's list.
     */
    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Only one listener is kept, and a later call replaces it. Without one, taps on user channels
     * outside edit mode do nothing.
     */
    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        this.mChannelItemClickListener = listener;
    }

    /**
     * 点击关闭按钮
     */
    public interface onClosePopupWindowClickListener {
        void onDismissClick();
    }

    public void setOnPopupWindowDismissClickLitsener(onClosePopupWindowClickListener listener) {
        this.mOncloseClickListener = listener;
    }
}
