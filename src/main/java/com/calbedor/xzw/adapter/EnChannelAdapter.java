/*
 * Binds each EnChannelBean.GdBean to the single text view tv_en_channel in the layout it is given.
 * The name goes through StringUtil.replaceChannel first.
 */
package com.calbedor.xzw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.EnChannelBean;
import com.calbedor.xzw.utils.StringUtil;

import java.util.List;

/**
 * A "My News" board's channels, or those free to add, as cells of names.
 */
public class EnChannelAdapter extends BaseQuickAdapter<EnChannelBean.GdBean, BaseViewHolder> {
    public EnChannelAdapter(int layoutResId, @Nullable List<EnChannelBean.GdBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnChannelBean.GdBean item) {
        // Shows the result of StringUtil.replaceChannel, not cname itself, so the text on screen
        // can differ from the stored name.
        helper.setText(R.id.tv_en_channel, StringUtil.replaceChannel(item.getCname()));
    }
}
