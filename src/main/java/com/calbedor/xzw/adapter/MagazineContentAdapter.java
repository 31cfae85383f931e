/*
 * Shows each article title as a one-line list row in the caller's layout, with a bullet character
 * in front.
 */
package com.calbedor.xzw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.NewsListBean;

import java.util.List;

public class MagazineContentAdapter extends BaseQuickAdapter<NewsListBean.ListDatasBean, BaseViewHolder> {
    public MagazineContentAdapter(int layoutResId, @Nullable List<NewsListBean.ListDatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ListDatasBean item) {
        // The title is shown unchanged apart from the bullet, e.g. "Spring" becomes "●Spring".
        helper.setText(R.id.tv_magazine_content, "●" + item.getTitle());
    }
}
