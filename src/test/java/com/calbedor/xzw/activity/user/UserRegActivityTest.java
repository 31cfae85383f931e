/*
 * Runs registration from the login screen's register button, by phone and by e-mail, and checks
 * the refusals along the way. The test instance is itself the EventBus subscriber, registered in
 * setUp and removed in tearDown. register asks for a code, waits for the send toast and types the
 * code StandIn.sentCode reports. It then waits for the LoginEvent that a finished registration
 * posts.
 */
package com.calbedor.xzw.activity.user;

import static com.calbedor.xzw.App.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.StandIn;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;
import com.calbedor.xzw.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserRegActivityTest {

    private LoginEvent loginEvent;
    /**
     * Set by openFromLogin; register checks that this screen has finished too, so openFromLogin
     * must run first.
     */
    private UserLoginActivity login;

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvent = event;
    }

    @Before
    public void setUp() {
        App.fresh();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** The register screen as the login screen's register button opens it. */
    private UserRegActivity openFromLogin() {
        login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        return App.startNext(login, UserRegActivity.class);
    }

    /** Asks for a code, registers with it and the password, and is then logged in. */
    private void register(UserRegActivity activity, String loginname) {
        type(activity, R.id.et_phone_number, loginname);
        activity.findViewById(R.id.bt_getyanzhengma).performClick();
        Await.until(() -> "验证码发送成功".equals(Toasts.latest()));
        type(activity, R.id.et_duanxin_number, StandIn.sentCode(loginname));
        type(activity, R.id.et_psw, "secret1");
        activity.findViewById(R.id.btn_register).performClick();
        // A successful registration also logs the user in, so the LoginEvent shows that the whole
        // chain has finished.
        Await.until(() -> loginEvent != null);

        assertEquals("注册成功", Toasts.latest());
        assertTrue(activity.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals(loginEvent.getLoginBean().getData().getToken(), SPUtils.getInstance().getString("token"));
        assertTrue(UserCentre.canLogIn(loginname, "secret1"));
    }

    @Test
    public void registersByPhoneWithTheSentCodeAndIsLoggedIn() {
        String phone = UserCentre.newPhone();
        register(openFromLogin(), phone);
        assertEquals(phone, SPUtils.getInstance().getString("constactphone"));
    }

    @Test
    public void registersByEmailWithTheSentCodeAndIsLoggedIn() {
        // The same field accepts an e-mail address, and the code is sent to and read back for that
        // address.
        register(openFromLogin(), UserCentre.newPhone() + "@mail.example");
    }

    /**
     * A malformed phone or e-mail, a phone already registered and a wrong code answer with their
     * messages, and the server's refusals close the progress dialog.
     */
    @Test
    public void malformedRegisteredOrUnconfirmedPhoneIsRefused() {
        UserRegActivity activity = openFromLogin();
        type(activity, R.id.et_phone_number, "12345");
        activity.findViewById(R.id.bt_getyanzhengma).performClick();
        assertEquals("手机号或邮箱格式不正确", Toasts.latest());
        // Clearing the recorded toasts means that the same message seen again must come from the
        // register click's own check.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_register).performClick();
        assertEquals("手机号或邮箱格式不正确", Toasts.latest());

        String phone = UserCentre.newPhone();
        UserCentre.register(phone, "secret1");
        type(activity, R.id.et_phone_number, phone);
        // A phone already in UserCentre is refused by the server, and the progress dialog opened
        // for that request must be closed again.
        activity.findViewById(R.id.btn_register).performClick();
        Await.until(() -> "手机号已注册".equals(Toasts.latest()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(activity, R.id.et_phone_number, UserCentre.newPhone());
        type(activity, R.id.et_duanxin_number, "123456");  // no code was sent
        type(activity, R.id.et_psw, "secret1");
        activity.findViewById(R.id.btn_register).performClick();
        // Checked before waiting, so it sees the dialog while the request is still running; the
        // refusal must then close it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Await.until(() -> "注册失败".equals(Toasts.latest()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
