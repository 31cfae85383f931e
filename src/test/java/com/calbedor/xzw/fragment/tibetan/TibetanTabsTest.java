/*
 * Drives MainActivity, started in language 2, through its bottom tabs: home, vision, magazine,
 * culture and mine. Tests act as a user would, through clicks, key presses, EventBus posts and
 * picks, and advance Robolectric's main looper so that posted and delayed work runs. They then
 * check views, started intents, toasts, shares and SPUtils values. Each test gets a fresh activity
 * in @Before and destroys it in @After. addOtherChannel, rows and tap are the shared steps; rows
 * lays the window out while it polls, since new items only become rows during layout.
 */
package com.calbedor.xzw.fragment.tibetan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.StandIn;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.activity.HuoFoActivity;
import com.calbedor.xzw.activity.MagazineContentActivity;
import com.calbedor.xzw.activity.user.UserAboutActivity;
import com.calbedor.xzw.activity.user.UserCollectActivity;
import com.calbedor.xzw.activity.user.UserDownloadOfflineActivity;
import com.calbedor.xzw.activity.user.UserHistoryActivity;
import com.calbedor.xzw.activity.user.UserLanguageSwitchActivity;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.activity.user.UserSettingActivity;
import com.calbedor.xzw.activity.user.UserYiJianActivity;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.activity.NewsPicDetailActivity;
import com.calbedor.xzw.activity.NewsSearchActivity;
import com.calbedor.xzw.view.ChannelView;
import com.calbedor.xzw.view.MyJzvd;
import com.calbedor.xzw.view.TBHomePopupWindowManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import cn.jzvd.Jzvd;

