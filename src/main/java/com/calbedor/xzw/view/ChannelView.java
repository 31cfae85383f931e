/*
 * A LinearLayout that holds the inflated item_channel_item_1 row and exposes the row's right-hand
 * text view.
 */
package com.calbedor.xzw.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.xzw.databinding.ItemChannelItem1Binding;

/**
 * One tab of a channel strip: the item_channel_item_1 row with the channel's name.
 */
public class ChannelView extends LinearLayout {

    private final ItemChannelItem1Binding binding;

    public ChannelView(Context context) {
        super(context);
        // With attachToParent true, the row becomes this layout's child.
        binding = ItemChannelItem1Binding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Callers set the channel's name on this view.
     */
    public TextView getLeftTextRight() {
        return binding.tvChannelRight;
    }
}
