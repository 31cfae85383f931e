/*
 * Runs the password-recovery screen against UserCentre and checks the result by which password
 * UserCentre.canLogIn accepts. setUp resets the app and registers a new phone with the old
 * password. openFromLogin reaches the screen the way a user does, through the login screen's
 * forgot-password button. Each test types into the fields and clicks, then waits for the toast
 * that marks the end of each asynchronous server reply.
 */
package com.calbedor.xzw.activity.user;

import static com.calbedor.xzw.App.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.StandIn;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFindPasswordOneActivityTest {

    private String phone;

    @Before
    public void setUp() {
        App.fresh();
        phone = UserCentre.newPhone();
        UserCentre.register(phone, "secret1");
    }

    /** The recovery screen as the login screen's forgot-password button opens it. */
    private static UserFindPasswordOneActivity openFromLogin() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_find_psw).performClick();
        // The screen is taken from what the login click started rather than built directly, so the
        // forgot-password button's navigation is tested as well.
        return App.startNext(login, UserFindPasswordOneActivity.class);
    }

    @Test
    public void resetsThePasswordWithPhoneAndSentCode() {
        UserFindPasswordOneActivity activity = openFromLogin();
        type(activity, R.id.et_phone_number, phone);
        activity.findViewById(R.id.bt_getyanzhengma).performClick();
        // Asking for a code is asynchronous, so the test waits for the success toast before
        // StandIn.sentCode is read for this phone.
        Await.until(() -> "验证码发送成功".equals(Toasts.latest()));
        type(activity, R.id.et_duanxin_number, StandIn.sentCode(phone));
        type(activity, R.id.et_psw, "secret2");
        activity.findViewById(R.id.btn_register).performClick();
        Await.until(() -> "重置密码成功".equals(Toasts.latest()));

        assertTrue(activity.isFinishing());
        assertTrue(UserCentre.canLogIn(phone, "secret2"));
        // Together with the previous assert, this shows that the password was replaced and not
        // only that a new one works.
        assertFalse(UserCentre.canLogIn(phone, "secret1"));
    }

    /** A malformed phone gets no code; a wrong code leaves the password as it was. */
    @Test
    public void malformedPhoneOrWrongCodeIsRefused() {
        UserFindPasswordOneActivity activity = openFromLogin();
        type(activity, R.id.et_phone_number, "1234");
        activity.findViewById(R.id.bt_getyanzhengma).performClick();
        // The phone format check runs locally, so the toast can be checked at once without
        // waiting.
        assertEquals("手机号格式不正确", Toasts.latest());

        type(activity, R.id.et_phone_number, phone);
        // No code was ever requested for this phone, so any code typed here must be refused by the
        // server.
        type(activity, R.id.et_duanxin_number, "000000");
        type(activity, R.id.et_psw, "secret2");
        activity.findViewById(R.id.btn_register).performClick();
        Await.until(() -> "重置密码失败".equals(Toasts.latest()));
        // After a refusal the screen stays open for another try, and the old password still logs
        // in.
        assertFalse(activity.isFinishing());
        assertTrue(UserCentre.canLogIn(phone, "secret1"));
    }
}
