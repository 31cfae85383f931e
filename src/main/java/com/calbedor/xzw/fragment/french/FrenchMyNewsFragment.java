/*
 * Builds the French "my news" page from two lists: a horizontal row of the user's collected
 * articles and a vertical list of news boards. `initView` reads the user id and token, registers
 * for EventBus, and wires both RecyclerViews and their click handlers. `initData` fetches both
 * lists, but only when a user id is stored. Later channel-change and collect events re-fetch data
 * while the `isAlive` flag is set. The network callbacks clear and refill the same lists the
 * adapters were built with, then tell the adapters to redraw.
 */
package com.calbedor.xzw.fragment.french;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.calbedor.xzw.databinding.FragmenFrMyNewsBinding;
import com.calbedor.xzw.event.EnCollectEvent;
import com.calbedor.xzw.event.FrChannelChangeEvent;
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

public class FrenchMyNewsFragment extends BaseFragment<FragmenFrMyNewsBinding> {
    private static final String TAG = "main mynews";
    /**
     * A value of -1, the default passed to `getInt`, means no logged-in user; it is re-read from
     * preferences at several points because login state can change while the fragment lives.
     */
    private int uid;
    private String token;
    private String url;
    /**
     * These are the same list instances given to the adapters, so the callbacks refill them in
     * place rather than replacing them.
     */
    private List<CollectBean.DataBean> collectList = new ArrayList<>();
    private List<EnglishMyNewsBean.ChannelListBean> boardList = new ArrayList<>();

    private MyNewsCollectAdapter collectAdapter;
    private MyNewsBoardAdapter boardAdapter;

    Gson gson = new Gson();
    public SPUtils spUtils;
    /**
     * True from `initView` until `onDestroy`; the event handlers only reload data while it is set.
     */
    private boolean isAlive = false;
    // 传入值的方法
    public static FrenchMyNewsFragment getInstance(String url) {
        FrenchMyNewsFragment myNewsFragment = new FrenchMyNewsFragment();
        myNewsFragment.url = url;
        return myNewsFragment;
    }


