/*
 * Binds news list items into rows with a sized left thumbnail, the title, an update time formatted
 * by StringUtil.getUpdate, and the source.
 */
package com.calbedor.xzw.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.ImageSuitUtil;
import com.calbedor.xzw.utils.StringUtil;

import java.util.List;

public class MyNewsBoardMoreAdapter extends BaseQuickAdapter<NewsListBean.ListDatasBean, BaseViewHolder> {
    public MyNewsBoardMoreAdapter(int layoutResId, @Nullable List<NewsListBean.ListDatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ListDatasBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_left_image);
        ImageSuitUtil.suitDisplay(imageView, 5, 3, 4);
        helper.setText(R.id.tv_item_left_title, item.getTitle())
                .setText(R.id.tv_item_left_time, StringUtil.getUpdate(item.getUpdatedate()))
                .setText(R.id.tv_item_left_source, item.getSource());
        // getCimgs must be non-null. An empty list shows placeholder_2; otherwise the first URL
        // loads with placeholder_2 for both loading and error.
        if (item.getCimgs().isEmpty()){
            imageView.setImageResource(R.mipmap.placeholder_2);
        }else {
            GlideImgManager.loadImage(getContext(),item.getCimgs().get(0),R.mipmap.placeholder_2,R.mipmap.placeholder_2,imageView);
        }
    }
}
