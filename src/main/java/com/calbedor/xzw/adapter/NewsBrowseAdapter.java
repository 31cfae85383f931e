/*
 * Binds NewsBrowseBean entries into rows with a sized left thumbnail, title, source and publish
 * time, choosing between a placeholder and a Glide load for the picture.
 */
package com.calbedor.xzw.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.NewsBrowseBean;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.ImageSuitUtil;

import java.util.List;

public class NewsBrowseAdapter extends BaseQuickAdapter<NewsBrowseBean.DataBean, BaseViewHolder> {
    public NewsBrowseAdapter(int layoutResId, @Nullable List<NewsBrowseBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBrowseBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_item_left_image);
        //设置系数（根据实际情况设置即可）
        ImageSuitUtil.suitDisplay(imageView, 5, 3, 4);
        // The publish time is shown as given, unlike MyNewsBoardMoreAdapter, which formats it
        // through StringUtil.getUpdate.
        helper.setText(R.id.tv_item_left_title, item.getTitle())
                .setText(R.id.tv_item_left_source, item.getSource())
                .setText(R.id.tv_item_left_time, item.getPublishtime());
        // Only a non-null empty picture sets placeholder_3. A null picture falls to the else
        // branch and is passed as is to the three-argument GlideImgManager.loadImage.
        if (item.getPicture()!=null&&item.getPicture().isEmpty()) {
            imageView.setImageResource(R.mipmap.placeholder_3);
        } else {
            GlideImgManager.loadImage(getContext(), item.getPicture(), imageView);
        }
    }
}
