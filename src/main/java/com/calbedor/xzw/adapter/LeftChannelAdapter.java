/*
 * Binds each channel bean into a list row built from the caller's layout id, showing its cname
 * after StringUtil.replaceChannel.
 */
package com.calbedor.xzw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.EnChannelBean;
import com.calbedor.xzw.utils.StringUtil;

import java.util.List;

public class LeftChannelAdapter extends BaseQuickAdapter<EnChannelBean.GdBean, BaseViewHolder> {
    public LeftChannelAdapter(int layoutResId, @Nullable List<EnChannelBean.GdBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnChannelBean.GdBean item) {
        // The row layout must contain tv_left_channel; no other bean field is shown.
        helper.setText(R.id.tv_left_channel, StringUtil.replaceChannel(item.getCname()));
    }
}
