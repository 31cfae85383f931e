/*
 * Drives the English home screen of MainActivity, started with 1. It covers the headline feed with
 * its banner header, rows whose kind decides which screen they start, paging, search, and the side
 * menu whose channels reload the feed. EnglishTabs supplies the headline base address and the
 * reloaded check shared with the other English tests. The test is one sequence, because each step
 * relies on the list state the previous step left.
 */
package com.calbedor.xzw.fragment.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsSearchActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.jzvd.Jzvd;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class EnglishHomeFragmentTest {

    @After
    public void destroy() {
        App.destroy();
    }

    /**
     * Base address that every headline article path checked below is appended to.
     */
    private static final String HEADLINE = EnglishTabs.HEADLINE;

    /**
     * The English home from the start: the headline feed under its banner, rows opening by type,
     * a video playing in its row, a share, the next page, search, and the side menu's channels
     * reloading the feed.
     */
    @Test
    public void homeShowsTheFeedAndTheSideMenuReloadsIt() {
        MainActivity activity = App.start(1);
        View home = App.fragment(activity, EnglishHomeFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
        // The returned row is unused; the call only ensures row 6 is present before the checks
        // run.
        App.row(list, 6);
        assertEquals(1, adapter.getHeaderLayoutCount());
        assertEquals("Lhasa welcomes the new year", openBanner(activity, adapter).getStringExtra("title"));

        // Each entry holds a position, the expected activity's short name and the end of its URL.
        // Rows 1, 3, 5 and 6 cover the detail, photo set, video and web view kinds.
        String[][] rows = {{"1", "NewsDetailActivity", "t20240105_30111.json"}, {"3", "NewsPicDetailActivity", "t20240105_30113.json"},
                {"5", "NewsVideoActivity", "t20240105_30115.json"}, {"6", "NewsWebviewActivity", "t20240105_30116.html"}};
        for (String[] row : rows) {
            App.row(list, Integer.parseInt(row[0])).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            // The short class name keeps the .activity. package segment; stripping it leaves the
            // plain class name, for example NewsDetailActivity.
            assertEquals(row[1], opened.getComponent().getShortClassName().replace(".activity.", ""));
            assertEquals(HEADLINE + "202401/" + row[2], opened.getStringExtra("url"));
        }

        SmartRefreshLayout refresh = home.findViewById(R.id.refreshlayout);
        // autoLoadMore starts the next-page load, and the two idle seconds let its delayed steps
        // run. The adapter should then reach eight entries, with the new article last.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Await.until(() -> adapter.getData().size() == 8);
        assertEquals("Education conference held", adapter.getData().get(7).getTitle());

        home.findViewById(R.id.iv_en_search).performClick();
        App.next(activity, NewsSearchActivity.class);
        home.findViewById(R.id.iv_en_home_left).performClick();
        // mLeftMenu is static on MainActivity, so the menu is reached without the activity
        // instance.
        assertTrue(MainActivity.mLeftMenu.isMenuShowing());
        RecyclerView channels = MainActivity.mLeftMenu.findViewById(R.id.rv_left);
        View china = App.row(channels, 1);
        assertEquals("China", ((TextView) china.findViewById(R.id.tv_left_channel)).getText().toString());
        // Picking China closes the menu and reloads the feed for that channel. The reload is
        // checked by its first item's id, 30121, and by the missing banner header.
        china.performClick();
        assertFalse(MainActivity.mLeftMenu.isMenuShowing());
        EnglishTabs.reloaded(adapter, "30121");
        assertEquals(0, adapter.getHeaderLayoutCount());

        App.row(channels, 0).performClick();
        // Channel 0 brings back the headline feed. Row 1 is then fetched so the list is bound
        // again before the banner is clicked.
        EnglishTabs.reloaded(adapter, "30111");
        App.row(list, 1);
        Intent banner = openBanner(activity, adapter);
        // Compared by the full class name because this intent is read straight from the shadow.
        assertEquals(NewsDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("http://img.news.example/eng/30101_1.jpg", banner.getStringExtra("imgurl"));

        View video = App.row(list, 5);
        video.findViewById(R.id.tv_item_video_image_title).performClick();
        // Clicking the title opens the video screen with the from extra set; the play button below
        // plays in the row instead.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("from", false));
        // On wifi the player starts at once (on other networks it asks first).
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With Wi-Fi active, this click starts the player at once.
        video.findViewById(R.id.iv_item_video_play).performClick();
        assertEquals(View.GONE, video.findViewById(R.id.iv_item_video_thumb).getVisibility());
        assertEquals(video.findViewById(R.id.iv_item_video_image), Jzvd.CURRENT_JZVD);
        video.findViewById(R.id.tv_item_video_share).performClick();
        assertEquals("Video: a day with a thangka painter  ", App.shareTo(0).getMedia().getTitle());

        activity.findViewById(R.id.radio_main_foot_my_news).performClick(); // stops the video
    }

    /** Clicks the banner's first page and returns what it opened. */
    private static Intent openBanner(MainActivity activity, NewsListAdapter adapter) {
        ViewPager pages = (ViewPager) ((ViewGroup) adapter.getHeaderLayout().findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
