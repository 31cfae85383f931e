/*
 * Shows a pull-to-refresh, paged list of news videos fetched from the url given to getInstance,
 * with a banner header of top items, inline playback of mp4 items, navigation to a detail screen
 * and a share popup. initView wires the adapter, refresh and load-more listeners and the share
 * popup, and initData does the first fetch. onRefresh refetches the base url after a delay,
 * replaces the lists and rebuilds the banner header, and onLoadMore appends the page named by
 * page. newsList and topDatasBeans are shared by all of these paths, and click positions are
 * looked up directly in newsList. Share outcomes come back through the UMShareListener methods,
 * which need onActivityResult to pass results to UMShareAPI.
 */
package com.calbedor.xzw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.FragmentNewslistBinding;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.view.MyJzvd;
import com.calbedor.xzw.view.umeng.UmengSharePopupwindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more and share listener, so the callbacks below are registered
 * with "this" in initView.
 */
public class TRSVideoFragment extends BaseFragment<FragmentNewslistBinding> implements OnRefreshListener,
        OnLoadMoreListener, UMShareListener {

    private static final String TAG = "main";
    private NewsListAdapter mAdapter;
    /**
     * Holds the list rows; the first fetch and load-more append to it, and refresh clears and
     * refills it before handing it to the adapter.
     */
    private List<NewsListBean.ListDatasBean> newsList = new ArrayList<>();
    private String url;
    private XBanner banner;
    private View headView;
    /**
     * Holds the banner items. topTitles is rebuilt from it index by index, so both lists stay the
     * same length after a refresh completes.
     */
    private List<NewsListBean.TopDatasBean> topDatasBeans = new ArrayList<>();
    private List<String> topTitles = new ArrayList<>();
    private UmengSharePopupwindow uShare;
    /**
     * Number of the last page requested. Refresh resets it to 1, and load-more bumps it before
     * building the next url and undoes the bump on error.
     */
    private int page = 1;
    /**
     * Delay in milliseconds before both the refresh request and the load-more request are sent.
     */
    private int delayMillis = 1000;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImag;
    private String docId;


    /**
     * Keeps the url on the new instance. Every request, including the derived next-page urls, is
     * built from it.
     */
    public static TRSVideoFragment getInstance(String u) {
        TRSVideoFragment fragment = new TRSVideoFragment();
        fragment.url = u;
        return fragment;
    }

    @Override
    protected void initView() {
        binding.refreshlayout.setOnRefreshListener(this);
        mAdapter = new NewsListAdapter(newsList);
        // Inflated once and reused, so onRefresh can remove and re-add the same header view
        // instead of stacking new ones.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_layout, null);
        banner = headView.findViewById(R.id.banner);
        binding.refreshlayout.setOnLoadMoreListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(_mActivity, LinearLayoutManager.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);
        uShare = new UmengSharePopupwindow(_mActivity);
        uShare.setUMShareListener(this);

        mAdapter.addChildClickViewIds(R.id.tv_item_video_image_title, R.id.iv_item_video_thumb,
                R.id.iv_item_video_play, R.id.tv_item_video_share);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position is a data index that excludes the header, so it indexes newsList
                // directly.
                NewsListBean.ListDatasBean bean = newsList.get(position);
                Log.d(TAG, "onItemClick: " + ((view.getId() == R.id.iv_item_video_thumb) || (view.getId() ==
                        R.id.tv_item_video_image_title)));
                if ((view.getId() == R.id.iv_item_video_thumb) || (view.getId() == R.id.tv_item_video_image_title)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", bean.getUrl());
                    bundle1.putString("title", bean.getTitle());
                    bundle1.putString("time", bean.getUpdatedate());
                    bundle1.putString("source", bean.getSource());
                    bundle1.putString("videourl", bean.getVideourl());
                    bundle1.putBoolean("from", true);
                    // The image url is only added when the item has at least one image; otherwise
                    // the detail screen gets no "imgurl" key.
                    if (!bean.getCimgs().isEmpty()) {
                        bundle1.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle1, _mActivity, NewsVideoActivity.class);
                } else if (view.getId() == R.id.iv_item_video_play) {
                    // Only urls ending in ".mp4" play inline; any other video shows a short toast
                    // pointing the user to the detail page.
                    if (bean.getVideourl().endsWith(".mp4")) {
                        // getViewByPosition needs the adapter layout position, which counts header
                        // views. With the banner header present, data index 0 maps to layout
                        // position 1.
                        adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_thumb).setVisibility(View.GONE);
                        adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_play).setVisibility(View.GONE);
                        MyJzvd myJzvd = (MyJzvd) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_image);
                        myJzvd.setUp(bean.getVideourl(), "", 1);
                        // setUp only loads the source, and clicking the player's start button is
                        // what begins playback.
                        myJzvd.startButton.performClick();
                        bean.setCurrentPlay(true);
                    } else {
                        ToastUtils.showShort("请进入详情观看视频");
                    }
                } else if (view.getId() == R.id.tv_item_video_share) {
                    shareUrl = bean.getSharelink();
                    shareTitle = bean.getTitle();
                    shareContent = bean.getTitle();
                    docId = bean.getCid();
                    // Reset before each share so an image from an earlier item is not reused. If
                    // the item has no image, or its first image is empty, a fixed default image
                    // url is used.
                    shareImag = null;
                    if (!bean.getCimgs().isEmpty()) {
                        shareImag = bean.getCimgs().get(0);
                    }
                    if (shareImag == null || "".equals(shareImag)) {
                        shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
                    }
                    uShare.initShareParam(docId, "3", shareTitle + "  ", shareContent, shareImag,
                            shareUrl);
                    uShare.showPopupwindow();
                    // The inflated view serves only as the anchor for showAtLocation and is never
                    // attached to the screen.
                    View view1 = LayoutInflater.from(_mActivity).inflate(R.layout.activity_news_detail, null);
                    uShare.showAtLocation(view1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
        Log.e("BBBBB", "123" + url);
        HttpMethods.getInstance().info.getNewsList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull NewsListBean newsListBean) {
                        newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                        topDatasBeans.addAll(newsListBean.getTop_datas());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dispose();
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is refreshed only on completion, so a failed request leaves
                        // the list as it was.
                        mAdapter.setNewData(newsList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always returns to the first page, so a later load-more asks for page 2 again.
        page = 1;
        // The Handler is created on the thread running onRefresh. The request is posted
        // delayMillis later, with 1000 meaning one second after the pull.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //网络请求
                HttpMethods.getInstance().info.getNewsList(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(@NonNull NewsListBean newsListBean) {
                                // The lists are cleared only once a response arrives, so a failed
                                // refresh keeps the old rows and banner on screen.
                                newsList.clear();
                                topDatasBeans.clear();
                                topTitles.clear();
                                newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                topDatasBeans.addAll(newsListBean.getTop_datas());
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                // On failure the refresh indicator is closed after a 3000 ms
                                // delay, and the list is not touched.
                                binding.refreshlayout.finishRefresh(3000);
                            }

                            @Override
                            public void onComplete() {
                                // With top items present, the banner is refilled and shown as a
                                // header; with none, any existing header is removed so an empty
                                // banner is not left behind.
                                if (!topDatasBeans.isEmpty()) {
                                    // Builds one title per banner item in the same order, which is
                                    // needed because setData pairs each item with the title at the
                                    // same index.
                                    for (int i = 0; i < topDatasBeans.size(); i++) {
                                        topTitles.add(topDatasBeans.get(i).getTitle());
                                    }
                                    banner.setData(topDatasBeans, topTitles);
                                    banner.loadImage(new XBanner.XBannerAdapter() {
                                        @Override
                                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                                            // Each page loads the item's first image, or the full
                                            // placeholder when the item has no images.
                                            if (!topDatasBeans.get(position).getCimgs().isEmpty()) {
                                                GlideImgManager.loadImage(_mActivity,
                                                        topDatasBeans.get(position).getCimgs().get(0),
                                                        (ImageView) view);
                                            } else {
                                                ((ImageView) view).setImageResource(R.mipmap.placeholder_full);
                                            }
                                        }
                                    });

                                    banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                                            ToastUtils.showShort(topDatasBeans.get(position).getTitle());
                                        }
                                    });
                                    // Removing the header before adding it keeps a second refresh
                                    // from stacking two copies of the banner above the list.
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.addHeaderView(headView);
                                    mAdapter.setNewData(newsList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.setNewData(newsList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Closes the indicator only after the adapter is updated, on both
                                // the banner and no-banner paths.
                                refreshLayout.finishRefresh();
                            }
                        });
            }
        }, delayMillis);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every video player when the fragment pauses, so inline playback
        // started from the list does not keep running in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can report the outcome of a share to
        // the UMShareListener callbacks below.
        UMShareAPI.get(_mActivity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request so the url names the new page. For example, going
        // from page 1 to 2 turns every "documents" in the url into "next_2".
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //网络请求
                HttpMethods.getInstance().info.getNewsList(url.replace("documents", "next_" + page))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(@NonNull NewsListBean newsListBean) {
                                // Empty pages add nothing. The adapter is still reset on
                                // completion, so loading past the last page leaves the list
                                // unchanged.
                                if (newsListBean.getList_datas().size() > 0) {
                                    newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                // Undoes the increment so the next load-more asks for the same
                                // page again instead of skipping it.
                                page--;
                                binding.refreshlayout.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {
                                mAdapter.setNewData(newsList);
                                mAdapter.notifyDataSetChanged();
                                // Ends the load-more indicator only after the new rows are handed
                                // to the adapter.
                                binding.refreshlayout.finishLoadMore();
                            }
                        });
            }
        }, delayMillis);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Called by the share SDK when a share succeeds, and shows a short success toast.
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Shows a short failure toast. The throwable is not logged.
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Called when the user backs out of sharing, and shows a short cancel toast.
        ToastUtils.showShort("分享取消");
    }
}
