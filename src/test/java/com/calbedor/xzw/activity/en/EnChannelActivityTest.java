/*
 * Exercise the board editor, opened either from My News in three languages or from a board's
 * article list. Each run logs in a new phone, clicks through to the editor and follows
 * App.startNext to the activity just launched. Results are then awaited on the My News view, which
 * changes without the test touching it. The articles field carries the MyNewsMoreActivity opened
 * by edit() into the later finishing checks, and App.destroy runs after each test.
 */
package com.calbedor.xzw.activity.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;
import com.calbedor.xzw.fragment.english.EnglishMyNewsFragment;
import com.calbedor.xzw.fragment.english.EnglishTabs;
import com.calbedor.xzw.fragment.french.FrenchMyNewsFragment;
import com.calbedor.xzw.fragment.german.GermanMyNewsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnChannelActivityTest {

    @After
    public void destroy() {
        App.destroy();
    }

    /**
     * In each language My News' "more boards" opens the editor in create mode; a board made of an
     * offered channel reaches that language's My News through its event. An empty board is refused.
     */
    @Test
    public void boardCreatedFromTheOfferedChannelsReachesMyNews() {
        // Each row holds the language code, the My News tab button, its fragment class, the editor
        // title, the empty-board toast, and the board name that comes from the first offered
        // channel.
        Object[][] languages = {{3, R.id.radio_main_foot_my_news_de, GermanMyNewsFragment.class, "Allgemeines Interesse", "Kategorie hinzufügen", "Startseite"},
                {4, R.id.radio_main_foot_my_news_fr, FrenchMyNewsFragment.class, "Intérêts populaires", "Veuillez ajouter une rubrique", "Accueil"},
                {1, R.id.radio_main_foot_my_news, EnglishMyNewsFragment.class, "Popular interests", "Add column", "Headline"}};
        for (Object[] language : languages) {
            MainActivity activity = App.start((int) language[0]);
            UserCentre.registerAndLogIn(UserCentre.newPhone(), "secret1");
            activity.findViewById((int) language[1]).performClick();
            @SuppressWarnings("unchecked")
            View myNews = App.fragment(activity, (Class<Fragment>) language[2]).getView();
            myNews.findViewById(R.id.iv_more_board).performClick();
            EnChannelActivity editor = App.startNext(activity, EnChannelActivity.class);
            assertEquals(language[3], ((TextView) editor.findViewById(R.id.title_name)).getText().toString());
            // Delete stays hidden because this editor was opened in create mode.
            assertEquals(View.GONE, editor.findViewById(R.id.tv_delete).getVisibility());

            // Done with no channel chosen gives the empty-board toast and keeps the editor open;
            // clicking the first offered channel then lets done finish it.
            editor.findViewById(R.id.tv_done).performClick();
            assertEquals(language[4], Toasts.latest());
            App.row(editor.findViewById(R.id.rv_more_channels), 0).performClick();
            editor.findViewById(R.id.tv_done).performClick();
            Await.until(editor::isFinishing);
            // My News is updated after the editor finishes, so the board name is awaited.
            showsBoard(myNews, (String) language[5]);
        }
    }

    /**
     * A board's "edit" opens the editor on its channels: the changed board replaces it, an empty
     * one is refused, delete removes it; both board screens close and My News follows.
     */
    @Test
    public void boardEditedAndDeletedFromItsArticles() {
        // The board from EnglishTabs starts with one chosen channel, whose first row reads
        // Headline.
        MainActivity activity = EnglishTabs.myNewsWithAFavouriteAndABoard();
        View myNews = App.fragment(activity, EnglishMyNewsFragment.class).getView();

        EnChannelActivity editor = edit(activity, myNews);
        RecyclerView mine = editor.findViewById(R.id.rv_my_channels);
        RecyclerView more = editor.findViewById(R.id.rv_more_channels);
        App.row(more, 2);
        assertEquals("Headline", ((TextView) App.row(mine, 0).findViewById(R.id.tv_en_channel)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tv_delete).getVisibility());
        // Clicking the only chosen channel leaves the board empty, so done is refused; the two
        // clicks on offered row 0 then make the board that My News names China · World.
        App.row(mine, 0).performClick();
        editor.findViewById(R.id.tv_done).performClick();
        assertEquals("请添加栏目", Toasts.latest());
        App.row(more, 0).performClick();
        App.row(more, 0).performClick();
        editor.findViewById(R.id.tv_done).performClick();
        Await.until(editor::isFinishing);
        // Saving also finishes the article screen the editor was opened from.
        assertTrue(articles.isFinishing());
        showsBoard(myNews, "China · World");

        editor = edit(activity, myNews);
        App.row(editor.findViewById(R.id.rv_my_channels), 0);
        // Deleting from the reopened editor empties My News' board list and also finishes the
        // article screen.
        editor.findViewById(R.id.tv_delete).performClick();
        Await.until(editor::isFinishing);
        RecyclerView boards = myNews.findViewById(R.id.rv_board);
        Await.until(() -> boards.getAdapter().getItemCount() == 0);
        assertTrue(articles.isFinishing());
    }

    /** Opens the first board's articles and there its editor. */
    private MyNewsMoreActivity articles;

    /**
     * Clicks the first board's list icon and keeps that article screen in articles for the
     * finishing checks. It then opens the editor, whose biaoji extra bianji is the edit mode that
     * shows delete.
     */
    private EnChannelActivity edit(MainActivity activity, View myNews) {
        App.row(myNews.findViewById(R.id.rv_board), 0).findViewById(R.id.iv_more_board_list).performClick();
        articles = App.startNext(activity, MyNewsMoreActivity.class);
        articles.findViewById(R.id.iv_bianji).performClick();
        EnChannelActivity editor = App.startNext(articles, EnChannelActivity.class);
        assertEquals("bianji", editor.getIntent().getStringExtra("biaoji"));
        return editor;
    }

    /** Waits until My News' first board has this name. */
    private static void showsBoard(View myNews, String name) {
        RecyclerView boards = myNews.findViewById(R.id.rv_board);
        // Row 0 is fetched again on each check, so a row rebuilt after the update is the one read.
        Await.until(() -> name.equals(((TextView) App.row(boards, 0).findViewById(R.id.tv_my_news_board_name)).getText().toString()));
    }
}
