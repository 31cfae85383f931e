/*
 * Builds the home screen's channel strip and pager: a horizontal row of tab views plus one
 * NewsListFragment per channel, kept in step. initData fetches the channel list on an io thread
 * and stores the kept and other channels in SPUtils under "channelmy" and "channelother". Tabs and
 * pages are built on completion; on failure the fragment falls back to the cached lists. The
 * more-channels button opens a popup editor whose dismissal posts a ChannelMoveEvent. This
 * fragment, registered with EventBus from initView until onDestroy, receives that event, rebuilds
 * tabs and pages and returns to the first channel.
 */
package com.calbedor.xzw.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.HuoFoActivity;
import com.calbedor.xzw.activity.NewsSearchActivity;
import com.calbedor.xzw.adapter.FragmentTabChangeAdapter;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.ChannelBean;
import com.calbedor.xzw.databinding.FragmentHomeBinding;
import com.calbedor.xzw.event.ChannelMoveEvent;
import com.calbedor.xzw.fragment.channel.NewsListFragment;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.view.ChannelView;
import com.calbedor.xzw.view.HomePopupWindowManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TRSHomeFragment extends BaseFragment<FragmentHomeBinding> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "main";
    /**
     * One NewsListFragment per entry of savedList, in the same order, so tab index and page index
     * match.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Channels shown as tabs; written to SPUtils key "channelmy" after each fetch result.
     */
    private List<ChannelBean.GdBean> savedList = new ArrayList<>();
    /**
     * Channels not shown as tabs; written to "channelother" and handed to the popup editor.
     */
    private List<ChannelBean.GdBean> otherList = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Index of the highlighted tab; initTabChannel reads it when creating tabs and selectTab
     * updates it.
     */
    private int channelSelectIndex = 0;
    private int mScreenWidth = 0;
    /**
     * Per-tab width estimate, used only to derive tab margins.
     */
    private int mChannelWidth = 0;

    public static TRSHomeFragment getInstance(String param1, String param2) {
        TRSHomeFragment fragment = new TRSHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mScreenWidth = ScreenUtils.getScreenWidth();
        // Registration here is paired with the unregister in onDestroy, so the subscriber stays
        // registered while the popup can post a ChannelMoveEvent.
        EventBus.getDefault().register(this);
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
            getChannel();
    }

    /**
     * Rebuilds tabs and pages from the cached JSON. If the kept list was never cached, it falls
     * back to a network fetch. getChannel calls back here only when that cache is non-empty, so
     * the two cannot call each other in a loop. A missing other list just leaves otherList empty.
     */
    private void getLocalChannel() {
        savedList.clear();
        otherList.clear();
        String savedChannel = SPUtils.getInstance().getString("channelmy");
        String channelother= SPUtils.getInstance().getString("channelother");
        if (TextUtils.isEmpty(savedChannel)){
            getChannel();
            return;
        }
        // The TypeToken gives Gson the generic List<GdBean> type, so elements are built as GdBean
        // objects rather than generic maps.
        List<ChannelBean.GdBean> saveList2 = gson.fromJson(savedChannel, new TypeToken<List<ChannelBean.GdBean>>() {
        }.getType());
            savedList.addAll(saveList2);
        if (!TextUtils.isEmpty(channelother)){
        List<ChannelBean.GdBean> otherList2 = gson.fromJson(channelother, new TypeToken<List<ChannelBean.GdBean>>() {
        }.getType());
        otherList.addAll(otherList2);
        }
        initTabChannel(savedList);
        initFragment(savedList);
    }

    private HomePopupWindowManager mPopupWindow;

    public void onClick() {
        binding.ivMoreChannel.setOnClickListener(v -> {
            MainActivity.temp = true;
            // With no channels loaded there is nothing to edit, so the flag is reset and no popup
            // opens.
            if (savedList.isEmpty()) {
                MainActivity.temp = false;
                return;
            }
            // The popup receives the fragment's own list objects along with the screen height and
            // the activity window.
            mPopupWindow = new HomePopupWindowManager(_mActivity,
                    ScreenUtils.getScreenHeight(), savedList, otherList, getActivity().getWindow());
            mPopupWindow.showPopupWindow(binding.rlTop);
            mPopupWindow.setOnPopupWindowDismissClickLitsener(new HomePopupWindowManager.onClosePopupWindowClickListener() {
                @Override
                public void onDismissClick(List<ChannelBean.GdBean> savedList, List<ChannelBean.GdBean> otherList) {
                    mPopupWindow.exitStartAnim();
                    // The post reaches OnEventMainThread below, which rebuilds tabs and pages from
                    // the lists the popup hands back.
                    EventBus.getDefault().post(new ChannelMoveEvent(savedList, otherList));
                }
            });
        });
        binding.ivSearchRange.setOnClickListener(v -> {
            ActivityUtils.startActivity(NewsSearchActivity.class);
        });
        binding.tvHuofoSearch.setOnClickListener(v->{
            ActivityUtils.startActivity(HuoFoActivity.class);
        });
    }

    /**
     * 频道数据
     */
    private void getChannel() {
        // The request runs on an io thread and results are handled on the main thread, because the
        // callbacks touch views.
        HttpMethods.getInstance().info.getChannels("http://app.news.example/cn/sy/channels.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChannelBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ChannelBean channelBean) {
                        Log.e(TAG, "onNext: "+channelBean.toString() );
                        // Each list is cleared before refilling, so a repeated onNext replaces
                        // rather than appends. Each list is saved to SPUtils at once, which lets a
                        // later failed fetch fall back to it.
                        savedList.clear();
                        savedList.addAll(channelBean.getGd());
                        SPUtils.getInstance().put("channelmy", gson.toJson(savedList));
                        otherList.clear();
                        otherList.addAll(channelBean.getMore());
                        SPUtils.getInstance().put("channelother",gson.toJson(otherList));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.toString() );
                        dispose();
                        // Cached channels are used only if a kept list was saved before; otherwise
                        // only a toast is shown and no tabs are built.
                        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("channelmy"))) {
                            getLocalChannel();
                        } else {
                            ToastUtils.showShort("频道加载失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Tabs and pages are built on completion; onError builds them from the
                        // cached channels, if there are any.
                        initTabChannel(savedList);
                        initFragment(savedList);
                    }
                });
    }

    /**
     * Creates one ChannelView per channel in list order. datas must be non-empty, since zero
     * channels makes the width division throw ArithmeticException. Example: a 1080 px screen with
     * 6 channels gives 1080 / 6 + 20 = 200, so each tab gets 200 / 50 = 4 px margins on each side.
     */
    private void initTabChannel(List<ChannelBean.GdBean> datas) {
        // Old tabs are removed first, so rebuilding after an edit does not append to the previous
        // row.
        binding.llChannels.removeAllViews();
        final int channelSize = datas.size();
        mChannelWidth = mScreenWidth / channelSize + 20;
        for (int i = 0; i < channelSize; i++) {
            datas.get(i).getSimplecname();
            String title = datas.get(i).getCname();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = mChannelWidth / 50;
            params.rightMargin = mChannelWidth / 50;
            final ChannelView tabView = new ChannelView(getActivity());
            tabView.setPadding(10, 10, 10, 10);
            tabView.setForegroundGravity(Gravity.CENTER);
            final TextView textView = tabView.getLeftTextRight();
            textView.setText(title);
            // Only the tab at channelSelectIndex starts highlighted; the others keep their default
            // look.
            if (channelSelectIndex == i) {
                tabView.setSelected(true);
                textView.setTextColor(getActivity().getResources().getColor(R.color.red));
            }
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks all tabs, clearing the others and highlighting the clicked one. The
                    // inner i is the child's index, which equals the page index because tabs and
                    // fragments are built from the same list.
                    for (int i = 0; i < binding.llChannels.getChildCount(); i++) {
                        ChannelView tabView_tmp = (ChannelView) binding.llChannels.getChildAt(i);
                        TextView textView_tmp = tabView_tmp.getLeftTextRight();
                        if (v != tabView_tmp) {
                            tabView_tmp.setSelected(false);
                            textView_tmp.setTextColor(getActivity().getResources().getColor(R.color.black));
                        } else {
                            tabView_tmp.setSelected(true);
                            textView_tmp.setTextColor(getActivity().getResources().getColor(R.color.red));
                            binding.viewpager.setCurrentItem(i);
                        }
                    }
                }
            });
            // Inserting at index i keeps child order equal to list order, which the click handler
            // and selectTab rely on.
            binding.llChannels.addView(tabView, i, params);
        }
    }

    /**
     * Records the index, scrolls the strip to centre the chosen tab, then recolours every tab;
     * position must be a valid child index. Example: a tab at left 400 with width 120 on a 1080 px
     * screen gives 400 + 60 - 540 = -80, and HorizontalScrollView clamps that so the strip stays
     * at its start. Tabs created just before this call are not yet laid out, so their left and
     * width read 0.
     */
    private void selectTab(int position) {
        channelSelectIndex = position;
        for (int i = 0; i < binding.llChannels.getChildCount(); i++) {
            ChannelView localView = (ChannelView) binding.llChannels.getChildAt(position);
            int len = localView.getMeasuredWidth();
            int l2 = localView.getLeft();
            int i2 = l2 + len / 2 - mScreenWidth / 2;
            binding.hscroll.smoothScrollTo(i2, 0);
        }

        for (int j = 0; j < binding.llChannels.getChildCount(); j++) {
            ChannelView checkView = (ChannelView) binding.llChannels.getChildAt(j);
            boolean ischeck;
            TextView textView = checkView.getLeftTextRight();
            if (j == position) {
                ischeck = true;
                textView.setTextColor(getActivity().getResources().getColor(R.color.red));
            } else {
                ischeck = false;
                textView.setTextColor(getActivity().getResources().getColor(R.color.black));
            }
            checkView.setSelected(ischeck);
        }
    }

    /**
     * Builds one NewsListFragment per channel from its documents. They are wired into the pager
     * through FragmentTabChangeAdapter using the child fragment manager, so the pages are scoped
     * to this fragment.
     */
    private void initFragment(List<ChannelBean.GdBean> datas) {
        mFragments.clear();
        int count = datas.size();
        for (int i = 0; i < count; i++) {
            NewsListFragment tabFragment = NewsListFragment.getInstance(datas.get(i).getDocuments());
            mFragments.add(tabFragment);
        }
        FragmentTabChangeAdapter mAdanpter = new FragmentTabChangeAdapter(getChildFragmentManager(), binding.viewpager, mFragments);
        mAdanpter.setOnExtraPageChangeListener(new FragmentTabChangeAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                Jzvd.releaseAllVideos();
                binding.viewpager.setCurrentItem(i);
                selectTab(i);
            }
        });
    }

    /**
     * 接收频道编辑事件
     *
     * @param event 频道编辑事件
     */
    @Subscribe
    public void OnEventMainThread(ChannelMoveEvent event) {
        // With no thread mode given, EventBus delivers this on the posting thread. savedList now
        // refers to the event's own list object. Tabs and pages are rebuilt, and selection returns
        // to the first channel.
        Log.e(TAG, "OnEventMainThread: >>>>>>>>>>>>");
        savedList = event.getUserList();
        initTabChannel(savedList);
        initFragment(savedList);
        selectTab(0);
        binding.viewpager.setCurrentItem(0);
    }

    //返回键
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && HomePopupWindowManager.isShow()) {
            // Closes the popup with its exit animation when back is pressed while it is showing.
            // The method returns true whatever the key, reporting every key as handled.
            mPopupWindow.exitStartAnim();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, matching the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
