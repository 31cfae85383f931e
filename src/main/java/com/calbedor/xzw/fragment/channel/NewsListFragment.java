/*
 * Shows one news channel as a pull-to-refresh RecyclerView list, with a banner header built from
 * the response's top items when there are any. initData does the first fetch of the channel url
 * and appends to the shared lists. onRefresh fetches the same url again and replaces the lists.
 * onLoadMore fetches the next page and appends. All three write newsList and topDatasBeans, which
 * the adapter, the banner loader and the click handlers read by position, and each applies its
 * results to the views in onComplete on the main thread. Row, title and banner taps open one of
 * four detail activities, chosen by type and url suffix, and pass the item's fields in a Bundle.
 */
package com.calbedor.xzw.fragment.channel;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment<FragmentNewslistBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Channel url, set only through getInstance. Every request is built from it, and load-more
     * derives page urls by text replacement on it.
     */
    private String url;
    private NewsListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initView and again to setNewData, so the
     * adapter and the click handlers always see what the observers last wrote here.
     */
    private List<NewsListBean.ListDatasBean> newsList = new ArrayList<>();
    /**
     * Banner items from the last response; the banner image loader and banner click listener both
     * index this list by banner position.
     */
    private List<NewsListBean.TopDatasBean> topDatasBeans = new ArrayList<>();
    /**
     * Filled with the top items' titles in banner order on completion and emptied at the start of
     * each successful refresh.
     */
    private List<String> topTitles = new ArrayList<>();
    /**
     * Inflated once in initView and reused; refresh removes and re-adds this same view instead of
     * inflating a new header.
     */
    private View headView;
    private XBanner banner;
    private static final String TAG = "main";
    /**
     * Page counter for load-more. Refresh resets it to 1, load-more increments it before
     * requesting, and a failed load-more decrements it so the next attempt asks for the same page
     * again.
     */
    private int page = 1;
    /**
     * Delay in milliseconds (1000) before refresh and load-more start their requests.
     */
    private int delayMillis = 1000;

    /**
     * Creates the fragment for one channel; the url must be set here before initData runs, because
     * every request is built from it.
     */
    public static NewsListFragment getInstance(String url) {
        NewsListFragment fragment = new NewsListFragment();
        fragment.url = url;
        return fragment;
    }

    @Override
    protected void initView() {
        // This fragment serves as both the refresh and the load-more listener of the same layout.
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);
        // The adapter is backed by newsList itself, so appending to that list and notifying is
        // enough to show new rows.
        mAdapter = new NewsListAdapter(newsList);
        // Inflated with a null parent and not attached yet; it is added to the adapter only once
        // top data has arrived.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_layout, null);
        banner = headView.findViewById(R.id.banner);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);
        // Only view ids registered here reach onItemChildClick, so the video title tap is handled
        // separately from a plain row tap.
        mAdapter.addChildClickViewIds(R.id.tv_item_video_image_title);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is used directly as an index into newsList.
                NewsListBean.ListDatasBean listDatasBean = newsList.get(position);
                if (view.getId() == R.id.tv_item_video_image_title) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    bundle.putString("time", listDatasBean.getUpdatedate());
                    bundle.putString("source", listDatasBean.getSource());
                    bundle.putString("videourl", listDatasBean.getVideourl());
                    // Only the first image is passed, and only when the list is non-empty, since
                    // get(0) on an empty list would throw.
                    if (!listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    bundle.putString("type", listDatasBean.getType());
                    bundle.putString("listImgType", listDatasBean.getListpictype());
                    ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                }
            }
        });
        // Row taps are routed in a fixed order: type "tuji" opens the picture viewer; otherwise a
        // url ending in ".json" opens NewsDetailActivity; anything else opens the web view. A
        // "tuji" item whose url also ends in ".json" therefore still goes to the picture viewer.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsListBean.ListDatasBean listDatasBean = newsList.get(position);
                if (listDatasBean.getType().equals("tuji")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                } else if (listDatasBean.getUrl().endsWith(".json")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    // Only this branch passes cname; the web view branch passes docid, cid, type
                    // and source instead.
                    bundle.putString("cname", listDatasBean.getCname());
                    if (!listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                } else {
                    // Fallback for every row that is neither a picture set nor a ".json" url.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("docid", listDatasBean.getDocid());
                    bundle.putString("cid", listDatasBean.getCid());
                    bundle.putString("type", listDatasBean.getType());
                    bundle.putString("source", listDatasBean.getSource());
                    bundle.putString("title", listDatasBean.getTitle());
                    if (!listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsWebviewActivity.class);
                }
            }
        });
    }

    //使用反射获取首页Banner的TextView,设置多行显示主标题
    private void reflectBanner(XBanner xBanner) {
        Field mTipTv;
        try {
            // getDeclaredField sees only fields declared on the runtime class itself. If no field
            // of that name exists, NoSuchFieldException is caught below, and the tip text stays
            // single-line.
            mTipTv = xBanner.getClass().getDeclaredField("mTipTv");
            mTipTv.setAccessible(true);
            TextView tipTextView = (TextView) mTipTv.get(xBanner);
            // Turning off single-line mode lets long banner titles wrap instead of being cut to
            // one line.
            tipTextView.setSingleLine(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment; it must contain the refreshlayout and recyclerview
        // used through binding.
        return R.layout.fragment_newslist;
    }

    @Override
    protected void initData() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // list and view updates below touch views on the UI thread. This first load appends to the
        // lists without clearing them.
        HttpMethods.getInstance().info.getNewsList(url).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to BaseFragment's addDisposable so the base
                        // class holds it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean newsListBean) {
                        // The raw list_datas are passed through getTypeList before being appended;
                        // the adapter only ever sees that result.
                        newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                        topDatasBeans.addAll(newsListBean.getTop_datas());

                    }

                    @Override
                    public void onError(Throwable t) {
                        dispose();
                        // The log line includes the channel url so a failing channel can be told
                        // apart from others.
                        Log.e(TAG, "onError: " + url + "___" + t.toString());
                    }

                    @Override
                    public void onComplete() {
                        //添加Banner首页头布局
                        if (!topDatasBeans.isEmpty()) {
                            // Titles are collected in the same order as topDatasBeans, so index i
                            // of topTitles matches banner position i.
                            for (int i = 0; i < topDatasBeans.size(); i++) {
                                topTitles.add(topDatasBeans.get(i).getTitle());
                            }
                            // The banner gets the same list instance the loader and click listener
                            // index, so banner position n always maps to topDatasBeans.get(n).
                            banner.setBannerData(topDatasBeans);
                            //加载广告图片
                            banner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // An item with no images shows the full placeholder instead of
                                    // calling Glide with a missing url.
                                    if (!topDatasBeans.get(position).getCimgs().isEmpty()) {
                                        GlideImgManager.loadImage(_mActivity, topDatasBeans.get(position).getCimgs().get(0), (ImageView) view);
                                    } else {
                                        ((ImageView) view).setImageResource(R.mipmap.placeholder_full);
                                    }
                                }
                            });
                            // Banner routing adds a "shipin" case before the ".json" check. For
                            // example, a "shipin" item with a ".json" url opens NewsVideoActivity
                            // here, while the row click handler would open NewsDetailActivity for
                            // it.
                            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    NewsListBean.TopDatasBean topDatasBean = topDatasBeans.get(position);
                                    if (topDatasBean.getType().equals("tuji")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", topDatasBean.getUrl());
                                        bundle.putString("title", topDatasBean.getTitle());
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                                    } else if (topDatasBean.getType().equals("shipin")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", topDatasBean.getUrl());
                                        bundle.putString("title", topDatasBean.getTitle());
                                        bundle.putString("time", topDatasBean.getUpdatedate());
                                        bundle.putString("source", topDatasBean.getSource());
                                        bundle.putString("videourl", topDatasBean.getVideourl());
                                        if (!topDatasBean.getCimgs().isEmpty()) {
                                            bundle.putString("imgurl", topDatasBean.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                                    } else if (topDatasBean.getUrl().endsWith(".json")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", topDatasBean.getUrl());
                                        bundle.putString("title", topDatasBean.getTitle());
                                        if (!topDatasBean.getCimgs().isEmpty()) {
                                            bundle.putString("imgurl", topDatasBean.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", topDatasBean.getUrl());
                                        bundle.putString("url", topDatasBean.getUrl());
                                        bundle.putString("docid", topDatasBean.getDocid());
                                        bundle.putString("cid", topDatasBean.getCid());
                                        bundle.putString("type", topDatasBean.getType());
                                        bundle.putString("source", topDatasBean.getSource());
                                        bundle.putString("title", topDatasBean.getTitle());
                                        // Only the banner's web view route passes publishTime,
                                        // taken from the item's update date.
                                        bundle.putString("publishTime", topDatasBean.getUpdatedate());
                                        if (!topDatasBean.getCimgs().isEmpty()) {
                                            bundle.putString("imgurl", topDatasBean.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsWebviewActivity.class);
                                    }
                                }
                            });

                            // The header is added only when top items exist; otherwise the list is
                            // shown without a banner.
                            mAdapter.addHeaderView(headView);
                            // setNewData receives the same newsList instance the adapter already
                            // holds, followed by a full notify so every row is rebound.
                            mAdapter.setNewData(newsList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.setNewData(newsList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts paging over, so the next load-more requests page 2.
        page = 1;
        // The no-argument Handler posts to the looper of the thread calling onRefresh and runs the
        // request after delayMillis.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                HttpMethods.getInstance().info.getNewsList(url).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean newsListBean) {
                                // Clearing happens only once new data has arrived, so the old list
                                // stays on screen during the request and is left untouched if the
                                // request fails.
                                newsList.clear();
                                topDatasBeans.clear();
                                topTitles.clear();
                                newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                topDatasBeans.addAll(newsListBean.getTop_datas());

                            }

                            @Override
                            public void onError(Throwable t) {
                                dispose();
                                Log.e(TAG, "onError: " + t.toString());
                                // On failure the refresh indicator is closed after a 3000 ms
                                // delay; success closes it immediately in onComplete.
                                binding.refreshlayout.finishRefresh(3000);
                            }

                            @Override
                            public void onComplete() {
                                if (!topDatasBeans.isEmpty()) {
                                    for (int i = 0; i < topDatasBeans.size(); i++) {
                                        topTitles.add(topDatasBeans.get(i).getTitle());
                                    }
                                    banner.setBannerData(topDatasBeans);
                                    //加载广告图片
                                    banner.loadImage(new XBanner.XBannerAdapter() {
                                        @Override
                                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                                            if (!topDatasBeans.get(position).getCimgs().isEmpty()) {
                                                GlideImgManager.loadImage(_mActivity, topDatasBeans.get(position).getCimgs().get(0), (ImageView) view);
                                            } else {
                                                ((ImageView) view).setImageResource(R.mipmap.placeholder_full);
                                            }
                                        }
                                    });
                                    banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                                            NewsListBean.TopDatasBean topDatasBean = topDatasBeans.get(position);
                                            if (topDatasBean.getType().equals("tuji")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", topDatasBean.getUrl());
                                                bundle.putString("title", topDatasBean.getTitle());
                                                ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                                            } else if (topDatasBean.getType().equals("shipin")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", topDatasBean.getUrl());
                                                bundle.putString("title", topDatasBean.getTitle());
                                                bundle.putString("time", topDatasBean.getUpdatedate());
                                                bundle.putString("source", topDatasBean.getSource());
                                                bundle.putString("videourl", topDatasBean.getVideourl());
                                                if (!topDatasBean.getCimgs().isEmpty()) {
                                                    bundle.putString("imgurl", topDatasBean.getCimgs().get(0));
                                                }
                                                ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                                            } else if (topDatasBean.getUrl().endsWith(".json")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", topDatasBean.getUrl());
                                                bundle.putString("title", topDatasBean.getTitle());
                                                if (!topDatasBean.getCimgs().isEmpty()) {
                                                    bundle.putString("imgurl", topDatasBean.getCimgs().get(0));
                                                }
                                                ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", topDatasBean.getUrl());
                                                bundle.putString("docid", topDatasBean.getDocid());
                                                bundle.putString("cid", topDatasBean.getCid());
                                                bundle.putString("type", topDatasBean.getType());
                                                bundle.putString("source", topDatasBean.getSource());
                                                bundle.putString("title", topDatasBean.getTitle());
                                                if (!topDatasBean.getCimgs().isEmpty()) {
                                                    bundle.putString("imgurl", topDatasBean.getCimgs().get(0));
                                                }
                                                ActivityUtils.startActivity(bundle, _mActivity, NewsWebviewActivity.class);
                                            }
                                        }
                                    });
                                    // The previous header is removed before adding it again, so
                                    // repeated refreshes do not stack banner headers. The count
                                    // check treats any header as headView, which holds because
                                    // headView is the only header this code adds.
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.addHeaderView(headView);
                                    mAdapter.setNewData(newsList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // If the new response has no top items, the old banner header
                                    // is removed so a stale banner is not shown.
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.setNewData(newsList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // Refresh ends only after the adapter has been given the new data.
                                refreshLayout.finishRefresh();
                            }
                        });
            }
        }, delayMillis);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd video player when the fragment pauses, so playback inside list items
        // stops when the user leaves.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the delayed request, and the runnable reads it when it
        // runs.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page url is built by replacing every "documents" in the channel url with
                // "next_" plus the page. For example, on page 2 a url containing "/documents/" is
                // requested with "/next_2/" in its place. A url without "documents" is requested
                // unchanged.
                HttpMethods.getInstance().info.getNewsList(url.replace("documents", "next_" + page)).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean newsListBean) {
                                // An empty page appends nothing, but onComplete still rebinds the
                                // list and ends the load-more indicator.
                                if (newsListBean.getList_datas().size() > 0) {
                                    newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                dispose();
                                Log.e(TAG, "onError: " + t.toString());
                                // Undoing the increment makes the next load-more retry the page
                                // that failed instead of skipping it.
                                page--;
                                binding.refreshlayout.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {
                                // The whole list is rebound after appending; the banner header is
                                // left as it was.
                                mAdapter.setNewData(newsList);
                                mAdapter.notifyDataSetChanged();
                                binding.refreshlayout.finishLoadMore();

                            }
                        });
            }
        }, delayMillis);
    }
}