    @Override
    protected void initView() {
        spUtils = SPUtils.getInstance();
        uid = spUtils.getInt("uid", -1);
        token = spUtils.getString("token");
        isAlive = true;
        EventBus.getDefault().register(this);
        // 设置RecyclerView管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true); // 设置滚动方式为平滑滚动
        layoutManager.setAutoMeasureEnabled(true);
        // 10dp is converted to pixels for both arguments of the spacing decoration.
        int spacing = SizeUtils.dp2px(10);
        int includeEdge = SizeUtils.dp2px(10);
        binding.rvCollect.addItemDecoration(new SpaceItemDecoration(spacing, includeEdge));
        binding.rvCollect.setLayoutManager(layoutManager);
        collectAdapter = new MyNewsCollectAdapter(R.layout.item_my_news_collection, collectList);
        binding.rvCollect.setAdapter(collectAdapter);
        binding.rvCollect.setHasFixedSize(true);
        //禁止滚动
        binding.rvCollect.setNestedScrollingEnabled(false);
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // `position` indexes `collectList` directly because it is the adapter's backing
                // list.
                CollectBean.DataBean bean = collectList.get(position);
                // Dispatch on article type: "tuji" opens the picture detail screen, and "shipin"
                // opens the video screen with `source` and `from=true`. "wangye" opens the web
                // view with `docid`, `type` and `source`, while "putong" and any other value open
                // the plain detail screen.
                if(bean.getArticleType().equals("tuji")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",bean.getUrl());
                    bundle.putString("title",bean.getTitle());
                    ActivityUtils.startActivity(bundle,_mActivity, NewsPicDetailActivity.class);
                }else if(bean.getArticleType().equals("shipin")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",bean.getUrl());
                    bundle.putString("title",bean.getTitle());
                    bundle.putString("source",bean.getSource());
                    bundle.putBoolean("from",true);
                    // `imgurl` is put only for a non-null, non-empty picture, so the receiving
                    // screen finds no key rather than an empty value.
                    if(bean.getPicture()!=null&&!bean.getPicture().isEmpty()){
                        bundle.putString("imgurl",bean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle,_mActivity, NewsVideoActivity.class);
                }else if(bean.getArticleType().equals("putong")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",bean.getUrl());
                    bundle.putString("title",bean.getTitle());
                    if(bean.getPicture()!=null&&!bean.getPicture().isEmpty()){
                        bundle.putString("imgurl",bean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle,_mActivity, NewsDetailActivity.class);
                } else if(bean.getArticleType().equals("wangye")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url",bean.getUrl());
                    bundle.putString("docid",bean.getNewsid());
                    bundle.putString("type","wangye");
                    bundle.putString("source",bean.getSource());
                    bundle.putString("title",bean.getTitle());
                    if(bean.getPicture()!=null&&!bean.getPicture().isEmpty()){
                        bundle.putString("imgurl",bean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle,_mActivity, NewsWebviewActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",bean.getUrl());
                    bundle.putString("title",bean.getTitle());
                    if(bean.getPicture()!=null&&!bean.getPicture().isEmpty()){
                        bundle.putString("imgurl",bean.getPicture());
                    }
                    ActivityUtils.startActivity(bundle,_mActivity, NewsDetailActivity.class);
                }
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(_mActivity);
        layoutManager2.setSmoothScrollbarEnabled(true); // 设置滚动方式为平滑滚动
        layoutManager2.setAutoMeasureEnabled(true);
        binding.rvBoard.addItemDecoration(new DividerItemDecoration(_mActivity, DividerItemDecoration.VERTICAL));
        binding.rvBoard.setLayoutManager(layoutManager2);
        boardAdapter = new MyNewsBoardAdapter(R.layout.item_my_news_board, boardList);

        binding.rvBoard.setAdapter(boardAdapter);
        binding.rvBoard.setHasFixedSize(true);
        //禁止滚动
        binding.rvBoard.setNestedScrollingEnabled(false);

        // The child view id must be registered with the adapter before the child click listener
        // fires for it.
        boardAdapter.addChildClickViewIds(R.id.iv_more_board_list);
        boardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_more_board_list){
                    // Login state is read again at tap time, since the user may have logged in or
                    // out since `initView`; a logged-out tap only shows a toast.
                    uid = spUtils.getInt("uid", -1);
                    token = spUtils.getString("token");
                    if(uid ==-1 ){
                        ToastUtils.showShort("Connectez-vous");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The group URL, name and id of the tapped board row are passed to the "more"
                    // screen.
                    bundle.putString("url",boardList.get(position).getGroupurl());
                    bundle.putString("cname",boardList.get(position).getGroupname());
                    bundle.putString("groupid",boardList.get(position).getGroupid());
                    ActivityUtils.startActivity(bundle,_mActivity, MyNewsMoreActivity.class);
                }
            }
        });
        onCLick(binding.getRoot());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_fr_my_news;
    }
    @Subscribe
    public void OnEventMainThread(FrChannelChangeEvent frChannelChangeEvent) {
        // blankj `getInt` without a default returns -1 for a missing key, matching the logged-out
        // value checked elsewhere.
        uid = spUtils.getInt("uid");
        token = spUtils.getString("token");
        // Events that arrive after `onDestroy` are ignored; a channel change reloads both lists,
        // while a collect event below reloads only the collection.
        if (isAlive){
            initData();
        }

    }
    @Subscribe
    public void OnEventMainThread(EnCollectEvent enCollectEvent) {
        uid = spUtils.getInt("uid");
        token = spUtils.getString("token");
        if (isAlive){
            getCollect();
        }

    }

    @Override
    protected void initData() {
        // The empty-collection hint is shown up front whenever no rows are loaded; `getCollect`
        // hides it only on a successful response with data.
        if (collectList.isEmpty()) {
            binding.tvNoCollect.setVisibility(View.VISIBLE);
            setTextViewImg(binding.tvNoCollect);
        }
        // 先设置默认内容，登录后重新获取
        if(uid ==-1 ){
            // When logged out the method stops here, so neither request runs and the hint stays
            // visible.
            ToastUtils.showShort("Connectez-vous");
            return;
        }
        getMyNewsList();
        getCollect();
    }
    private void setTextViewImg(TextView textView) {
        String text = "Cliquez sur le bouton ";
        textView.setText(text);

        // Bitmap drawn inline in the hint text.
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.xl_tuijian);; // 图片资源ID

        ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);

