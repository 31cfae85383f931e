/*
 * Drives NewsSearchActivity through a search, paging, a keyboard search and taps on results, then
 * checks the keywords it keeps in SPUtils under history_news. The keywords are stored as one
 * string with a comma after each one. Each test runs the controller through pause, stop and
 * destroy before reading that string. The history popup and its clear dialog are tested from a
 * history written in advance.
 */
package com.calbedor.xzw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {

    /** From the home page's search button or the keyboard: results page by page and open by kind; keywords are kept on leaving. */
    @Test
    public void searchesPagesAndOpensResults() {
        App.fresh(0);
        // setup runs create, start and resume, so the views exist before the search starts.
        ActivityController<NewsSearchActivity> screen = Robolectric.buildActivity(NewsSearchActivity.class).setup();
        NewsSearchActivity activity = screen.get();
        RecyclerView results = activity.findViewById(R.id.recyclerview);
        RefreshLayout refresh = activity.findViewById(R.id.refreshlayout);

        search(activity, "图集");
        Await.until(() -> results.getAdapter().getItemCount() == 5);
        // The first page gives 5 results; load more adds 3 for a total of 8, and refresh goes back
        // to the first 5.
        activity.onLoadMore(refresh);
        Await.until(() -> results.getAdapter().getItemCount() == 8);
        activity.onRefresh(refresh);
        Await.until(() -> results.getAdapter().getItemCount() == 5);
        // After the refresh, row 0 is a photo set, which opens NewsPicDetailActivity with only url
        // and title.
        App.row(results, 0).performClick();
        assertEquals(Map.of("url", "http://app.portal.example/cn/tp/202401/t20240105_10301.json", "title", "图集：春日林芝"),
                Screens.opened(activity, NewsPicDetailActivity.class));

        // Loading more again before the new keyword shows that the next search restarts at the
        // first page: the count drops from 8 to 1.
        activity.onLoadMore(refresh);
        Await.until(() -> results.getAdapter().getItemCount() == 8);
        EditText box = activity.findViewById(R.id.cet_search);
        box.setText("非遗");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);  // its first page, as the button gives
        Await.until(() -> results.getAdapter().getItemCount() == 1);
        App.row(results, 0).performClick();
        String url = "http://app.news.example/cn/sy/yw/202401/t20240105_10116.json";
        assertEquals(Map.of("url", url, "title", "视频：非遗传承人的一天", "imgurl", "http://img.news.example/cn/10116_1.jpg"),
                Screens.opened(activity, NewsDetailActivity.class));
        // The video row's title view opens NewsVideoActivity, while a tap on the row itself opened
        // NewsDetailActivity for the same url.
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_video_image_title).performClick();
        assertEquals(Map.of("url", url, "title", "视频：非遗传承人的一天", "time", "2024-01-05 10:22:00", "source", "示例资讯",
                "videourl", "http://video.news.example/cn/10116.mp4", "imgurl", "http://img.news.example/cn/10116_1.jpg",
                "type", "shipin", "listImgType", "left"), Screens.opened(activity, NewsVideoActivity.class));

        screen.pause().stop().destroy();
        // Keywords are kept in search order, each followed by a comma: searching 图集 and then 非遗
        // gives 图集,非遗,.
        assertEquals("图集,非遗,", SPUtils.getInstance().getString("history_news"));
    }

    /** Touching the search box offers the kept keywords; one fills the box, the header clears them all. */
    @Test
    public void offersAndClearsTheSearchHistory() {
        App.fresh(0);
        // A history written in the same format lets this test skip searching.
        SPUtils.getInstance().put("history_news", "图集,非遗,");
        ActivityController<NewsSearchActivity> screen = Robolectric.buildActivity(NewsSearchActivity.class).setup();
        EditText box = screen.get().findViewById(R.id.cet_search);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the box is enough to show the popup.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView history = popup.getContentView().findViewById(R.id.rv_history);

        // Row 0 is the header, so the two keywords sit at rows 1 and 2; row 2 holds the second
        // keyword.
        App.row(history, 2).performClick();
        assertEquals("非遗", box.getText().toString());
        // Tapping the header asks whether to clear all keywords; the positive button confirms.
        App.row(history, 0).performClick();
        assertEquals("历史纪录", ((TextView) history.getLayoutManager().findViewByPosition(0)).getText().toString());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed clear reach the adapter before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, even the header row is gone, so the count is 0.
        assertEquals(0, history.getAdapter().getItemCount());
        screen.pause().stop().destroy();
        assertEquals("", SPUtils.getInstance().getString("history_news"));
    }

    /** The keyboard's search key with an empty box searches with an empty word (the newest news) and keeps no keyword. */
    @Test
    public void emptyKeywordSearchesAllAndKeepsNothing() {
        App.fresh(0);
        ActivityController<NewsSearchActivity> screen = Robolectric.buildActivity(NewsSearchActivity.class).setup();
        RecyclerView results = screen.get().findViewById(R.id.recyclerview);
        ((EditText) screen.get().findViewById(R.id.cet_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword still returns the 5-result first page.
        Await.until(() -> results.getAdapter().getItemCount() == 5);
        screen.pause().stop().destroy();
        // An empty search keeps no keyword, so the history stays an empty string.
        assertEquals("", SPUtils.getInstance().getString("history_news"));
    }

    /**
     * Types the keyword and taps the search button, taking the button path instead of the
     * keyboard.
     */
    private static void search(NewsSearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.cet_search)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
    }
}
