/*
 * Shows a scrolling news list with an optional banner of top items above it, loaded as JSON
 * through HttpMethods with RxJava: requests run on an io thread and results arrive on the main
 * thread. initView wires the refresh layout, adapter and row clicks; initData does the first load;
 * onRefresh reloads the first page and onLoadMore appends later pages, both after a delay. The
 * lists newsList, topDatasBeans and topTitles are shared state: each observer fills them in onNext
 * and binds them to the adapter or banner in onComplete. Row and banner clicks read these lists by
 * position and open a detail activity chosen from the item's type or URL.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

public class TibetanImageFragment extends BaseFragment<FragmentNewslistBinding> implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "main";
    private NewsListAdapter mAdapter;
    private View headView;
    private XBanner banner;
    /**
     * This same list object is given to the adapter in initView, so the observers change it in
     * place and then call setNewData and notifyDataSetChanged to redraw the rows.
     */
    private List<NewsListBean.ListDatasBean> newsList = new ArrayList<>();
    /**
     * Kept parallel to topTitles: topTitles[i] is the title of topDatasBeans[i], and both are
     * passed together to banner.setData.
     */
    private List<NewsListBean.TopDatasBean> topDatasBeans = new ArrayList<>();
    private List<String> topTitles = new ArrayList<>();
    /**
     * Number of the last page loaded; 1 stands for the documents file, and onLoadMore raises it
     * before each request.
     */
    private int page = 1;
    //延时加载
    private int delayMillis = 1000;
    private String url;

    /**
     * Sets url straight on the new instance's field; when it is null or empty, initView
     * substitutes a default list address.
     */
    public static TibetanImageFragment getInstance(String url) {
        TibetanImageFragment imageFragment = new TibetanImageFragment();
        imageFragment.url = url;
        return imageFragment;
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(url)) {
            url = "http://app.news.example/tb/media/pic/documents.json";
        }
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);

        mAdapter = new NewsListAdapter(newsList);
        // The header is inflated with no parent and is attached to the adapter only in initData's
        // onComplete, and only when top items exist.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_layout, null);
        banner = headView.findViewById(R.id.banner);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click position is used directly as an index into newsList, the list backing
                // the adapter.
                NewsListBean.ListDatasBean listDatasBean = newsList.get(position);
                // Branches are tried in order: type "tuji" opens the picture detail, else a URL
                // ending in ".json" opens the native detail, else the web view. For example, a
                // "tuji" item whose URL ends in ".json" still goes to NewsPicDetailActivity.
                if (listDatasBean.getType().equals("tuji")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                } else if (listDatasBean.getUrl().endsWith(".json")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    // Only the first image is passed on; with an empty image list the bundle has
                    // no "imgurl" key at all.
                    if (!listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    //文档id
                    bundle.putString("docid", listDatasBean.getDocid());
                    //栏目id
                    bundle.putString("cid", listDatasBean.getCid());
                    bundle.putString("type", listDatasBean.getType());
                    //来源
                    bundle.putString("source", listDatasBean.getSource());
                    //H5页面title
                    bundle.putString("title", listDatasBean.getTitle());
                    if (!listDatasBean.getCimgs().isEmpty()) {
                        //新闻配图
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsWebviewActivity.class);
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
        // The first load appends into the shared lists without clearing them; the Disposable is
        // handed to addDisposable from BaseFragment.
        HttpMethods.getInstance().info.getNewsList("http://app.news.example/tb/media/pic/documents.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean newsListBean) {
                        // Items arrive in onNext, but nothing is drawn until onComplete binds the
                        // adapter.
                        newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                        topDatasBeans.addAll(newsListBean.getTop_datas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                        // On failure the error is only logged and the lists keep whatever they
                        // held.
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        //处理焦点图
                        if (!topDatasBeans.isEmpty()) {
                            // Builds one title per top item, in the same order, for the banner
                            // captions.
                            for (int i = 0; i < topDatasBeans.size(); i++) {
                                topTitles.add(topDatasBeans.get(i).getTitle());
                            }

                            //绑定数据
                            banner.setData(topDatasBeans, topTitles);
                            //banner加载图片
                            banner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    //焦点图图片为空时使用占位图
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
                                    // "tuji" opens the picture detail, "shipin" opens the video
                                    // page with extra time, source and video keys, and any other
                                    // type opens the native news detail.
                                    if (topDatasBean.getType().equals("tuji")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", topDatasBean.getUrl());
                                        bundle.putString("title", topDatasBean.getTitle());
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                                    } else if (topDatasBean.getType().equals("shipin")) {
                                        Bundle bundle = new Bundle();
                                        //video链接
                                        bundle.putString("url", topDatasBean.getUrl());
                                        //video标题
                                        bundle.putString("title", topDatasBean.getTitle());
                                        //视频发布时间
                                        bundle.putString("time", topDatasBean.getUpdatedate());
                                        //视频来源
                                        bundle.putString("source", topDatasBean.getSource());
                                        //视频地址
                                        bundle.putString("videourl", topDatasBean.getVideourl());
                                        if (!topDatasBean.getCimgs().isEmpty()) {
                                            //视频标题图
                                            bundle.putString("imgurl", topDatasBean.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", topDatasBean.getUrl());
                                        bundle.putString("title", topDatasBean.getTitle());
                                        if (!topDatasBean.getCimgs().isEmpty()) {
                                            bundle.putString("imgurl", topDatasBean.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                                    }
                                }
                            });
                            // The header is added only here, after the banner is filled, so a
                            // first load with no top items shows no banner.
                            mAdapter.addHeaderView(headView);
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
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to 1 makes the next load-more request page 2 again.
        page = 1;
        // The request starts after delayMillis, 1000 ms; the Handler is created on the calling
        // thread, and subscribeOn moves the network call off it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpMethods.getInstance().info.getNewsList(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean newsListBean) {
                                // The lists are cleared only once new data has arrived, so the old
                                // rows stay visible while the request is pending; clearing
                                // topTitles stops onComplete from adding duplicate titles.
                                newsList.clear();
                                topDatasBeans.clear();
                                topTitles.clear();
                                newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                topDatasBeans.addAll(newsListBean.getTop_datas());
                            }

                            @Override
                            public void onError(Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                // Closes the refresh header after a 3000 ms delay, leaving the old
                                // list in place.
                                binding.refreshlayout.finishRefresh(3000);
                            }

                            @Override
                            public void onComplete() {
                                // The banner is rebound with the refreshed top items, since it
                                // reads topDatasBeans by position when it loads images or handles
                                // clicks.
                                for (int i = 0; i < topDatasBeans.size(); i++) {
                                    topTitles.add(topDatasBeans.get(i).getTitle());
                                }
                                banner.setData(topDatasBeans, topTitles);
                                // Binds the refilled list; the header is not added here, so it
                                // appears only if initData added it.
                                mAdapter.setNewData(newsList);
                                mAdapter.notifyDataSetChanged();
                                // Uses the refreshlayout passed to onRefresh, which is the same
                                // layout the fragment registered itself with.
                                refreshlayout.finishRefresh();
                            }
                        });
            }
        }, delayMillis);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any Jzvd video players when the fragment is paused.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incremented before the request, so the first load-more asks for page 2.
        page++;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The next page's address comes from replacing "documents" in url with "next_"
                // plus the page; for example ".../documents.json" with page 2 becomes
                // ".../next_2.json". String.replace changes every occurrence of "documents".
                HttpMethods.getInstance().info.getNewsList(url.replace("documents", "next_" + page))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean newsListBean) {
                                // An empty page adds nothing, but onComplete still rebinds the
                                // adapter and closes the footer.
                                if (newsListBean.getList_datas().size() > 0) {
                                    newsList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                // Stepping page back means the next load-more asks for the same
                                // page number again.
                                page--;
                                binding.refreshlayout.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {
                                // Rebinds the grown list and closes the load-more footer.
                                mAdapter.setNewData(newsList);
                                mAdapter.notifyDataSetChanged();
                                binding.refreshlayout.finishLoadMore();
                            }
                        });
            }
        }, delayMillis);
    }
}