        // The four characters of "icon" are covered by the `ImageSpan`, so they render as the
        // image between the two text parts of the hint.
        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(spannableString);
        textView.append(" pour placer l’article dans Mes Favoris");
    }

    private void getMyNewsList() {
        // Sends the user id as a string with a fixed language argument; the work runs on an io
        // thread and results arrive on the main thread, so the callbacks can touch views.
        HttpMethods.getInstanceMyNews().info.getMyNewsList(uid + "", "法文").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EnglishMyNewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to `addDisposable` in the base fragment.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EnglishMyNewsBean enCollectNews) {
                        if (boardList != null) {
                            boardList.clear();
                        }
                        // Rows replace the previous contents; the adapter is refreshed in
                        // `onComplete`, not here, and `onError` changes nothing on screen.
                        boardList.addAll(enCollectNews.getChannel_list());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        boardAdapter.setNewData(boardList);
                        boardAdapter.notifyDataSetChanged();
                    }
                });
    }
    private void getCollect() {

        // The collection request is keyed by the stored token and uses the same language argument
        // as the board request.
        HttpMethods.getInstanceCenter().info.getCollect(token, "法文", "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CollectBean collectBean) {
                        // The list is cleared before the result is checked, so a failed response
                        // leaves an empty row with the hint visible.
                        if (collectList != null) {
                            collectList.clear();
                        }

                        // Rows are shown only when the code is "success" and data is non-null; for
                        // example, code "success" with null data still takes the else branch.
                        if (collectBean.getCode().equals("success")
                                && collectBean.getData() != null
                        ) {
                            binding.tvNoCollect.setVisibility(View.GONE);
                            collectList.addAll(collectBean.getData());
                            collectAdapter.setNewData(collectList);
                            collectAdapter.notifyDataSetChanged();
                        } else {
                            binding.tvNoCollect.setVisibility(View.VISIBLE);
                            setTextViewImg(binding.tvNoCollect);
                            collectAdapter.notifyDataSetChanged();
                        }
                        Log.i("00", "onNext: "+collectBean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void onCLick(View view){
        uid = spUtils.getInt("uid", -1);
        // The lambdas read the `uid` field when tapped, not a copy taken here, so later updates
        // from events or board taps apply to them.
        binding.ivMoreBoard.setOnClickListener(v -> {
            if (uid == -1) {
                ToastUtils.showShort("Please login first!");
                return;
            }
            Bundle bundle = new Bundle();
            // Opens the channel screen with the `biaoji` extra set to "chuangjian".
            bundle.putString("biaoji","chuangjian");
            ActivityUtils.startActivity(bundle, getActivity(), EnChannelActivity.class);

        });
        binding.ivEnHomeLeft.setOnClickListener(v -> {
            // 打开/关闭侧边菜单
            MainActivity.mLeftMenu.toggle();

        });
        binding.ivMoreCollect.setOnClickListener(v -> {
            if (uid == -1) {
                ToastUtils.showShort("Please login first!");
                return;
            }
            ActivityUtils.startActivity(UserCollectActivity.class);
        });
        binding.ivFrSearch.setOnClickListener(v -> {
            ActivityUtils.startActivity(NewsSearchActivity.class);
        });

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // `isAlive` is cleared before unregistering, so any handler still running ignores further
        // reloads.
        isAlive = false;
        EventBus.getDefault().unregister(this);
    }
}
