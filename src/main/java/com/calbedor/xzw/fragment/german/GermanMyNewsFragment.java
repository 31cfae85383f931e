/*
 * Builds the German "my news" page with two lists: a horizontal row of the user's saved stories
 * and a vertical list of the user's channel groups. Each list is backed by a field list that the
 * network callbacks clear, refill and pass to its adapter. initView reads uid and token from
 * SPUtils, registers with EventBus, and wires up both adapters and the header buttons. initData
 * loads both lists, unless uid is -1, which stands for no logged-in user. A channel-change event
 * reruns initData and a collect event reloads only the saved stories; both do so only while
 * isAlive is true, which initView sets and onDestroy clears.
 */
package com.calbedor.xzw.fragment.german;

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
import com.calbedor.xzw.databinding.FragmenDeMyNewsBinding;
import com.calbedor.xzw.event.DeChannelChangeEvent;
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

public class GermanMyNewsFragment extends BaseFragment<FragmenDeMyNewsBinding> {

    private static final String TAG = "main mynews";
    public SPUtils spUtils;
    private String url;
    /**
     * collectAdapter is built on this list object. The callback clears and refills the same object
     * rather than replacing it, so the adapter and the item click handler index the data that is
     * on screen.
     */
    private List<CollectBean.DataBean> collectList = new ArrayList<>();
    private MyNewsCollectAdapter collectAdapter;
    /**
     * boardAdapter and the board click handler share this list object in the same way.
     */
    private List<EnglishMyNewsBean.ChannelListBean> boardList = new ArrayList<>();
    private MyNewsBoardAdapter boardAdapter;
    /**
     * -1 means no logged-in user. The value is read in initView and read again by the event
     * handlers and the board click.
     */
    private int uid;
    private String token;
    Gson gson = new Gson();
    /**
     * True from initView until onDestroy. The event handlers start network reloads only while it
     * is set.
     */
    private boolean isAlive = false;

    public static GermanMyNewsFragment getInstance(String url) {
        GermanMyNewsFragment fragment = new GermanMyNewsFragment();
        // The url is stored on the new instance directly, not in the fragment arguments.
        fragment.url = url;
        return fragment;
    }

    @Override
    protected void initView() {
        spUtils = SPUtils.getInstance();
        uid = spUtils.getInt("uid", -1);
        token = spUtils.getString("token");
        isAlive = true;
        // The isRegistered check stops a repeat call from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //收藏
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(_mActivity);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        // Both spacings passed to SpaceItemDecoration are 10dp converted to pixels for the screen
        // density.
        int space = SizeUtils.dp2px(10);
        int space2 = SizeUtils.dp2px(10);
        binding.rvCollect.addItemDecoration(new SpaceItemDecoration(space, space2));
        binding.rvCollect.setLayoutManager(layoutManager1);
        collectAdapter = new MyNewsCollectAdapter(R.layout.item_my_news_collection, collectList);
        binding.rvCollect.setAdapter(collectAdapter);
        binding.rvCollect.setHasFixedSize(true);//列表尺寸不随内容变化
        binding.rvCollect.setNestedScrollingEnabled(false);//禁止嵌套滑动
        //item点击
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectBean.DataBean bean = collectList.get(position);
                // articleType picks the screen: "tuji" opens the picture viewer with url and
                // title; "shipin" opens the video screen and adds source and from=true; "wangye"
                // opens the web view with newsid as docid and type "wangye"; "putong" and any
                // other value open the article screen.
                if (bean.getArticleType().equals("tuji")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    ActivityUtils.startActivity(bundle, _mActivity, NewsPicDetailActivity.class);
                } else if (bean.getArticleType().equals("shipin")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("source", bean.getSource());
                    bundle.putBoolean("from", true);
                    // imgurl is added only when the saved story has a non-empty picture, so the
                    // receiving screen may get no imgurl at all.
                    if (bean.getPicture() != null && !bean.getPicture().isEmpty()) {
                        bundle.putString("imgurl", bean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsVideoActivity.class);
                } else if (bean.getArticleType().equals("putong")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    if (bean.getPicture() != null && !bean.getPicture().isEmpty()) {
                        bundle.putString("imgurl", bean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                } else if (bean.getArticleType().equals("wangye")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("docid", bean.getNewsid());
                    bundle.putString("type", "wangye");
                    bundle.putString("source", bean.getSource());
                    bundle.putString("title", bean.getTitle());
                    if (bean.getPicture() != null && !bean.getPicture().isEmpty()) {
                        bundle.putString("imgurl", bean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsWebviewActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    if (bean.getPicture() != null && !bean.getPicture().isEmpty()) {
                        bundle.putString("imgurl", bean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle, _mActivity, NewsDetailActivity.class);
                }
            }
        });
        //栏目
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(_mActivity);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        binding.rvBoard.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        binding.rvBoard.setLayoutManager(layoutManager2);
        boardAdapter = new MyNewsBoardAdapter(R.layout.item_my_news_board, boardList);
        binding.rvBoard.setAdapter(boardAdapter);
        binding.rvBoard.setHasFixedSize(true);//列表尺寸不随内容变化
        binding.rvBoard.setNestedScrollingEnabled(false);//禁止嵌套滑动
        boardAdapter.addChildClickViewIds(R.id.iv_more_board_list);
        boardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_more_board_list) {
                    // uid and token are read again on each click because the user may have logged
                    // in or out since initView. With uid -1 only a prompt is shown.
                    uid = spUtils.getInt("uid", -1);
                    token = spUtils.getString("token");
                    if (uid == -1) {
                        ToastUtils.showShort("Anmelden!");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // position indexes boardList directly. This matches the rows on screen because
                    // the adapter holds the same list.
                    bundle.putString("url", boardList.get(position).getGroupurl());
                    bundle.putString("cname", boardList.get(position).getGroupname());
                    bundle.putString("groupid", boardList.get(position).getGroupid());
                    ActivityUtils.startActivity(bundle, _mActivity, MyNewsMoreActivity.class);
                }
            }
        });
        onCLick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_de_my_news;
    }

