/*
 * Runs the German and French homes through the same steps, driven by a table with one row per
 * language. Each row holds the start language, the home fragment class, the side menu's title and
 * its second channel's name. It also holds the first docid after that channel loads, the first
 * docid after the first channel loads, and the banner picture expected in the article intent.
 * German is then started once more for its video row.
 */
package com.calbedor.xzw.fragment.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbedor.xzw.App;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.calbedor.xzw.fragment.english.EnglishTabs;
import com.calbedor.xzw.fragment.french.FrenchHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GermanHomeFragmentTest {

    @After
    public void destroy() {
        App.destroy();
    }

    /**
     * The German and French homes from the start: the side menu lists the language's channels, a
     * picked one reloads the feed through that language's event, and the banner of a reloaded feed
     * opens its article with its picture. German opens a video from its title without "from".
     */
    @Test
    public void homesFollowTheirSideMenus() {
        Object[][] languages = {{3, GermanHomeFragment.class, "Rubriken", "Politik", "40121", "40111", "http://img.news.example/de/40101_1.jpg"},
                {4, FrenchHomeFragment.class, "Menu", "Politique", "50121", "50111", "http://img.news.example/fr/50101_1.jpg"}};
        for (Object[] language : languages) {
            // Each pass starts a new activity; the views looked up belong to it, while the side
            // menu is the static MainActivity.mLeftMenu.
            MainActivity activity = App.start((int) language[0]);
            @SuppressWarnings("unchecked")
            View home = App.fragment(activity, (Class<Fragment>) language[1]).getView();
            RecyclerView list = home.findViewById(R.id.recyclerview);
            NewsListAdapter adapter = (NewsListAdapter) list.getAdapter();
            App.row(list, 1);
            home.findViewById(R.id.iv_en_home_left).performClick();
            assertEquals(language[2], ((TextView) MainActivity.mLeftMenu.findViewById(R.id.tv_board_name)).getText().toString());
            RecyclerView channels = MainActivity.mLeftMenu.findViewById(R.id.rv_left);
            View channel = App.row(channels, 1);
            assertEquals(language[3], ((TextView) channel.findViewById(R.id.tv_left_channel)).getText().toString());
            channel.performClick();
            // isMenuShowing turns false as soon as the close starts, so no idling for the slide is
            // needed.
            assertFalse(MainActivity.mLeftMenu.isMenuShowing());
            EnglishTabs.reloaded(adapter, (String) language[4]);

            // Row 0 of the channel list brings the first channel back; its reloaded feed is the
            // one whose banner is tested.
            App.row(channels, 0).performClick();
            EnglishTabs.reloaded(adapter, (String) language[5]);
            App.row(list, 1);
            // The banner's first child is its ViewPager, and the pager's page 0 is clicked.
            ViewPager banner = (ViewPager) ((ViewGroup) adapter.getHeaderLayout().findViewById(R.id.banner)).getChildAt(0);
            banner.getChildAt(0).performClick();
            assertEquals(language[6], App.next(activity, NewsDetailActivity.class).getStringExtra("imgurl"));
        }
        MainActivity activity = App.start(3);
        RecyclerView list = App.fragment(activity, GermanHomeFragment.class).getView().findViewById(R.id.recyclerview);
        // Row 4 of the German list holds a video item, opened by tapping its title view.
        App.row(list, 4).findViewById(R.id.tv_item_video_image_title).performClick();
        Intent video = App.next(activity, NewsVideoActivity.class);
        assertEquals("Video: ein Tag beim Pferderennen", video.getStringExtra("title"));
        assertFalse(video.hasExtra("from"));
    }
}
