/*
 * Shows a three-column grid of magazines. The list is first loaded from a channel JSON feed and
 * can then be narrowed by year and month through a paged search endpoint. initView wires the
 * refresh layout, the adapter, item-click navigation and two drop-down pop-ups, and picking an
 * entry in either pop-up runs doSearch. Every request writes into the one shared mList, and
 * hasSearched records whether that list came from the feed or from a search. That flag decides
 * whether pull-to-refresh reloads the feed or repeats the search, and whether load-more fetches
 * another page. Requests run on the io scheduler and deliver their results on the main thread.
 */
package com.calbedor.xzw.fragment.tibetan;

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
import com.calbedor.xzw.databinding.FragmentMagazineTbBinding;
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

public class TibetanMagazineFragment extends BaseFragment<FragmentMagazineTbBinding> implements OnRefreshListener, OnLoadMoreListener {

    public static final String imgurl = "http://img.news-portal.example/magazine/2018/03/201804/W020180413584184533363.jpg";
    private static final String TAG = "main";
    /**
     * Backing list handed to the adapter in initView; every request clears or appends to this same
     * instance and then tells the adapter to redraw.
     */
    private List<MagazineBean.AllQBean> mList = new ArrayList<>();
    private MagazineListAdapter mAdapter;
    /**
     * Seven fixed entries; the month listener treats index 0 as no month filter and copies any
     * other entry's text into the search word.
     */
    private List<String> monthList = Arrays.asList("\u0f51\u0f74\u0f66\u0f0b\u0f58\u0f5a\u0f58\u0f66\u0f0b",
            "\u0f51\u0f7a\u0f56\u0f0b\u0f51\u0f44\u0f0b\u0f54\u0f7c\u0f0d",
            "\u0f51\u0f7a\u0f56\u0f0b\u0f42\u0f49\u0f72\u0f66\u0f0b\u0f54\u0f0d",
            "\u0f51\u0f7a\u0f56\u0f0b\u0f42\u0f66\u0f74\u0f58\u0f0b\u0f54\u0f0d",
            "\u0f51\u0f7a\u0f56\u0f0b\u0f56\u0f5e\u0f72\u0f0b\u0f54\u0f0d",
            "\u0f51\u0f7a\u0f56\u0f0b\u0f63\u0f94\u0f0b\u0f54\u0f0d",
            "\u0f51\u0f7a\u0f56\u0f0b\u0f51\u0fb2\u0f74\u0f42\u0f0b\u0f54\u0f0d");
    /**
     * Filled by initYears before the year pop-up is built from it.
     */
    private List<String> yearList = new ArrayList<>();
    private SpinerPopWindow<String> mSpinerPopWindowYear;
    private SpinerPopWindow<String> mSpinerPopWindowMonth;
    /**
     * Empty means no year filter; joined with searchMonth to form searchword.
     */
    private String searchYear = "";
    private String searchMonth = "";
    private String searchword;
    /**
     * Search result page number; each new search sets it to 1, load-more increments it, and a
     * failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * False after the feed loads and true once a search result arrives; onRefresh and onLoadMore
     * branch on it.
     */
    private boolean hasSearched = false;

