/*
 * Binds magazine issues into list cells showing a cover image, the year text and the cname text,
 * sizing each cover through ImageSuitUtil before choosing what it displays.
 */
package com.calbedor.xzw.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.MagazineBean;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.ImageSuitUtil;

import java.util.List;

public class MagazineListAdapter extends BaseQuickAdapter<MagazineBean.AllQBean, BaseViewHolder> {

    public MagazineListAdapter(int layoutResId, @Nullable List<MagazineBean.AllQBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MagazineBean.AllQBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_magazine_pic);
        //设置系数（根据实际情况设置即可）
        ImageSuitUtil.suitDisplay(imageView, 28, 39, 4);
        // getTitlepage must be non-null. An empty URL sets the magazine placeholder directly
        // without Glide; otherwise GlideImgManager loads the URL with that same placeholder for
        // both loading and error.
        if (item.getTitlepage().isEmpty()) {
            imageView.setImageResource(R.mipmap.placeholder_magazine);
        } else {
            GlideImgManager.loadImage(getContext(), item.getTitlepage(), R.mipmap.placeholder_magazine, R.mipmap.placeholder_magazine, imageView);
        }
         // The year goes into the name view and cname into the time view.
         helper
                .setText(R.id.tv_item_magazine_name, item.getYear())
                .setText(R.id.tv_item_magazine_time, item.getCname());
    }
}
