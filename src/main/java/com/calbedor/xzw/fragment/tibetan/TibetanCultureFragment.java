/*
 * Shows the culture section as a row of channel tabs above a pager of news lists, with one page
 * for each selected channel. Channels are read first from the two JSON lists stored in
 * SharedPreferences under "culturemy" and "culturother". Only when the first list is empty is the
 * channel list fetched from the network, and the fetch stores both lists before it builds the
 * view. initTabChannel and initFragment always run together over savedList, so tab index i and
 * page index i name the same channel. The channel editor popup posts a ChannelMoveEvent, which
 * rebuilds both from the edited list and returns to the first channel.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.adapter.FragmentTabChangeAdapter;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.ChannelBean;
import com.calbedor.xzw.databinding.FragmentTbCultureBinding;
import com.calbedor.xzw.event.ChannelMoveEvent;
import com.calbedor.xzw.fragment.channel.NewsListFragment;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.view.ChannelView;
import com.calbedor.xzw.view.TBCulturePopupWindowManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TibetanCultureFragment extends BaseFragment<FragmentTbCultureBinding> {
    /**
     * Pages in the same order as savedList; every initFragment call clears and refills this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();//Tab页面列表
    /**
     * Channels shown as tabs; this same list object is handed to the popup, and the event handler
     * checks for that object by identity.
     */
    private List<ChannelBean.GdBean> savedList = new ArrayList<>();//存储已选中的频道
    private List<ChannelBean.GdBean> otherList = new ArrayList<>();//待选频道
    private static final String TAG = "mainTbCulture";
    private TBCulturePopupWindowManager mPopupWindow;
    Gson gson = new Gson();
    /**
     * Index of the highlighted tab; initTabChannel reads it when building the row, and selectTab
     * writes it.
     */
    private int channelSelectIndex = 0;// 频道位置
    /**
     * Set once in initView; used for tab margins and for centring the selected tab.
     */
    private int mScreenWidth = 0;// 总宽度
    private int mChannelWidth = 0;// 平均宽度

    /**
     * Puts both strings into the arguments under "param1" and "param2"; nothing shown here reads
     * them back.
     */
    public static TibetanCultureFragment getInstance(String param1, String param2) {
        TibetanCultureFragment fragment = new TibetanCultureFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mScreenWidth = ScreenUtils.getScreenWidth();//获取屏幕宽度
        // Registered here and unregistered in onDestroy, so channel edits are received for the
        // whole life of the fragment.
        EventBus.getDefault().register(this);
        onClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tb_culture;
    }

    @Override
    protected void initData() {
        getLocalChannel();
    }

    /**
     * Both lists are cleared first, so a reload never appends to old contents.
     */
    private void getLocalChannel() {
        savedList.clear();
        otherList.clear();
        String mychannel = SPUtils.getInstance().getString("culturemy");
        String otherchannel = SPUtils.getInstance().getString("culturother");
        // No stored selection means nothing has been fetched yet, so the network path fills the
        // lists and builds the view instead.
        if (TextUtils.isEmpty(mychannel)) {
            getChannel();
        } else {
            // The anonymous TypeToken subclass carries the generic element type, so Gson builds
            // GdBean objects rather than plain maps.
            List<ChannelBean.GdBean> list = gson.fromJson(mychannel, new TypeToken<List<ChannelBean.GdBean>>() {
            }.getType());
            savedList.addAll(list);
            // The other list may be missing even when the selected list exists; in that case
            // otherList stays empty.
            if (!TextUtils.isEmpty(otherchannel)) {
                List<ChannelBean.GdBean> others = gson.fromJson(otherchannel, new TypeToken<List<ChannelBean.GdBean>>() {
                }.getType());
                otherList.addAll(others);
            }
            initTabChannel(savedList);
            initFragment(savedList);
        }
    }

    /*更多按钮监听事件*/
    public void onClick() {
        binding.ivMoreChannel.setOnClickListener(view -> {
            // The flag is set before the empty check and reset when there is nothing to edit, so
            // it remains true only when a popup is actually opened.
            MainActivity.temp = true;
            if (savedList.isEmpty()) {
                MainActivity.temp = false;
                return;
            }
            // The popup receives the live savedList and otherList objects; no copies are made
            // here.
            mPopupWindow = new TBCulturePopupWindowManager(_mActivity, ScreenUtils.getScreenHeight(), savedList,otherList, getActivity().getWindow());
            mPopupWindow.showPopupWindow(binding.rlTop);
            mPopupWindow.setOnPopupWindowDismissClickLitsener(new TBCulturePopupWindowManager.onClosePopupWindowClickListener() {
                @Override
                public void onDismissClick(List<ChannelBean.GdBean> save, List<ChannelBean.GdBean> other) {
                    mPopupWindow.exitStartAnim();
                    // The view is not rebuilt here; the rebuild happens in OnEventMainThread when
                    // the posted event is delivered through EventBus.
                    EventBus.getDefault().post(new ChannelMoveEvent(save, other));
                }
            });
        });
    }

    private void getChannel() {
        // The request runs on the io scheduler and every callback runs on the main thread, so the
        // lists and views are only touched there.
        HttpMethods.getInstance().info.getChannels("http://app.channels.example/tb/culture/channels.json").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ChannelBean mBean) {
                Log.e(TAG, "onNext: " + mBean.toString());
                // Each emission replaces both lists and writes them back as JSON, so the next
                // initData reads them locally instead of fetching.
                savedList.clear();
                List<ChannelBean.GdBean> list = mBean.getGd();
                savedList.addAll(list);
                SPUtils.getInstance().put("culturemy", gson.toJson(savedList));//将savedList的数据以String的形式存储在SharedPreferences中
                otherList.clear();
                List<ChannelBean.GdBean> others = mBean.getMore();
                otherList.addAll(others);
                SPUtils.getInstance().put("culturother", gson.toJson(otherList));
            }

            @Override
            public void onError(Throwable e) {
                // On failure nothing is built; the tab row and pager stay as they were and only a
                // toast is shown.
                dispose();
                ToastUtils.showShort("频道加载失败");
            }

            @Override
            public void onComplete() {
                // Views are built only after completion, from whatever the last onNext stored.
                initTabChannel(savedList);
                initFragment(savedList);
            }
        });
    }

    /**
     * Rebuilds the tab row from scratch; channels must be non-empty, because its size is the
     * divisor below.
     */
    private void initTabChannel(List<ChannelBean.GdBean> channels) {
        binding.llChannels.removeAllViews();
        int count = channels.size();
        // Example: a 1080 px screen with 6 channels gives 1080 / 6 + 20 = 200, so each tab gets
        // 200 / 50 = 4 px of margin on each side.
        mChannelWidth = mScreenWidth / count + 20;// 计算每一个Tab的平均屏幕宽度
        for (int i = 0; i < count; i++) {
            String flag = channels.get(i).getCname();// 获取频道名称;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = mChannelWidth / 50;// 设置每一个Tab的左间距
            lp.rightMargin = mChannelWidth / 50;// 设置每一个Tab的右间距
            ChannelView itemView = new ChannelView(getActivity());
            itemView.setPadding(10, 10, 10, 10);// 设置内间距
            itemView.setForegroundGravity(Gravity.CENTER);
            TextView titleView = itemView.getLeftTextRight();
            titleView.setText(flag);
            // Only the tab at channelSelectIndex is marked here; the others keep the view's
            // default state and text colour.
            if (channelSelectIndex == i) {// 选中状态改变
                itemView.setSelected(true);
                titleView.setTextColor(getActivity().getResources().getColor(R.color.red));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked tab's index is found at click time by comparing views. Because
                    // tabs and pages share savedList order, that index is also the pager position.
                    for (int i = 0, j = binding.llChannels.getChildCount(); i < j; i++) {
                        ChannelView childView = (ChannelView) binding.llChannels.getChildAt(i);// 遍历所有子视图
                        TextView titleView = childView.getLeftTextRight();
                        if (v != childView) {
                            childView.setSelected(false);
                            titleView.setTextColor(getActivity().getResources().getColor(R.color.black));
                        } else {
                            childView.setSelected(true);
                            titleView.setTextColor(getActivity().getResources().getColor(R.color.red));
                            binding.viewpager.setCurrentItem(i);
                        }
                    }
                }
            });
            binding.llChannels.addView(itemView, i, lp);// 将该频道视图加入至llChannels中
        }
    }

    /**
     * Scrolls the tab at position toward the centre of the screen, then recolours every tab so
     * that only that one is red and selected.
     */
    private void selectTab(int position) {
        channelSelectIndex = position;
        for(int i = 0, j = binding.llChannels.getChildCount(); i < j; i++) {
            ChannelView arrowTabView = (ChannelView)binding.llChannels.getChildAt(channelSelectIndex);
            int width = arrowTabView.getMeasuredWidth();
            // Offset that puts the tab's centre at the screen centre; for example, left 500, width
            // 120 and screen 1080 give 500 + 60 - 540 = 20.
            int offset = arrowTabView.getLeft() + width / 2 - mScreenWidth / 2;
            binding.hscroll.smoothScrollTo(offset, 0);
        }

        int i = 0;
        for (int j = binding.llChannels.getChildCount(); i < j; ++i) {
            ChannelView childView = (ChannelView)binding.llChannels.getChildAt(i);// 遍历所有子视图
            TextView titleView = childView.getLeftTextRight();
            boolean isSelect = i == this.channelSelectIndex;
            if (isSelect) {
                titleView.setTextColor(getActivity().getResources().getColor(R.color.red));
            } else {
                titleView.setTextColor(getActivity().getResources().getColor( R.color.black));
            }
            childView.setSelected(isSelect);// 子视图是否选中
        }
    }

    /**
     * Creates one NewsListFragment per channel from its documents, in tab order, and hands them to
     * a new adapter bound to the pager; the adapter is not kept in a field.
     */
    private void initFragment(List<ChannelBean.GdBean> channels) {
        mFragments.clear();
        int count = channels.size();
        for (int i = 0; i < count; i++) {
            NewsListFragment fragment = NewsListFragment.getInstance(channels.get(i).getDocuments());
            mFragments.add(fragment);
        }
        FragmentTabChangeAdapter adapter = new FragmentTabChangeAdapter(getChildFragmentManager(), binding.viewpager, mFragments);
        adapter.setOnExtraPageChangeListener(new FragmentTabChangeAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                // Releases every video player before the switch, so playback does not carry over
                // to the newly selected page.
                Jzvd.releaseAllVideos();
                binding.viewpager.setCurrentItem(i);
                // A swipe changes only the page; this call moves the tab highlight and scroll
                // position to match it.
                selectTab(i);
            }
        });
    }
    @Subscribe
    public void OnEventMainThread(ChannelMoveEvent event) {
        // Compared by reference, not with equals: only an event carrying this fragment's own
        // savedList object is handled. Edits posted from another section's popup, which holds a
        // different list, are ignored.
        if (event.getUserList() != savedList) return;// 其他栏目的频道编辑
        savedList = event.getUserList();
        initTabChannel(savedList);
        // Tabs and pages are rebuilt from the same list so their indices stay paired.
        initFragment(savedList);
        // initTabChannel highlighted the old channelSelectIndex, so this moves the highlight to
        // the first tab to match the pager reset below.
        selectTab(0);
        binding.viewpager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
