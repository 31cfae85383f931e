/*
 * Uses ChannelAdapter unchanged except that it passes tibetan as true. Both headers come from the
 * _tb layouts, and the edit button shows tbt_setting_ok in edit mode.
 */
package com.calbedor.xzw.adapter;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.calbedor.xzw.bean.ChannelBean;

import java.util.List;

/**
 * The Tibetan culture tab's channel editor, with the Tibetan headers.
 */
public class ChannelTBCultureAdapter extends ChannelAdapter {

    public ChannelTBCultureAdapter(Context context, ItemTouchHelper helper, List<ChannelBean.GdBean> mMyChannelItems, List<ChannelBean.GdBean> mOtherChannelItems) {
        super(context, helper, mMyChannelItems, mOtherChannelItems, true);
    }
}
