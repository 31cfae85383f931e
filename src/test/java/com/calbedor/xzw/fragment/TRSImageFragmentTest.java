package com.calbedor.xzw.fragment;

import static com.calbedor.xzw.App.next;
import static com.calbedor.xzw.App.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.NewsDetailActivity;
import com.calbedor.xzw.activity.NewsPicDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TRSImageFragmentTest {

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
        Await.until(() -> App.items(list) == 3);

        row(list, 2).performClick();
        Intent photoSet = next(activity, NewsPicDetailActivity.class);
        assertEquals("http://app.portal.example/cn/tp/202401/t20240105_10303.json", photoSet.getStringExtra("url"));
        assertEquals("图集：牧场晨光", photoSet.getStringExtra("title"));

        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        assertEquals("图集：春日林芝", next(activity, NewsPicDetailActivity.class).getStringExtra("title"));
        bannerPages.getChildAt(1).performClick();
        Intent article = next(activity, NewsDetailActivity.class);
        assertEquals("摄影作品展开幕", article.getStringExtra("title"));
        assertEquals("http://img.news.example/cn/10306_1.jpg", article.getStringExtra("imgurl"));
    }
}
