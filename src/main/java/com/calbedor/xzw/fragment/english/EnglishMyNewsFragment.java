/*
 * Builds the English "my news" page: a horizontal strip of the user's favourites and a vertical
 * list of subscribed channel boards, both fetched over the network with RxJava. initView reads uid
 * and token from SPUtils, registers on EventBus, sets up both RecyclerViews with their adapters
 * and click handlers, then wires the header buttons through onCLick. initData and the
 * channel-change event reload both lists, while the favourite event reloads only the favourites. A
 * uid of -1 stands for logged out and blocks loading and most navigation. Responses are copied
 * into collectList and boardList, which the adapters share, so each refresh is clear, addAll, then
 * notify.
 */
package com.calbedor.xzw.fragment.english;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsSearchActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.activity.en.EnChannelActivity;
import com.calbedor.xzw.activity.en.MyNewsMoreActivity;
import com.calbedor.xzw.activity.user.UserCollectActivity;
import com.calbedor.xzw.adapter.MyNewsBoardAdapter;
import com.calbedor.xzw.adapter.MyNewsCollectAdapter;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.CollectBean;
import com.calbedor.xzw.bean.EnglishMyNewsBean;
import com.calbedor.xzw.databinding.FragmenEnglishMyNewsBinding;
import com.calbedor.xzw.event.EnChannelChangeEvent;
import com.calbedor.xzw.event.EnCollectEvent;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.view.SpaceItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnglishMyNewsFragment extends BaseFragment<FragmenEnglishMyNewsBinding> {

    private static final String TAG = "main mynews";
    /**
     * The preference store for uid and token. It is assigned in initView, so the event handlers
     * and clicks rely on initView having run first.
     */
    public SPUtils spUtils;
    private MyNewsCollectAdapter collectAdapter;
    private MyNewsBoardAdapter boardAdapter;
    /**
     * These backing lists are handed to the adapters and changed in place by the network
     * callbacks.
     */
    private List<CollectBean.DataBean> collectList = new ArrayList<>();
    private List<EnglishMyNewsBean.ChannelListBean> boardList = new ArrayList<>();
    Gson gson = new Gson();
    private String url;
    /**
     * Cached login values. They are read again from spUtils at several points because the login
     * can change while the fragment lives.
     */
    private int uid;
    private String token;
    /**
     * Set true in initView and false in onDestroy; the event handlers reload data only while it is
     * true.
     */
    private boolean isAlive = false;

    public static EnglishMyNewsFragment getInstance(String url) {
        EnglishMyNewsFragment fragment = new EnglishMyNewsFragment();
        fragment.url = url;
        return fragment;
    }

    @Override
    protected void initView() {
        spUtils = SPUtils.getInstance();
        uid = spUtils.getInt("uid", -1);
        token = spUtils.getString("token");
        isAlive = true;
        EventBus.getDefault().register(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);    //设置为横向滑动
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Both values are 10dp converted to pixels for the spacing decoration; on a screen with
        // density 3.0 each one is 30px.
        int spanCount = SizeUtils.dp2px(10);
        int spacing = SizeUtils.dp2px(10);
        binding.rvCollect.addItemDecoration(new SpaceItemDecoration(spanCount, spacing)); // 添加分隔线
        binding.rvCollect.setLayoutManager(linearLayoutManager);
        collectAdapter = new MyNewsCollectAdapter(R.layout.item_my_news_collection, collectList);
        binding.rvCollect.setAdapter(collectAdapter);
        // Fixed size tells the RecyclerView that item changes won't change its own size. Turning
        // off nested scrolling leaves dragging to the parent scroll container.
        binding.rvCollect.setHasFixedSize(true);
        binding.rvCollect.setNestedScrollingEnabled(false);
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes collectList directly, so this relies on the adapter showing
                // that same list.
                CollectBean.DataBean dataBean = collectList.get(position);
                // Dispatches on the article type. "tuji" opens the picture viewer with url and
                // title; "shipin" opens the video screen and also passes source and a from flag;
                // "wangye" opens the web view with docid and source. "putong" and any other type
                // open the news detail screen. The image url is added only when a picture is
                // present and not empty.
                if (dataBean.getArticleType().equals("tuji")) {//图集
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title", dataBean.getTitle());
                    ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                } else if (dataBean.getArticleType().equals("shipin")) {//视频
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title", dataBean.getTitle());
                    bundle.putString("source", dataBean.getSource());
                    bundle.putBoolean("from", true);
                    if (dataBean.getPicture() != null && !dataBean.getPicture().isEmpty()) {
                        bundle.putString("imgurl", dataBean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                } else if (dataBean.getArticleType().equals("putong")) {//新闻
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title", dataBean.getTitle());
                    if (dataBean.getPicture() != null && !dataBean.getPicture().isEmpty()) {
                        bundle.putString("imgurl", dataBean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                } else if (dataBean.getArticleType().equals("wangye")) {//网页
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("docid", dataBean.getNewsid());
                    bundle.putString("type", "wangye");
                    bundle.putString("source", dataBean.getSource());
                    bundle.putString("title", dataBean.getTitle());
                    if (dataBean.getPicture() != null && !dataBean.getPicture().isEmpty()) {
                        bundle.putString("imgurl", dataBean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsWebviewActivity.class);
                } else {//其他新闻
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title", dataBean.getTitle());
                    if (dataBean.getPicture() != null && !dataBean.getPicture().isEmpty()) {
                        bundle.putString("imgurl", dataBean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                }
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(_mActivity);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);
        linearLayoutManager2.setAutoMeasureEnabled(true);
        binding.rvBoard.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));// 添加分隔线
        binding.rvBoard.setLayoutManager(linearLayoutManager2);
        boardAdapter = new MyNewsBoardAdapter(R.layout.item_my_news_board, boardList);
        binding.rvBoard.setAdapter(boardAdapter);
        binding.rvBoard.setHasFixedSize(true);
        binding.rvBoard.setNestedScrollingEnabled(false);
        // Child clicks fire only for views registered here, so the handler below only ever sees
        // the more icon.
        boardAdapter.addChildClickViewIds(R.id.iv_more_board_list);
        boardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_more_board_list) {
                    // uid and token are read again on each click, so a login made after the page
                    // opened is honoured.
                    uid = spUtils.getInt("uid", -1);
                    token = spUtils.getString("token");
                    if (uid == -1) {
                        ToastUtils.showShort("Please login first!");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The board's group url, name and id are passed to the more-news screen under
                    // "url", "cname" and "groupid".
                    bundle.putString("url", boardList.get(position).getGroupurl());
                    bundle.putString("cname", boardList.get(position).getGroupname());
                    bundle.putString("groupid", boardList.get(position).getGroupid());
                    ActivityUtils.startActivity(bundle, _mActivity, MyNewsMoreActivity.class);
                }
            }
        });
        onCLick(binding.getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_english_my_news;
    }

    @Subscribe
    public void OnEventMainThread(EnChannelChangeEvent changeChannelEvent) {
        // A channel change reloads both lists through initData, but only while the fragment is
        // alive.
        uid = spUtils.getInt("uid");
        token = spUtils.getString("token");
        if (isAlive) {
            initData();
        }
    }

    @Subscribe
    public void OnEventMainThread(EnCollectEvent enCollectEvent) {
        uid = spUtils.getInt("uid");
        token = spUtils.getString("token");
        if (isAlive) {
            // A favourite change reloads only the favourites strip; when logged out it shows a
            // toast and loads nothing.
            Log.i("00", "OnEventMainThread: ");
            if (uid == -1) {
                Log.i("00", "OnEventMainThread: -1");
                ToastUtils.showShort("Please login first!");
                return;
            } else {
                Log.i("00", "OnEventMainThread: getCollect");
                getCollect();
            }
        }
    }

    @Override
    protected void initData() {
        // The hint is shown before any request while the list is empty; getCollect hides it when
        // data arrives.
        if (collectList.isEmpty()) {
            binding.tvNoCollect.setVisibility(View.VISIBLE);
            setTextViewImg(binding.tvNoCollect);
        }
        // With uid -1 neither request is made, so both lists keep whatever they already held.
        if (uid == -1) {
            ToastUtils.showShort("Please login first!");
            return;
        } else {
            getMyNewsList();
            getCollect();
        }
    }

    /**
     * 给没有收藏增加图片
     */
    private void setTextViewImg(TextView mtv) {
        // setText resets the view first, so calling this again rebuilds the hint instead of
        // stacking more appended text.
        mtv.setText("Click the ");//设置文字
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.xl_tuijian);// 解析图片
        ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);//通过 ImageSpan 加载图片
        String text = "icon";
        SpannableString spannableString = new SpannableString(text);// 使用 text 占位
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the sentence appended afterwards from being pulled into
        // the image span.
        spannableString.setSpan(imageSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//将 icon 替换成这个图片
        mtv.append(spannableString);//使用append增加
        mtv.append(" on a story to place it in My Favorites");
    }

    private void getMyNewsList() {
        // The uid is sent as a string along with the language label, and the response's
        // channel_list replaces the contents of boardList.
        HttpMethods.getInstanceMyNews().info.getMyNewsList(uid + "", "英文")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnglishMyNewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to addDisposable in the base fragment.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EnglishMyNewsBean myNewsBean) {
                        if (boardList != null) {
                            // Clearing and refilling keeps the list object the adapter already
                            // holds. The adapter is refreshed only in onComplete, after onNext has
                            // filled the list.
                            boardList.clear();
                        }
                        boardList.addAll(myNewsBean.getChannel_list());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // setNewData receives the same boardList object the adapter was built
                        // with, so the notify call is what makes the new rows appear.
                        boardAdapter.setNewData(boardList);
                        boardAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getCollect() {
        // Favourites are requested with the token rather than the uid.
        HttpMethods.getInstanceCenter().info.getCollect(token, "英文", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectBean collectBean) {
                        // The list is cleared even when the code is not "success". In that case
                        // the favourites come up empty on completion and the hint is shown.
                        if (collectList != null) {
                            collectList.clear();
                        }
                        if (collectBean.getCode().equals("success")) {
                            // A success code with null data counts as empty: the list stays
                            // cleared and the hint is shown.
                            if (collectBean.getData() == null) {
                                Log.i("00", "onNext: 无数据");
                                binding.tvNoCollect.setVisibility(View.VISIBLE);
                            } else {
                                Log.i("00", "onNext: 有数据");
                                binding.tvNoCollect.setVisibility(View.GONE);
                                collectList.addAll(collectBean.getData());
                            }
                        } else {
                            binding.tvNoCollect.setVisibility(View.VISIBLE);
                        }
                        Log.i("00", "onNext: " + collectBean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // This uses the same refresh pattern as the boards: the adapter gets the
                        // shared collectList once the stream completes.
                        collectAdapter.setNewData(collectList);
                        collectAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void onCLick(View view) {
        // uid is refreshed here, but the handlers below read the field when clicked, so later
        // updates from the events or board clicks also apply.
        uid = spUtils.getInt("uid", -1);
        binding.ivMoreBoard.setOnClickListener(v -> {
            if (uid == -1) {
                ToastUtils.showShort("Please login first!");
                return;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("biaoji", "chuangjian");
                ActivityUtils.startActivity(bundle, getActivity(), EnChannelActivity.class);
            }
        });
        binding.ivEnHomeLeft.setOnClickListener(v -> {
            // Toggles the side menu held statically by MainActivity.
            MainActivity.mLeftMenu.toggle();    //切换左侧菜单
        });
        binding.ivMoreCollect.setOnClickListener(v -> {
            if (uid == -1) {
                ToastUtils.showShort("Please login first!");
                return;
            } else {
                ActivityUtils.startActivity(UserCollectActivity.class);
            }
        });
        binding.ivEnSearch.setOnClickListener(view1 -> {
            ActivityUtils.startActivity(NewsSearchActivity.class);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isAlive goes false before unregistering, so an event that arrives in between triggers no
        // reload.
        isAlive = false;
        EventBus.getDefault().unregister(this);
    }
}
