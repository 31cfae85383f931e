/*
 * Shows the full list of news items for one board, fetched from a channel URL passed in the
 * launching intent, and opens a detail screen when an item is tapped. initView reads the intent
 * extras, connects the RecyclerView to an adapter that shares the mList instance, and attaches the
 * click listeners. initData then requests the list on an IO thread and hands the results to the
 * adapter on the main thread. A tapped item goes to one of two screens, depending on whether its
 * URL ends in ".json", and pull-to-refresh only ends the refresh animation without reloading.
 */
package com.calbedor.xzw.activity.en;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.adapter.MyNewsBoardMoreAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.ActivityMyNewsMoreBinding;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.CacheActivity;
import com.calbedor.xzw.utils.WindowUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyNewsMoreActivity extends BaseActivity<ActivityMyNewsMoreBinding> implements OnRefreshListener {

    private static final String TAG = "main";
    /*频道的URl*/
    private String url;
    /*版块名称*/
    private String cname;
    /**
     * Read from the "groupid" extra and used only when the edit button forwards it to
     * EnChannelActivity.
     */
    private String groupid;
    /*列表*/
    private List<NewsListBean.ListDatasBean> mList = new ArrayList<>();
    private MyNewsBoardMoreAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_news_more;
    }

    @Override
    protected void initView() {
        // isReadingMode comes from BaseActivity; when it is set, the window alpha is lowered to
        // 0.5.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        CacheActivity.addActivity(this);

        // getStringExtra returns null for any extra the caller left out; url must be read here
        // because the request in initData uses it.
        url = getIntent().getStringExtra("url");
        cname = getIntent().getStringExtra("cname");
        groupid = getIntent().getStringExtra("groupid");
        binding.tvBoardName.setText(cname);
        binding.refreshlayout.setOnRefreshListener(this);
        mAdapter = new MyNewsBoardMoreAdapter(R.layout.item_my_news_more, mList);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which holds because the adapter was built on
                // mList and setNewData later passes that same list back.
                NewsListBean.ListDatasBean listDatasBean = mList.get(position);
                // A URL ending in ".json" opens NewsDetailActivity with only url, title and an
                // optional image; any other URL opens NewsWebviewActivity, which also receives
                // docid, cid, type, source and the update date as "publishTime".
                if (listDatasBean.getUrl().endsWith(".json")) {
                    //专题
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("title", listDatasBean.getTitle());
                    // Only the first image is forwarded, and the "imgurl" key is left out entirely
                    // when the list is empty.
                    if (!listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, activity, NewsDetailActivity.class);
                } else {
                    //文章详情
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listDatasBean.getUrl());
                    bundle.putString("docid", listDatasBean.getDocid());
                    bundle.putString("cid", listDatasBean.getCid());
                    bundle.putString("type", listDatasBean.getType());
                    bundle.putString("source", listDatasBean.getSource());
                    bundle.putString("title", listDatasBean.getTitle());
                    bundle.putString("publishTime", listDatasBean.getUpdatedate());
                    if (!listDatasBean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", listDatasBean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, activity, NewsWebviewActivity.class);
                }
            }
        });
        onViewClicked(binding.getRoot());
    }

    @Override
    protected void initData() {

        // The request runs on an IO thread and its callbacks run on the main thread, so mList and
        // the adapter are only touched from the UI thread.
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
                        // Items are appended after whatever mList already holds, and the adapter
                        // is not told until onComplete runs.
                        mList.addAll(newsListBean.getTypeList(newsListBean.getList_datas()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete never runs, so the rows on screen stay as they
                        // were and the failure is only logged.
                        dispose();
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // setNewData receives the list instance the adapter already holds;
                        // notifyDataSetChanged then redraws every row.
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh indicator after a 3000 ms delay; no new request is made, so a pull
        // leaves the list unchanged.
        refreshLayout.finishRefresh(3000);

    }


    /**
     * This only attaches the back and edit buttons' listeners; initView calls it.
     */
    public void onViewClicked(View view) {
        binding.ivBack.setOnClickListener((View v) -> {
            finish();
        });

        binding.ivBianji.setOnClickListener((View v) -> {

            Bundle bundle = new Bundle();
            // EnChannelActivity receives this board's groupid together with "biaoji" set to
            // "bianji".
            bundle.putString("groupid", groupid);
            bundle.putString("biaoji", "bianji");
            ActivityUtils.startActivity(bundle, activity, EnChannelActivity.class);
        });

    }

}
