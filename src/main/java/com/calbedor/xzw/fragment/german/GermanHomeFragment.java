/*
 * Shows a scrolling news list with an optional banner header of top stories, fetched through
 * HttpMethods and RxJava with network work on the io scheduler and results handled on the main
 * thread. initView wires the list, the header, the share popup and the click routing. initData
 * fills mList and topList on the first load, onRefresh replaces both lists, and onLoadMore appends
 * pages fetched from an address derived from url and page. mList and topList are shared by every
 * loader and by the click listeners, which look entries up by position. A DeChannelEvent swaps url
 * and triggers a refresh, and the fragment itself receives pull-to-refresh, load-more and share
 * callbacks.
 */
package com.calbedor.xzw.fragment.german;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calbedor.xzw.databinding.FragmenGermanHomeBinding;
import com.calbedor.xzw.event.DeChannelEvent;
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
 * The fragment acts as its own refresh, load-more and share listener; initView registers it with
 * the refresh layout and with the share popup.
 */
public class GermanHomeFragment extends BaseFragment<FragmenGermanHomeBinding> implements OnRefreshListener, OnLoadMoreListener, UMShareListener {

    private static final String TAG = "mainDehome";
    /**
     * Adapter over mList. Its header count shifts view positions, which is why the inline player
     * lookup adds getHeaderLayoutCount to the data index.
     */
    private NewsListAdapter mAdapter;
    /**
     * Row data for the list. Every loader mutates this same list, and the click listeners index
     * into it with the data position, so it has to match what the adapter is showing.
     */
    private List<NewsListBean.ListDatasBean> mList = new ArrayList<>();
    /**
     * Top stories for the banner. The banner loader and banner click listener read it by banner
     * position, so it is refilled before banner.setData is called with it.
     */
    private List<NewsListBean.TopDatasBean> topList = new ArrayList<>();
    /**
     * Endpoint for the first page. initView assigns it, a DeChannelEvent replaces it, and
     * onLoadMore derives next-page addresses from it by text replacement.
     */
    private String url;
    /**
     * Header holding the banner; it is added to the adapter only when a load returns top stories.
     */
    private View headView;
    private XBanner banner;
    /**
     * Interface language from SPUtils, default 1; it is only used to pick the toast text shown for
     * a video link that is not an mp4.
     */
    int language;
    /**
     * Load-more page counter; 0 means only the first page is loaded, so the first load-more asks
     * for page 1.
     */
    private int page = 0;