    @Subscribe
    public void OnEventMainThread(DeChannelChangeEvent event) {
        uid = spUtils.getInt("uid");
        token = spUtils.getString("token");
        // Rerunning initData reloads both the channel list and the saved stories, or, if uid is
        // -1, only shows the login prompt.
        if (isAlive) {
            initData();
        }
    }

    @Subscribe
    public void OnEventMainThread(EnCollectEvent event) {
        uid = spUtils.getInt("uid");
        token = spUtils.getString("token");
        if (isAlive) {
            // A collect change affects only the saved stories, so the channel list is not fetched
            // again.
            getCollect();
        }
    }

    @Override
    protected void initData() {
        // The empty-state hint is shown before any request, so a logged-out user, for whom no
        // request is sent, still sees it.
        if (collectList.isEmpty()) {
            binding.tvNoCollect.setVisibility(View.VISIBLE);
            setTextViewImg(binding.tvNoCollect);
        }
        // Both requests need a user, so with uid -1 the method stops after the prompt.
        if (uid == -1) {
            ToastUtils.showShort("Anmelden!");
            return;
        }
        getMyNewsList();
        getCollect();
    }

    private void setTextViewImg(TextView tvNotice) {
        // setText replaces the old text first, so the repeated calls from initData and getCollect
        // do not stack the sentence.
        tvNotice.setText("Klicken Sie auf ");
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.xl_tuijian);
        ImageSpan img = new ImageSpan(getContext(), bitmap);
        SpannableString sb = new SpannableString("icon");//图标占位文字
        // The span covers all four characters of the placeholder "icon", so the image is drawn in
        // place of that word.
        sb.setSpan(img, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNotice.append(sb);
        tvNotice.append(" unter einer Geschichte, um sie in den Favoriten abzulegen");
    }

    //获取个人中心-我的新闻栏目
    private void getMyNewsList() {
        // The uid is sent as a string together with the language label 德文. The request runs on an
        // io thread and its results arrive on the main thread.
        HttpMethods.getInstanceMyNews().info.getMyNewsList(uid + "", "德文").subscribeOn(Schedulers.io()). //指定network_util在子线程执行
                observeOn(AndroidSchedulers.mainThread()). //指定主线程
                subscribe(new Observer<EnglishMyNewsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(EnglishMyNewsBean bean) {
                // The old channels are dropped before the new ones are added. The adapter is told
                // only in onComplete, once the list is filled.
                if (boardList != null) {
                    boardList.clear();
                }
                boardList.addAll(bean.getChannel_list()); //添加数据
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // After an error, RxJava does not call onComplete, so the adapter keeps showing
                // its previous rows.
                boardAdapter.setNewData(boardList);
                boardAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取个人中心-我的收藏
    private void getCollect() {
        // This request uses the stored token rather than uid, so it depends on whichever token the
        // last refresh read.
        HttpMethods.getInstanceCenter().info.getCollect(token, "德文", "1").subscribeOn(Schedulers.io()). //指定network_util在子线程执行
                observeOn(AndroidSchedulers.mainThread()). //指定主线程
                subscribe(new Observer<CollectBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CollectBean bean) {
                // The list is cleared whatever the response is, so a failed or empty result also
                // empties the saved-stories row.
                if (collectList != null) {
                    collectList.clear();
                }
                // Only a code of "success" with non-null data fills the list. Any other response
                // shows the hint and redraws the now empty list.
                if (bean.getCode().equals("success") && bean.getData() != null) {
                    binding.tvNoCollect.setVisibility(View.GONE);
                    collectList.addAll(bean.getData()); //添加数据
                    collectAdapter.setNewData(collectList);
                    collectAdapter.notifyDataSetChanged();
                } else {
                    binding.tvNoCollect.setVisibility(View.VISIBLE);
                    setTextViewImg(binding.tvNoCollect);
                    collectAdapter.notifyDataSetChanged();
                }
                Log.i("00", "onNext: " + bean.toString());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void onCLick() {
        //初始化是拿到id
        uid = spUtils.getInt("uid", -1);
        //添加更多
        binding.ivMoreBoard.setOnClickListener(view -> {
            if (uid == -1) {
                ToastUtils.showShort("Anmelden!");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("biaoji", "chuangjian");
            ActivityUtils.startActivity(bundle, getActivity(), EnChannelActivity.class);
        });
        //点击拉开侧滑菜单
        binding.ivEnHomeLeft.setOnClickListener(view -> {
            MainActivity.mLeftMenu.toggle();
        });
        //更多收藏
        binding.ivMoreCollect.setOnClickListener(view -> {
            if (uid == -1) {
                ToastUtils.showShort("Anmelden!");
                return;
            }
            ActivityUtils.startActivity(UserCollectActivity.class);
        });

        //搜索
        binding.ivDeSearch.setOnClickListener(view -> {
            ActivityUtils.startActivity(NewsSearchActivity.class);

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared together with the unregister, so neither event handler starts a request once the
        // fragment is destroyed.
        isAlive = false;
        EventBus.getDefault().unregister(this);
    }
}
