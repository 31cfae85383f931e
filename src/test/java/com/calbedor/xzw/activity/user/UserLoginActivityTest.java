/*
 * Runs the login screen against UserCentre through three paths: phone-and-password login, the
 * local input checks, and WeChat login through the bind-phone screen. LoginEvents is a separate
 * subscriber that is registered on the default EventBus only in the tests that need it. It is
 * always unregistered in finally, so a failing assert cannot leave it attached. Asynchronous steps
 * are awaited on something visible: a bitmap, a started activity or a posted LoginEvent. The
 * outcome is then read back from the settings saved in SPUtils.
 */
package com.calbedor.xzw.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.StandIn;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;
import com.calbedor.xzw.event.LoginEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    /**
     * Holds only the most recent LoginEvent; the WeChat test sets last back to null so it can wait
     * for a second login.
     */
    public static class LoginEvents {
        LoginEvent last;

        @Subscribe
        public void onLogin(LoginEvent event) {
            last = event;
        }
    }

    @Before
    public void setUp() {
        App.fresh();
    }

    private static UserLoginActivity open() {
        return Robolectric.buildActivity(UserLoginActivity.class).setup().get();
    }

    /**
     * setText replaces whatever was typed before, so tests call this again to retype both fields
     * between checks.
     */
    private static void type(UserLoginActivity activity, String loginname, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(loginname);
        ((EditText) activity.findViewById(R.id.et_psw)).setText(password);
    }

    @Test
    public void logsInWithPhoneAndPasswordSavesAccountAndPostsLoginEvent() {
        String phone = UserCentre.newPhone();
        UserCentre.register(phone, "secret1");
        LoginEvents events = new LoginEvents();
        EventBus.getDefault().register(events);
        try {
            UserLoginActivity activity = open();
            ImageView captcha = activity.findViewById(R.id.iv_yzm_visible);
            // The stand-in's captcha is 16:9, the layout's own picture 8:3.
            Await.until(() -> {
                Bitmap shown = ((BitmapDrawable) captcha.getDrawable()).getBitmap();
                return shown.getWidth() * 9 == shown.getHeight() * 16;
            });

            type(activity, phone, "secret1");
            // Without ticking the agreement box, the login click shows only the consent message,
            // as the second test checks.
            activity.findViewById(R.id.cb_agree).performClick();
            activity.findViewById(R.id.btn_login).performClick();
            // Waits on the posted event; the toast, the finish and the saved values are then
            // checked without any further waiting.
            Await.until(() -> events.last != null);

            assertEquals("登录成功", Toasts.latest());
            assertTrue(activity.isFinishing());
            SPUtils sp = SPUtils.getInstance();
            assertEquals(phone, sp.getString("constactphone"));
            // The saved token must match the one carried by the posted event, so both come from
            // the same reply.
            assertEquals(events.last.getLoginBean().getData().getToken(), sp.getString("token"));
            assertNotEquals(0, sp.getInt("uid"));
            // The password is saved in the form UserCentre.base64 gives, not as typed.
            assertEquals(UserCentre.base64("secret1"), sp.getString("passwd"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** Each input check answers with its message, and a wrong password is refused by the user centre. */
    @Test
    public void inputChecksAndWrongPasswordAnswerWithTheirMessages() {
        String phone = UserCentre.newPhone();
        UserCentre.register(phone, "secret1");
        UserLoginActivity activity = open();

        // Five characters fail the length check, which runs locally and first, so its toast is
        // checked at once.
        type(activity, phone, "12345");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("密码6到20位，且两次新密码一致", Toasts.latest());

        type(activity, phone, "secret1");
        activity.findViewById(R.id.btn_login).performClick();
        // With a valid password but the box unticked, the consent string is shown at once, before
        // any server reply.
        assertEquals(activity.getString(R.string.login_yinsi), Toasts.latest());

        activity.findViewById(R.id.cb_agree).performClick();
        type(activity, phone, "secret2");
        activity.findViewById(R.id.btn_login).performClick();
        // Only this refusal comes from the server, so only this one is awaited; afterwards no
        // token has been saved, and SPUtils.getString returns "" for a missing key.
        Await.until(() -> "登录失败".equals(Toasts.latest()));
        assertFalse(activity.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    /**
     * An unbound WeChat identity opens the bind screen with its details; binding a phone with the
     * code the gateway sent registers and logs in, and the bound identity then logs in at once.
     */
    @Test
    public void unboundThirdPartyIdentityBindsAPhoneAndThenLogsIn() {
        String phone = UserCentre.newPhone();
        String uid = "wx" + phone;
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("name", "微信用户");
        profile.put("iconurl", "http://user.portal.example:8085/app/upload/wx.png");
        // Makes the WeChat authorisation hand back this profile; finally clears it so that no
        // other test logs in with it.
        UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, profile);
        LoginEvents events = new LoginEvents();
        EventBus.getDefault().register(events);
        try {
            UserLoginActivity login = open();
            login.findViewById(R.id.xl_weixin).performClick();
            // Looking up the third-party identity is asynchronous. peekNextStartedActivity waits
            // without taking the intent, and getNextStartedActivity then takes it.
            Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(ThirdBindphoneActivity.class.getName(), intent.getComponent().getClassName());
            // The test expects identifier type "4" for WeChat; the other extras copy the profile's
            // uid, name and icon URL.
            assertEquals("4", intent.getStringExtra("identifiertype"));
            assertEquals(uid, intent.getStringExtra("thirduid"));
            assertEquals("微信用户", intent.getStringExtra("nickname"));
            assertEquals(profile.get("iconurl"), intent.getStringExtra("picurl"));

            // The bind screen is built from the captured intent so it gets exactly the extras the
            // login screen sent.
            ThirdBindphoneActivity bind = Robolectric.buildActivity(ThirdBindphoneActivity.class, intent).setup().get();
            ((EditText) bind.findViewById(R.id.et_phone_number_bind)).setText(phone);
            bind.findViewById(R.id.bt_getyanzhengma_bind).performClick();
            Await.until(() -> "验证码发送成功".equals(Toasts.latest()));
            ((EditText) bind.findViewById(R.id.et_duanxin_number_bind)).setText(StandIn.sentCode(phone));
            ((EditText) bind.findViewById(R.id.et_psw_bind)).setText("secret1");
            bind.findViewById(R.id.btn_register_bind).performClick();
            Await.until(() -> events.last != null);

            assertEquals("注册成功", Toasts.latest());
            assertTrue(bind.isFinishing());
            // A successful bind closes both the bind screen and the login screen underneath it.
            assertTrue(login.isFinishing());
            assertEquals("微信用户", SPUtils.getInstance().getString("nickname"));
            assertTrue(UserCentre.canLogIn(phone, "secret1"));

            events.last = null;
            // Clearing the saved settings removes the local login, so the second WeChat tap must
            // log in from the bound identity alone and still post a LoginEvent and close the
            // screen.
            SPUtils.getInstance().clear();
            UserLoginActivity again = open();
            again.findViewById(R.id.xl_weixin).performClick();
            Await.until(() -> events.last != null);
            assertTrue(again.isFinishing());
            assertEquals("微信用户", events.last.getLoginBean().getData().getNickname());
            assertEquals(phone, SPUtils.getInstance().getString("constactphone"));
            assertNotEquals("", SPUtils.getInstance().getString("token"));
        } finally {
            EventBus.getDefault().unregister(events);
            UMShareAPI.setTestPlatformInfo(SHARE_MEDIA.WEIXIN, null);
        }
    }
}
