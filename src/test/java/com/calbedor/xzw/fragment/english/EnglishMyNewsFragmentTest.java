/*
 * Tests the English My News tab for a signed-in user built by
 * EnglishTabs.myNewsWithAFavouriteAndABoard. The favourites strip and the boards come from the
 * user centre, and each row and header button is clicked and matched to the intent it starts. The
 * first test ends by deleting the only favourite through the user-centre API and posting
 * EnCollectEvent, so the tab reloads and shows its empty hint. The second builds the board list
 * screen from the intent the tab started.
 */
package com.calbedor.xzw.fragment.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsSearchActivity;
import com.calbedor.xzw.activity.NewsWebviewActivity;
import com.calbedor.xzw.activity.en.EnChannelActivity;
import com.calbedor.xzw.activity.en.MyNewsMoreActivity;
import com.calbedor.xzw.activity.user.UserCollectActivity;
import com.calbedor.xzw.bean.CollectBean;
import com.calbedor.xzw.event.EnCollectEvent;
import com.calbedor.xzw.net.HttpMethods;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnglishMyNewsFragmentTest {

    @After
    public void destroy() {
        App.destroy();
    }

    private static final String HEADLINE = EnglishTabs.HEADLINE;

    /**
     * My News of a logged-in user: the favourites strip and the boards from the user centre, each
     * opening what it holds, the header's buttons, and the hint once no favourite is left.
     */
    @Test
    public void myNewsShowsFavouritesAndBoards() {
        MainActivity activity = EnglishTabs.myNewsWithAFavouriteAndABoard();
        View myNews = App.fragment(activity, EnglishMyNewsFragment.class).getView();
        View favourite = App.row(myNews.findViewById(R.id.rv_collect), 0);
        // The no-favourites hint stays hidden while one favourite exists.
        assertEquals(View.GONE, myNews.findViewById(R.id.tv_no_collect).getVisibility());
        favourite.performClick();
        assertEquals(HEADLINE + "202401/t20240105_30112.json", App.next(activity, NewsDetailActivity.class).getStringExtra("url"));

        View board = App.row(myNews.findViewById(R.id.rv_board), 0);
        assertEquals("Headline", ((TextView) board.findViewById(R.id.tv_my_news_board_name)).getText().toString());
        // The board's inner list holds its articles, and its first row opens the headline detail.
        App.row(board.findViewById(R.id.rv_my_news_board), 0).performClick();
        assertEquals(HEADLINE + "202401/t20240105_30111.json", App.next(activity, NewsDetailActivity.class).getStringExtra("url"));
        board.findViewById(R.id.iv_more_board_list).performClick();
        Intent more = App.next(activity, MyNewsMoreActivity.class);
        // The board's name travels to the list screen as cname.
        assertEquals("Headline", more.getStringExtra("cname"));

        myNews.findViewById(R.id.iv_more_board).performClick();
        // The add-board button starts EnChannelActivity with biaoji set to chuangjian.
        assertEquals("chuangjian", App.next(activity, EnChannelActivity.class).getStringExtra("biaoji"));
        myNews.findViewById(R.id.iv_more_collect).performClick();
        App.next(activity, UserCollectActivity.class);
        myNews.findViewById(R.id.iv_en_search).performClick();
        App.next(activity, NewsSearchActivity.class);
        myNews.findViewById(R.id.iv_en_home_left).performClick();
        assertTrue(MainActivity.mLeftMenu.isMenuShowing());

        // the favourite taken back, as an article's collect button does: none is left, and the hint shows
        RecyclerView favourites = myNews.findViewById(R.id.rv_collect);
        // The newsid of the only favourite is read from the adapter, so the delete removes exactly
        // that one.
        String nid = ((BaseQuickAdapter<CollectBean.DataBean, ?>) favourites.getAdapter()).getData().get(0).getNewsid();
        // blockingFirst waits for the server's reply, so the reload that follows already sees the
        // deletion.
        HttpMethods.getInstanceCenter().info.deleteCollect(SPUtils.getInstance().getString("token"), nid).blockingFirst();
        // The event makes the tab fetch its favourites again. The hint is polled because the
        // reload finishes later, and the adapter must then be empty.
        EventBus.getDefault().post(new EnCollectEvent("y"));
        Await.until(() -> myNews.findViewById(R.id.tv_no_collect).getVisibility() == View.VISIBLE);
        assertEquals(0, favourites.getAdapter().getItemCount());
    }

    /** A board's articles from its URL, each opening by its kind, and back. */
    @Test
    public void boardShowsItsArticles() {
        MainActivity activity = EnglishTabs.myNewsWithAFavouriteAndABoard();
        View myNews = App.fragment(activity, EnglishMyNewsFragment.class).getView();
        App.row(myNews.findViewById(R.id.rv_board), 0).findViewById(R.id.iv_more_board_list).performClick();
        // The intent the tab started is passed to buildActivity, so MyNewsMoreActivity receives
        // the same extras the click set.
        MyNewsMoreActivity more = Robolectric.buildActivity(MyNewsMoreActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Headline", ((TextView) more.findViewById(R.id.tv_board_name)).getText().toString());
        RecyclerView list = more.findViewById(R.id.recyclerview);
        // Fetching row 5 ensures all six articles are bound before the count is checked.
        App.row(list, 5);
        assertEquals(6, list.getAdapter().getItemCount());
        App.row(list, 0).performClick();
        assertEquals(HEADLINE + "202401/t20240105_30111.json", App.next(more, NewsDetailActivity.class).getStringExtra("url"));
        App.row(list, 5).performClick();
        // Row 5 is the web view article, checked by its docid rather than by an address.
        assertEquals("30116", App.next(more, NewsWebviewActivity.class).getStringExtra("docid"));
        more.findViewById(R.id.iv_back).performClick();
        // The back button finishes the board list screen.
        assertTrue(more.isFinishing());
    }
}
