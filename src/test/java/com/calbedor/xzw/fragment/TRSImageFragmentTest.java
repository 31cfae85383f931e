/*
 * Drives the pictures tab of MainActivity under Robolectric. Each test starts the activity,
 * switches to the tab and waits for the list to fill. It then clicks rows and banner pages and
 * checks the extras of the activity that opens. The second test swaps the served feed through
 * StandIn.withChangedData to force first a failing refresh and then a shorter one. App.destroy
 * runs after every test, so no activity carries over into the next.
 */
package com.calbedor.xzw.fragment;

import static android.os.Looper.getMainLooper;
import static com.calbedor.xzw.App.next;
import static com.calbedor.xzw.App.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.StandIn;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TRSImageFragmentTest {

    /**
     * Runs after every test, passing or failing, so state that App.start built in one test cannot
     * reach the next.
     */
    @After
    public void destroy() {
        App.destroy();
    }

    /** The pictures tab: a banner over the photo sets; both open them, an article banner its article. */
    @Test
    public void photoSetsOpenFromListAndBanner() {
        MainActivity activity = App.start(0);
        TRSImageFragment tab = App.show(activity, R.id.radio_main_foot_pic, TRSImageFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerview);
        // Row 0 holds the banner and row 2 a photo set, so all three rows must be bound before
        // anything is clicked.
        Await.until(() -> App.items(list) == 3);

        row(list, 2).performClick();
        // Each click is checked through the intent that next returns for the screen expected to
        // open.
        Intent photoSet = next(activity, NewsPicDetailActivity.class);
        assertEquals("http://app.portal.example/cn/tp/202401/t20240105_10303.json", photoSet.getStringExtra("url"));
        assertEquals("图集：牧场晨光", photoSet.getStringExtra("title"));

        // The banner's first child holds one child per page. Page 0 is a photo set and page 1 an
        // article, so one banner opens two different screens.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        assertEquals("图集：春日林芝", next(activity, NewsPicDetailActivity.class).getStringExtra("title"));
        bannerPages.getChildAt(1).performClick();
        Intent article = next(activity, NewsDetailActivity.class);
        assertEquals("摄影作品展开幕", article.getStringExtra("title"));
        assertEquals("http://img.news.example/cn/10306_1.jpg", article.getStringExtra("imgurl"));
    }

    /**
     * A refresh that fails leaves the next one working, and a refresh with fewer top items gives
     * the banner just those.
     */
    @Test
    public void refreshAfterAFailureRebuildsTheBanner() throws IOException {
        MainActivity activity = App.start(0);
        TRSImageFragment tab = App.show(activity, R.id.radio_main_foot_pic, TRSImageFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerview);
        Await.until(() -> App.items(list) == 3);
        SmartRefreshLayout refreshLayout = tab.requireView().findViewById(R.id.refreshlayout);

        // An empty JSON array is served where the feed object with top_datas normally is, so this
        // refresh fails. The block waits for an onError line under the main log tag before the
        // normal data returns.
        StandIn.withChangedData(Map.of("cn/tp/documents.json", "[]"), () -> {
            tab.onRefresh(refreshLayout);
            // Idling the main looper for a second lets delayed work posted by the refresh run
            // before the polling starts.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Await.until(() -> ShadowLog.getLogsForTag("main").stream().anyMatch(log -> log.msg.startsWith("onError")));
        });
        // The next feed is the served file with its first top_datas entry removed, so the rebuilt
        // banner should hold exactly one page.
        JsonObject feed = new JsonParser().parse(Files.readString(Paths.get("stubs/data/cn/tp/documents.json"))).getAsJsonObject();
        feed.getAsJsonArray("top_datas").remove(0);
        StandIn.withChangedData(Map.of("cn/tp/documents.json", feed.toString()), () -> {
            tab.onRefresh(refreshLayout);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Await.until(() -> bannerPages(list).getChildCount() == 1);
        });
        // The one page left is the article entry, which shows the banner was rebuilt from the
        // second feed rather than kept from the first load.
        bannerPages(list).getChildAt(0).performClick();
        assertEquals("摄影作品展开幕", next(activity, NewsDetailActivity.class).getStringExtra("title"));
    }

    /**
     * Same lookup as in the first test: the banner's first child is the container of its pages.
     */
    private static ViewGroup bannerPages(RecyclerView list) {
        return (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
    }
}
