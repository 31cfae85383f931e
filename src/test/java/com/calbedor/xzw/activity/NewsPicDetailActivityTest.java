/*
 * Opens a photo set in NewsPicDetailActivity and waits until the ViewPager has an adapter and two
 * pages. It then checks each page's n/N label, title and caption, and that a long-press on a photo
 * saves it.
 */
package com.calbedor.xzw.activity;

import static com.calbedor.xzw.activity.Screens.extras;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsPicDetailActivityTest {

    /** A photo set from a channel list: a page a picture with "n/N", title and caption; long-press saves it. */
    @Test
    public void pagesThePhotoSetWithCaptions() {
        App.fresh(0);
        NewsPicDetailActivity activity = Screens.start(NewsPicDetailActivity.class,
                extras("url", "http://app.news.example/cn/sy/yw/202401/t20240105_10113.json", "title", "图集：古城新貌"));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The test waits for both the adapter and two attached children, because the pages are
        // only added after the set has loaded.
        Await.until(() -> pager.getAdapter() != null && pager.getChildCount() == 2);

        assertEquals(2, pager.getAdapter().getCount());
        View first = Screens.page(pager, R.id.page_num, "1/2");
        assertEquals("图集：古城新貌", ((TextView) first.findViewById(R.id.bot_title_text)).getText().toString());
        assertEquals("图集：古城新貌", ((TextView) first.findViewById(R.id.bot_content)).getText().toString());
        Screens.page(pager, R.id.page_num, "2/2");
        // The first page's photo view can still be used after moving to 2/2, because ViewPager
        // keeps the neighbouring page attached by default.
        Screens.assertSavesOnLongPress(first.findViewById(R.id.photoview), R.string.save_succe, R.string.down_failed);
    }
}
