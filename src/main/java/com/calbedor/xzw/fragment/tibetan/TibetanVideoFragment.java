/*
 * Shows a pull-to-refresh list of video news items through NewsListAdapter, fetched as a
 * NewsListBean from a JSON feed via HttpMethods on an IO thread with results delivered on the main
 * thread. initView wires the refresh layout, the adapter, a banner header view and the share
 * popup. initData does the first load, onRefresh reloads the list and rebuilds the banner header,
 * and onLoadMore appends the next page. A click on a row's child view either opens
 * NewsVideoActivity, plays an mp4 inline in the row's MyJzvd, or opens the share popup, whose
 * outcome comes back to this fragment's UMShareListener callbacks as toasts. newsList is the
 * shared backing list that every load mutates and that click handling indexes by position.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is itself the refresh, load-more and share listener, so the refresh layout and the
 * share popup call the callbacks at the bottom of this class directly.
 */
public class TibetanVideoFragment extends BaseFragment<FragmentNewslistBinding> implements OnRefreshListener, OnLoadMoreListener, UMShareListener {
    private static final String TAG = "mainssss";
    /**
     * Backing list given to the adapter at construction and again through setNewData after each
     * load; refresh clears it and load-more appends to it, and click handling reads items from it
     * by position.
     */
    private List<NewsListBean.ListDatasBean> newsList = new ArrayList<>();
    /**
     * Banner entries. initData and onRefresh both fill this list, but only onRefresh turns it into
     * the banner header.
     */
    private List<NewsListBean.TopDatasBean> topDatasBeans = new ArrayList<>();
    /**
     * Parallel to topDatasBeans: the title at index i belongs to entry i. It is cleared and
     * rebuilt on each refresh.
     */
    private List<String> topTitles = new ArrayList<>();
    /**
     * Base feed address from which onLoadMore derives page addresses. initView assigns it,
     * replacing any value set by getInstance.
     */
    private String url;
    /**
     * Page counter: set to 1 on refresh, incremented before each load-more request and decremented
     * when that request fails.
     */
    private int page = 1;
    /**
     * Delay in milliseconds before a refresh or load-more request is started.
     */
    private int delayMillis = 1000;
    private NewsListAdapter mAdapter;

    // 分享相关变量
    private UmengSharePopupwindow uShare;
    /**
     * These share fields are filled from the clicked item just before initShareParam is called, so
     * they hold the data of the most recently shared row.
     */
    private String docId;
    private String shareImag;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * Header layout that contains the banner. It is inflated once and attached to or detached from
     * the adapter as a header by onRefresh.
     */
    private View headView;

    /**
     * Stores url straight on the field rather than in an arguments Bundle.
     */
    public static TibetanVideoFragment getInstance(String url) {
        TibetanVideoFragment newsListFragment = new TibetanVideoFragment();
        newsListFragment.url = url;
        return newsListFragment;
    }

