/*
 * Starts NewsTupianShowActivity with the list and position extras that an article's image tap
 * sends. It checks the pager, the n/N label, saving by long-press and the back button. A second
 * test checks the toast shown when the download fails.
 */
package com.calbedor.xzw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.xzw.App;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTupianShowActivityTest {

    /** As an article's image tap opens it: the article's images from the tapped one, saved on long-press; back closes. */
    @Test
    public void showsTheArticleImagesFromTheTappedOne() {
        App.fresh(1);
        Bundle extras = new Bundle();
        extras.putStringArrayList("list", new ArrayList<>(List.of("http://img.news.example/cn/10114_1.jpg",
                "http://img.news.example/cn/10114_2.jpg", "http://img.news.example/cn/10114_3.jpg")));
        extras.putInt("position", 1);
        NewsTupianShowActivity activity = Screens.start(NewsTupianShowActivity.class, extras);

        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The position is zero-based, so the second of three images is shown first and its label
        // reads 2/3.
        assertEquals(1, pager.getCurrentItem());
        View page = Screens.page(pager, R.id.tv_tupian_num, "2/3");
        // The expected texts here are the _english string resources, unlike in the photo-set test.
        Screens.assertSavesOnLongPress(page.findViewById(R.id.photoview), R.string.save_succe_english, R.string.down_failed_english);

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** An image that the server doesn't have (it answers 404) is not saved. */
    @Test
    public void savingAnImageTheServerLacksFails() {
        App.fresh(0);
        Bundle extras = new Bundle();
        extras.putStringArrayList("list", new ArrayList<>(List.of("http://img.news.example/cn/removed")));
        // No position extra is given here; the activity starts with just the one image.
        NewsTupianShowActivity activity = Screens.start(NewsTupianShowActivity.class, extras);
        Screens.saveByLongPress(activity.findViewById(R.id.photoview));
        // A failed download gives the download-failed toast instead of the save message.
        assertEquals("下载失败", Toasts.latest());
    }
}
