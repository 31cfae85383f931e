/*
 * Searches news by keyword for the language stored in shared preferences, shows the results in a
 * refreshable list, and keeps a comma-separated search history that appears in a popup grid.
 * initView picks a channel id and localized button labels for each language, sends item taps to
 * detail screens and sends search triggers to doSearch. initData builds the history popup, which
 * the scroll listener and doSearch dismiss. doSearch and onLoadMore build the same search URL from
 * channel, keyword and page, fetch on the io scheduler and update mList on the main thread:
 * doSearch replaces the list, while onLoadMore appends to it. historyBuilder is the saved form of
 * the history and historyList is its split form, shared with HistoryAdapter.
 */
package com.calbedor.xzw.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calbedor.xzw.R;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.ActivitySearchListBinding;
import com.calbedor.xzw.net.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsSearchActivity extends BaseActivity<ActivitySearchListBinding> implements OnLoadMoreListener, OnRefreshListener, TextView.OnEditorActionListener {
    private static final String TAG = "mainsearch";
    /**
     * Backs the result adapter; doSearch replaces its contents, onLoadMore appends to it, and both
     * click handlers index it by adapter position.
     */
    private List<NewsListBean.ListDatasBean> mList = new ArrayList<NewsListBean.ListDatasBean>();
    private NewsListAdapter mAdapter;
    /**
     * Page number sent in the search URL: reset to 1 for each new search or refresh, incremented
     * by load-more and decremented again if that request fails.
     */
    private int page = 1;
    private String searchUrl;
    private int language;
    //判断当前语言版本对应的搜索接口
    private String searchChannelid;
    private HistoryAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Comma-terminated history text, e.g. "a,b," after searching "a" then "b"; it is read from and
     * written back to the "history_news" preference.
     */
    private StringBuilder historyBuilder;
    /**
     * Split entries of historyBuilder; HistoryAdapter holds this same list object and inserts its
     * header label at index 0.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Column count of the history grid; the header row spans all of them.
     */
    private int spanCount = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {
        // Only values 0 to 4 are handled below; any other value leaves searchChannelid and the
        // button labels unset.
        language = spUtils.getInt("language", 0);

        if (language == 0) {
            binding.btnSearch.setText(String.format(getResources().getString(R.string.search)));
            binding.tvSearchCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_cancle)));
            searchChannelid = "channelid=290259";
        }
        if (language == 1) {
            binding.tvSearchCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_cancle)));
            searchChannelid = "channelid=276633";
            binding.btnSearch.setText("Search");
        }
        if (language == 2) {
            binding.tvSearchCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_cancle)));
            binding.btnSearch.setText(String.format(getResources().getString(R.string.tbt_search_something)));
            searchChannelid = "channelid=259650";
        }
        if (language == 3) {
            binding.tvSearchCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_cancle)));
            searchChannelid = "channelid=283961";
            binding.btnSearch.setText("Suche");
        }
        if (language == 4) {
            binding.tvSearchCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_cancle)));
            searchChannelid = "channelid=235884";
            binding.btnSearch.setText("Rechercher");
        }

        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);
        mAdapter = new NewsListAdapter(mList);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        binding.recyclerview.setAdapter(mAdapter);
        /**
         * 给Item添加子控件的点击事件
         */
        mAdapter.addChildClickViewIds(R.id.tv_item_video_image_title);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions line up with mList because onComplete hands this same list to the
                // adapter through setList.
                NewsListBean.ListDatasBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.tv_item_video_image_title:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bean.getUrl());
                        bundle.putString("title", bean.getTitle());
                        bundle.putString("time", bean.getUpdatedate());
                        bundle.putString("source", bean.getSource());
                        bundle.putString("videourl", bean.getVideourl());
                        // The cover image is taken only when at least one image exists; otherwise
                        // the bundle has no "imgurl".
                        if (!bean.getCimgs().isEmpty()) {
                            bundle.putString("imgurl", bean.getCimgs().get(0));
                        }
                        bundle.putString("type", bean.getType());
                        bundle.putString("listImgType", bean.getListpictype());
                        ActivityUtils.startActivity(bundle, activity, NewsVideoActivity.class);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewsListBean.ListDatasBean bean = mList.get(position);
                // Routing: type "tuji" opens the picture detail screen, a URL ending in ".json"
                // opens the native detail screen, and anything else opens the web view with ids
                // and source.
                if (bean.getType().equals("tuji")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    ActivityUtils.startActivity(bundle, activity, NewsPicDetailActivity.class);
                } else if (bean.getUrl().endsWith(".json")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    if (!bean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, activity, NewsDetailActivity.class);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("docid", bean.getDocid());
                    bundle.putString("cid", bean.getCid());
                    bundle.putString("type", bean.getType());
                    bundle.putString("source", bean.getSource());
                    bundle.putString("title", bean.getTitle());
                    if (!bean.getCimgs().isEmpty()) {
                        bundle.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle, activity, NewsWebviewActivity.class);
                }
            }
        });
        /**
         * 当RecyclerView滚动时，关闭搜索历史弹窗
         */
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Relies on createPopWindow having built popupWindow; any scroll closes the
                // history popup.
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });

        // Single-line text with the IME search action, so the keyboard's search key reaches
        // onEditorAction.
        binding.cetSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        //设置搜索按钮
        binding.cetSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.cetSearch.setSingleLine();
        binding.cetSearch.setOnEditorActionListener(this);
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(NewsSearchActivity.this);//隐藏键盘
                // The button always starts a new search from the first page.
                page = 1;
                doSearch();
            }
        });

        //设置取消按钮的点击事件
        onViewClicked();
    }

    @Override
    protected void initData() {
        // Must run before the touch listener below, which reads adapter.
        createPopWindow();

        binding.cetSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacts only to the press; returning false lets the EditText still take focus and
                // place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The count includes the header row, so the popup is skipped only after a
                    // clear has emptied the list.
                    if (adapter.getItemCount() != 0)
                        showPopWindow();
                }
                return false;
            }
        });
    }

    /**
     * 创建搜索历史的popupWindow
     */
    public void createPopWindow() {
        String[] stringArray;
        // Example: a stored "a,b," splits to ["a","b"], because split drops trailing empty
        // strings; an empty stored value gives [""].
        String historyString = spUtils.getString("history_news", "");
        historyBuilder = new StringBuilder(historyString);
        stringArray = historyString.split(",");
        historyList.addAll(Arrays.asList(stringArray));

        View view = View.inflate(this, R.layout.pop_history_layout, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_history);

        adapter = new HistoryAdapter(this, historyList);
        adapter.setListener(new OnClickHistoryListener() {
            @Override
            public void onHistoryClick() {
                new AlertDialog.Builder(NewsSearchActivity.this)
                        .setPositiveButton("清空", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                historyBuilder.delete(0, historyBuilder.length());
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .setTitle("确定清空记录？")
                        .create().show();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header, spanning all 4 columns; each history entry takes one
                // cell.
                if (position == 0)
                    return spanCount;
                else
                    return 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close the popup; it closes on scroll, on search, or in onDestroy.
        popupWindow.setOutsideTouchable(false);
    }

    private void showPopWindow() {
        // update re-adds the header first, because doSearch may have rebuilt historyList without
        // it.
        if (!popupWindow.isShowing()) {
            adapter.update();
            popupWindow.showAsDropDown(binding.llTop);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The history is written to preferences only here, and createPopWindow reads it back on
        // the next launch.
        spUtils.put("history_news", historyBuilder.toString());
        if (popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public void onViewClicked() {
        binding.tvSearchCancle.setOnClickListener((View v) -> finish());
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError rolls it back.
        page++;

        String keyword = binding.cetSearch.getText().toString();
        // Same URL shape as doSearch, but with the advanced page number.
        searchUrl = "http://search.news-portal.example:8080/was5/web/search?" + searchChannelid + "&searchword=" + keyword + "&page=" + page;
        HttpMethods.getInstance().info.getNewsList(searchUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean bean) {
                        // Appends this page's results after the existing ones instead of replacing
                        // them.
                        mList.addAll(bean.getTypeList(bean.getList_datas()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                        // Stops the load-more indicator with a 3000 ms delay.
                        binding.refreshlayout.finishLoadMore(3000);
                        Log.e(TAG, "onError: " + searchUrl + "___" + e.toString());
                        // Restores the page so that the next load-more requests the same page
                        // again.
                        page--;

                    }

                    @Override
                    public void onComplete() {
                        // The adapter is refreshed only once the stream completes, after every
                        // onNext has been applied.
                        mAdapter.setList(mList);
                        mAdapter.notifyDataSetChanged();
                        binding.refreshlayout.finishLoadMore(3000);
                    }
                });
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and reuses the current keyword.
        page = 1;
        doSearch();
        // Called right after the asynchronous request starts, so the spinner stops after 3000 ms
        // whatever the request's outcome.
        binding.refreshlayout.finishRefresh(3000);
    }

    /**
     * 键盘点击监听
     *
     * @param v
     * @param actionId
     * @param event
     * @return
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(NewsSearchActivity.this);//隐藏键盘
            page = 1;
            doSearch();
        }
        // Returning false leaves further handling of the action to the default behavior.
        return false;
    }

    private void doSearch() {
        String keyword = binding.cetSearch.getText().toString();
        // Called before saving or sending, so the history popup never covers the new results.
        popupWindow.dismiss();
        /**
         * 关键字不在历史记录中时才保存到历史记录
         */
        if (!TextUtils.isEmpty(keyword) && !historyBuilder.toString().contains(keyword)) {
            // The check matches against the whole joined text, so with "news," stored the keyword
            // "new" counts as present and is not appended; otherwise "a," becomes "a,b,".
            historyBuilder.append(keyword).append(",");
            // Rebuilding from the builder drops the header label; showPopWindow's update inserts
            // it again.
            historyList.clear();
            String[] stringArray = historyBuilder.toString().split(",");
            historyList.addAll(Arrays.asList(stringArray));
        }
        // An empty keyword is not saved to history but is still sent as a search.
        searchUrl = "http://search.news-portal.example:8080/was5/web/search?" + searchChannelid + "&searchword=" + keyword + "&page=" + page;
        HttpMethods.getInstance().info.getNewsList(searchUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean bean) {
                        Log.e(TAG, "onNext: " + bean.getList_datas().toString());
                        // A page-1 search replaces the previous results instead of appending to
                        // them.
                        if (!mList.isEmpty())
                            mList.clear();
                        mList.addAll(bean.getTypeList(bean.getList_datas()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                        Log.e(TAG, "onError: " + searchUrl + "___" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        mAdapter.setList(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Lists historyList in the popup: index 0 is a header label that opens the clear dialog, and
     * every other row copies its text into the search field. The activity and this adapter change
     * the same list object, so each side must call notifyDataSetChanged after editing it.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<HistoryHolder> {
        Context mContext;
        List<String> mNews;
        private OnClickHistoryListener listener;
        private int pad_margin = 10;
        private String element = "历史纪录";

        public HistoryAdapter(Context context, List<String> news_list) {
            mContext = context;
            mNews = news_list;
            // Inserts the header as soon as the adapter is built.
            addElement();
        }

        @Override
        public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(mContext);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(pad_margin, pad_margin, pad_margin, pad_margin);
            view.setLayoutParams(params);
            view.setPadding(pad_margin, pad_margin, pad_margin, pad_margin);

            // Type 0 (the header) is gray, left-aligned and has a delete icon on the right;
            // entries are centered, single-line and ellipsized.
            if (viewType == 0) {
                view.setTextColor(Color.GRAY);
                view.setTextSize(16);
                view.setGravity(Gravity.LEFT);

                Drawable drawable = getResources().getDrawable(R.mipmap.ic_menu_delete);
                // setCompoundDrawables draws nothing unless the bounds are set, so they are sized
                // to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                view.setCompoundDrawables(null, null, drawable, null);
            } else {
                view.setTextColor(Color.BLACK);
                view.setTextSize(14);
                view.setGravity(Gravity.CENTER);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setSingleLine();
            }
            return new HistoryHolder(view);
        }

        @Override
        public void onBindViewHolder(HistoryHolder holder, int position) {
            holder.textView.setText(mNews.get(position));
            // setListener must be called before the header is tapped, since the header click calls
            // listener.
            if (position == 0) {
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHistoryClick();
                    }
                });
            } else {
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an entry only fills the search field; the user still has to
                        // trigger the search.
                        binding.cetSearch.setText(holder.textView.getText());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mNews.size();
        }

        /**
         * 最新的历史纪录第一条，始终为首个历史元素
         */
        private void addElement() {
            // Needs at least one element. Examples: [""] becomes ["历史纪录",""], ["a","b"] becomes
            // ["历史纪录","a","b"], and a list that already starts with the label is left as it is.
            if (TextUtils.isEmpty(mNews.get(0))) {
                mNews.add(0, element);
            } else if (!TextUtils.isEmpty(mNews.get(0)) && !mNews.get(0).equals(element)) {
                mNews.add(0, element);
            }
        }

        public void update() {
            addElement();
            notifyDataSetChanged();
        }

        public void clear() {
            // Also removes the header, so getItemCount drops to 0.
            mNews.clear();
            notifyDataSetChanged();
        }

        public void setListener(OnClickHistoryListener listener) {
            this.listener = listener;
        }

        @Override
        public long getItemId(int position) {
            // Ids are simply positions, so they change whenever the list shifts.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Matches the two styles that onCreateViewHolder builds.
            if (position == 0)
                return 0;
            return 1;
        }
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public HistoryHolder(View itemView) {
            super(itemView);
            // The item view is the bare TextView created in onCreateViewHolder, so the cast holds.
            this.textView = (TextView) itemView;
        }
    }

    private interface OnClickHistoryListener {
        void onHistoryClick();
    }
}
