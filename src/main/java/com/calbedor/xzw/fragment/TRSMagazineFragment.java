/*
 * Shows magazine issues in a three-column grid. The list is first loaded from a channel feed, then
 * narrowed with a year picker and an issue-number picker that query a search endpoint. initView
 * wires the refresh layout, the adapter, the item tap and both dropdowns, and initData fills mList
 * with the full feed. Picking a year or an issue calls doSearch, which sets hasSearched so that
 * later refresh and load-more gestures page through search results instead of reloading the feed.
 * Requests run on the io scheduler, their callbacks update mList on the main thread, and the
 * adapter is reset from mList in onComplete.
 */
package com.calbedor.xzw.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.MagazineContentActivity;
import com.calbedor.xzw.adapter.MagazineListAdapter;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.MagazineBean;
import com.calbedor.xzw.bean.MagazineSearchBean;
import com.calbedor.xzw.databinding.FragmentMagazineBinding;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.view.GridSpacingItemDecoration;
import com.calbedor.xzw.view.SpinerPopWindow;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TRSMagazineFragment extends BaseFragment<FragmentMagazineBinding> implements OnRefreshListener, OnLoadMoreListener {


    private static final String TAG = "mainMagazine";
    public static final String imgurl = "http://www.ctibet.org.cn/magazine/2018/03/201804/W020180413584184533363.jpg";

    //列表adapter
    private MagazineListAdapter mAdapter;
    //列表数据
    private List<MagazineBean.AllQBean> mList = new ArrayList<>();
    //期数数据
    private List<String> monthList = Arrays.asList("全部期数", "第一期", "第二期",
            "第三期", "第四期", "第五期", "第六期");
    //年份数据
    private List<String> yearList = new ArrayList<>();
    //期数选择器
    private SpinerPopWindow<String> mSpinerPopWindowMonth;
    //年份选择器
    private SpinerPopWindow<String> mSpinerPopWindowYear;
    //搜索项
    private String searchYear = "";
    /**
     * An empty string means no filter for that field. The two strings are joined into the search
     * word, so "2019年" plus "第二期" gives "2019年第二期", and two empties give an empty search word.
     */
    private String searchMonth = "";
    private String searchword;
    //默认第一页
    private int page = 1;
    //是否已经查询过
    private boolean hasSearched = false;


    public static TRSMagazineFragment getInstance(String param1, String param2) {
        TRSMagazineFragment fragment = new TRSMagazineFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine;
    }

    @Override
    protected void initView() {
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);
        // The adapter holds mList itself, so the click handler below can index mList with the
        // adapter position.
        mAdapter = new MagazineListAdapter(R.layout.item_magazine_list, mList);
        // The 3 here should stay equal to the GridLayoutManager span count on the next line.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 25, true));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Copies the tapped issue's fields under fixed keys into the extras for
                // MagazineContentActivity.
                Bundle bundle = new Bundle();
                bundle.putString("name", mList.get(i).getMagazineName());
                bundle.putString("url", mList.get(i).getDocuments());
                bundle.putString("imgurl", mList.get(i).getTitlepage());
                bundle.putString("author", mList.get(i).getPublication());
                ActivityUtils.startActivity(bundle, _mActivity, MagazineContentActivity.class);
            }
        });
        //初始化年份数据
        initYears();
        mSpinerPopWindowYear = new SpinerPopWindow<String>(getActivity(), yearList, itemClickListenerYear);
        mSpinerPopWindowMonth = new SpinerPopWindow<String>(getActivity(), monthList, itemClickListenermonth);
        mSpinerPopWindowYear.setOnDismissListener(dismissListenerYear);
        mSpinerPopWindowMonth.setOnDismissListener(dismissListenerMonth);
        onViewClicked();
    }

    /**
     * 初始化年份数据（当前年份至2015年）
     */
    private void initYears() {
        // Clearing first keeps a repeated initView from duplicating the entries.
        yearList.clear();
        yearList.add("全部年份");
        // If the current year is N, the list ends up with the "all years" entry plus N − 2015 + 1
        // year labels, counting down. If the clock reads a year before 2015, only the "all years"
        // entry is added.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        while (year >= 2015) {
            String y = year + "年";
            yearList.add(y);
            year--;
        }
    }

    @Override
    protected void initData() {
        // Loads the unfiltered magazine feed. It runs from initData and again from onRefresh when
        // no search has been made.
        HttpMethods.getInstance().info
                .getMagazines("http://app.tibet.cn/cn/zz_zwb/channels.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MagazineBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MagazineBean magazineBean) {
                        // Returning to feed data takes the fragment out of search mode, so later
                        // load-more gestures only close the indicator.
                        hasSearched = false;
                        // Clear-then-add replaces the contents in place and keeps the list object
                        // the adapter already holds.
                        mList.clear();
                        mList.addAll(magazineBean.getAllQ());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure mList and the grid keep their previous contents, because
                        // onComplete is not called.
                        dispose();
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // In search mode, doSearch also resets page to 1 and reruns the current year and issue
        // filters.
        if (hasSearched) {
            page = 1;
            doSearch();
            // Closes the refresh indicator after a 3000 ms delay, whether or not the request has
            // finished or failed.
            refreshlayout.finishRefresh(3000);
        } else {
            initData();
            refreshlayout.finishRefresh(3000);

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Paging applies only to search results. In feed mode the branch below just closes the
        // indicator.
        if (hasSearched) {
            page++;
            // Rebuilt from the current filters so the next page uses the same search word as the
            // first one.
            searchword = searchYear + searchMonth;
            HttpMethods.getInstance().info
                    .getMagazinesSearch("http://search.tibet.cn:8080/was5/web/search?channelid=289593&searchword=" + searchword + "&page=" + page)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MagazineSearchBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(MagazineSearchBean magazineSearchBean) {
                            // Pages are appended, so mList grows with each successful load. An
                            // empty page adds nothing.
                            if (magazineSearchBean.getList_datas().size() > 0) {
                                mList.addAll(magazineSearchBean.getList_datas());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dispose();
                            Log.e(TAG, "onError: " + e.toString());
                            // Rolls back the increment above so the next load-more asks for the
                            // same page again.
                            page--;
                        }

                        @Override
                        public void onComplete() {
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    });

            // The load-more indicator closes after 3000 ms regardless of when the request
            // finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                }
            }, 3000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                }
            }, 3000);
        }
    }


    /**
     * Both popups drop down below the shared llYearMonth row. Opening one turns its arrow up, and
     * its dismiss listener turns it back down.
     */
    public void onViewClicked() {
        binding.tvMagazineYears.setOnClickListener(v -> {
            mSpinerPopWindowYear.showAsDropDown(binding.llYearMonth);
            setTextImage(binding.tvMagazineYears, R.mipmap.arrow_up);
        });
        binding.tvMagazineMonths.setOnClickListener(v -> {

            mSpinerPopWindowMonth.showAsDropDown(binding.llYearMonth);
            setTextImage(binding.tvMagazineMonths, R.mipmap.arrow_up);
        });
    }


    /**
     * 设置文字右侧的箭头图标
     */

    private void setTextImage(TextView v, int resid) {
        // Bounds must be set before setCompoundDrawables, which draws the drawable at those
        // bounds. Here the bounds use the drawable's minimum size.
        Drawable drawable = getResources().getDrawable(resid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Only the right-hand slot is filled. The left, top and bottom drawables are set to null.
        v.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * 年份选择器关闭时恢复向下箭头
     */
    private PopupWindow.OnDismissListener dismissListenerYear = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(binding.tvMagazineYears, R.mipmap.arrow_down);
        }
    };

    /**
     * 年选择 button.
     */
    private AdapterView.OnItemClickListener itemClickListenerYear = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing fires dismissListenerYear, which restores the down arrow.
            mSpinerPopWindowYear.dismiss();
            binding.tvMagazineYears.setText(yearList.get(position));
            // The "all years" entry clears the year filter and does not become part of the search
            // word.
            if (yearList.get(position).equals("全部年份"))
                searchYear = "";
            else
                searchYear = yearList.get(position);
            Log.i(TAG, "onItemClick: " + searchYear);
            // Each pick starts a new search from page 1, combined with the issue filter already
            // chosen. Choosing "all" for both still searches, with an empty word.
            doSearch();
        }
    };

    /**
     * 期数选择器关闭时恢复向下箭头
     */
    private PopupWindow.OnDismissListener dismissListenerMonth = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(binding.tvMagazineMonths, R.mipmap.arrow_down);
        }
    };

    /**
     * 期数选择 button.
     */
    private AdapterView.OnItemClickListener itemClickListenermonth = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dismissing fires dismissListenerMonth, which restores the down arrow.
            mSpinerPopWindowMonth.dismiss();
            binding.tvMagazineMonths.setText(monthList.get(position));
            if (monthList.get(position).equals("全部期数"))
                searchMonth = "";
            else
                searchMonth = monthList.get(position);
            doSearch();
        }
    };

    /**
     * 搜索
     */
    private void doSearch() {
        // A new search always restarts paging, so a later load-more asks for page 2.
        page = 1;
        searchword = searchYear + searchMonth;
        HttpMethods.getInstance().info
                .getMagazinesSearch("http://search.tibet.cn:8080/was5/web/search?channelid=289593&searchword=" + searchword + "&page=" + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MagazineSearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MagazineSearchBean magazineSearchBean) {
                        // Search mode is entered only when a response arrives, so a failed search
                        // leaves the previous mode and list in place.
                        hasSearched = true;
                        // Replaces any feed or earlier search results with page 1 of this search.
                        mList.clear();
                        Log.e(TAG, "onNext: " + magazineSearchBean.toString());
                        mList.addAll(magazineSearchBean.getList_datas());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // setNewData receives the same list object the adapter already holds.
                        // notifyDataSetChanged then redraws the grid.
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
