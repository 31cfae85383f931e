/*
 * Shows the signed-in user's browsing history as a list and opens the matching detail screen when
 * a row is tapped. initView reads the saved token and language code from preferences, sets the
 * title, and wires the list, the refresh and load-more listeners and the back button. initData
 * asks getHistory for the first page and replaces mList with the result. onLoadMore asks for the
 * next page and appends to mList. Both observers change mList on the main thread and leave the
 * redraw to the handler. mList is shared by the adapter, the row click listener and both
 * observers.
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
import com.calbedor.xzw.adapter.NewsBrowseAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.NewsBrowseBean;
import com.calbedor.xzw.databinding.ActivityListBinding;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.WindowUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的历史记录
 */
public class UserHistoryActivity extends BaseActivity<ActivityListBinding> implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Created in initView with mList as its backing list; the handler later resets its data to
     * mList and redraws it.
     */
    private NewsBrowseAdapter mAdapter;

    /**
     * Row positions in the click listener index straight into this list, so it must hold the same
     * items, in the same order, as the adapter shows.
     */
    private List<NewsBrowseBean.DataBean> mList = new ArrayList<>();
    /**
     * Sent only by onLoadMore; onRefresh resets it to 1 and a failed load-more steps it back by
     * one, while the first-page request in initData passes no page.
     */
    private int page = 1;
    private String token;
    /**
     * Language code read from preferences in initView; codes 0 to 4 pick the label sent to the
     * server, the title and the toast text, and any other code leaves languageStr empty, the title
     * unchanged and no toast shown.
     */
    private int language;
    private String languageStr = "";
    private final static String TAG = "main1";


    /**
     * This handler is created with no Looper argument during field setup on the main thread, so
     * handleMessage runs there. It is the only path that pushes mList into the adapter. It is used
     * from the Rx onComplete callbacks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is acted on; both onComplete callbacks send that value, and any other
            // message is ignored.
            if (msg.what == 0) {
                // mList is passed in again although the adapter was built on it, and
                // notifyDataSetChanged then redraws every row, so appended and cleared items both
                // show.
                mAdapter.setNewData(mList);
                mAdapter.notifyDataSetChanged();
                // The load-more footer is finished after a 3000 ms delay. It is finished only when
                // a message arrives, and the load-more onComplete sends one only if mList is non-empty.
                binding.refreshlayout.finishLoadMore(3000);
                // Stops the pull-to-refresh spinner as a success; the initData error path stops it
                // with false instead.
                binding.refreshlayout.finishRefresh();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        // isReadingMode comes from the base class; when it is set, the whole window is drawn at
        // half alpha.
        if (isReadingMode) WindowUtils.setAlpha(this, 0.5f);

        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
                .detectNetwork().penaltyLog().build());

        // Leaked SQLite or closable objects and thread-policy hits on disk or network are only
        // logged.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects().penaltyLog().build());

        // Read once here and sent unchanged with every history request from this screen.
        token = spUtils.getString("token");
        language = spUtils.getInt("language", 0);
        // Turns the stored code into the label the server receives, for example code 1 sends 英文
        // and code 4 sends 法文.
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
        Log.e(TAG, "initView: " + languageStr);
        // Each code from 0 to 4 picks its own title string and puts it into the common_replace
        // pattern; the separate ifs can set the title at most once, because the codes exclude each
        // other.
        if (language == 0) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.my_lsjl)));
        }
        if (language == 1) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_my_lsjl)));
        }
        if (language == 2) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_my_lsjl)));
        }
        if (language == 3) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_my_lsjl)));
        }
        if (language == 4) {
            binding.tvName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_my_lsjl)));
        }
        // This activity is both listener: a pull-down calls onRefresh and reaching the end of the
        // list calls onLoadMore.
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);

        mAdapter = new NewsBrowseAdapter(R.layout.item_fragment_list_left_image, mList);
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from mList by adapter position, which holds only while the adapter
                // shows mList unchanged.
                NewsBrowseBean.DataBean info = mList.get(position);
                // The article type picks the screen: tuji opens the picture detail, shipin the
                // video screen with source and from set to true, putong the news detail, wangye
                // the web view with docid, source and type, and any other type the news detail.
                // The type must not be null, since equals is called on it.
                if (info.getArticleType().equals("tuji")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", info.getUrl());
                    bundle.putString("title", info.getTitle());
                    // imgurl is put only for a non-null, non-empty picture, so each target screen
                    // may find the key missing.
                    if (info.getPicture() != null && !info.getPicture().isEmpty())
                        bundle.putString("imgurl", info.getPicture());
                    ActivityUtils.startActivity(bundle, activity, NewsPicDetailActivity.class);
                } else if (info.getArticleType().equals("shipin")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", info.getUrl());
                    bundle.putString("title", info.getTitle());
                    bundle.putString("source", info.getSource());
                    bundle.putBoolean("from", true);
                    if (info.getPicture() != null && !info.getPicture().isEmpty())
                        bundle.putString("imgurl", info.getPicture());
                    ActivityUtils.startActivity(bundle, activity, NewsVideoActivity.class);
                } else if (info.getArticleType().equals("putong")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", info.getUrl());
                    bundle.putString("title", info.getTitle());
                    if (info.getPicture() != null && !info.getPicture().isEmpty())
                        bundle.putString("imgurl", info.getPicture());
                    ActivityUtils.startActivity(bundle, activity, NewsDetailActivity.class);
                } else if (info.getArticleType().equals("wangye")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", info.getUrl());
                    bundle.putString("docid", info.getNewsId());
                    bundle.putString("type", "wangye");
                    bundle.putString("source", info.getSource());
                    bundle.putString("title", info.getTitle());
                    if (info.getPicture() != null && !info.getPicture().isEmpty())
                        bundle.putString("imgurl", info.getPicture());
                    ActivityUtils.startActivity(bundle, activity, NewsWebviewActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", info.getUrl());
                    bundle.putString("title", info.getTitle());
                    if (info.getPicture() != null && !info.getPicture().isEmpty())
                        bundle.putString("imgurl", info.getPicture());
                    ActivityUtils.startActivity(bundle, activity, NewsDetailActivity.class);
                }
            }
        });

        // Sets the back button listener; onViewClicked only installs it, so one call here is
        // enough.
        onViewClicked();
    }

    @Override
    protected void initData() {
        /*观察者*/
        io.reactivex.Observer<NewsBrowseBean> observer = new io.reactivex.Observer<NewsBrowseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes to the base class through addDisposable, together with the
                // load-more subscriptions.
                addDisposable(d);
            }

            @Override
            public void onNext(NewsBrowseBean info) {
                Log.e(TAG, "onNext: " + info.toString());
                // Cleared before the data is checked, so a null or empty result leaves mList empty
                // and shows the toast; for example a refresh that returns no items removes all old
                // rows once onComplete posts the message.
                mList.clear();
                if (info.getData() != null && info.getData().size() > 0) {
                    mList.addAll(info.getData());
                } else {
                    if (language == 0) {
                        ToastUtils.showShort("暂无浏览记录");
                    } else if (language == 1) {
                        ToastUtils.showShort("No history!");
                    } else if (language == 2) {
                        ToastUtils.showShort("\u0f42\u0f53\u0f66\u0f0b\u0f66\u0f90\u0f56\u0f66\u0f0b\u0f66\u0f74\u0f0b\u0f5f\u0f72\u0f53\u0f0b\u0f50\u0f7c\u0f0b\u0f58\u0f7a\u0f51\u0f0d");
                    } else if (language == 3) {
                        ToastUtils.showShort("Keine Verlaufsdaten");
                    } else if (language == 4) {
                        ToastUtils.showShort("Pas d'historique");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.toString());
                // Stops the refresh spinner as failed; mList is not touched and no message is
                // posted, so the rows already shown stay.
                binding.refreshlayout.finishRefresh(false);
                dispose();

            }

            @Override
            public void onComplete() {
                // A message is sent even for an empty result, so the adapter is told that mList
                // was cleared.
                handler.sendEmptyMessage(0);
            }
        };
        /*发布者*/
        Observable<NewsBrowseBean> observable = HttpMethods.getInstanceCenter().info.getHistory(token, languageStr);
        // observeOn(mainThread) places onNext, onError and onComplete on the main thread, and
        // subscribeOn(io) runs the request off it. So mList is filled on the main thread, and the
        // adapter is refreshed only through the handler.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page; initData then replaces mList rather than adding to it, so a
        // refresh after several load-mores shows the first page only.
        page = 1;
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Raised before the request, so the first load-more after a refresh asks for page 2, the
        // next for page 3.
        page++;
        io.reactivex.Observer<NewsBrowseBean> observer = new io.reactivex.Observer<NewsBrowseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(NewsBrowseBean info) {
                Log.e(TAG, "onNext: 更多 +" + info.toString());
                if (info.getData() != null && info.getData().size() > 0) {
                    // Added after the rows already loaded; they appear only after onComplete posts
                    // the message to the handler.
                    mList.addAll(info.getData());
                } else {
                    if (language == 0) {
                        ToastUtils.showShort("没有更多历史记录");
                    } else if (language == 1) {
                        ToastUtils.showShort("No more history!");
                    } else if (language == 2) {
                        ToastUtils.showShort(" \u0f5f\u0f72\u0f53\u0f0b\u0f50\u0f7c\u0f0b\u0f42\u0f5e\u0f53\u0f0b\u0f58\u0f7a\u0f51\u0f0d");
                    } else if (language == 3) {
                        ToastUtils.showShort("Keine weiteren Verlaufsdaten");
                    } else if (language == 4) {
                        ToastUtils.showShort("Il n’y a plus d'historique");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more finishes the load-more footer after 3000 ms, and the page value
                // goes back, so the next load-more asks for the same page.
                refreshlayout.finishLoadMore(3000);
                Log.e(TAG, "onError: 历史记录更多，报错" + e.toString());
                page--;
                dispose();
            }

            @Override
            public void onComplete() {
                // With mList empty nothing is posted, so neither the adapter nor the load-more
                // footer is touched by this call.
                if (mList.size() > 0) {
                    handler.sendEmptyMessage(0);
                }
            }
        };
        /*发布者*/
        Observable<NewsBrowseBean> observable = HttpMethods.getInstanceCenter().info.getHistory(token, languageStr, "" + page);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public void onViewClicked() {
        // The back icon closes this screen.
        binding.ivBack.setOnClickListener(view -> finish());
    }
}
