/*
 * Add and collect twelve articles through the user-centre API for a newly logged-in account, then
 * drive favourites and history through paging, refresh and opening items. With ten items a page,
 * newest first, row 0 is item 11, row 1 is item 10 and so on. The Intent each row starts is
 * checked for its target screen and extras. loadMore and refresh idle the main looper before and
 * after each pull, so every pull starts from a settled list.
 */
package com.calbedor.xzw.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.net.RequestInfoApi;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Favourites and browse history: paged lists with refresh and load-more, opening items by type. */
@RunWith(RobolectricTestRunner.class)
public class UserCollectHistoryTest {

    /** Article types as the lists give them, oldest first; the lists show the newest first. */
    private static final String[] TYPES = {"tuji", "shipin", "putong", "wangye", "zhuanti"};

    /**
     * Ids returned by addNews in the order added; index i is the article made with TYPES[i % 5].
     */
    private final List<String> nids = new ArrayList<>();

    @Before
    public void setUp() {
        App.fresh();
        UserCentre.registerAndLogIn(UserCentre.newPhone(), "secret1");
    }

    /** Twelve Chinese articles that the account read, and collected; their ids in nids. */
    private void readAndCollectTwelve() {
        RequestInfoApi api = HttpMethods.getInstanceCenter().info;
        String token = SPUtils.getInstance().getString("token");
        for (int i = 0; i < 12; i++) {
            // Types cycle through TYPES: item 11 is shipin, 10 tuji, 9 zhuanti, 8 wangye and 7
            // putong, the five newest rows opened below.
            String type = TYPES[i % TYPES.length];
            // Item 8 gets an empty image URL; blockingFirst waits for each call, so nids is
            // complete before any screen starts.
            String nid = api.addNews("w" + token + i, type + i, i == 8 ? "" : "http://app.news.example/p" + i + ".jpg",
                    "http://app.news.example/a" + i + ".html", "source" + i, "1", type, "", "left", token,
                    "中文", "2024-01-0" + (i % 9 + 1)).blockingFirst().getData();
            api.addCollect(token, "中文", nid).blockingFirst();
            nids.add(nid);
        }
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    private static int shown(Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    /** Pulls up for the next page, once the list has settled (the footer closes after 3 s at most). */
    private static void loadMore(Activity activity) {
        // Four seconds let a footer from the previous load close; autoLoadMore returns false if no
        // load starts, which fails the assertion, and one more second delivers the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.refreshlayout)).autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void refresh(Activity activity) {
        // Settles the same way as loadMore, then pulls down so the first page is loaded again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.refreshlayout)).autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the item at a position of the list and gives the Intent that this started. */
    private static Intent open(Activity activity, int position) {
        // getNextStartedActivity takes the Intent off Robolectric's queue, so each open sees only
        // the Intent of its own click.
        App.row(list(activity), position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Ten items a page, newest first; a second page brings the other two, a third none (with the
     * message); a refresh starts again at the first page. Then the five newest items open by type.
     */
    private void pagesRefreshesAndOpensByType(Activity activity, String noMore) {
        // A full first page is 10; the second pull brings the total to 12, and the third adds
        // nothing, so the no-more toast is awaited instead.
        Await.until(() -> shown(activity) == 10);
        loadMore(activity);
        Await.until(() -> shown(activity) == 12);
        loadMore(activity);
        Await.until(() -> noMore.equals(Toasts.latest()));
        assertEquals(12, shown(activity));
        refresh(activity);
        // The refresh replaces the list with the first page, back to 10.
        Await.until(() -> shown(activity) == 10);

        // Row 0 is item 11, a shipin, which opens the video screen with its article url and from
        // set to true.
        Intent video = open(activity, 0);
        assertEquals(NewsVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://app.news.example/a11.html", video.getStringExtra("url"));
        assertTrue(video.getBooleanExtra("from", false));
        // Row 1 is item 10, a tuji, whose title extra is the title it was added with, its type
        // plus its index.
        Intent pictures = open(activity, 1);
        assertEquals(NewsPicDetailActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("tuji10", pictures.getStringExtra("title"));
        // Row 2 is item 9, a zhuanti, which opens NewsDetailActivity as well.
        Intent other = open(activity, 2);
        assertEquals(NewsDetailActivity.class.getName(), other.getComponent().getClassName());
        // Row 3 is item 8, a wangye: it has no imgurl because its image URL was empty, and its
        // docid is the id addNews returned.
        Intent page = open(activity, 3);
        assertEquals(NewsWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("wangye", page.getStringExtra("type"));
        assertFalse(page.hasExtra("imgurl"));
        assertEquals(nids.get(8), page.getStringExtra("docid"));
        // Row 4 is item 7, a putong, which gets its image URL as imgurl.
        Intent article = open(activity, 4);
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://app.news.example/p7.jpg", article.getStringExtra("imgurl"));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void favouritesPageRefreshAndOpenByType() {
        readAndCollectTwelve();
        pagesRefreshesAndOpensByType(Robolectric.buildActivity(UserCollectActivity.class).setup().get(), "暂无更多收藏");
    }

    @Test
    public void historyPagesRefreshesAndOpensByType() {
        readAndCollectTwelve();
        pagesRefreshesAndOpensByType(Robolectric.buildActivity(UserHistoryActivity.class).setup().get(), "没有更多历史记录");
    }

    @Test
    public void emptyListsSaySo() {
        // Without readAndCollectTwelve the new account has no favourites or history, so each
        // screen toasts its empty message.
        Robolectric.buildActivity(UserCollectActivity.class).setup();
        Await.until(() -> "暂无收藏".equals(Toasts.latest()));
        Robolectric.buildActivity(UserHistoryActivity.class).setup();
        Await.until(() -> "暂无浏览记录".equals(Toasts.latest()));
    }
}
