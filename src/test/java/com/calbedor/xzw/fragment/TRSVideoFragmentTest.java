/*
 * Exercises the video tab. The list loads, and a refresh adds the banner as a header. The banner,
 * a row's thumbnail, its play button and another row's share button are then each clicked. Each
 * result is checked through a toast, the started intent, the player state or the share content.
 */
package com.calbedor.xzw.fragment;

import static com.calbedor.xzw.App.next;
import static com.calbedor.xzw.App.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.activity.NewsVideoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TRSVideoFragmentTest {

    @After
    public void destroy() {
        App.destroy();
    }

    /** The video tab: the list, a refresh under its banner, a video played in its row, a share, the video screen. */
    @Test
    public void videoListPlaysSharesAndOpensTheVideoScreen() {
        MainActivity activity = App.start(0);
        TRSVideoFragment tab = App.show(activity, R.id.radio_main_foot_video, TRSVideoFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.recyclerview);
        // Two video rows before the refresh; the banner only appears as a header afterwards.
        Await.until(() -> App.items(list) == 2);

        // The refresh's delayed work runs when the looper idles, and the header count is then
        // polled until the banner has been added.
        tab.onRefresh(tab.requireView().findViewById(R.id.refreshlayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() == 1);
        ViewGroup banner = row(list, 0).findViewById(R.id.banner);
        // The banner's second child is its title text, and its first child holds the pages.
        assertEquals("视频：拉萨的早晨", ((TextView) banner.getChildAt(1)).getText().toString());
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // Here a banner page click shows a toast with the page's title rather than opening a
        // screen.
        assertEquals("视频：拉萨的早晨", Toasts.latest());

        // The header now sits at position 0, so the first video is row 1.
        View first = row(list, 1);
        first.findViewById(R.id.iv_item_video_thumb).performClick();
        Intent video = next(activity, NewsVideoActivity.class);
        assertEquals("http://video.news.example/cn/10201.mp4", video.getStringExtra("videourl"));
        assertEquals("http://img.news.example/cn/10201_1.jpg", video.getStringExtra("imgurl"));
        // The thumbnail path sets the boolean from extra to true.
        assertTrue(video.getBooleanExtra("from", false));

        // With an active Wi-Fi network, the play button starts the player in the row without any
        // prompt.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));  // plays without asking
        first.findViewById(R.id.iv_item_video_play).performClick();
        // Playing hides the thumbnail and makes this row's Jzvd the static current player, with
        // the row's video address as its source.
        assertEquals(View.GONE, first.findViewById(R.id.iv_item_video_thumb).getVisibility());
        Jzvd player = first.findViewById(R.id.iv_item_video_image);
        assertSame(player, Jzvd.CURRENT_JZVD);
        assertEquals("http://video.news.example/cn/10201.mp4", player.jzDataSource.getCurrentUrl());

        // Row 2 is the second video, so the share comes from a different row than the one playing.
        row(list, 2).findViewById(R.id.tv_item_video_share).performClick();
        ShareAction share = App.shareTo(0);
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        // The title is compared exactly, trailing spaces included.
        assertEquals("视频：草原赛马节  ", share.getMedia().getTitle());
        assertEquals("http://app.portal.example/cn/sp/202401/t20240105_10202.html", share.getMedia().toUrl());
        assertEquals("分享失败", Toasts.latest());  // the stand-in has no WeChat
    }
}