    public static TibetanMagazineFragment getInstance(String name, String url) {
        TibetanMagazineFragment fragment = new TibetanMagazineFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        binding.refreshlayout.setOnRefreshListener(this);
        binding.refreshlayout.setOnLoadMoreListener(this);
        // The adapter is given mList itself, so clicks can index mList by adapter position.
        mAdapter = new MagazineListAdapter(R.layout.item_magazine_list, mList);
        // The span count of 3 here must match the GridLayoutManager below, or the spacing will not
        // line up with the columns.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 25, true));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Position is used directly on mList, which holds only while the adapter shows
                // exactly this list.
                bundle.putString("name", mList.get(position).getMagazineName());
                bundle.putString("url", mList.get(position).getDocuments());
                bundle.putString("imgurl", mList.get(position).getTitlepage());
                bundle.putString("author", mList.get(position).getPublication());
                ActivityUtils.startActivity(bundle,_mActivity, MagazineContentActivity.class);
            }
        });
        // The year list must be filled before the pop-up is built from it. The pop-ups must exist
        // before onViewClicked installs the handlers that show them.
        initYears();
        mSpinerPopWindowYear = new SpinerPopWindow<String>(getActivity(),yearList, itemClickListenerYear);
        mSpinerPopWindowMonth = new SpinerPopWindow<String>(getActivity(),monthList,itemClickListenermonth);
        // Dismissing either pop-up turns its label's arrow back down, undoing the up arrow set
        // when it opened.
        mSpinerPopWindowYear.setOnDismissListener(dismissListenerYear);
        mSpinerPopWindowMonth.setOnDismissListener(dismissListenerMonth);
        onViewClicked();
    }

    /**
         * 格式化年选择数据
         */
        private void initYears() {
            // Clearing first stops a second call from appending a duplicate set of years.
            yearList.clear();
            yearList.add("\u0f63\u0f7c\u0f0b\u0f5e\u0f72\u0f42\u0f0b");
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // For example, a current year of 2024 adds 2024 down to 2018, which is seven entries
            // after the fixed first one, eight in all. Each year is followed by a fixed suffix.
            for (int i = year; i >= 2018; i--) {
                String s = i+"\u0f63\u0f7c\u0f0d";
                yearList.add(s);
            }
        }

    /**
         * 关联左spinner气泡的显示隐藏
         */
        private PopupWindow.OnDismissListener dismissListenerYear = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(binding.tvMagazineYears, R.mipmap.arrow_down);
            }
        };

        /**
         * 关联右spinner气泡的显示隐藏
         */
        private PopupWindow.OnDismissListener dismissListenerMonth = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(binding.tvMagazineMonths, R.mipmap.arrow_down);
            }
        };

        /**
         * 左spinner点击回调
         */
        private AdapterView.OnItemClickListener itemClickListenerYear = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSpinerPopWindowYear.dismiss();
                // The label shows the picked entry even when it is index 0.
                binding.tvMagazineYears.setText(yearList.get(position));
                // 第一项为“全部”选项
                if (position == 0) {
                    searchYear = "";
                } else {
                    // The entry is used with its suffix, exactly as displayed, as part of the
                    // search word.
                    searchYear = yearList.get(position);
                }
                // The new search combines this year with whatever month is currently selected.
                doSearch();
            }
        };


        /**
         * 右spinner点击回调 更新筛选
         */
        private AdapterView.OnItemClickListener itemClickListenermonth = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSpinerPopWindowMonth.dismiss();
                binding.tvMagazineMonths.setText(monthList.get(position));
                // 第一项为“全部”选项
                if (position == 0) {
                    searchMonth = "";
                } else {
                    searchMonth = monthList.get(position);
                }
                doSearch();
            }
        };

    @Override
        protected int getLayoutId() {
            return R.layout.fragment_magazine_tb;
        }

        @Override
        protected void initData() {
            // Loads the whole feed without paging; onNext marks the list as not searched.
            HttpMethods.getInstance().info
                    .getMagazines("http://app.news-portal.example/tb/zz/channels.json")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MagazineBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(MagazineBean bean) {
                            hasSearched = false;
                            // Clearing before addAll makes a refresh replace the list rather than
                            // append to it.
                            mList.clear();
                            mList.addAll(bean.getAllQ());
                        }

                        @Override
                        public void onError(Throwable e) {
                            dispose();
                            Log.e(TAG, "onError: " + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            // The adapter is refreshed only on completion, after onNext has filled
                            // mList.
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // After a search, refresh repeats the current filter from page 1; otherwise it reloads
            // the feed.
            if (hasSearched) {
                page = 1;
                doSearch();
                // The refresh indicator closes after a 3000 ms delay, whether or not the request
                // has finished.
                refreshLayout.finishRefresh(3000);
            } else {
                initData();
                refreshLayout.finishRefresh(3000);
            }
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (hasSearched) {
                // The page is advanced before the request; for example, page 1 becomes 2 and page
                // 2 is fetched, and onError puts it back to 1.
                page++;
                // Rebuilt from the current filters so the next page matches the last search.
                searchword = searchYear + searchMonth;
                HttpMethods.getInstance().info
                        .getMagazinesSearch("http://search.news-portal.example:8080/was5/web/search?channelid=246011&searchword=" + searchword + "&page=" + page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MagazineSearchBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(MagazineSearchBean bean) {
                                // Only a non-empty page is appended; earlier pages stay in mList.
                                if (bean.getList_datas().size() > 0) {
                                    mList.addAll(bean.getList_datas());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                dispose();
                                Log.e(TAG, "onError: " + e.toString());
                                page--;
                            }

                            @Override
                            public void onComplete() {
                                mAdapter.setNewData(mList);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                // The load-more indicator closes after 3 seconds on a timer, independent of the
                // request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 3000);
            } else {
                // The feed has no pages, so load-more only closes the indicator.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 3000);
            }
        }

        /**
         * Each label opens its own pop-up under itself and flips its arrow up until the dismiss
         * listener resets it.
         */
        public void onViewClicked() {
            binding.tvMagazineYears.setOnClickListener(view -> {
                //使用PopupWindow
                mSpinerPopWindowYear.showAsDropDown(binding.tvMagazineYears);
                setTextImage(binding.tvMagazineYears, R.mipmap.arrow_up); //改变排序图标方向
            });
            binding.tvMagazineMonths.setOnClickListener(view -> {
                //使用PopupWindow
                mSpinerPopWindowMonth.showAsDropDown(binding.tvMagazineMonths);
                setTextImage(binding.tvMagazineMonths, R.mipmap.arrow_up); //改变排序图标方向
            });
        }

        /**
         * 设置textView 右边的图片
         *
         * @param textView TextView
         */
        private void setTextImage(TextView textView, int resId) {
            Drawable drawable = getResources().getDrawable(resId);
            // setCompoundDrawables draws using the drawable's own bounds, so these must be set to
            // its minimum size or it is not shown.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Only the right-hand slot is set; passing null clears the other three.
            textView.setCompoundDrawables(null, null, drawable, null);

        }

        /**
         * 更新查询列表
         */
        private void doSearch() {
            // Any change of filter starts again from the first page, and page 1 is also what the
            // URL requests.
            page = 1;
            // For example, a year entry and an empty month give just the year entry, and the month
            // text is appended directly after the year with no separator.
            searchword = searchYear + searchMonth;
            HttpMethods.getInstance().info
                    .getMagazinesSearch("http://search.news-portal.example:8080/was5/web/search?channelid=246011&searchword=" + searchword + "&page=1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<MagazineSearchBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(MagazineSearchBean bean) {
                            // The flag is set only when a result arrives, so a failed first search
                            // leaves refresh reloading the feed.
                            hasSearched = true;
                            // Cleared here, not in doSearch itself, so the old list stays on
                            // screen until new results arrive.
                            mList.clear();
                            Log.e(TAG, "onNext: " + bean.toString());
                            mList.addAll(bean.getList_datas());
                        }

                        @Override
                        public void onError(Throwable e) {
                            dispose();
                            Log.e(TAG, "onError: " + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            mAdapter.setList(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }
