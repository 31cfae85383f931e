/*
 * Binds collected entries into cells with a sized picture and a title cleaned by
 * StringUtil.replace, falling back to a placeholder when there is no picture.
 */
package com.calbedor.xzw.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.CollectBean;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.ImageSuitUtil;
import com.calbedor.xzw.utils.StringUtil;

import java.util.List;

public class MyNewsCollectAdapter extends BaseQuickAdapter<CollectBean.DataBean, BaseViewHolder> {
    public MyNewsCollectAdapter(int layoutResId, @Nullable List<CollectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_my_news_pic);
        // Uses the five-argument suitDisplay form, unlike the four-argument form in the row
        // adapters.
        ImageSuitUtil.suitDisplay(imageView, 5, 3, 15, 7);
        // A null or empty picture both set placeholder_2 without calling Glide.
        if (item.getPicture()==null|| item.getPicture().isEmpty()){
            imageView.setImageResource(R.mipmap.placeholder_2);
        }else {
            GlideImgManager.loadImage(getContext(), item.getPicture(),R.mipmap.placeholder_2, R.mipmap.placeholder_2, imageView);
        }
        helper.setText(R.id.tv_item_my_news_title, StringUtil.replace(item.getTitle()));
    }
}
