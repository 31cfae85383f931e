/*
 * Shows a news feed as a vertical list of articles, with an optional swipeable banner of top
 * stories above it. initView wires the refresh layout, adapter, click handlers and EventBus.
 * initData makes the first fetch, onRefresh refetches and replaces the data, and onLoadMore
 * fetches the next page and appends to it. mList and topList back the adapter and the banner, and
 * every click lambda reads them by position, so they must match what is on screen. Each request
 * runs on the io scheduler, delivers results on the main thread and registers its Disposable
 * through addDisposable.
 */
package com.calbedor.xzw.fragment.french;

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
import com.calbedor.xzw.databinding.FragmenFrHomeBinding;
import com.calbedor.xzw.event.FrChannelEvent;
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
 * Serves as the pull-to-refresh and load-more listener for the refresh layout and as the result
 * callback for the share popup, which is why it implements three listener interfaces.
 */
public class FrenchHomeFragment extends BaseFragment<FragmenFrHomeBinding> implements OnRefreshListener, OnLoadMoreListener, UMShareListener {
    private static final String TAG = "mainFrhome";
    /**
     * Built once in initView around mList, so later calls to setNewData(mList) hand the adapter
     * the same list object again.
     */
    private NewsListAdapter mAdapter;
    /**
     * List rows backing the adapter; the click handlers use their position argument directly as an
     * index into this list.
     */
    private List<NewsListBean.ListDatasBean> mList = new ArrayList<>();
    /**
     * Top stories for the banner; the banner's bind and click lambdas index it by page position,
     * so it must not change between binding and clicking.
     */
    private List<NewsListBean.TopDatasBean> topList = new ArrayList<>();

    // 头部
    private View headView;
    private XBanner banner;

    // 首页url
    private String url;
    // 分页页码
    private int page = 0;
    /**
     * Delay in milliseconds before each refresh or load request starts, and also how long
     * finishRefresh keeps the spinner after a failed refresh.
     */
    private int delayMillis = 1000;

    /**
     * Read from SPUtils under "language" with default 1; it only picks which translation of the
     * video toast is shown.
     */
    int language;
    //友盟 分享
    private UmengSharePopupwindow uShare;
    /**
     * Filled from the tapped row just before the share popup opens; they are overwritten on every
     * share tap.
     */
    private String shareUrl, shareImag, shareContent, shareTitle, docId;

    /**
     * Creates the fragment and stores the given address, though initView assigns url again before
     * any request is made.
     */
    public static FrenchHomeFragment getInstance(String url) {
        FrenchHomeFragment fragment = new FrenchHomeFragment();
        fragment.url = url;
        return fragment;
    }

    @Override
    protected void initView() {
        // The share popup reports its outcome to this fragment's UMShareListener methods further
        // down.
        uShare = new UmengSharePopupwindow(_mActivity);
        uShare.setUMShareListener(this);
        language = SPUtils.getInstance().getInt("language", 1);
        // Registration must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to the destroyed fragment.
        EventBus.getDefault().register(this);

        // A fixed address takes the place of whatever getInstance stored, so the first fetch
        // always uses it until a channel event arrives.
        url = "http://app.news.example/fr/index/documents.json";

        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);

