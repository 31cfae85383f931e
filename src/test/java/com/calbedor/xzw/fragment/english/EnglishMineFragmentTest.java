/*
 * Walks the English Mine tab through one ordered sequence. It starts with the signed-out header
 * and three switches saved in SPUtils, then clears the cache and checks rows that open screens
 * directly or send the user to login. Next comes a login made through UserCentre and posted as a
 * LoginEvent, then a rename event. Finally the gated rows open their own screens and the user logs
 * out. Each step reads the state the previous one left.
 */
package com.calbedor.xzw.fragment.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;
import com.calbedor.xzw.activity.user.UserAboutActivity;
import com.calbedor.xzw.activity.user.UserLanguageSwitchActivity;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.activity.user.UserSettingActivity;
import com.calbedor.xzw.activity.user.UserYiJianActivity;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.LoginEvent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnglishMineFragmentTest {

    @After
    public void destroy() {
        App.destroy();
    }

    /**
     * Mine from the start: the header follows the login and its events; the switches are saved;
     * the cache is cleared; feedback and the account ask for a login first; language, about, log out.
     */
    @Test
    public void mineFollowsTheLoginAndSavesTheSwitches() throws IOException {
        MainActivity activity = App.start(1);
        // Written before the tab opens, so the cache size shown is nonzero from the start.
        File cached = new File(activity.getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[2048]);
        activity.findViewById(R.id.radio_main_foot_mine_en).performClick();
        View mine = App.fragment(activity, EnglishMineFragment.class).getView();
        assertEquals("示例资讯", text(mine, R.id.user_name));
        // Signed out, the header shows the default name and the log-out button is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.btn_logout).getVisibility());

        mine.findViewById(R.id.rl_autoload_video).performClick();
        mine.findViewById(R.id.rl_mailbox_switch).performClick();
        mine.findViewById(R.id.iv_push_switch).performClick();
        // The push switch is clicked twice so it ends off. It is then read with a true default, so
        // the check passes only if false was actually stored.
        mine.findViewById(R.id.iv_push_switch).performClick();
        SPUtils sp = SPUtils.getInstance();
        // Auto-load video and mailbox are each clicked once, so both must be stored as true.
        assertTrue(sp.getBoolean("auto_load_video") && sp.getBoolean("receive_mail"));
        assertFalse(sp.getBoolean("receive_push", true));

        assertNotEquals("0KB", text(mine, R.id.tv_cache_size_en));
        mine.findViewById(R.id.rl_clearcache).performClick();
        assertFalse(cached.exists());
        assertEquals("0KB", text(mine, R.id.tv_cache_size_en));
        assertEquals("Cache Clearance Completed", Toasts.latest());

        mine.findViewById(R.id.rl_languageSwitching).performClick();
        App.next(activity, UserLanguageSwitchActivity.class);
        mine.findViewById(R.id.rl_about_us).performClick();
        App.next(activity, UserAboutActivity.class);
        // While signed out, both feedback and account security send the user to login. Only
        // account security's toast is checked, since latest returns the last toast.
        mine.findViewById(R.id.rl_yijian).performClick();
        App.next(activity, UserLoginActivity.class);
        mine.findViewById(R.id.rl_account_security).performClick();
        assertEquals("Please login", Toasts.latest());
        App.next(activity, UserLoginActivity.class);
        // What the login screen does on success: saves the account, then posts the login.
        EventBus.getDefault().post(new LoginEvent(UserCentre.registerAndLogIn(UserCentre.newPhone(), "secret1")));
        // The header name must equal whatever nickname the login saved, since UserCentre chooses
        // it.
        assertEquals(sp.getString("nickname"), text(mine, R.id.user_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_logout).getVisibility());
        EventBus.getDefault().post(new ChangeNameEvent("Tenzin"));
        assertEquals("Tenzin", text(mine, R.id.user_name));

        // After the login the same two rows open their own screens instead of the login screen.
        mine.findViewById(R.id.rl_yijian).performClick();
        App.next(activity, UserYiJianActivity.class);
        mine.findViewById(R.id.rl_account_security).performClick();
        App.next(activity, UserSettingActivity.class);
        mine.findViewById(R.id.btn_logout).performClick();
        // After log-out the token reads empty, and getInt returns -1 for uid, the SPUtils default
        // for a key that is absent.
        assertTrue(sp.getString("token").isEmpty() && sp.getInt("uid") == -1);
        assertEquals("Please login", text(mine, R.id.user_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_arrow_login).getVisibility());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