    /**
     * Registers the listeners, then builds the adapter and the header view. The banner is looked
     * up here but is only shown once onRefresh adds headView as a header.
     */
    @Override
    protected void initView() {
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);
        mAdapter = new NewsListAdapter(newsList);
        // Inflated without a parent so that it can be handed to the adapter as a header view
        // later.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_layout, null);
        banner = headView.findViewById(R.id.banner);
        url= "http://app.news.example/tb/media/video/documents.json";
        binding.refreshlayout.setOnLoadMoreListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);
        
        // 初始化UmengSharePopupwindow
        uShare = new UmengSharePopupwindow(_mActivity);
        uShare.setUMShareListener(this);

        // 设置可点击的子控件ID
        mAdapter.addChildClickViewIds(R.id.tv_item_video_image_title, R.id.iv_item_video_thumb, R.id.iv_item_video_play, R.id.tv_item_video_share);
        // This anonymous listener keeps its own debounce time and the currently playing row, view
        // and bean, shared across every child click on this adapter.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // A click within 800 ms of the last accepted click is dropped. For example, clicks at
            // 1000, 1500 and 1900 ms: 1500 is ignored (500 < 800) and 1900 is accepted (900 ≥
            // 800).
            private static final long CLICK_INTERVAL = 800; // 防抖间隔（毫秒）
            private long lastClickTime = 0;
            // -1 means no row has started inline playback yet.
            private int currentPlayingPosition = -1; // 记录当前正在播放的视频位置
            private MyJzvd currentPlayingJzvd = null; // 记录当前正在播放的视频控件
            // Used to check that the row at currentPlayingPosition still holds the same item
            // before its views are restored.
            private NewsListBean.ListDatasBean currentPlayingBean = null; // 记录当前正在播放的视频数据

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception thrown while handling a click is caught and shown as a generic
                // failure toast.
                try {
                    // 防抖处理，避免快速点击导致问题
                    long currentTime = System.currentTimeMillis();
                    // lastClickTime is updated only when a click is accepted, so a burst of clicks
                    // cannot keep pushing the window forward.
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        return; // 如果点击间隔太短，直接返回
                    }
                    lastClickTime = currentTime;

                    // 获取数据
                    NewsListBean.ListDatasBean bean = newsList.get(position);
                    // A null entry stops handling with a toast, before any view is touched.
                    if (bean == null) {
                        ToastUtils.showShort("视频信息异常");
                        return;
                    }

                    // 处理缩略图点击事件 - 跳转到详情页
                    if (view.getId() == R.id.iv_item_video_thumb || view.getId() == R.id.tv_item_video_image_title) {
                        // A click on the thumbnail or the title opens the detail activity instead
                        // of playing in the list.
                        String videourl = bean.getVideourl();
                        // An empty video address aborts before any Bundle is built or navigation
                        // happens.
                        if (TextUtils.isEmpty(videourl)) {
                            ToastUtils.showShort("视频地址为空");
                            return;
                        }

                        // 补全视频链接
                        videourl = adaptVideoUrl(videourl);

                        // 创建Bundle传递数据
                        Bundle bundle = new Bundle();
                        // Keys the detail activity receives; videourl has already passed through
                        // adaptVideoUrl.
                        bundle.putString("url", bean.getUrl());
                        bundle.putString("title", bean.getTitle());
                        bundle.putString("time", bean.getUpdatedate());
                        bundle.putString("source", bean.getSource());
                        bundle.putString("videourl", videourl);
                        bundle.putBoolean("from", true);

                        // 处理图片URL
                        if (!bean.getCimgs().isEmpty()) {
                            // imgurl is only put in the Bundle when the item has at least one
                            // image; the first image is used.
                            bundle.putString("imgurl", bean.getCimgs().get(0));
                        }

                        // 跳转到视频详情页
                        ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);

                    }
                    // 处理播放按钮点击事件 - 在列表中播放
                    else if (view.getId() == R.id.iv_item_video_play) {
                        // 只有mp4地址才在列表中播放
                        String videourl = bean.getVideourl();
                        // Only addresses ending in ".mp4" play inline. For example, an address
                        // ending in ".m3u8" fails this check and gets the "open detail" toast.
                        if (TextUtils.isEmpty(videourl) || !videourl.endsWith(".mp4")) {
                            ToastUtils.showShort("请进入详情观看视频");
                            return;
                        }

                        // 补全视频链接
                        videourl = adaptVideoUrl(videourl);

                        // 暂停之前播放的视频
                        if (currentPlayingJzvd != null && currentPlayingPosition != position) {
                            // When a different row was playing, all players are released first.
                            // That row's thumbnail and play button are shown again only if the
                            // list still has the same bean object at that position.
                            MyJzvd.releaseAllVideos();
                            // 恢复之前视频项的显示状态
                            if (currentPlayingPosition < newsList.size() && newsList.get(currentPlayingPosition) == currentPlayingBean) {
                                // Adapter positions include header rows, so the header count is
                                // added. getViewByPosition can return null for a row that is not
                                // on screen, which is why each view is null-checked.
                                View prevThumb = adapter.getViewByPosition(currentPlayingPosition + adapter.getHeaderLayoutCount(), R.id.iv_item_video_thumb);
                                View prevPlay = adapter.getViewByPosition(currentPlayingPosition + adapter.getHeaderLayoutCount(), R.id.iv_item_video_play);
                                if (prevThumb != null) prevThumb.setVisibility(View.VISIBLE);
                                if (prevPlay != null) prevPlay.setVisibility(View.VISIBLE);
                            }
                            // Clears the play flag on the previous item, whether or not its views
                            // could be restored.
                            currentPlayingBean.setCurrentPlay(false);
                        }

                        // 获取当前项视图组件
                        View thumb = adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_thumb);
                        View playBtn = adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_play);
                        // The row's player view. If it is missing, the click stops below before
                        // any visibility change.
                        MyJzvd jzvd = (MyJzvd) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_image);

                        // 确保视频控件存在
                        if (jzvd == null) {
                            ToastUtils.showShort("播放控件加载失败");
                            return;
                        }

                        // 设置视频显示状态
                        if (thumb != null) thumb.setVisibility(View.GONE);
                        if (playBtn != null) playBtn.setVisibility(View.GONE);
                        // Swaps the row from thumbnail and play button to the player view before
                        // playback starts.
                        jzvd.setVisibility(View.VISIBLE);

                        // 在列表中直接播放视频
                        MyJzvd.releaseAllVideos();
                        // Failures in setUp or in scheduling playback are caught here so the row
                        // can be put back to its pre-play state.
                        try {
                            // 设置视频URL
                            jzvd.setUp(videourl, "", 1);

                            // 延迟后开始播放
                            jzvd.postDelayed(() -> {
                                // Playback is started by clicking the player's own start button,
                                // posted 100 ms after setUp instead of run immediately.
                                if (jzvd != null) {
                                    jzvd.startButton.performClick();
                                }
                            }, 100);

                            // 更新播放状态
                            bean.setCurrentPlay(true);
                            // Records the playing row so the next play click on another row can
                            // stop and restore it.
                            currentPlayingPosition = position;
                            currentPlayingJzvd = jzvd;
                            currentPlayingBean = bean;
                        } catch (Exception e) {
                            // Reverses the visibility swap and clears the play flag, so the row
                            // looks as it did before the click.
                            e.printStackTrace();
                            ToastUtils.showShort("视频播放失败，请检查网络或稍后重试");
                            // 失败后恢复显示状态
                            if (thumb != null) thumb.setVisibility(View.VISIBLE);
                            if (playBtn != null) playBtn.setVisibility(View.VISIBLE);
                            jzvd.setVisibility(View.GONE);
                            bean.setCurrentPlay(false);
                        }
                    }
                    // 处理分享点击事件
                    else if (view.getId() == R.id.tv_item_video_share) {
                        // 准备分享数据
                        shareUrl = bean.getSharelink();
                        // Title is used both as the share title and as the share content.
                        shareTitle = bean.getTitle();
                        shareContent = bean.getTitle();
                        docId = bean.getCid();

                        // 如果有图片则使用，否则使用默认图片
                        if (!bean.getCimgs().isEmpty()) {
                            shareImag = bean.getCimgs().get(0);
                        } else {
                            shareImag = null;
                        }
                        // Falls back to a fixed default image when the item has no image or its
                        // first image is empty.
                        if (shareImag == null || "".equals(shareImag)) {
                            shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
                        }

                        // 初始化分享参数
                        uShare.initShareParam(docId, "3", shareTitle + "  ", shareContent, shareImag, shareUrl);

                        // 显示分享弹窗
                        uShare.showPopupwindow();
                        // A freshly inflated detail layout is used only as the anchor that
                        // showAtLocation needs to place the popup at the bottom centre.
                        // initShareParam runs before the popup is shown so it opens with this
                        // item's data.
                        View parentView = LayoutInflater.from(_mActivity).inflate(R.layout.activity_news_detail, null);
                        uShare.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("操作失败，请稍后重试");
                }
            }
        });
    }
    

    // 适配视频URL，确保链接可用
    private String adaptVideoUrl(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return "";
        }

        // 确保URL是以http://或https://开头的
        if (!originalUrl.startsWith("http://") && !originalUrl.startsWith("https://")) {
            // 缺少协议时补上http://
            return "http://" + originalUrl;
        }

        return originalUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newslist;
    }

    /**
     * First load: appends to newsList and topDatasBeans without clearing them. No banner is built
     * here, and the adapter only sees the data in onComplete.
     */
    @Override
    protected void initData() {

        // Requests the fixed first-page feed address rather than the url field.
        HttpMethods.getInstance().info.getNewsList("http://app.news.example/tb/media/video/documents.json")
                // 事件的初始线程——–被观察者所在的线程，调用subscribeOn()可以指定被观察者所在的线程
                .subscribeOn(Schedulers.io())
                // 事件的结果在什么线程——–订阅者所在的线程， 发送消息在哪里执行，调用observeOn()可以指定订阅者所在的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        //保存d，用于清除订阅事件
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean value) {
                        //成功返回数据
                        newsList.addAll(value.getTypeList(value.getList_datas()));
                        topDatasBeans.addAll(value.getTop_datas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the subscription is disposed and the failure logged. The
                        // adapter and the lists keep whatever they already held.
                        dispose();
                        Log.e(TAG, "onError: " + e.toString());

                    }

                    @Override
                    public void onComplete() {
                        // Reached only after the stream ends without error, so a failed load never
                        // replaces the adapter data.
                        mAdapter.setNewData(newsList);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Found inside headView in initView and given its data, image loader and click handler in
     * onRefresh.
     */
    private XBanner banner;

    /**
     * Resets the page to 1 and, after delayMillis, refetches the first-page feed, replaces the
     * lists, rebuilds the banner header and ends the refresh animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1; // 重置页码
        
        // 实现下拉刷新功能
        new Handler().postDelayed(new Runnable() {
            // Runs on the main thread after the delay. The request itself is moved to an IO thread
            // by subscribeOn.
            @Override
            public void run() {
                // 重新获取数据
                HttpMethods.getInstance().info.getNewsList("http://app.news.example/tb/media/video/documents.json")
                        // 事件的初始线程——–被观察者所在的线程，调用subscribeOn()可以指定被观察者所在的线程
                        .subscribeOn(Schedulers.io())
                        // 事件的结果在什么线程——–订阅者所在的线程， 发送消息在哪里执行，调用observeOn()可以指定订阅者所在的线程
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                //保存d，用于清除订阅事件
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean value) {
                                //清空原有数据
                                newsList.clear();
                                // Lists are cleared inside onNext, so on a failed request the
                                // previous items and banner entries stay in place.
                                topDatasBeans.clear();
                                // Cleared as well, so repeated refreshes rebuild the titles
                                // instead of appending duplicates.
                                topTitles.clear();
                                
                                //添加新数据
                                newsList.addAll(value.getTypeList(value.getList_datas()));
                                topDatasBeans.addAll(value.getTop_datas());
                            }

                            @Override
                            public void onError(Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                //完成刷新
                                binding.refreshlayout.finishRefresh(3000);
                            }

                            @Override
                            public void onComplete() {
                                // 只有在有banner数据的情况下才处理banner
                                if (!topDatasBeans.isEmpty()) {
                                    // Builds one title per banner entry in the same order, as
                                    // setData expects the two lists to line up.
                                    for (int i = 0; i < topDatasBeans.size(); i++) {
                                        topTitles.add(topDatasBeans.get(i).getTitle());
                                    }
                                    // 设置banner数据
                                    banner.setData(topDatasBeans, topTitles);
                                    banner.loadImage(new XBanner.XBannerAdapter() {
                                        @Override
                                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                                            // An entry without images shows the placeholder
                                            // resource instead of loading from the network.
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
                                            // A banner click only shows the entry's title as a
                                            // toast.
                                            ToastUtils.showShort(topDatasBeans.get(position).getTitle());
                                        }
                                    });

                                    // 添加banner头
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        // Removing first keeps headView from being added a second
                                        // time across refreshes.
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.addHeaderView(headView);
                                    
                                    // 设置新数据并刷新
                                    mAdapter.setNewData(newsList);
                                    // Adapter data is set after the header change, so the list is
                                    // rebuilt once with the new header count.
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // 如果没有banner数据，直接刷新列表
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        // With no banner entries, any existing header is removed
                                        // so stale banner content is not shown.
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.setNewData(newsList);
                                    mAdapter.notifyDataSetChanged();
                                }

                                //结束刷新
                                refreshLayout.finishRefresh();
                            }
                        });
            }
        }, delayMillis);
    }

    /**
     * Releases every Jzvd player when the fragment pauses, so inline playback stops when it leaves
     * the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Increments the page, then after delayMillis requests that page and appends the items it
     * returns. If the url field is empty, it ends the load-more animation without sending a
     * request.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        
        // 检查URL是否有效
        if (TextUtils.isEmpty(url)) {
            // Ends the loading animation immediately because no request is made.
            binding.refreshlayout.finishLoadMore();
            return;
        }
        
        // 实现加载更多功能
        new Handler().postDelayed(new Runnable() {
            // The page address replaces "documents" in url with "next_" plus the page. For
            // example, with page 2 ".../documents.json" becomes ".../next_2.json". String.replace
            // changes every occurrence.
            @Override
            public void run() {
                // 获取下一页数据
                HttpMethods.getInstance().info.getNewsList(url.replace("documents", "next_" + page))
                        // 事件的初始线程——–被观察者所在的线程，调用subscribeOn()可以指定被观察者所在的线程
                        .subscribeOn(Schedulers.io())
                        // 事件的结果在什么线程——–订阅者所在的线程， 发送消息在哪里执行，调用observeOn()可以指定订阅者所在的线程
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                //保存d，用于清除订阅事件
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean value) {
                                // 有数据时才添加
                                if (value.getList_datas().size() > 0 ){
                                    // 添加新数据到列表
                                    newsList.addAll(value.getTypeList(value.getList_datas()));
                                }
                            }

                            // Only appends when the response has list items; banner entries from
                            // later pages are ignored.
                            @Override
                            public void onError(Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                // Rolls the page back so the next load-more asks for the same page
                                // again. For example, a failed page 3 returns page to 2, and the
                                // next attempt requests next_3 again.
                                page--; // 恢复页码
                                // 完成加载更多
                                binding.refreshlayout.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {
                                // 设置新数据并刷新
                                mAdapter.setNewData(newsList);
                                // Rebinds the whole list, which now includes the appended items,
                                // and then ends the loading animation.
                                mAdapter.notifyDataSetChanged();
                                
                                // 完成加载更多
                                binding.refreshlayout.finishLoadMore();
                            }
                        });
            }
        }, delayMillis);
    }

    /**
     * Share succeeded: shows a fixed toast.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0d");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Share failed: shows a fixed toast; the Throwable is not logged.
        ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f58\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Share cancelled: shows a fixed toast.
        ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f60\u0f51\u0f7c\u0f62\u0f0b\u0f56\u0f0d");
    }

    /**
     * Required by UMShareListener; nothing happens when sharing starts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // 分享开始时的回调
    }
}
