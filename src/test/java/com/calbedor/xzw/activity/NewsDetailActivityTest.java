/*
 * Exercises NewsDetailActivity as a channel list opens it. The first test waits for the HTML the
 * activity loads with loadDataWithBaseURL, then checks the filled template, a related-news row,
 * the font dialog's RangeBar and the image bridge named alistner. The second test checks that
 * related items open NewsWebviewActivity, NewsPicDetailActivity or NewsVideoActivity according to
 * their kind, each with its own extras.
 */
package com.calbedor.xzw.activity;

import static com.calbedor.xzw.activity.Screens.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.view.RangeBar;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    private static final String ARTICLE = "http://app.news.example/cn/sy/yw/202401/t20240105_10112.json";
    /**
     * FRENCH is a URL prefix that the tests complete with an id and an extension, for example
     * 50112.html for the web-page item.
     */
    private static final String FRENCH = "http://app.news.example/fr/index/202401/t20240105_";
    private static final String IMAGE = "http://img.news.example/cn/10112_1.jpg";

    /** As a channel list opens an article: the page from the template, related news, font size, image taps. */
    @Test
    public void showsArticleWithRelatedNewsFontSizeAndImageViewer() {
        App.fresh(0);
        NewsDetailActivity activity = Screens.start(NewsDetailActivity.class,
                extras("url", ARTICLE, "title", "青稞丰收带动农牧民增收", "cname", "要闻", "imgurl", IMAGE));
        WebView page = activity.findViewById(R.id.webview);
        // The article arrives asynchronously, so the HTML can only be inspected once
        // loadDataWithBaseURL has been called.
        Await.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);

        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h2>青稞丰收带动农牧民增收</h2>"));
        assertTrue(html, html.contains("示例资讯  2024-01-05 14:26"));
        assertTrue(html, html.contains("<img src=\"" + IMAGE + "\"/>"));
        // No #UPPERCASE# placeholder may remain, so every template field was replaced; the (?s)
        // flag lets .* span line breaks.
        assertFalse(html, html.matches("(?s).*#[A-Z]+#.*"));

        RecyclerView related = activity.findViewById(R.id.rv_rl_news);
        App.row(related, 0).performClick();
        assertEquals(Map.of("url", "http://app.news.example/cn/sy/yw/202401/t20240105_10111.json",
                "title", "全区冬春季安全生产工作会议召开"), Screens.opened(activity, NewsDetailActivity.class));

        activity.findViewById(R.id.iv_article_more).performClick();
        Dialog fontDialog = ShadowDialog.getLatestDialog();
        RangeBar sizes = fontDialog.findViewById(R.id.rangeBar);
        // The bar only has a width after layout, and the touch position is worked out from that
        // width.
        Await.until(() -> sizes.getWidth() > 0);
        // A tap at three quarters of the width picks a step on the bar; the test expects that step
        // to give a text zoom of 150 and a saved fontSize of 3.
        float x = sizes.getWidth() * 0.75f;
        long now = SystemClock.uptimeMillis();
        sizes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        sizes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(150, page.getSettings().getTextZoom());
        fontDialog.findViewById(R.id.rl_close).performClick();
        // Idling runs the main-thread work posted by the close before fontSize is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, SPUtils.getInstance().getInt("fontSize"));

        NewsDetailActivity.JavascriptInterface bridge =
                (NewsDetailActivity.JavascriptInterface) shadowOf(page).getJavascriptInterface("alistner");
        bridge.openImage(IMAGE, "0");
        // The position arrives as the string "0" and is passed on as the int 0 in the extras.
        assertEquals(Map.of("list", List.of(IMAGE), "position", 0), Screens.opened(activity, NewsTupianShowActivity.class));
    }

    /** A related item opens the screen of its kind, with the extras that screen reads. */
    @Test
    public void relatedNewsOpenPhotoSetVideoAndWebPage() {
        App.fresh(4);
        NewsDetailActivity activity = Screens.start(NewsDetailActivity.class,
                extras("url", FRENCH + "50111.json", "title", "Les labours de printemps commencent"));
        RecyclerView related = activity.findViewById(R.id.rv_rl_news);

        App.row(related, 0).performClick();
        // The web-page item carries its .html URL and many more extras than the detail screen
        // gets, which is only url and title.
        assertEquals(Map.of("url", FRENCH + "50112.html", "docid", "50112", "cid", "1301", "type", "wangye",
                "source", "Nouvelles exemple", "title", "Dossier : protéger les zones humides",
                "publishTime", "2024-01-05 16:28:00", "imgurl", "http://img.news.example/fr/50112_1.jpg"),
                Screens.opened(activity, NewsWebviewActivity.class));
        App.row(related, 1).performClick();
        assertEquals(Map.of("url", FRENCH + "50113.json", "title", "Photos : la vieille ville"),
                Screens.opened(activity, NewsPicDetailActivity.class));
        App.row(related, 2).performClick();
        assertEquals(Map.of("url", FRENCH + "50114.json", "title", "Vidéo : la fête des courses de chevaux",
                "time", "2024-01-05 14:26:00", "source", "示例资讯", "videourl", "http://video.news.example/fr/50114.mp4",
                "imgurl", "http://img.news.example/fr/50114_1.jpg"), Screens.opened(activity, NewsVideoActivity.class));
    }
}
