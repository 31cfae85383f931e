/*
 * Shows an English news feed in a pull-to-refresh list, with an optional banner of top stories
 * placed as the list header. initView reads the language setting, wires the refresh, load-more and
 * click handlers, and registers for channel events. initData, onRefresh and onLoadMore each fetch
 * a NewsListBean through HttpMethods on an IO thread and apply it on the main thread. All three
 * write into the shared mList and topList, which the adapter, the banner and every click handler
 * read by position. A channel event replaces url and triggers a refresh, while page tracks which
 * follow-on page load-more asks for next.
 */
package com.calbedor.xzw.fragment.english;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsSearchActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.FragmenEnglishHomeBinding;
import com.calbedor.xzw.event.EnChannelEvent;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.ImageSuitUtil;
import com.calbedor.xzw.utils.StringUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the refresh and load-more listeners for the refresh layout, and UMShareListener so
 * the outcome of a share started from the popup comes back to this fragment as a toast.
 */
public class EnglishHomeFragment extends BaseFragment<FragmenEnglishHomeBinding> implements OnRefreshListener, OnLoadMoreListener, UMShareListener {
    private static final String TAG = "mainEnhome";
    /**
     * Feed items for the list. The adapter is built with this list and is handed it again by
     * setNewData, and click positions index straight into it.
     */
    private List<NewsListBean.ListDatasBean> mList = new ArrayList<>();
    /**
     * Top stories for the banner header. An empty list after a response means no banner header is
     * shown.
     */
    private List<NewsListBean.TopDatasBean> topList = new ArrayList<>();
    private NewsListAdapter mAdapter;
    /**
     * Language index read from preferences, defaulting to 1. The non-mp4 video toast picks its
     * string by it: 0 to 4 are mapped, and any other value keeps the first string.
     */
    int language;
    private String url;
    /**
     * Number of the last follow-on page requested; 0 means only the first page is loaded.
     * onRefresh resets it, onLoadMore raises it, and a failed load lowers it again.
     */
    private int page = 0;
    /**
     * Wait before each refresh or load-more request starts, and also the delay passed to
     * finishRefresh when a refresh fails.
     */
    private int delayMillis = 1000;
    /**
     * Header view holding the banner. It is inflated once and reused, which is why onRefresh
     * removes it before adding it again.
     */
    private View headView;
    private XBanner banner;

    private UmengSharePopupwindow uShare;
    /**
     * Share fields, filled from the tapped item just before the share popup opens.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImag;
    private String docId;


    public EnglishHomeFragment() {

    }


    /**
     * Creates the fragment and sets its url field before returning it.
     */
    public static EnglishHomeFragment getInstance(String url) {
        EnglishHomeFragment fragment = new EnglishHomeFragment();
        fragment.url = url;
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_english_home;
    }


    @Override
    protected void initView() {
        // Read once here; the click handlers use this stored value rather than reading the
        // preference again.
        language = SPUtils.getInstance().getInt("language",1);
        // Registered here and unregistered in onDestroy, so events posted before initView runs are
        // not received.
        EventBus.getDefault().register(this);
        // Feed url used by initData and by refresh, and the base that onLoadMore rewrites for
        // later pages, until a channel event replaces it.
        url = "http://app.portal.example/eng/Headline/documents.json";
        //上拉 下拉
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);


