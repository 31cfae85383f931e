/*
 * Binds one board's news items into the cards of the horizontal list that MyNewsBoardAdapter
 * builds for each board. Each card shows its first cover image and its title after
 * StringUtil.replaceChannel.
 */
package com.calbedor.xzw.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.EnglishMyNewsBean;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.ImageSuitUtil;
import com.calbedor.xzw.utils.StringUtil;

import java.util.List;

public class MyNewsTwoAdapter extends BaseQuickAdapter<EnglishMyNewsBean.ChannelListBean.ListDatasBean, BaseViewHolder> {
    public MyNewsTwoAdapter(int layoutResId, @Nullable List<EnglishMyNewsBean.ChannelListBean.ListDatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnglishMyNewsBean.ChannelListBean.ListDatasBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_my_news_pic);
        // Uses the same five-argument sizing call as MyNewsCollectAdapter, which fills the same
        // iv_item_my_news_pic view id.
        ImageSuitUtil.suitDisplay(imageView, 5, 3, 15, 7);
        // getCimgs must be non-null. An empty list shows placeholder_2; otherwise the first URL
        // loads with that placeholder for both loading and error.
        if (item.getCimgs().isEmpty()){
            imageView.setImageResource(R.mipmap.placeholder_2);
        }else {
            GlideImgManager.loadImage(getContext(),item.getCimgs().get(0),R.mipmap.placeholder_2,R.mipmap.placeholder_2,imageView);
        }
        helper.setText(R.id.tv_item_my_news_title, StringUtil.replaceChannel(item.getTitle()));
    }
}
