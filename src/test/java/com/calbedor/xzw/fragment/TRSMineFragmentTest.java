/*
 * Checks the Mine tab of the Chinese app. It covers the login gating of its rows and a header that
 * follows EventBus login, rename, avatar and log-off events. It also covers the saved switches,
 * cache clearing and the share sheet. App.fresh clears the SPUtils preferences before each test
 * and App.destroy unregisters the activity after it. openMine fills the main field, which the view
 * and text helpers then read.
 */
package com.calbedor.xzw.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.activity.user.UserAboutActivity;
import com.calbedor.xzw.activity.user.UserCollectActivity;
import com.calbedor.xzw.activity.user.UserDownloadOfflineActivity;
import com.calbedor.xzw.activity.user.UserHistoryActivity;
import com.calbedor.xzw.activity.user.UserLanguageSwitchActivity;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.activity.user.UserSettingActivity;
import com.calbedor.xzw.activity.user.UserYiJianActivity;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.event.ChangeHeadEvent;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.event.LogoffUserEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real bitmap pixels, which the avatar check reads with getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TRSMineFragmentTest {

    /**
     * Set by openMine. The view and text helpers dereference it, so they must not run before
     * openMine.
     */
    private MainActivity main;

    /** SPUtils keeps its preferences across tests. */
    @Before
    public void clearPreferences() {
        App.fresh();
    }

    /** Unregisters MainActivity from the EventBus, which outlives the test. */
    @After
    public void destroy() {
        App.destroy();
    }

    /** Signed out, the login-gated rows open the login screen; after a login each opens its own. */
    @Test
    public void rowsOpenLoginUntilSignedInThenTheirScreensAndTheHeaderFollowsTheAccount() {
        openMine();
        assertEquals(View.GONE, view(R.id.btn_logout).getVisibility());
        int[] gated = {R.id.mine_collection, R.id.mine_history_record, R.id.rl_yijian, R.id.rl_download_offline,
                R.id.rl_account_security};
        // While signed out, every gated row must start UserLoginActivity instead of its own
        // screen.
        for (int row : gated) {
            App.opens(main, row, UserLoginActivity.class);
        }
        // Only the latest toast is checked, so this proves the last gated click showed the login
        // prompt.
        assertEquals("请登录", Toasts.latest());
        App.opens(main, R.id.rl_languageSwitching, UserLanguageSwitchActivity.class);
        App.opens(main, R.id.rl_about_us, UserAboutActivity.class);

        // as the login screen does: the account into preferences, then the event
        LoginBean login = new LoginBean();
        // The bean carries only what the header reads: the nickname and the head portrait.
        login.setData(new LoginBean.DataBean());
        login.getData().setNickname("Dawa");
        login.getData().setHeadportrait("");
        SPUtils.getInstance().put("nickname", "Dawa");
        SPUtils.getInstance().put("token", "token-1");
        EventBus.getDefault().post(new LoginEvent(login));
        // The check follows the post with no wait, so the subscriber must update the header on the
        // posting thread.
        assertEquals("Dawa", text(R.id.user_name));
        assertEquals(View.VISIBLE, view(R.id.btn_logout).getVisibility());
        Class<?>[] screens = {UserCollectActivity.class, UserHistoryActivity.class, UserYiJianActivity.class,
                UserDownloadOfflineActivity.class, UserSettingActivity.class};
        // gated and screens are parallel arrays: index i of one is the row and index i of the
        // other is the screen that row opens once signed in.
        for (int i = 0; i < gated.length; i++) {
            App.opens(main, gated[i], screens[i]);
        }

        EventBus.getDefault().post(new ChangeNameEvent("Pema"));
        assertEquals("Pema", text(R.id.user_name));

        // the stand-in's placeholder image, a plain 0xB0BEC5
        EventBus.getDefault().post(new ChangeHeadEvent("http://user.portal.example:8085/app/upload/head-7.png"));
        ImageView avatar = main.findViewById(R.id.user_avatar);
        // The image arrives later, so the test polls until the drawable is a bitmap and its pixel
        // at (1, 1) equals the placeholder colour with full alpha.
        Await.until(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(1, 1) == 0xFFB0BEC5);

        EventBus.getDefault().post(new LogoffUserEvent());
        // The log-off event clears the saved account, not just the header: token and nickname both
        // read back empty.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("nickname"));
        assertEquals("请登录", text(R.id.user_name));
        assertEquals(View.GONE, view(R.id.btn_logout).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_arrow_login).getVisibility());
    }

    @Test
    public void signedInHeaderAndLogOut() {
        // The preferences are filled before the tab opens, so this header is built from them at
        // start-up, with no login event.
        SPUtils.getInstance().put("token", "token-1");
        SPUtils.getInstance().put("uid", 7);
        SPUtils.getInstance().put("nickname", "Dawa");
        openMine();
        assertEquals("Dawa", text(R.id.user_name));

        view(R.id.btn_logout).performClick();
        assertEquals("", SPUtils.getInstance().getString("token"));
        // contains checks that the uid key is gone, not merely set to another value.
        assertFalse(SPUtils.getInstance().contains("uid"));
        assertEquals("请登录", text(R.id.user_name));
        assertEquals(View.GONE, view(R.id.btn_logout).getVisibility());
    }

    @Test
    public void switchesAreSavedAndReadingModeDimsTheWindow() {
        openMine();
        view(R.id.iv_reading_mode_switch).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("reading_mode"));
        // The zero delta demands exact values: 0.5 while reading mode is on and 1 after it is
        // switched off.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        view(R.id.iv_reading_mode_switch).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("reading_mode"));
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

        view(R.id.iv_push_switch).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("receive_push"));
        view(R.id.iv_push_switch).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("receive_push"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws IOException {
        // A 4096-byte file is written before the tab opens, so the cache size shown when the tab
        // opens is nonzero.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.json");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        openMine();
        assertNotEquals("0KB", text(R.id.tv_cache_size));

        view(R.id.rl_clearcache).performClick();
        // Clearing must delete the file itself, not just reset the label.
        assertFalse(cached.exists());
        assertEquals("0KB", text(R.id.tv_cache_size));
        assertEquals("缓存清除完成", Toasts.latest());
    }

    /** Recommend to friends: the share sheet; a platform gets the app's link (here no platform app answers). */
    @Test
    public void recommendToFriendsSharesTheAppsLink() {
        openMine();
        view(R.id.rl_recommend_to_friends).performClick();
        // The sheet is found as the application's latest popup window.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());

        // App.shareTo(0) picks the sheet's first platform and returns the ShareAction built for
        // it, whose platform and media are checked below.
        ShareAction share = App.shareTo(0);
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        assertEquals("http://fir.im/xzwandroid", share.getMedia().toUrl());
        assertEquals("地球第三极，与你零距离。", share.getMedia().getDescription());
        assertEquals("分享失败", Toasts.latest());
    }

    /** The Chinese app's Mine tab, opened by its tab. */
    private void openMine() {
        main = App.start();
        App.show(main, R.id.radio_main_foot_mine, TRSMineFragment.class);
    }

    /**
     * Looks up views in the whole activity, not the fragment, since main holds the tab's views
     * after openMine.
     */
    private View view(int id) {
        return main.findViewById(id);
    }

    private String text(int id) {
        return main.<TextView>findViewById(id).getText().toString();
    }
}
