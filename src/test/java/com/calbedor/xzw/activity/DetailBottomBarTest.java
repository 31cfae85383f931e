/*
 * Drives the like, collect, comment and share controls of NewsDetailActivity for a logged-in
 * reader. Each call to open() clears the static like and collect state in NewsDetailZanAndCollect
 * and waits until both values arrive again. Because of that, the second open sees what the server
 * kept from the first. The steps run in a fixed order: like, collect, reopen, unlike, comments,
 * then share after the privacy dialog.
 */
package com.calbedor.xzw.activity;

import static com.calbedor.xzw.activity.Screens.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;
import com.calbedor.xzw.utils.NewsDetailZanAndCollect;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailBottomBarTest {

    /**
     * The comments screen expects id 10122, the number after t20240105_ in this URL; the shared
     * link is the same path with .json replaced by .html.
     */
    private static final String ARTICLE = "http://app.news.example/cn/sy/wh/202401/t20240105_10122.json";

    /**
     * A logged-in reader likes and collects an article (kept by the user centre, so the article
     * opens again liked and collected), opens its comments and shares it after the privacy prompt.
     */
    @Test
    public void likeCollectCommentAndShareAnArticle() {
        App.fresh(0);
        UserCentre.registerAndLogIn("news-reader@mail.example", "secret12");
        NewsDetailActivity activity = open();
        TextView likes = activity.findViewById(R.id.tv_zan);
        ImageView like = activity.findViewById(R.id.iv_dianzan);
        ImageView collect = activity.findViewById(R.id.iv_shoucang);

        activity.findViewById(R.id.ll_zan).performClick();
        // The like count updates asynchronously, so the test polls it instead of asserting right
        // after the click.
        Await.until(() -> "1".equals(likes.getText().toString()));
        assertEquals("点赞成功", Toasts.latest());
        // The drawable's source resource id shows which icon was set, because the bitmaps
        // themselves can't be compared.
        assertEquals(R.mipmap.xl_shoucang_red, shadowOf(like.getDrawable()).getCreatedFromResId());
        collect.performClick();
        Await.until(() -> "1".equals(NewsDetailZanAndCollect.status));
        assertEquals("收藏成功", Toasts.latest());
        assertEquals(R.mipmap.xl_tuijian_red, shadowOf(collect.getDrawable()).getCreatedFromResId());

        NewsDetailActivity again = open();
        // The liked state is still there after reopening, so it comes from the server and not from
        // the first activity.
        assertEquals("1", NewsDetailZanAndCollect.iszan);
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_zan)).getText().toString());
        again.findViewById(R.id.ll_zan).performClick();
        // A second click on a liked article unlikes it, and the count text falls back to the label
        // 赞 instead of showing 0.
        Await.until(() -> "赞".equals(((TextView) again.findViewById(R.id.tv_zan)).getText().toString()));

        again.findViewById(R.id.tv_pinglun).performClick();
        assertEquals(Map.of("id", "10122", "url", ARTICLE), Screens.opened(again, PinglunListActivity.class));

        again.findViewById(R.id.iv_fenxiang).performClick();
        // Sharing first shows the privacy dialog; agreeing stores yinsi before the share sheet
        // appears.
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.dialog_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("yinsi"));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        // The ShareAction for index 0 is checked for platform WEIXIN, the article title and the
        // html URL; the share then ends in the failure toast.
        ShareAction share = App.shareTo(0);
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals("传统藏戏走进校园", share.getMedia().getTitle());
        assertEquals("http://app.news.example/cn/sy/wh/202401/t20240105_10122.html", share.getMedia().toUrl());
        assertEquals("分享失败", Toasts.latest());
    }

    /** Opens the article as a channel list does, once the user centre has answered its like and collect state. */
    private static NewsDetailActivity open() {
        // Both statics are reset so that the wait below sees fresh answers and not values left
        // over from an earlier screen.
        NewsDetailZanAndCollect.iszan = null;
        NewsDetailZanAndCollect.status = null;
        NewsDetailActivity activity = Screens.start(NewsDetailActivity.class, extras("url", ARTICLE,
                "title", "传统藏戏走进校园", "cname", "文化"));
        Await.until(() -> NewsDetailZanAndCollect.iszan != null && NewsDetailZanAndCollect.status != null);
        return activity;
    }
}