        mAdapter = new NewsListAdapter(mList);
        // Inflated with no parent; it stays detached until onComplete adds it as the adapter
        // header.
        headView = LayoutInflater.from(_mActivity).inflate(R.layout.header_layout_en, null);
        banner = headView.findViewById(R.id.banner);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));

        binding.recyclerview.setAdapter(mAdapter);

        //条目里面的子控件点击 事件
        mAdapter.addChildClickViewIds(R.id.iv_item_video_thumb, R.id.tv_item_video_image_title, R.id.iv_item_video_play, R.id.tv_item_video_share);
        // Handles taps on the child views registered above. Thumbnail or title opens the video
        // detail screen. The play button plays in place when the video is an mp4 and shows a toast
        // otherwise. The share button opens the share popup.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is an index into mList without the header, so it matches the list even
            // when the banner header is present.
            NewsListBean.ListDatasBean newbaen = mList.get(position);
            if (view.getId() == R.id.iv_item_video_thumb || view.getId() == R.id.tv_item_video_image_title) {
                Bundle bundle = new Bundle();
                bundle.putString("url", newbaen.getUrl());
                bundle.putString("title", newbaen.getTitle());
                bundle.putString("time", newbaen.getUpdatedate());
                bundle.putString("source", newbaen.getSource());
                bundle.putString("videourl", newbaen.getVideourl());
                bundle.putBoolean("from", true);
                // Only the first image is passed, and only when the item has one; the detail
                // screen gets no imgurl extra otherwise.
                if (!newbaen.getCimgs().isEmpty())
                    bundle.putString("imgurl", newbaen.getCimgs().get(0));
                ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
            } else if (view.getId() == R.id.iv_item_video_play) {
                // Only addresses ending in ".mp4" play inside the list row; any other video
                // address falls through to the toast.
                if (newbaen.getVideourl().endsWith(".mp4")) {
                    // The adapter counts the header as a row, so the header count is added to
                    // reach the row view; with the banner present, data item 0 sits at adapter row
                    // 1.
                    adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_thumb).setVisibility(View.GONE);
                    adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_play).setVisibility(View.GONE);

                    MyJzvd viewById = (MyJzvd) adapter.getViewByPosition(position + adapter.getHeaderLayoutCount(), R.id.iv_item_video_image);
                    ImageSuitUtil.suitDisplay(viewById, 16, 9, 1);
                    // With no image, the player shows a bundled placeholder as its thumbnail;
                    // otherwise Glide loads the first image into it.
                    if (newbaen.getCimgs().isEmpty()) {
                        viewById.thumbImageView.setImageResource(R.mipmap.placeholder_sp);
                    } else {
                        GlideImgManager.loadImage(getActivity(), newbaen.getCimgs().get(0), viewById.thumbImageView);
                    }
                    // The player is set up with the video address and then started by clicking its
                    // own start button, so playback begins without a second tap.
                    viewById.setUp(newbaen.getVideourl(), "", 1);
                    viewById.startButton.performClick();
                    newbaen.setCurrentPlay(true);
                } else {
                    // The default string is kept when language is outside 0 to 4, since the switch
                    // has no default branch.
                    String enterDetailVideo = getResources().getString(R.string.enter_detail_video);
                    switch (language) {
                        case 0://默认
                            enterDetailVideo = getResources().getString(R.string.enter_detail_video);
                            break;
                        case 1://英文
                            enterDetailVideo = getResources().getString(R.string.enter_detail_video_english);
                            break;
                        case 2://藏文
                            enterDetailVideo = getResources().getString(R.string.enter_detail_video_tibetan);
                            break;
                        case 3://德文
                            enterDetailVideo = getResources().getString(R.string.enter_detail_video_german);
                            break;
                        case 4://法语
                            enterDetailVideo = getResources().getString(R.string.enter_detail_video_french);
                            break;
                    }
                    ToastUtils.showShort(enterDetailVideo);
                }
            } else if (view.getId() == R.id.tv_item_video_share) {
                shareUrl = newbaen.getSharelink();
                shareTitle = newbaen.getTitle();
                // The share text is the title itself; each item supplies only one text field here.
                shareContent = newbaen.getTitle();
                docId = newbaen.getCid();
                shareImag = null;
                if (!newbaen.getCimgs().isEmpty())
                    shareImag = newbaen.getCimgs().get(0);
                // When the item has no images or its first image is empty, a fixed fallback image
                // address is used so the share card always carries an image.
                if (shareImag == null || "".equals(shareImag)) {
                    shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
                }
                uShare.initShareParam(docId, "3", shareTitle + "  ", shareContent, shareImag, shareUrl);
                uShare.showPopupwindow();
                // A detail layout is inflated only to give showAtLocation an anchor view; the
                // popup is placed at the bottom, centred horizontally.
                View rooView = LayoutInflater.from(_mActivity).inflate(R.layout.activity_news_detail, null);
                uShare.showAtLocation(rooView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //点击条目 事件(图集 视频 其他)
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Routes a row tap by type: "tuji" opens the picture detail screen and "shipin" opens
            // the video detail screen. Any other type opens the native detail screen when the url
            // ends in ".json" and the web view otherwise.
            NewsListBean.ListDatasBean bean = mList.get(position);
            //图集 跳转
            if (bean.getType().equals("tuji")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getUrl());
                bundle.putString("title", bean.getTitle());
                ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
            }
            //视频 跳转
            else if (bean.getType().equals("shipin")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getUrl());
                bundle.putString("title", bean.getTitle());
                bundle.putString("time", bean.getUpdatedate());
                bundle.putString("source", bean.getSource());
                bundle.putString("videourl", bean.getVideourl());
                bundle.putBoolean("from", true);
                if (!bean.getCimgs().isEmpty())
                    bundle.putString("imgurl", bean.getCimgs().get(0));
                ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
            }
            // 其他
            else {
                // getType and getUrl are called without a null check, so every row must carry
                // both.
                if (bean.getUrl().endsWith(".json")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    // This branch checks cimgs for null before reading it, so items without an
                    // image list still open their detail screen.
                    if (bean.getCimgs() != null && !bean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    // The web view screen gets more extras than the other screens: docid, cid,
                    // type and source along with url and title.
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
        });
        // Wires the top bar buttons after the list is set up.
        onCLick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_fr_home;
    }

    /**
     * Runs for each channel change; isAdded skips events that arrive while the fragment is not
     * attached, so the view binding is not touched then. The new address is stored before refresh
     * so the fetch and later page addresses use it.
     */
    @Subscribe
    public void OnEventMainThread(FrChannelEvent event) {
        if (isAdded()) {
            url = event.getUrl();
            onRefresh(binding.refreshlayout);
        }
    }

    /**
     * First fetch. Results are appended to mList and topList without clearing them, and the
     * adapter is only updated in onComplete once the whole response is in.
     */
    @Override
    protected void initData() {
        HttpMethods.getInstance().info.getNewsList(url).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean newsListBean) {
                        // Rows pass through getTypeList before being appended, so the adapter sees
                        // the converted list and not the raw list_datas.
                        mList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                        if (newsListBean.getTop_datas() != null) {
                            topList.addAll(newsListBean.getTop_datas());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the request is disposed and logged; the adapter is not
                        // updated, so the list stays empty after a failed first load.
                        dispose();
                        Log.e(TAG, "onError: 法语失败" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The banner is built and the header attached only when top stories exist;
                        // with none, only the list data is set and no header row appears.
                        if (!topList.isEmpty()) {
                            //设置数据绑定布局文件
                            banner.setData(R.layout.head_pic_layout, topList, null);
                            //loadImage详细加载
                            banner.loadImage((banner, model, view, position) -> {
                                TextView tv_en_top_title = view.findViewById(R.id.tv_en_top_title);
                                TextView tv_en_top_date = view.findViewById(R.id.tv_en_top_date);
                                TextView tv_en_top_cname = view.findViewById(R.id.tv_en_top_cname);
                                ImageView iv_en_top_image = view.findViewById(R.id.iv_en_top_image);
                                // The title text passes through StringUtil.replaceChannel, and the
                                // date goes through StringUtil.getUpdate before display.
                                tv_en_top_title.setText(StringUtil.replaceChannel(topList.get(position).getTitle()));
                                tv_en_top_date.setText(StringUtil.getUpdate(topList.get(position).getUpdatedate()));
                                tv_en_top_cname.setText(topList.get(position).getSource());
                                // Stories with no images show a bundled full-width placeholder
                                // instead of a Glide load.
                                if (topList.get(position).getCimgs().isEmpty()) {
                                    iv_en_top_image.setImageResource(R.mipmap.placeholder_full);
                                } else {
                                    GlideImgManager.loadImage(_mActivity, topList.get(position).getCimgs().get(0), iv_en_top_image);
                                }
                            });
                            //设置每一条目的点击
                            banner.setOnItemClickListener((banner, model, view, position) -> {
                                NewsListBean.TopDatasBean bannerbean = topList.get(position);
                                if (bannerbean.getType().equals("tuji")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", bannerbean.getUrl());
                                    bundle.putString("title", bannerbean.getTitle());
                                    ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                                } else if (bannerbean.getType().equals("shipin")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", bannerbean.getUrl());
                                    bundle.putString("title", bannerbean.getTitle());
                                    bundle.putString("time", bannerbean.getUpdatedate());
                                    bundle.putString("source", bannerbean.getSource());
                                    bundle.putString("videourl", bannerbean.getVideourl());
                                    if (!bannerbean.getCimgs().isEmpty())
                                        bundle.putString("imgurl", bannerbean.getCimgs().get(0));
                                    ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", bannerbean.getUrl());
                                    bundle.putString("title", bannerbean.getTitle());
                                    if (!bannerbean.getCimgs().isEmpty())
                                        bundle.putString("imgurl", bannerbean.getCimgs().get(0));
                                    ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                                }
                            });

                            // The header is attached before the data is set so the banner row sits
                            // above the first article.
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

    public void onCLick() {
        // The left icon toggles the static side menu held by MainActivity; the search icon opens
        // the search screen.
        binding.ivEnHomeLeft.setOnClickListener(v -> MainActivity.mLeftMenu.toggle());
        binding.ivFrSearch.setOnClickListener(v -> ActivityUtils.startActivity(NewsSearchActivity.class));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Log.e(TAG, "英文版刷新 " + url);
        page = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpMethods.getInstance().info.getNewsList(url).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean newsListBean) {
                                // Clearing happens when the response arrives, not before the
                                // request, so old rows stay visible during the delay and the
                                // fetch; a failed refresh leaves them untouched.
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
                                // Passing delayMillis keeps the refresh spinner on screen that
                                // long before it closes after a failure.
                                refreshLayout.finishRefresh(delayMillis);
                            }

                            @Override
                            public void onComplete() {
                                if (!topList.isEmpty()) {
                                    banner.setData(R.layout.head_pic_layout, topList, null);
                                    banner.loadImage((banner, model, view, position) -> {
                                        TextView tv_en_top_title = view.findViewById(R.id.tv_en_top_title);
                                        TextView tv_en_top_date = view.findViewById(R.id.tv_en_top_date);
                                        TextView tv_en_top_cname = view.findViewById(R.id.tv_en_top_cname);
                                        ImageView iv_en_top_image = view.findViewById(R.id.iv_en_top_image);
                                        // Unlike the first load, the title is shown here as
                                        // received, without replaceChannel.
                                        tv_en_top_title.setText(topList.get(position).getTitle());
                                        tv_en_top_date.setText(StringUtil.getUpdate(topList.get(position).getUpdatedate()));
                                        tv_en_top_cname.setText(topList.get(position).getSource());
                                        if (topList.get(position).getCimgs().isEmpty()) {
                                            iv_en_top_image.setImageResource(R.mipmap.placeholder_full);
                                        } else {
                                            GlideImgManager.loadImage(_mActivity, topList.get(position).getCimgs().get(0), iv_en_top_image);
                                        }
                                    });
                                    //设置每一条目的点击
                                    banner.setOnItemClickListener((banner, model, view, position) -> {
                                        NewsListBean.TopDatasBean bannerbean = topList.get(position);
                                        if (bannerbean.getType().equals("tuji")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", bannerbean.getUrl());
                                            bundle.putString("title", bannerbean.getTitle());
                                            ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                                        } else if (bannerbean.getType().equals("shipin")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", bannerbean.getUrl());
                                            bundle.putString("title", bannerbean.getTitle());
                                            bundle.putString("time", bannerbean.getUpdatedate());
                                            bundle.putString("source", bannerbean.getSource());
                                            bundle.putString("videourl", bannerbean.getVideourl());
                                            if (!bannerbean.getCimgs().isEmpty())
                                                bundle.putString("imgurl", bannerbean.getCimgs().get(0));
                                            ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", bannerbean.getUrl());
                                            bundle.putString("title", bannerbean.getTitle());
                                            if (!bannerbean.getCimgs().isEmpty())
                                                bundle.putString("imgurl", bannerbean.getCimgs().get(0));
                                            ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                                        }
                                    });

                                    // Removing an existing header first means repeated refreshes
                                    // never stack copies of headView above the list.
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.addHeaderView(headView);
                                    mAdapter.setNewData(mList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    // When the new response has no top stories, the old banner
                                    // header is removed so stale stories are not left showing.
                                    if (mAdapter.getHeaderLayoutCount() > 0) {
                                        mAdapter.removeHeaderView(headView);
                                    }
                                    mAdapter.setNewData(mList);
                                    mAdapter.notifyDataSetChanged();
                                }

                                // The spinner is closed only after the adapter holds the new data.
                                refreshLayout.finishRefresh();
                            }
                        });
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page addresses are made by replacing "documents" in the current url, so
                // "documents.json" becomes "next_1.json" on the first load-more and "next_2.json"
                // on the second.
                String pageUrl = url.replace("documents", "next_" + page);
                HttpMethods.getInstance().info.getNewsList(pageUrl).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Observer<NewsListBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(NewsListBean newsListBean) {
                                // An empty page appends nothing, but onComplete still runs and
                                // ends the load-more; getList_datas must not be null here.
                                if (newsListBean.getList_datas().size() > 0) {
                                    mList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                // Undoing the increment makes the next load-more request the same
                                // page number again.
                                page--;
                                refreshLayout.finishLoadMore();
                            }

                            @Override
                            public void onComplete() {
                                // Handing the adapter the same mList again, plus a full notify,
                                // redraws every row rather than only the appended ones.
                                mAdapter.setNewData(mList);
                                mAdapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore();
                            }
                        });
            }
        }, delayMillis);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The share popup calls this on success and shows a short toast; onError shows a failure
        // toast, and cancel and start do nothing.
        ToastUtils.showShort("sharing done");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShort("failed to share");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, after the base class has run its own teardown.
        EventBus.getDefault().unregister(this);
    }
}
