/*
 * Lists the user's news boards as rows, each with its group name and a horizontal RecyclerView of
 * that board's items driven by a new MyNewsTwoAdapter. A board with no items shows the
 * tv_no_collect view in place of the inner list. Tapping an inner item opens an activity chosen
 * from the item's type and URL: gallery for "tuji", video for "shipin", the detail page for URLs
 * ending in ".json", and a web view for the rest. Fields travel in a Bundle, and the context is
 * cast to Activity to start these screens, so it must be one.
 */
package com.calbedor.xzw.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.bean.EnglishMyNewsBean;
import com.calbedor.xzw.utils.StringUtil;

import java.util.List;

public class MyNewsBoardAdapter extends BaseQuickAdapter<EnglishMyNewsBean.ChannelListBean, BaseViewHolder> {
    public MyNewsBoardAdapter(int layoutResId, @Nullable List<EnglishMyNewsBean.ChannelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnglishMyNewsBean.ChannelListBean item) {
        Log.i("555", "convert: "+item.getGroupname());
        helper.setText(R.id.tv_my_news_board_name, StringUtil.replaceChannel(item.getGroupname()));
        List<EnglishMyNewsBean.ChannelListBean.ListDatasBean> list_datas = item.getList_datas();
        // getList_datas must be non-null. An empty list hides the inner RecyclerView and shows the
        // empty-state view, a non-empty one does the reverse; both views are set on every bind
        // because rows are reused.
        if (list_datas.isEmpty()){
            Log.i("666", "convert-----: "+list_datas);
            helper.getView(R.id.tv_no_collect).setVisibility(View.VISIBLE);
            helper.getView(R.id.rv_my_news_board).setVisibility(View.GONE);
        }else {
            Log.i("666", "convert: "+list_datas);
            helper.getView(R.id.tv_no_collect).setVisibility(View.GONE);
            helper.getView(R.id.rv_my_news_board).setVisibility(View.VISIBLE);
        }
        // A new inner adapter and layout manager are made on every bind, so a reused row always
        // shows the current board's items.
        MyNewsTwoAdapter myNewsTwoAdapter = new MyNewsTwoAdapter(R.layout.item_my_news_collection, list_datas);
        RecyclerView rv = helper.getView(R.id.rv_my_news_board);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
//给RecyclerView设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(myNewsTwoAdapter);
        // The tapped item is looked up again from this board by position. The checks run in order,
        // so a "tuji" or "shipin" item opens its own screen even when its URL ends in ".json".
        myNewsTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                EnglishMyNewsBean.ChannelListBean.ListDatasBean listDatasBean = item.getList_datas().get(position);
                // getType is compared by calling equals on it, so every item needs a non-null
                // type.
                if (listDatasBean.getType().equals("tuji")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    ActivityUtils.startActivity(bundle, (Activity) getContext(), NewsPicDetailActivity.class);
                } else if (listDatasBean.getType().equals("shipin")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    bundle.putString("time", listDatasBean.getUpdatedate());
                    // The source passed here is a fixed string, not the item's source field.
                    bundle.putString("source", "西藏网");
                    bundle.putString("videourl", listDatasBean.getVideourl());
                    // Only the first cover image is passed, and only when the list exists and is
                    // non-empty; otherwise imgurl is left out of the bundle.
                    if (listDatasBean.getCimgs() != null && !listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, (Activity) getContext(), NewsVideoActivity.class);
                } else if (listDatasBean.getUrl().endsWith(".json")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    if (listDatasBean.getCimgs() != null && !listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    Log.i("333", "onSimpleItemClick: ----" + position);
                    ActivityUtils.startActivity(bundle, (Activity) getContext(), NewsDetailActivity.class);
                } else {
                    // The fallback passes the most fields, including docid, cid, type and
                    // publishTime, to the web view.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("docid", listDatasBean.getDocid());
                    bundle.putString("cid", listDatasBean.getCid());
                    bundle.putString("type", listDatasBean.getType());
                    bundle.putString("source", listDatasBean.getSource());
                    bundle.putString("title", listDatasBean.getTitle());
                    bundle.putString("publishTime", listDatasBean.getUpdatedate());
                    if (listDatasBean.getCimgs() != null && !listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, (Activity) getContext(), NewsWebviewActivity.class);
                }
            }
        });
    }
}
