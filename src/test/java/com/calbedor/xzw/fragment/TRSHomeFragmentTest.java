/*
 * Drives the Chinese home tab of MainActivity: a row of channel tabs, a ViewPager with one
 * NewsListFragment per channel, and the popup channel editor. App.start(0) builds the activity and
 * App.destroy tears it down after each test. Replies arrive asynchronously, so tests wait with
 * Await.until on tab and row counts. The page, items and tabTitle helpers read the views again
 * each time instead of keeping references that a refresh or a tab change could make stale. next
 * takes the intent started for an expected screen so its extras can be checked.
 */
package com.calbedor.xzw.fragment;

import static android.os.Looper.getMainLooper;
import static com.calbedor.xzw.App.next;
import static com.calbedor.xzw.App.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.HuoFoActivity;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsSearchActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.adapter.FragmentTabChangeAdapter;
import com.calbedor.xzw.fragment.channel.NewsListFragment;
import com.calbedor.xzw.view.HomePopupWindowManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Chinese home tab as the app starts it: channel tabs, one news page per channel, and the
 * channel editor.
 */
@RunWith(RobolectricTestRunner.class)
public class TRSHomeFragmentTest {

    @After
    public void destroy() {
        App.destroy();
    }

    @Test
    public void channelPagesShowNewsAndOpenItemsByType() {
        MainActivity activity = App.start(0);
        LinearLayout channels = activity.findViewById(R.id.ll_channels);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Both conditions are needed: three tabs mean the channels have loaded, and seven items
        // mean the first page has arrived. Row 0 is the banner header, so list items start at row
        // 1.
        Await.until(() -> channels.getChildCount() == 3 && items(page(pager)) == 7);
        assertEquals("要闻", tabTitle(channels, 0));
        NewsListFragment page = page(pager);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerview);

        row(list, 1).performClick();  // an article without images
        Intent article = next(activity, NewsDetailActivity.class);
        assertEquals("http://app.news.example/cn/sy/yw/202401/t20240105_10111.json", article.getStringExtra("url"));
        assertEquals("要闻", article.getStringExtra("cname"));
        row(list, 3).performClick();
        assertEquals("图集：古城新貌", next(activity, NewsPicDetailActivity.class).getStringExtra("title"));
        row(list, 7).performClick();  // a web page
        Intent web = next(activity, NewsWebviewActivity.class);
        assertEquals("10117", web.getStringExtra("docid"));
        assertEquals("http://img.news.example/cn/10117_1.jpg", web.getStringExtra("imgurl"));
        row(list, 6).findViewById(R.id.tv_item_video_image_title).performClick();
        Intent video = next(activity, NewsVideoActivity.class);
        assertEquals("http://video.news.example/cn/10116.mp4", video.getStringExtra("videourl"));
        assertEquals("http://img.news.example/cn/10116_1.jpg", video.getStringExtra("imgurl"));
        // The banner view's first child holds its pages, and those pages are clicked directly.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        Intent top = next(activity, NewsDetailActivity.class);
        assertEquals("高原春耕全面展开", top.getStringExtra("title"));
        assertEquals("http://img.news.example/cn/10101_1.jpg", top.getStringExtra("imgurl"));
        bannerPages.getChildAt(1).performClick();  // a video without a cover image
        Intent topVideo = next(activity, NewsVideoActivity.class);
        assertEquals("http://video.news.example/cn/10103.mp4", topVideo.getStringExtra("videourl"));
        // A top video without a cover sends no imgurl extra at all, so getStringExtra returns
        // null.
        assertNull(topVideo.getStringExtra("imgurl"));

        SmartRefreshLayout refresh = page.requireView().findViewById(R.id.refreshlayout);
        page.onLoadMore(refresh);  // next_2
        // Moving the main looper on by a second runs anything the page posted with a delay before
        // the row count is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Loading more adds two items, 7 to 9; a refresh then replaces them with the first page,
        // back to 7.
        Await.until(() -> items(page) == 9);
        page.onRefresh(refresh);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> items(page) == 7);
        // Refreshing must not add a second banner header.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());

        // Tapping the second tab switches the pager, which then loads that channel's own list of
        // two items.
        channels.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        Await.until(() -> items(page(pager)) == 2);
        activity.findViewById(R.id.iv_search_range).performClick();
        next(activity, NewsSearchActivity.class);
        activity.findViewById(R.id.tv_huofo_search).performClick();
        next(activity, HuoFoActivity.class);
    }

    @Test
    public void channelEditorChangesReachTheTabs() {
        MainActivity activity = App.start(0);
        LinearLayout channels = activity.findViewById(R.id.ll_channels);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        Await.until(() -> channels.getChildCount() == 3);
        activity.findViewById(R.id.iv_more_channel).performClick();
        assertTrue(HomePopupWindowManager.isShow());
        View editor = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView grid = editor.findViewById(R.id.rv_popupwindow);
        // mine: header, 要闻, 文化, 数据; others: header, 旅游
        row(grid, 5).performClick();  // 旅游 joins mine
        // The header's edit button turns on edit mode, in which tapping one of my channels removes
        // it instead of adding it.
        row(grid, 0).findViewById(R.id.tv_btn_edit).performClick();
        row(grid, 2).performClick();  // in edit mode 文化 leaves mine
        // header, 要闻, 数据, 旅游, header, 文化: a long press drags 旅游 onto 要闻
        View from = row(grid, 3);
        View to = row(grid, 1);
        // Touches go to the grid at the centre of each row, because the drag is tracked through
        // the grid's touch handling after the long press starts it.
        touch(grid, MotionEvent.ACTION_DOWN, from);
        from.performLongClick();
        touch(grid, MotionEvent.ACTION_MOVE, to);
        touch(grid, MotionEvent.ACTION_MOVE, to);
        touch(grid, MotionEvent.ACTION_UP, to);
        // Closing the editor passes the edited order to the tabs; once the looper has run, the
        // tabs read 旅游, 要闻, 数据.
        row(grid, 0).findViewById(R.id.close_image).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(HomePopupWindowManager.isShow());

        assertEquals(3, channels.getChildCount());
        assertEquals("旅游", tabTitle(channels, 0));
        assertEquals("数据", tabTitle(channels, 2));
        channels.getChildAt(0).performClick();
        // The first tab is now 旅游, whose list has a single item.
        Await.until(() -> items(page(pager)) == 1);

        activity.findViewById(R.id.iv_more_channel).performClick();
        // The back key sent to the activity must close an open editor.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(HomePopupWindowManager.isShow());
    }

    private static String tabTitle(LinearLayout channels, int index) {
        return ((TextView) channels.getChildAt(index).findViewById(R.id.tv_channel_right)).getText().toString();
    }

    /** The news page the pager shows now. */
    private static NewsListFragment page(ViewPager pager) {
        // Asks the adapter for the fragment at the current position; tests call this again after
        // every tab change.
        return (NewsListFragment) ((FragmentTabChangeAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static int items(NewsListFragment page) {
        // Returns -1 while the page or its view does not exist yet, so Await.until conditions fail
        // instead of throwing while loading.
        return page == null || page.getView() == null ? -1 : App.items(page.getView().findViewById(R.id.recyclerview));
    }

    private static void touch(View parent, int action, View at) {
        // Each event lands at the centre of the target view, using its position within the parent.
        parent.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.getX() + at.getWidth() / 2f, at.getY() + at.getHeight() / 2f, 0));
    }
}