/**
 * The Tibetan tabs, from the app's start: MainActivity with the saved language 2, as SplashActivity
 * opens it, then its bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TibetanTabsTest {

    /**
     * Set anew for each test by startInTibetan.
     */
    private MainActivity activity;

    @Before
    public void startInTibetan() {
        activity = App.start(2);
    }

    /** EventBus keeps its subscribers from test to test: closing the activity lets go of those that unregister on destroy. */
    @After
    public void close() {
        App.destroy();
    }

    /** Opens the tab's channel editor, adds its one other channel to the user's, and closes it. */
    private void addOtherChannel(View tab) {
        tab.findViewById(R.id.iv_more_channel).performClick();
        // The editor is the application's newest PopupWindow, so this lookup must come right after
        // the tap that shows it.
        PopupWindow editor = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(editor.isShowing());
        RecyclerView grid = editor.getContentView().findViewById(R.id.rv_popupwindow);
        // the header, the two channels, the other header, then the other channel
        App.row(grid, 4).performClick();
        // Row 0 is the first header, which holds the close button.
        App.row(grid, 0).findViewById(R.id.close_image).performClick();
        // 400 ms of looper time lets any delayed close work run before isShowing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(editor.isShowing());
    }

    /** The list once it shows at least count rows, laid out. */
    private RecyclerView rows(RecyclerView list, int count) {
        Await.until(() -> {
            // RecyclerView binds new items only during layout, so each poll lays the decor view
            // out first; count includes header items, as the adapter counts them.
            App.layOut(activity.getWindow().getDecorView());
            return list.getAdapter().getItemCount() >= count;
        });
        return list;
    }

    /** Taps a bottom tab or a switch, as the user does. */
    private void tap(int button) {
        activity.findViewById(button).performClick();
        // Idling runs what the click posted, so fragment switches are done when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsItsChannelsEditsThemClosesTheEditorOnBackAndOpensSearch() {
        LinearLayout channels = activity.findViewById(R.id.ll_channels);
        // The home fetches its channels on start: two channel tabs appear and the list is saved
        // under tibetanmy.
        Await.until(() -> channels.getChildCount() == 2);
        assertTrue(SPUtils.getInstance().getString("tibetanmy").contains("tb/index/xw/documents.json"));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        rows(pager.findViewById(R.id.recyclerview), 4);

        addOtherChannel(App.fragment(activity, TibetanHomeFragment.class).getView());
        // Adding the other channel grows both the tab strip and the pager from 2 to 3.
        assertEquals(3, channels.getChildCount());
        assertEquals(3, pager.getAdapter().getCount());

        activity.findViewById(R.id.iv_more_channel).performClick();
        assertTrue(TBHomePopupWindowManager.isShow());
        // Back while the editor shows must close the editor and leave the activity running; the
        // 400 ms idle lets the close finish.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(TBHomePopupWindowManager.isShow());
        assertFalse(activity.isFinishing());

        App.opens(activity, R.id.iv_search_range, NewsSearchActivity.class);
        App.opens(activity, R.id.tv_huofo_search_tb, HuoFoActivity.class);
    }

    @Test
    public void visionPagesSharesAndPlaysVideosThenOpensPictures() throws InterruptedException {
        TibetanVideoFragment videos = App.show(activity, R.id.radio_main_foot_vision_Tibetan, TibetanVideoFragment.class);
        rows(videos.getView().findViewById(R.id.recyclerview), 2);
        ((SmartRefreshLayout) videos.getView().findViewById(R.id.refreshlayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        RecyclerView list = rows(videos.getView().findViewById(R.id.recyclerview), 3);

        View row = App.row(list, 0);
        row.findViewById(R.id.tv_item_video_share).performClick();
        assertEquals("http://app.news.example/tb/media/video/202401/t20240105_20301.html", App.shareTo(0).getMedia().toUrl());
        assertEquals("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f58\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d", Toasts.latest());

        // A refresh reloads page one with a banner as the adapter's one header; from then on row 0
        // is the banner and the first video is row 1.
        videos.onRefresh(videos.getView().findViewById(R.id.refreshlayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() == 1);
        ViewGroup banner = App.row(list, 0).findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("\u0f56\u0f62\u0f99\u0f53\u0f0b\u0f5f\u0fb3\u0f7c\u0f66\u0f0d \u0f63\u0f7c\u0f0b\u0f42\u0f66\u0f62\u0f0d", Toasts.latest());

        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        // Play is pressed with a connected Wi-Fi network reported through the ConnectivityManager
        // shadow.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Thread.sleep(850); // the list takes a click 800 ms (wall clock) after the last one
        row = App.row(list, 1);  // under the banner
        row.findViewById(R.id.iv_item_video_play).performClick();
        // 200 ms of looper time lets playback set up; the row's MyJzvd must then be visible, be
        // the current Jzvd and hold the row's video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MyJzvd player = row.findViewById(R.id.iv_item_video_image);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(player, Jzvd.CURRENT_JZVD);
        assertEquals("http://video.news.example/tb/20301.mp4", player.jzDataSource.getCurrentUrl());
        // Jzvd.CURRENT_JZVD is static, so the player is released before the test leaves the tab.
        Jzvd.releaseAllVideos();

        TibetanImageFragment pictures = App.show(activity, R.id.rb_vision_image, TibetanImageFragment.class);
        // the banner header and the two photo sets
        RecyclerView sets = rows(pictures.getView().findViewById(R.id.recyclerview), 3);
        // Page 0 of the picture banner opens the first set's detail; row 2, the second set below
        // the banner header, opens another set's detail.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) pictures.getView().findViewById(R.id.banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        Intent opened = App.next(activity, NewsPicDetailActivity.class);
        assertEquals("http://app.news.example/tb/media/pic/202401/t20240105_20401.json", opened.getStringExtra("url"));
        App.row(sets, 2).performClick();
        opened = App.next(activity, NewsPicDetailActivity.class);
        assertEquals("http://app.news.example/tb/media/pic/202401/t20240105_20403.json", opened.getStringExtra("url"));
        // Back on video, the picture fragment is hidden and the video fragment shown, so switching
        // tabs hides fragments rather than removing them.
        tap(R.id.rb_vision_video);
        assertTrue(pictures.isHidden());
        assertFalse(videos.isHidden());
    }

    @Test
    public void magazinePicksYearAndIssueAndOpensTheIssue() {
        TibetanMagazineFragment magazines = App.show(activity, R.id.radio_main_foot_magazine_Tibetan, TibetanMagazineFragment.class);
        RecyclerView issues = rows(magazines.getView().findViewById(R.id.recyclerView), 2);

        // Picking a month label on tv_magazine_months narrows the list to one issue, and tapping
        // that issue passes its documents URL and name to MagazineContentActivity.
        App.pick(activity.findViewById(R.id.tv_magazine_months), "\u0f51\u0f7a\u0f56\u0f0b\u0f42\u0f49\u0f72\u0f66\u0f0b\u0f54\u0f0d");
        Await.until(() -> issues.getAdapter().getItemCount() == 1);
        App.row(issues, 0).performClick();
        Intent opened = App.next(activity, MagazineContentActivity.class);
        assertEquals("http://app.news.example/tb/zz/2024_2/documents.json", opened.getStringExtra("url"));
        assertEquals("\u0f56\u0f7c\u0f51\u0f0b\u0f63\u0f97\u0f7c\u0f44\u0f66\u0f0b\u0f51\u0f74\u0f66\u0f0b\u0f51\u0f7a\u0f56\u0f0d", opened.getStringExtra("name"));

        // the year joins the issue in the search word: no 2018 issues are served; a new pick pages from its first page
        SmartRefreshLayout refresh = magazines.getView().findViewById(R.id.refreshlayout);
        // With page 1 shown, these two load-mores ask for pages 2 and 3; the year pick then starts
        // over, so the load-more after it must ask for page 2, not 4.
        magazines.onLoadMore(refresh);
        magazines.onLoadMore(refresh);
        App.pick(activity.findViewById(R.id.tv_magazine_years), "2018\u0f63\u0f7c\u0f0d");
        Await.until(() -> issues.getAdapter().getItemCount() == 0);
        magazines.onLoadMore(refresh);
        // The search word is the picked year label followed by the picked month label, URL-encoded
        // as UTF-8, so the month pick survives the year change.
        String word = URLEncoder.encode("2018\u0f63\u0f7c\u0f0d\u0f51\u0f7a\u0f56\u0f0b\u0f42\u0f49\u0f72\u0f66\u0f0b\u0f54\u0f0d", StandardCharsets.UTF_8);
        Await.until(() -> StandIn.asked("searchword=" + word + "&page=2 "));
    }

    @Test
    public void cultureFetchesChannelsWhenNoneAreSavedAndEditsThemAlone() {
        LinearLayout homeChannels = activity.findViewById(R.id.ll_channels);
        // Home's two channels are awaited first, so the culture tab's own fetch and list are
        // checked apart from home's.
        Await.until(() -> homeChannels.getChildCount() == 2);
        View culture = App.show(activity, R.id.radio_main_foot_culture_Tibetan, TibetanCultureFragment.class).getView();
        LinearLayout channels = culture.findViewById(R.id.ll_channels);
        Await.until(() -> channels.getChildCount() == 2);
        // Culture saves its fetched list under its own key, culturemy.
        assertTrue(SPUtils.getInstance().getString("culturemy").contains("tb/culture/wh/documents.json"));
        ViewPager pager = culture.findViewById(R.id.viewpager);
        rows(pager.findViewById(R.id.recyclerview), 1);

        addOtherChannel(culture);
        assertEquals(3, channels.getChildCount());
        assertEquals(3, pager.getAdapter().getCount());
        // Home still has 2 tabs: the two tabs keep separate channel lists.
        assertEquals(2, homeChannels.getChildCount());
    }

    @Test
    public void cultureShowsTheSavedChannelsWithoutFetching() {
        // Saved before the tab first shows, so the culture fragment finds one channel and must not
        // fetch.
        SPUtils.getInstance().put("culturemy", "[{\"cname\":\"saved\",\"documents\":\"http://app.news.example/tb/culture/hj/documents.json\"}]");
        View culture = App.show(activity, R.id.radio_main_foot_culture_Tibetan, TibetanCultureFragment.class).getView();
        LinearLayout channels = culture.findViewById(R.id.ll_channels);
        assertEquals("saved", ((ChannelView) channels.getChildAt(0)).getLeftTextRight().getText().toString());
        rows(culture.findViewById(R.id.recyclerview), 1);
        // Checked after rows load, so a late fetch would have had time to add channels.
        assertEquals(1, channels.getChildCount());
    }

    @Test
    public void mineLoggedOutSendsRowsToLoginClearsCacheAndSharesTheApp() throws IOException {
        File cached = new File(activity.getCacheDir(), "cached");
        // A 4096-byte cache file gives the cache size something above 0KB to clear.
        Files.write(cached.toPath(), new byte[4096]);
        tap(R.id.radio_main_foot_mine_Tibetan);
        // Logged out, the logout button is hidden and each personal row opens the login screen
        // instead.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_logout).getVisibility());
        for (int row : new int[]{R.id.mine_collection, R.id.mine_history_record, R.id.rl_yijian,
                R.id.rl_download_offline, R.id.rl_account_security}) {
            App.opens(activity, row, UserLoginActivity.class);
        }
        // Language switch and about open their own screens without login.
        App.opens(activity, R.id.rl_languageSwitching, UserLanguageSwitchActivity.class);
        App.opens(activity, R.id.rl_about_us, UserAboutActivity.class);

        TextView cacheSize = activity.findViewById(R.id.tv_cache_size);
        assertNotEquals("0KB", cacheSize.getText().toString());
        // Clearing deletes the file, sets the size label to 0KB and shows a toast at once, with no
        // idling.
        activity.findViewById(R.id.rl_clearcache).performClick();
        assertFalse(cached.exists());
        assertEquals("0KB", cacheSize.getText().toString());
        assertEquals(" \u0f56\u0f62\u0f0b\u0f42\u0f66\u0f7c\u0f42\u0f0b\u0f42\u0f66\u0f44\u0f0b\u0f66\u0f7a\u0f63\u0f0b\u0f56\u0fb1\u0f66\u0f0b\u0f5a\u0f62\u0f0d", Toasts.latest());

        activity.findViewById(R.id.rl_recommend_to_friends).performClick();
        // Recommending to friends shares the app's download link, and the last share goes to SINA.
        assertEquals("http://fir.im/xzwandroid", App.shareTo(2).getMedia().toUrl());
        assertEquals(SHARE_MEDIA.SINA, ShareAction.getLastShare().getPlatform());
    }

    @Test
    public void mineFollowsLoginNameChangeAndLogout() {
        tap(R.id.radio_main_foot_mine_Tibetan);
        // as the login screen does
        LoginBean.DataBean account = new LoginBean.DataBean();
        account.setNickname("bkra shis");
        account.setHeadportrait("");
        LoginBean login = new LoginBean();
        login.setData(account);
        // A token and the LoginEvent together stand for a finished login; logout below empties the
        // token again.
        SPUtils.getInstance().put("token", "token-1");
        EventBus.getDefault().post(new LoginEvent(login));
        TextView name = activity.findViewById(R.id.user_name);
        assertEquals("bkra shis", name.getText().toString());
        // After login the logout button shows and each personal row opens its own screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_logout).getVisibility());
        App.opens(activity, R.id.mine_collection, UserCollectActivity.class);
        App.opens(activity, R.id.mine_history_record, UserHistoryActivity.class);
        App.opens(activity, R.id.rl_yijian, UserYiJianActivity.class);
        App.opens(activity, R.id.rl_download_offline, UserDownloadOfflineActivity.class);
        App.opens(activity, R.id.rl_account_security, UserSettingActivity.class);
        // ChangeNameEvent renames the header in place.
        EventBus.getDefault().post(new ChangeNameEvent("tshe ring"));
        assertEquals("tshe ring", name.getText().toString());

        activity.findViewById(R.id.btn_logout).performClick();
        assertEquals("", SPUtils.getInstance().getString("token"));
        // Logout empties the token, puts back the logged-out name label and sends rows to login
        // again.
        assertEquals("\u0f50\u0f7c\u0f0b\u0f60\u0f47\u0f74\u0f42", name.getText().toString());
        App.opens(activity, R.id.mine_collection, UserLoginActivity.class);
    }
}