    //分享
    private UmengSharePopupwindow uShare;
    /**
     * Parameters of the last share, filled from the tapped row just before the popup is shown.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImag;
    private String docId;

    public static GermanHomeFragment getInstance(String url){
        GermanHomeFragment fragmentPublic = new GermanHomeFragment();
        fragmentPublic.url = url;
        return fragmentPublic;
    }
    @Override
    protected void initView() {
        // Read once here, so the click handler does not see later changes to the stored value.
        language = SPUtils.getInstance().getInt("language", 1);
        // Paired with the unregister in onDestroy; registration lets OnEventMainThread receive
        // posted DeChannelEvent objects.
        EventBus.getDefault().register(this);
        // Fixed start endpoint; onLoadMore builds next-page addresses by replacing the word
        // documents in it.
        url = "http://app.portal.example/de/index/documents.json";
        // The fragment handles its own pull and load-more gestures through onRefresh and
        // onLoadMore.
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);
        mAdapter = new NewsListAdapter(mList);
        // Inflated with a null parent so it can later be attached as an adapter header; the banner
        // is looked up inside it.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_layout_en, null);
        banner = headView.findViewById(R.id.banner);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Draws a divider between rows of the vertical list.
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);

        //分享
        uShare = new UmengSharePopupwindow(_mActivity);
        // The share popup reports back to this fragment, so the share callbacks at the end of the
        // class show the outcome.
        uShare.setUMShareListener(this);

        // Child clicks are delivered only for the views registered here: the title, the play icon
        // and the share button of a video row.
        mAdapter.addChildClickViewIds(R.id.tv_item_video_image_title, R.id.iv_item_video_play, R.id.tv_item_video_share);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            // Routes a tap on a row child by view id. i is the data index into mList, not the
            // adapter position, so the view lookups below add the header count.
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                NewsListBean.ListDatasBean bean = mList.get(i);
                if (view.getId() == R.id.tv_item_video_image_title) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("time", bean.getUpdatedate());
                    bundle.putString("source", bean.getSource());
                    bundle.putString("videourl", bean.getVideourl());
                    // The image list is optional; it is null-checked here and its first entry,
                    // when present, becomes the cover image.
                    if (bean.getCimgs() != null) {
                        if (!bean.getCimgs().isEmpty()) {
                            bundle.putString("imgurl", bean.getCimgs().get(0));
                        }
                    }
                    // Title taps open the video page without the from flag that row taps set.
                    ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                } else if (view.getId() == R.id.iv_item_video_play) {
                    // Only .mp4 links play inline; any other link shows a localized hint instead.
                    // For an inline play the thumb and play icon are hidden, the player is sized
                    // to 16:9, given a cover image and started.
                    if (bean.getVideourl().endsWith(".mp4")) {
                        // getViewByPosition takes an adapter position, so the header count is
                        // added: with the banner header present, data index 0 is adapter position
                        // 1.
                        adapter.getViewByPosition(i + adapter.getHeaderLayoutCount(), R.id.iv_item_video_thumb).setVisibility(View.GONE);
                        adapter.getViewByPosition(i + adapter.getHeaderLayoutCount(), R.id.iv_item_video_play).setVisibility(View.GONE);
                        MyJzvd myJzvd = (MyJzvd) adapter.getViewByPosition(i + adapter.getHeaderLayoutCount(), R.id.iv_item_video_image);
                        ImageSuitUtil.suitDisplay(myJzvd, 16, 9, 1);
                        // Cover image comes from the first cimgs entry, else a video placeholder.
                        if (!bean.getCimgs().isEmpty()) {
                            GlideImgManager.loadImage(getActivity(), bean.getCimgs().get(0), myJzvd.thumbImageView);
                        } else {
                            myJzvd.thumbImageView.setImageResource(R.mipmap.placeholder_sp);
                        }
                        // performClick on the start button runs the same handling as a user tap,
                        // starting the player that was just set up.
                        myJzvd.setUp(bean.getVideourl(), "", 1);
                        myJzvd.startButton.performClick();
                        bean.setCurrentPlay(true);
                    } else {
                        // Default text stays when language is outside 1 to 4; the values 1 to 4
                        // select the English, Tibetan, German or French string.
                        String video = getResources().getString(R.string.enter_detail_video);
                        switch (language) {
                            case 1:
                                video = getResources().getString(R.string.enter_detail_video_english);
                                break;
                            case 2:
                                video = getResources().getString(R.string.enter_detail_video_tibetan);
                                break;
                            case 3:
                                video = getResources().getString(R.string.enter_detail_video_german);
                                break;
                            case 4:
                                video = getResources().getString(R.string.enter_detail_video_french);
                                break;
                        }
                        ToastUtils.showShort(video);
                    }
                } else if (view.getId() == R.id.tv_item_video_share) {

                    //分享
                    shareUrl=bean.getSharelink();
                    // Share fields come from the tapped row; the title doubles as the share text
                    // and gets two trailing spaces when handed to the popup.
                    shareTitle = bean.getTitle();
                    shareContent = bean.getTitle();
                    docId = bean.getCid();
                    // Reset first so a previous row's image is not reused; with no image, or an
                    // empty one, the fixed default image is used.
                    shareImag = null;
                    if(!bean.getCimgs().isEmpty()){
                        shareImag = bean.getCimgs().get(0);
                    }
                    if (shareImag == null || "".equals(shareImag)) {
                        shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
                    }

                    // Parameters are set before the popup is shown and positioned.
                    uShare.initShareParam(docId, "3", shareTitle+"  ", shareContent, shareImag, shareUrl);
                    uShare.showPopupwindow();
                    //显示窗口,设置layout在PopupWindow中显示的位置
                    View rootView = LayoutInflater.from(_mActivity).inflate(R.layout.activity_news_detail, null);
                    // A freshly inflated view serves only as the anchor for showAtLocation; the
                    // popup is placed at the bottom center.
                    uShare.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            // Routes a row tap by type: tuji opens the picture detail, shipin opens the video
            // page, and any other type opens NewsDetailActivity when the url ends with .json, or
            // NewsWebviewActivity otherwise, which also receives docid, cid, type and source.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                NewsListBean.ListDatasBean bean = mList.get(i);
                if (bean.getType().equals("tuji")) {
                    //If the article is Photographs, the type equals 图集
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                } else if (bean.getType().equals("shipin")) {//If the article is Video, the type equals 视频
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("time", bean.getUpdatedate());
                    bundle.putString("source", bean.getSource());
                    bundle.putString("videourl", bean.getVideourl());
                    // Only this path puts from into the bundle; title taps and banner taps leave
                    // it out.
                    bundle.putBoolean("from", true);
                    if (!bean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                } else {
                    if (bean.getUrl().endsWith(".json")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bean.getUrl());
                        bundle.putString("title", bean.getTitle());
                        if (bean.getCimgs()!=null) {
                            if ( !bean.getCimgs().isEmpty()) {
                                bundle.putString("imgurl",  bean.getCimgs().get(0));
                            }
                        }
                        ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bean.getUrl());
                        bundle.putString("docid", bean.getDocid());
                        bundle.putString("cid", bean.getCid());
                        bundle.putString("type", bean.getType());
                        bundle.putString("source", bean.getSource());
                        bundle.putString("title", bean.getTitle());
                        if (bean.getCimgs()!=null) {
                            if ( !bean.getCimgs().isEmpty()) {
                                bundle.putString("imgurl",  bean.getCimgs().get(0));
                            }
                        }
                        ActivityUtils.startActivity(bundle, _mActivity, NewsWebviewActivity.class);
                    }
                }
            }
        });
        // Sets the toolbar icon click handlers once the list is configured.
        onCLick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_german_home;
    }
    /**
     * Runs for each posted DeChannelEvent. The isAdded check skips the work when the fragment is
     * not attached to an activity; otherwise url switches and a refresh replaces the list and
     * banner with the new channel's data.
     */
    @Subscribe
    public void OnEventMainThread(DeChannelEvent event) {
        if (isAdded()) {
            url = event.getUrl();
            onRefresh(binding.refreshlayout);
        }
    }
    /**
     * First load. It appends to mList and topList without clearing them and depends on url,
     * banner, mAdapter and headView set in initView, so it has to run after initView.
     */
    @Override
    protected void initData() {
        //添加rxjava线程管理
        HttpMethods.getInstance().info
                .getNewsList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Each subscription is handed to the base fragment through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull NewsListBean newsListBean) {
                        // getTypeList converts the raw list before it is appended; top stories are
                        // optional and skipped when null.
                        mList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                        if (newsListBean.getTop_datas() != null) {
                            topList.addAll(newsListBean.getTop_datas());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dispose();
                        // A failed first load is only logged; the list keeps whatever it held.
                        Log.e(TAG, "onError: 德语失败"+e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The banner and its header are set up only when there are top stories;
                        // otherwise the list is shown without a header.
                        if (!topList.isEmpty()) {
                            // Binds topList to the banner pages; loadBanner and the click listener
                            // below read the same list by position.
                            banner.setData(R.layout.head_pic_layout, topList, null);
                            banner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    TextView textView = view.findViewById(R.id.tv_en_top_title);
                                    TextView timeView = view.findViewById(R.id.tv_en_top_date);
                                    TextView sourceView = view.findViewById(R.id.tv_en_top_cname);
                                    ImageView imageView = view.findViewById(R.id.iv_en_top_image);
                                    // On the first load, titles pass through
                                    // StringUtil.replaceChannel and dates through
                                    // StringUtil.getUpdate.
                                    textView.setText(StringUtil.replaceChannel(topList.get(position).getTitle()));
                                    timeView.setText(StringUtil.getUpdate(topList.get(position).getUpdatedate()));
                                    sourceView.setText(topList.get(position).getSource());
                                    // A top story without images falls back to a full-width
                                    // placeholder.
                                    if (topList.get(position).getCimgs().isEmpty()) {
                                        imageView.setImageResource(R.mipmap.placeholder_full);
                                    } else {
                                        // The first image of the top story fills the banner page
                                        // through Glide.
                                        GlideImgManager.loadImage(_mActivity, topList.get(position).getCimgs().get(0), imageView);
                                    }
                                }
                            });
                            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                // Banner taps route like row taps, except that every type other
                                // than tuji and shipin opens NewsDetailActivity and the video page
                                // gets no from flag.
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    NewsListBean.TopDatasBean model1 = topList.get(position);
                                    if (model1.getType().equals("tuji")) {
                                        //If the article is Photographs, the type equals 图集
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", model1.getUrl());
                                        bundle.putString("title", model1.getTitle());
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                                    } else if (model1.getType().equals("shipin")) {//If the article is Video, the type equals 视频
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", model1.getUrl());
                                        bundle.putString("title", model1.getTitle());
                                        bundle.putString("time", model1.getUpdatedate());
                                        bundle.putString("source", model1.getSource());
                                        bundle.putString("videourl", model1.getVideourl());
                                        if (!model1.getCimgs().isEmpty()) {
                                            bundle.putString("imgurl", model1.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", model1.getUrl());
                                        bundle.putString("title", model1.getTitle());
                                        if (!model1.getCimgs().isEmpty()) {
                                            bundle.putString("imgurl", model1.getCimgs().get(0));
                                        }
                                        ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                                    }
                                }
                            });
                            // The header is added here without a prior removal; onRefresh removes
                            // any existing header before adding it again.
                            mAdapter.addHeaderView(headView);
                            // setNewData with the same mList, then notifyDataSetChanged to redraw
                            // every row including the header.
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    public void onCLick() {
        binding.ivEnHomeLeft.setOnClickListener(view -> {
            // MainActivity.mLeftMenu is a static field, so a tap here needs MainActivity to have
            // set it.
            MainActivity.mLeftMenu.toggle();
        });
        binding.ivDeSearch.setOnClickListener(view -> ActivityUtils.startActivity(NewsSearchActivity.class));
    }
    /**
     * Delay in milliseconds before refresh and load-more requests are sent, and the delay passed
     * to finishRefresh after a failed refresh.
     */
    private int delayMillis = 1000;
    /**
     * Pull-to-refresh, also run after a channel switch. page is reset at once, the request is sent
     * delayMillis later through a Handler, and both lists are replaced only when a response
     * arrives.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Log.e(TAG, "de文版刷新 "+url);
        page = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //添加rxjava线程管理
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
                            public void onNext(NewsListBean newsListBean) {
                                // Lists are cleared only once data arrives, so a failed refresh
                                // leaves the previous rows and banner in place.
                                mList.clear();
                                topList.clear();
                                mList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                if (newsListBean.getTop_datas() != null) {
                                    topList.addAll(newsListBean.getTop_datas());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                // A failed refresh closes the indicator after delayMillis; a
                                // successful one closes it at once in onComplete.
                                refreshLayout.finishRefresh(delayMillis);
                            }

                            @Override
                            public void onComplete() {
                                if (!topList.isEmpty()) {
                                    banner.setData(R.layout.head_pic_layout, topList, null);
                                    banner.loadImage(new XBanner.XBannerAdapter() {
                                        @Override
                                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                                            TextView textView = view.findViewById(R.id.tv_en_top_title);
                                            TextView timeView = view.findViewById(R.id.tv_en_top_date);
                                            TextView sourceView = view.findViewById(R.id.tv_en_top_cname);
                                            ImageView imageView = view.findViewById(R.id.iv_en_top_image);
                                            // Here the title is shown as received, without
                                            // replaceChannel.
                                            textView.setText(topList.get(position).getTitle());
                                            timeView.setText(StringUtil.getUpdate(topList.get(position).getUpdatedate()));
                                            sourceView.setText(topList.get(position).getSource());
                                            if (topList.get(position).getCimgs().isEmpty()) {
                                                imageView.setImageResource(R.mipmap.placeholder_full);
                                            } else {
                                                GlideImgManager.loadImage(_mActivity, topList.get(position).getCimgs().get(0), imageView);
                                            }
                                        }
                                    });
                                    banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                                            NewsListBean.TopDatasBean model1 = topList.get(position);
                                            if (model1.getType().equals("tuji")) {
                                                //If the article is Photographs, the type equals 图集
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", model1.getUrl());
                                                bundle.putString("title", model1.getTitle());
                                                ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                                            } else if (model1.getType().equals("shipin")) {//If the article is Video, the type equals 视频
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", model1.getUrl());
                                                bundle.putString("title", model1.getTitle());
                                                bundle.putString("time", model1.getUpdatedate());
                                                bundle.putString("source", model1.getSource());
                                                bundle.putString("videourl", model1.getVideourl());
                                                if (!model1.getCimgs().isEmpty()) {
                                                    bundle.putString("imgurl", model1.getCimgs().get(0));
                                                }
                                                ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", model1.getUrl());
                                                bundle.putString("title", model1.getTitle());
                                                if (!model1.getCimgs().isEmpty()) {
                                                    bundle.putString("imgurl", model1.getCimgs().get(0));
                                                }
                                                ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                                            }
                                        }
                                    });
                                    // Any existing header is removed before adding, so repeated
                                    // refreshes do not stack copies; with no top stories the
                                    // header is removed and only rows remain.
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.addHeaderView(headView);
                                    mAdapter.setNewData(mList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.setNewData(mList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                // The refresh indicator closes after the adapter has the new data.
                                refreshLayout.finishRefresh();
                            }
                        });
            }
        }, delayMillis);
    }

    /**
     * Appends the next page. String.replace swaps every occurrence of documents in url: as page
     * goes from 0 to 1, an address ending in documents.json becomes one ending in next_1.json, and
     * a second load-more asks for next_2.json.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request is posted and lowered again on error, so the next
        // load-more asks for a failed page again. Only onRefresh puts it back to 0.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //添加rxjava线程管理

                HttpMethods.getInstance().info
                        .getNewsList(url.replace("documents", "next_" + page))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean newsListBean) {
                                // An empty page adds nothing, but onComplete still redraws and
                                // closes the load-more indicator, and the page counter stays
                                // advanced.
                                if (newsListBean.getList_datas().size() > 0) {
                                    mList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                page--;
                                // The load-more indicator is closed on failure too, so the gesture
                                // can be repeated.
                                refreshLayout.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {
                                // New rows are already in mList; setNewData with that list and a
                                // full notify redraw everything, header included.
                                mAdapter.setNewData(mList);
                                mAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            }
                        });
            }
        }, delayMillis);
    }


    /**
     * Share callbacks from the popup: each result shows a short toast with fixed English text, and
     * onStart does nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort("sharing done");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShort("failed to share");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort("sharing cancelled");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Unregisters from EventBus to match the register in initView; otherwise the bus would keep
     * delivering DeChannelEvent to a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
