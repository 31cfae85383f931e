/*
 * Shows the user's saved articles in a paged, pull-to-refresh list and opens a detail screen that
 * matches each item's article type when it is tapped. initView reads the stored token and language
 * index, sets the title, and wires the list and refresh layout. initData fetches the current page
 * and replaces the shared mList, while onLoadMore fetches the next page and appends to it. When a
 * request completes, it sends message 0 to handler, which hands mList to the adapter and ends both
 * spinners. The page field is shared by both paths: refresh resets it to 1, and load-more advances
 * it and steps it back on error.
 */
package com.calbedor.xzw.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.adapter.NewsCollectAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.CollectBean;
import com.calbedor.xzw.databinding.ActivityListBinding;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.WindowUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserCollectActivity extends BaseActivity<ActivityListBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Read from preferences in initView and sent with every collect request.
     */
    private String token;
    private static final String TAG = "main2";
    /**
     * Language label sent with each request; it stays empty when the stored index is outside 0 to
     * 4.
     */
    private String languageStr = "";
    /**
     * Stored language index 0 to 4; it picks the label, the title string and the toast text, and
     * any other value gets none of them.
     */
    private int language;
    /**
     * The one list the adapter is built with and later given again in handler; onNext changes it
     * before handler pushes it to the adapter.
     */
    private List<CollectBean.DataBean> mList = new ArrayList<>();
    private NewsCollectAdapter mAdapter;
    /**
     * One-based page number, sent to the server as a string.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        // The inherited reading-mode flag dims the window to alpha 0.5.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        // Both policies only log.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());

        // Both requests build their calls from token and languageStr, so these must be set before
        // initData or onLoadMore runs.
        token = spUtils.getString("token");
        language = spUtils.getInt("language", 0);
        // The index maps to a label in order, so a stored 3 yields the fourth label.
        if (language == 0) {
            languageStr = "中文";
        } else if (language == 1) {
            languageStr = "英文";
        } else if (language == 2) {
            languageStr = "藏文";
        } else if (language == 3) {
            languageStr = "德文";
        } else if (language == 4) {
            languageStr = "法文";
        }
        if (language == 0) {
            // Each branch fills the shared common_replace format with that language's title
            // string.
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.my_sc)));
        }
        if (language == 1) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.en_my_sc)));
        }
        if (language == 2) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.tbt_my_sc)));
        }
        if (language == 3) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.de_my_sc)));
        }
        if (language == 4) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString( R.string.fr_my_sc)));
        }
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);
        // The adapter starts on mList itself, so later changes to mList reach it when handler
        // notifies.
        mAdapter = new NewsCollectAdapter(R.layout.item_fragment_list_left_image, mList);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, which holds because the adapter shows mList
                // in the same order.
                CollectBean.DataBean dataBean = mList.get(position);
                // Routing is by article type: "tuji" opens the picture detail with url and title
                // only, "shipin" the video screen, "wangye" the web view, and "putong" the plain
                // detail.
                if (dataBean.getArticleType().equals("tuji")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title", dataBean.getTitle());
                    ActivityUtils.startActivity(bundle, activity, NewsPicDetailActivity.class);
                } else if (dataBean.getArticleType().equals("shipin")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title", dataBean.getTitle());
                    bundle.putString("source", dataBean.getSource());
                    // The video screen gets a boolean "from" set to true, plus source and the
                    // cover picture.
                    bundle.putBoolean("from", true);
                    bundle.putString("imgurl", dataBean.getPicture());
                    ActivityUtils.startActivity(bundle, activity, NewsVideoActivity.class);
                } else if (dataBean.getArticleType().equals("putong")){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title",dataBean.getTitle());
                    bundle.putString("imgurl",dataBean.getPicture());
                    ActivityUtils.startActivity(bundle,activity,NewsDetailActivity.class);
                } else if (dataBean.getArticleType().equals("wangye")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",dataBean.getUrl());
                    bundle.putString("docid",dataBean.getNewsid());
                    bundle.putString("type","wangye");
                    bundle.putString("source",dataBean.getSource());
                    bundle.putString("title",dataBean.getTitle());
                    // The imgurl key is only put when the picture is non-empty, so the web view
                    // sees no image entry for items without one.
                    if (!dataBean.getPicture().isEmpty())
                        bundle.putString("imgurl",dataBean.getPicture());
                    ActivityUtils.startActivity(bundle,activity,NewsWebviewActivity.class);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", dataBean.getUrl());
                    bundle.putString("title", dataBean.getTitle());
                    bundle.putString("imgurl", dataBean.getPicture());
                    ActivityUtils.startActivity(bundle, activity, NewsDetailActivity.class);
                }
            }
        });
        onViewClicked();
    }

    @Override
    protected void initData() {
        // The call runs on the IO scheduler, and its results are delivered on the main thread;
        // page + "" turns page 1 into "1".
        HttpMethods.getInstanceCenter().info.getCollect(token, languageStr, page + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to the inherited addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CollectBean collectBean) {
                        Log.e(TAG, "onNext: " + collectBean.toString());
                        // The list is cleared before the data is checked, so an empty response
                        // leaves an empty list on screen after onComplete.
                        mList.clear();
                        // A null or empty page shows a localized toast; an index outside 0 to 4
                        // shows none.
                        if (collectBean.getData() == null || collectBean.getData().isEmpty()) {
                            if (language == 0) {
                                ToastUtils.showShort("暂无收藏");
                            } else if (language == 1) {
                                ToastUtils.showShort("No collect now!");
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f44\u0f60\u0f72\u0f0b\u0f49\u0f62\u0f0b\u0f5a\u0f42\u0f66\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Keine Favoriten");
                            } else if (language == 4) {
                                ToastUtils.showShort("Pas de favori pour l’instant");
                            }
                        }else {
                            mList.addAll(collectBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        // Marks the refresh as failed; onComplete does not follow an error, so
                        // handler is not messaged and the adapter keeps its old rows.
                        binding.refreshlayout.finishRefresh(false);
                        // Observer has no dispose method, so this calls the activity's own
                        // inherited dispose().
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        // Hands the adapter update to handler through message 0, the only code it
                        // acts on.
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    // Pushes the loaded list into the adapter on the main thread.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both requests send 0, so one branch serves refresh and load-more.
            if (msg.what == 0) {
                // The same mList instance is passed back in, followed by a full notify.
                mAdapter.setNewData(mList);
                mAdapter.notifyDataSetChanged();
                // Both spinners are finished whichever request triggered the message.
                binding.refreshlayout.finishRefresh();
                binding.refreshlayout.finishLoadMore();
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and reuses initData, which clears mList first.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so the first load-more asks for page 2.
        page++;
        HttpMethods.getInstanceCenter().info.getCollect(token, languageStr, page+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CollectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(CollectBean collectBean) {
                        if (collectBean.getData() == null || collectBean.getData().isEmpty()) {
                            if (language == 0) {
                                ToastUtils.showShort("暂无更多收藏");
                            } else if (language == 1) {
                                ToastUtils.showShort("No more collect now!");
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f44\u0f60\u0f72\u0f0b\u0f49\u0f62\u0f0b\u0f5a\u0f42\u0f66\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Keine weiteren Favoriten");
                            } else if (language == 4) {
                                ToastUtils.showShort("Il n’y a plus de favori");
                            }
                        }else {
                            // New rows are appended, with no clearing, so earlier pages stay in
                            // the list.
                            mList.addAll(collectBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        // Stepping back lets a retry ask for the same page: if page 3 fails, page
                        // returns to 2, and the next load-more asks for 3 again.
                        page--;
                        binding.refreshlayout.finishLoadMore(false);
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        // Reuses the same handler message, so the grown mList is pushed and the
                        // load-more spinner ends.
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Attaches the back-button handler; initView calls it.
     */
    public void onViewClicked() {
        // The back arrow just finishes the activity.
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
    }
}