        mAdapter = new NewsListAdapter(mList);
        // Inflated with no parent, so it appears on screen only once the adapter adds it as a
        // header.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_layout_en, null);
        banner = headView.findViewById(R.id.banner);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));//线性 vertical linearlayout
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);
        //分享实例化
        uShare = new UmengSharePopupwindow(_mActivity);
        // Share results from the popup arrive in this fragment's onResult, onError and onCancel.
        uShare.setUMShareListener(this);

        //单击事件
        mAdapter.addChildClickViewIds(R.id.iv_item_video_thumb, R.id.tv_item_video_image_title, R.id.iv_item_video_play, R.id.tv_item_video_share);
        // Child clicks come only from the four views registered just above. Taps elsewhere on a
        // row go to the item click listener instead.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts data rows only, so it indexes mList directly even when the
                // banner header is present.
                NewsListBean.ListDatasBean bean = mList.get(position);
                // Tapping the thumbnail or the title opens the video detail screen with the same
                // extras that an item click of type shipin sends.
                if (view.getId() == R.id.iv_item_video_thumb || view.getId() == R.id.tv_item_video_image_title) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("time", bean.getUpdatedate());
                    bundle.putString("source", bean.getSource());
                    bundle.putString("videourl", bean.getVideourl());
                    bundle.putBoolean("from", true);
                    // getCimgs must not be null here, and only the first image is passed on.
                    if (!bean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                } else if (view.getId() ==R.id.iv_item_video_play){
                    //播放视频
                    if (bean.getVideourl().endsWith(".mp4")) {
                        // getViewByPosition needs the row's position in the whole list, header
                        // included, so the header count is added back. For example, with the
                        // banner header present the count is 1, and data item 0 is found at
                        // position 1.
                        View iv_item_video_thumb = adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_thumb);
                        // The static thumbnail and play icon are hidden before the player in the
                        // same row is set up.
                        iv_item_video_thumb.setVisibility(View.GONE);
                        View iv_item_video_play = adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_play);
                        iv_item_video_play.setVisibility(View.GONE);

                        // The view at R.id.iv_item_video_image must be a MyJzvd, or this cast
                        // fails.
                        MyJzvd mP = (MyJzvd) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_image);
                        ImageSuitUtil.suitDisplay(mP, 16, 9, 1);
                        // The player's own thumbnail shows the item's first image, or a
                        // placeholder when the item has none.
                        if (!bean.getCimgs().isEmpty())
                            GlideImgManager.loadImage(getActivity(), bean.getCimgs().get(0), mP.thumbImageView);
                        else
                            mP.thumbImageView.setImageResource(R.mipmap.placeholder_sp);
                        // The title is empty. startButton.performClick then starts playback as if
                        // the user had tapped the player's start button.
                        mP.setUp(bean.getVideourl(), "", 1);
                        mP.startButton.performClick();
                        // Marks this item as the one now playing.
                        bean.setCurrentPlay(true);//添加标志
                    } else {
                        // A video url that does not end in .mp4 is not played in the row; a toast
                        // is shown instead, with its text chosen by language. For example,
                        // language 1 picks enter_detail_video_english, while a value such as 7
                        // falls to default and keeps enter_detail_video.
                        String show = getResources().getString(R.string.enter_detail_video);
                        switch (language) {
                            case 0:
                                show = getResources().getString(R.string.enter_detail_video);
                                break;
                            case 1:
                                show = getResources().getString(R.string.enter_detail_video_english);
                                break;
                            case 2:
                                show = getResources().getString(R.string.enter_detail_video_tibetan);
                                break;
                            case 3:
                                show = getResources().getString(R.string.enter_detail_video_german);
                                break;
                            case 4:
                                show = getResources().getString(R.string.enter_detail_video_french);
                                break;
                            default:
                                break;
                        }
                        ToastUtils.showShort(show);
                    }
                } else if (view.getId() ==R.id.tv_item_video_share){
                    //分享单击事件
                    shareUrl = bean.getSharelink();
                    shareTitle = bean.getTitle();
                    shareContent = bean.getTitle();
                    // The share id is taken from the item's cid.
                    docId = bean.getCid();
                    // Reset on every share so that an image from a previously shared item never
                    // carries over.
                    shareImag = null;
                    if (!bean.getCimgs().isEmpty()) {
                        shareImag =  bean.getCimgs().get(0);
                    }
                    // An item without images shares the fallback image.
                    if (shareImag == null || "".equals(shareImag)) {
                        shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
                    }
                    // The title is passed with two trailing spaces, and the title is also passed
                    // again as the content.
                    uShare.initShareParam(docId, "3", shareTitle + "  ", shareContent, shareImag, shareUrl);
                    uShare.showPopupwindow();
                    // A fresh layout is inflated only to give showAtLocation a view to anchor to.
                    // It is never added to the screen; bottom, horizontally centred gravity with
                    // zero offsets places the popup.
                    View rootview = LayoutInflater.from(_mActivity).inflate(R.layout.activity_news_detail, null);
                    uShare.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Routing depends on getType and, for other types, on whether the url ends in
                // .json, so neither getType nor getUrl may be null.
                NewsListBean.ListDatasBean bean = mList.get(position);
                // Type tuji opens the picture screen with only the url and title.
                if (bean.getType().equals("tuji")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);

                } else if (bean.getType().equals("shipin")) {
                    // Type shipin gets the same extras as a thumbnail tap, including from set to
                    // true.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("time", bean.getUpdatedate());
                    bundle.putString("source", bean.getSource());
                    bundle.putString("videourl", bean.getVideourl());
                    bundle.putBoolean("from", true);
                    if (!bean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                } else {
                    // For any other type, a url ending in .json opens NewsDetailActivity. For
                    // example, a url ending in 123.json goes there, while one ending in .html goes
                    // to the web view.
                    if (bean.getUrl().endsWith(".json")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bean.getUrl());
                        bundle.putString("title", bean.getTitle());
                        if (bean.getCimgs() != null && !bean.getCimgs().isEmpty()) {
                            bundle.putString("imgurl", bean.getCimgs().get(0));
                        }
                        ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                    } else {

                        // The web view also receives docid, cid, type and source.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bean.getUrl());
                        bundle.putString("docid", bean.getDocid());
                        bundle.putString("cid", bean.getCid());
                        bundle.putString("type", bean.getType());
                        bundle.putString("source", bean.getSource());
                        bundle.putString("title", bean.getTitle());
                        if (bean.getCimgs() != null && !bean.getCimgs().isEmpty()) {
                            bundle.putString("imgurl", bean.getCimgs().get(0));
                        }
                        ActivityUtils.startActivity(bundle, _mActivity, NewsWebviewActivity.class);
                    }
                }

            }
        });




        onCLick();
    }


    //eventbus更新频道列表
    @Subscribe
    public void OnEventMainThread(EnChannelEvent event) {
        // Events are ignored while the fragment is not attached, because the refresh uses the
        // binding and the host activity.
        if (isAdded()) {
            // The new url is kept, so later load-more pages are built from this channel's url too;
            // onRefresh resets page to 0.
            url = event.getUrl();
            onRefresh(binding.refreshlayout);
        }
    }

    /**
     * First load. It appends to the lists without clearing them and adds the header without
     * checking for an existing one, so it must run once on a fresh fragment, before any refresh.
     */
    @Override
    protected void initData() {
        // The request runs on the IO scheduler and every callback below runs on the main thread,
        // which is what lets them change mList and the views.
        HttpMethods.getInstance().info.getNewsList(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewsListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each subscription is passed to addDisposable from BaseFragment.
                addDisposable(d);
            }

            @Override
            public void onNext(NewsListBean newsHomeEntity) {
                // getTypeList converts the raw list_datas before they are appended. A null
                // top_datas is skipped.
                mList.addAll(newsHomeEntity.getTypeList(newsHomeEntity.getList_datas()));
                if (newsHomeEntity.getTop_datas() != null) {
                    topList.addAll(newsHomeEntity.getTop_datas());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure neither the lists nor the adapter are updated, because onComplete
                // does not run after onError.
                dispose();
                Log.e(TAG, "onError: 英语失败" + e.toString());
            }

            @Override
            public void onComplete() {
                // With top stories the banner is filled and added as a header; without them, only
                // the list is shown.
                if (!topList.isEmpty()) {
                    // setData takes the page layout and topList. loadBanner below binds each page
                    // by reading the same topList at the given position.
                    banner.setData(R.layout.head_pic_layout, topList, null);

                    banner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            TextView tvTitle = (TextView) view.findViewById(R.id.tv_en_top_title);
                            TextView tvDate = (TextView) view.findViewById(R.id.tv_en_top_date);
                            TextView tvCname = (TextView) view.findViewById(R.id.tv_en_top_cname);
                            ImageView imageview = (ImageView) view.findViewById(R.id.iv_en_top_image);

                            // Titles here pass through StringUtil.replaceChannel, and dates are
                            // formatted by StringUtil.getUpdate.
                            tvTitle.setText(StringUtil.replaceChannel(topList.get(position).getTitle()));
                            tvDate.setText(StringUtil.getUpdate(topList.get(position).getUpdatedate()));
                            tvCname.setText(topList.get(position).getSource());
                            // A top story with no images shows the full-width placeholder.
                            if (topList.get(position).getCimgs().isEmpty()) {
                                imageview.setImageResource(R.mipmap.placeholder_full);
                            } else {
                                GlideImgManager.loadImage(_mActivity,
                                        topList.get(position).getCimgs().get(0), imageview);
                            }
                        }
                    });
                    banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // Banner taps route by type like list taps, but the shipin case sets
                            // no from flag, and every other type opens NewsDetailActivity whatever
                            // its url ends with.
                            NewsListBean.TopDatasBean bean = topList.get(position);
                            if (bean.getType().equals("tuji")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", bean.getUrl());
                                bundle.putString("title", bean.getTitle());
                                ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);

                            } else if (bean.getType().equals("shipin")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", bean.getUrl());
                                bundle.putString("title", bean.getTitle());
                                bundle.putString("time", bean.getUpdatedate());
                                bundle.putString("source", bean.getSource());
                                bundle.putString("videourl", bean.getVideourl());
                                if (!bean.getCimgs().isEmpty()) {
                                    bundle.putString("imgurl", bean.getCimgs().get(0));
                                }
                                ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", bean.getUrl());
                                bundle.putString("title", bean.getTitle());
                                if (!bean.getCimgs().isEmpty()) {
                                    bundle.putString("imgurl", bean.getCimgs().get(0));
                                }
                                ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                            }

                        }
                    });
                    // The header is added only on this path; the list data is applied on both
                    // paths.
                    mAdapter.addHeaderView(headView);
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.setNewData(mList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Wires the two title-bar icons and is called at the end of initView.
     */
    public void onCLick() {
        // The left icon toggles the menu held in MainActivity's static mLeftMenu, which must
        // already be set. The search icon opens NewsSearchActivity.
        binding.ivEnHomeLeft.setOnClickListener(view -> MainActivity.mLeftMenu.toggle());
        binding.ivEnSearch.setOnClickListener(view -> ActivityUtils.startActivity(NewsSearchActivity.class));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the delayed request, so the request uses the new value. For
        // example, after a refresh page is 0; the first load-more replaces documents in url with
        // next_1 and the second with next_2.
        page++;
        // The request starts after delayMillis on the looper of the thread that called onLoadMore.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpMethods.getInstance().info.getNewsList(url.replace("documents", "next_" + page)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean newsHomeEntity) {
                        // An empty page adds nothing, but onComplete still updates the adapter and
                        // ends the load-more state.
                        if (newsHomeEntity.getList_datas().size() > 0) {
                            mList.addAll(newsHomeEntity.getTypeList(newsHomeEntity.getList_datas()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                        Log.e(TAG, "onError: " + e.toString());
                        // Rolling page back means the next load-more retries the same page number.
                        page--;
                        // finishLoadMore is called on both error and completion, so the footer
                        // leaves its loading state either way.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                });
            }
        }, delayMillis);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Logs the url each refresh uses.
        Log.e(TAG, "英文版刷新 " + url);
        // page returns to 0 at once, before the delayed request, so a load-more started after this
        // asks for next_1 again.
        page = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpMethods.getInstance().info.getNewsList(url).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean newsHomeEntity) {
                        // Both lists are cleared only once a response arrives, so a failed refresh
                        // leaves the old items on screen.
                        mList.clear();
                        topList.clear();
                        mList.addAll(newsHomeEntity.getTypeList(newsHomeEntity.getList_datas()));
                        if (newsHomeEntity.getTop_datas() != null) {
                            topList.addAll(newsHomeEntity.getTop_datas());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                        Log.e(TAG, "onError: " + e.toString());
                        // Ends the refresh indicator after delayMillis; the lists and header stay
                        // as they were.
                        refreshLayout.finishRefresh(delayMillis);
                    }

                    @Override
                    public void onComplete() {
                        if (!topList.isEmpty()) {
                            banner.setData(R.layout.head_pic_layout, topList, null);

                            banner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_en_top_title);
                                    TextView tvDate = (TextView) view.findViewById(R.id.tv_en_top_date);
                                    TextView tvCname = (TextView) view.findViewById(R.id.tv_en_top_cname);
                                    ImageView imageview = (ImageView) view.findViewById(R.id.iv_en_top_image);

                                    // Unlike the first load, titles are shown as they arrive,
                                    // without StringUtil.replaceChannel.
                                    tvTitle.setText(topList.get(position).getTitle());
                                    tvDate.setText(StringUtil.getUpdate(topList.get(position).getUpdatedate()));
                                    tvCname.setText(topList.get(position).getSource());
                                    if (topList.get(position).getCimgs().isEmpty()) {
                                        imageview.setImageResource(R.mipmap.placeholder_full);
                                    } else {
                                        GlideImgManager.loadImage(_mActivity,
                                                topList.get(position).getCimgs().get(0), imageview);
                                    }
                                }
                            });
                            // Same routing as the banner click handler set up in initData.
                            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {

                                    NewsListBean.TopDatasBean bean = topList.get(position);
                                    if (bean.getType().equals("tuji")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", bean.getUrl());
                                        bundle.putString("title", bean.getTitle());
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);

                                    } else if (bean.getType().equals("shipin")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", bean.getUrl());
                                        bundle.putString("title", bean.getTitle());
                                        bundle.putString("time", bean.getUpdatedate());
                                        bundle.putString("source", bean.getSource());
                                        bundle.putString("videourl", bean.getVideourl());
                                        if (!bean.getCimgs().isEmpty()) {
                                            bundle.putString("imgurl", bean.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", bean.getUrl());
                                        bundle.putString("title", bean.getTitle());
                                        if (!bean.getCimgs().isEmpty()) {
                                            bundle.putString("imgurl", bean.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                                    }

                                }
                            });

                            // headView is reused, so an earlier copy is removed before it is added
                            // again. This keeps a single banner header after repeated refreshes;
                            // this fragment adds no other header.
                            if (mAdapter.getHeaderLayoutCount() > 0) {
                                mAdapter.removeHeaderView(headView);
                            }
                            mAdapter.addHeaderView(headView);
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Without top stories, the banner from an earlier load is taken off so
                            // old stories no longer show.
                            if (mAdapter.getHeaderLayoutCount() > 0) {
                                mAdapter.removeHeaderView(headView);
                            }
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }

                        // Called after the list update, so the indicator ends only once the new
                        // data is in place.
                        refreshLayout.finishRefresh();
                    }
                });
            }
        }, delayMillis);
    }

    /**
     * Nothing happens when sharing starts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }


    /**
     * Share outcomes are toasted in fixed English text, whatever the language setting is.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.showShort("sharing done");

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showShort("failed to share");

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showShort("sharing cancelled");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
