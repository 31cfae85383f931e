/*
 * Exercises the magazine tab. After the grid loads all three issues, picking a year narrows it to
 * two and picking an issue number narrows it to one. Clicking that cell must start
 * MagazineContentActivity carrying the issue's address, name, author and cover image.
 */
package com.calbedor.xzw.fragment;

import static com.calbedor.xzw.App.next;
import static com.calbedor.xzw.App.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.MagazineContentActivity;
import com.calbedor.xzw.adapter.MagazineListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TRSMagazineFragmentTest {

    @After
    public void destroy() {
        App.destroy();
    }

    /** The magazine tab: all issues, then a year and an issue picked, and the issue opened. */
    @Test
    public void issuesByYearAndNumberOpenTheirContents() {
        MainActivity activity = App.start(0);
        TRSMagazineFragment tab = App.show(activity, R.id.radio_main_foot_magazine, TRSMagazineFragment.class);
        RecyclerView grid = tab.requireView().findViewById(R.id.recyclerView);
        // The grid changes some time after each pick rather than at once, so every expected count
        // is polled with Await.
        Await.until(() -> App.items(grid) == 3);

        App.pick(activity.findViewById(R.id.tv_magazine_years), "2024年");
        Await.until(() -> App.items(grid) == 2);
        App.pick(activity.findViewById(R.id.tv_magazine_months), "第二期");
        Await.until(() -> App.items(grid) == 1);
        // Reading the adapter's item, not the cell's text, checks the filtered data itself.
        assertEquals("第二期", ((MagazineListAdapter) grid.getAdapter()).getItem(0).getCname());

        // The one remaining cell is the picked issue, so its extras must match that issue.
        row(grid, 0).performClick();
        Intent issue = next(activity, MagazineContentActivity.class);
        assertEquals("http://app.news.example/cn/zz_zwb/2024_2/documents.json", issue.getStringExtra("url"));
        assertEquals("示例画报", issue.getStringExtra("name"));
        assertEquals("示例画报社", issue.getStringExtra("author"));
        assertEquals("http://img.news.example/cn/magazine_2024_2.jpg", issue.getStringExtra("imgurl"));
    }
}
