/*
 * Shows a news list with an optional banner of top stories, all loaded from one URL. initData
 * loads the first page once, onRefresh reloads it and replaces the shared lists, and onLoadMore
 * builds later page URLs from the same URL and appends their rows. The lists newsList,
 * topDatasBeans and topTitles are shared by all three flows and passed to the adapter and banner,
 * which only show the changes after the onComplete callbacks rebind them. Requests run on the io
 * scheduler, results arrive on the main thread, and each subscription is registered through
 * addDisposable. Taps on rows or banner slides open a detail activity chosen from the item's type
 * and URL.
 */
package com.calbedor.xzw.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.FragmentNewslistBinding;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.net.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TRSImageFragment extends BaseFragment<FragmentNewslistBinding> implements
        OnRefreshListener, OnLoadMoreListener {

    /**
     * Log tag used by the error handlers of all three requests.
     */
    private static final String TAG = "main";
    /**
     * Set on the instance by getInstance rather than through fragment arguments; every request
     * starts from it, and load-more derives page URLs from it.
     */
    private String url;
    private NewsListAdapter mAdapter;
    /**
     * Rows for the list; item clicks index straight into it by adapter position.
     */
    private List<NewsListBean.ListDatasBean> newsList = new ArrayList<>();
    private View headView;
    /**
     * Kept in step with topTitles index for index, because the banner gets both lists and its
     * click and load callbacks index this list by slide position.
     */
    private List<NewsListBean.TopDatasBean> topDatasBeans = new ArrayList<>();
    private List<String> topTitles = new ArrayList<>();
    private XBanner banner;
    /**
     * Page number of the last requested page: reset to 1 on refresh, raised before each load-more
     * request and lowered again when that request fails.
     */
    private int page = 1;
    /**
     * Wait in milliseconds before refresh and load-more requests start.
     */
    private int delayMillis = 1000;

    /**
     * Stores the list URL on a new instance; initData and the refresh and load handlers use it
     * later.
     */
    public static TRSImageFragment getInstance(String url) {
        TRSImageFragment fragment = new TRSImageFragment();
        fragment.url = url;
        return fragment;
    }
    @Override
    protected void initView() {
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);
        mAdapter =new NewsListAdapter(newsList);
        // The header is inflated without a parent and is only attached to the adapter when the
        // first load returns top stories.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_layout,null);
        banner = headView.findViewById(R.id.banner);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(_mActivity,DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsListBean.ListDatasBean bean = newsList.get(position);
                // Chooses the screen: type "tuji" opens the picture detail; otherwise a URL not
                // ending in ".json" opens the web view with full metadata; any other item, for
                // example type "wenzhang" with a ".json" URL, opens NewsDetailActivity.
                if(bean.getType().equals("tuji")){
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", bean.getUrl());
                    mBundle.putString("title", bean.getTitle());
                    ActivityUtils.startActivity(mBundle, _mActivity, NewsPicDetailActivity.class);
                }else if(!(bean.getUrl().endsWith(".json"))){
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", bean.getUrl());
                    mBundle.putString("docid", bean.getDocid());
                    mBundle.putString("cid", bean.getCid());
                    mBundle.putString("type", bean.getType());
                    mBundle.putString("source", bean.getSource());
                    mBundle.putString("title", bean.getTitle());
                    mBundle.putString("publishTime", bean.getUpdatedate());
                    // The "imgurl" key is put only when the item has at least one image, so the
                    // receiving screen may find it absent.
                    if(!bean.getCimgs().isEmpty()){
                        mBundle.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(mBundle, _mActivity, NewsWebviewActivity.class);
                }else{
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", bean.getUrl());
                    mBundle.putString("title", bean.getTitle());
                    if(!bean.getCimgs().isEmpty()){
                        mBundle.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(mBundle, _mActivity, NewsDetailActivity.class);
                }
            }
        });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newslist;
    }
    @Override
    protected void initData() {
        // First load: the adapter and banner are untouched until onComplete, so a failed request
        // leaves the list empty apart from the error log.
        HttpMethods.getInstance().info
                .getNewsList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(@NonNull NewsListBean newsListBean) {
                        // Rows come from getTypeList applied to list_datas, not from list_datas
                        // directly; top stories are kept separately for the banner.
                        newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                        topDatasBeans.addAll(newsListBean.getTop_datas());
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dispose();
                        Log.e(TAG, "onError: "+e.toString());
                    }
                    @Override
                    public void onComplete() {
                        // The header and banner are set up only when top stories exist; with none,
                        // only the rows are bound.
                        if (!topDatasBeans.isEmpty()){
                            for(int i=0;i<topDatasBeans.size();i++){
                                String title = topDatasBeans.get(i).getTitle();
                                topTitles.add(title);
                            }
                            // Titles are collected in the same order as topDatasBeans so slide i
                            // shows the title of story i.
                            banner.setData(topDatasBeans,topTitles);//第二个参数为提示文字的集合
                            banner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // Slides whose story has no images get the local placeholder
                                    // instead of a network load.
                                    if (!topDatasBeans.get(position).getCimgs().isEmpty()){
                                        GlideImgManager.loadImage(_mActivity,topDatasBeans.get(position).getCimgs().get(0),(ImageView) view);
                                    }else{
                                        ((ImageView) view).setImageResource(R.mipmap.placeholder_full);
                                    }
                                }
                            });
                            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    // The banner position indexes topDatasBeans, which relies on
                                    // the data passed to setData being this same list.
                                    NewsListBean.TopDatasBean tb = topDatasBeans.get(position);

                                    // Three targets: "tuji" opens the picture detail, "shipin"
                                    // opens the video screen with the video URL, time and a fixed
                                    // source label, and every other type opens NewsDetailActivity.
                                    if(tb.getType().equals("tuji")){
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("url", tb.getUrl());
                                        mBundle.putString("title", tb.getTitle());
                                        ActivityUtils.startActivity(mBundle, _mActivity, NewsPicDetailActivity.class);
                                    }else if(tb.getType().equals("shipin")){
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("url", tb.getUrl());
                                        mBundle.putString("title", tb.getTitle());
                                        mBundle.putString("time", tb.getUpdatedate());
                                        mBundle.putString("source", "示例资讯");
                                        mBundle.putString("videourl",tb.getVideourl());
                                        if(!tb.getCimgs().isEmpty()){
                                            mBundle.putString("imgurl",tb.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(mBundle, _mActivity, NewsVideoActivity.class);
                                    }else {
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("url", tb.getUrl());
                                        mBundle.putString("title", tb.getTitle());
                                        if(!tb.getCimgs().isEmpty()){
                                            mBundle.putString("imgurl", tb.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(mBundle, _mActivity, NewsDetailActivity.class);
                                    }

                                }
                            });
                            // The header is attached before the rows are set, so it sits above the
                            // first news row.
                            mAdapter.addHeaderView(headView);
                            mAdapter.setList(newsList);
                            mAdapter.notifyDataSetChanged();
                        }
                        else{
                            mAdapter.setList(newsList);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts paging, so the next load-more asks for page 2.
        page = 1;
        // The no-argument Handler posts to the current thread's looper, here the main thread, and
        // runs the request after delayMillis, 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpMethods.getInstance().info
                        .getNewsList(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                addDisposable(d);
                            }
                            @Override
                            public void onNext(@NonNull NewsListBean newsListBean) {
                                // Lists are cleared only once a response arrives, so the old
                                // content stays on screen while the request is pending or if it
                                // fails.
                                newsList.clear();
                                topDatasBeans.clear();
                                topTitles.clear();
                                newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                topDatasBeans.addAll(newsListBean.getTop_datas());
                                // Rebuilds titles in step with the new top stories, as in the
                                // first load.
                                for(int i=0;i<topDatasBeans.size();i++){
                                    topTitles.add(topDatasBeans.get(i).getTitle());
                                }
                            }
                            @Override
                            public void onError(@NonNull Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: "+e.toString());
                                // On failure the refresh indicator is closed after a 3000 ms delay
                                // and the old data is kept.
                                binding.refreshlayout.finishRefresh(3000);
                            }
                            @Override
                            public void onComplete() {
                                // Only the banner data is replaced; the header is never added
                                // here, so it appears only if the first load found top stories.
                                banner.setData(topDatasBeans,topTitles);
                                mAdapter.setNewData(newsList);
                                mAdapter.notifyDataSetChanged();
                                // Uses the layout passed into onRefresh to close the indicator on
                                // success.
                                refreshLayout.finishRefresh();
                            }
                        });
            }
        },delayMillis);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any Jzvd players when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; from page 1 this gives 2, and every "documents"
        // in the URL becomes "next_2".
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpMethods.getInstance().info
                        .getNewsList(url.replace("documents", "next_"+page))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                addDisposable(d);
                            }
                            @Override
                            public void onNext(@NonNull NewsListBean newsListBean) {
                                // An empty page adds nothing, but onComplete still rebinds the
                                // list and closes the load indicator.
                                if (newsListBean.getList_datas().size() > 0) {
                                    newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                }
                            }
                            @Override
                            public void onError(@NonNull Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: "+e.toString());
                                // Lowering the page again makes the next attempt ask for the same
                                // page instead of skipping it.
                                page--;
                                binding.refreshlayout.finishLoadMore();
                            }
                            @Override
                            public void onComplete() {
                                // The whole accumulated list is rebound, not only the new rows.
                                mAdapter.setNewData(newsList);
                                mAdapter.notifyDataSetChanged();
                                binding.refreshlayout.finishLoadMore();
                            }
                        });
            }
        },delayMillis);
    }
}
