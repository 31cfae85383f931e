/*
 * Opens NewsVideoActivity with the extras a video list item sends and waits for the description to
 * load. It then checks the header texts and starting playback past the prompt for networks other
 * than Wi-Fi. It also checks the mute toggle's volume and icon, and a related-news row that opens
 * a photo set.
 */
package com.calbedor.xzw.activity;

import static com.calbedor.xzw.activity.Screens.extras;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import cn.jzvd.Jzvd;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.view.MyJzvd;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsVideoActivityTest {

    private static final String VIDEO = "http://video.news.example/cn/10116.mp4";

    @Test
    public void showsTheVideoAndPlaysIt() {
        App.fresh(0);
        NewsVideoActivity activity = Screens.start(NewsVideoActivity.class, extras(
                "url", "http://app.news.example/cn/sy/yw/202401/t20240105_10116.json", "title", "视频：非遗传承人的一天",
                "time", "2024-01-05 10:22:00", "source", "示例资讯", "videourl", VIDEO,
                "imgurl", "http://img.news.example/cn/10116_1.jpg", "type", "shipin", "listImgType", "left"));
        TextView description = activity.findViewById(R.id.tv_video_desc);
        // The description is filled asynchronously; once its length is above zero, the article has
        // loaded.
        Await.until(() -> description.length() > 0);

        assertEquals("视频：非遗传承人的一天", text(activity, R.id.tv_video_title));
        assertEquals("来源：示例资讯", text(activity, R.id.tv_source));
        // The time extra 2024-01-05 10:22:00 is shown without seconds, as 2024-01-05 10:22.
        assertEquals("2024-01-05 10:22", text(activity, R.id.tv_updatetime));
        assertEquals("视频：非遗传承人的一天", description.getText().toString());
        // Both the source and the author line show the source text, each after its own label.
        assertEquals("作者：示例资讯", text(activity, R.id.tv_author));

        MyJzvd player = activity.findViewById(R.id.jzvd_player);
        activity.findViewById(R.id.iv_detail_play).performClick();
        // The play button hides the placeholder and hands videourl to the player before any dialog
        // is answered.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_detail_placeholder).getVisibility());
        assertEquals(VIDEO, player.jzDataSource.getCurrentUrl().toString());
        // Not on Wi-Fi here: the player asks first.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the confirmation runs on the main looper, the player is in STATE_PREPARING.
        assertEquals(Jzvd.STATE_PREPARING, player.state);

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        ImageView mute = activity.findViewById(R.id.tv_mute);
        mute.performClick();
        // Muting sets the music stream to 0 and switches the icon to shengyin.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.mipmap.shengyin, shadowOf(mute.getDrawable()).getCreatedFromResId());
        mute.performClick();
        // Unmuting sets the stream to 5 and switches the icon back to jingyin.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.mipmap.jingyin, shadowOf(mute.getDrawable()).getCreatedFromResId());

        // Row 2 of the related list is a photo set, so NewsPicDetailActivity receives only url and
        // title.
        App.row(activity.findViewById(R.id.rv_rl_news), 2).performClick();
        assertEquals(Map.of("url", "http://app.news.example/cn/sy/yw/202401/t20240105_10113.json", "title", "图集：古城新貌"),
                Screens.opened(activity, NewsPicDetailActivity.class));
    }

    /**
     * Reads a TextView's text as a String for the equality checks.
     */
    private static String text(NewsVideoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
