/*
 * Behaves like ChannelAdapter in every way except that it passes tibetan as true. The headers use
 * the _tb layouts, and edit mode shows tbt_setting_ok.
 */
package com.calbedor.xzw.adapter;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.calbedor.xzw.bean.ChannelBean;

import java.util.List;

/**
 * The Tibetan home tab's channel editor, with the Tibetan headers.
 */
public class ChannelTBHomeAdapter extends ChannelAdapter {

    public ChannelTBHomeAdapter(Context context, ItemTouchHelper helper, List<ChannelBean.GdBean> mMyChannelItems, List<ChannelBean.GdBean> mOtherChannelItems) {
        super(context, helper, mMyChannelItems, mOtherChannelItems, true);
    }
}
