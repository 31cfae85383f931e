/*
 * Each test registers and logs in a new phone with password secret1, builds the settings screen
 * and opens one editor by clicking its row. After saving, it waits for the editor to finish, then
 * checks the toast, the saved preferences, what settings shows and whether UserCentre accepts the
 * credentials. The settings controller is kept so tearDown can destroy it.
 */
package com.calbedor.xzw.activity.user;

import static com.calbedor.xzw.App.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.StandIn;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The nickname, password and phone editors, each opened from its row on the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class UserChangeActivitiesTest {

    /**
     * The registered number, which the nickname and the phone checks compare against.
     */
    private String phone;
    private ActivityController<UserSettingActivity> settings;

    @Before
    public void setUp() {
        App.fresh();
        phone = UserCentre.newPhone();
        UserCentre.registerAndLogIn(phone, "secret1");
        settings = Robolectric.buildActivity(UserSettingActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Unregisters the settings screen from the event bus.
        settings.destroy();
    }

    /**
     * Clicks a settings row and builds the editor from the Intent that click started, with
     * settings as its caller.
     */
    private <T extends Activity> T openRow(int row, Class<T> editor) {
        settings.get().findViewById(row).performClick();
        return App.startNext(settings.get(), editor);
    }

    private String shown(int id) {
        return ((TextView) settings.get().findViewById(id)).getText().toString();
    }

    @Test
    public void nicknameRowChangesTheNickname() {
        UserChangeNameActivity activity = openRow(R.id.rl_nickname, UserChangeNameActivity.class);
        // The editor opens holding the nickname that settings shows.
        assertEquals(shown(R.id.tv_name), ((EditText) activity.findViewById(R.id.et_username)).getText().toString());
        String nickname = "读者" + phone;
        type(activity, R.id.et_username, nickname);
        activity.findViewById(R.id.tv_ok).performClick();
        Await.until(activity::isFinishing);

        assertEquals("修改昵称成功", Toasts.latest());
        assertEquals(nickname, SPUtils.getInstance().getString("nickname"));
        // Settings shows the new nickname without being restarted.
        assertEquals(nickname, shown(R.id.tv_name));
    }

    @Test
    public void passwordRowChangesThePassword() {
        UserChangePswActivity activity = openRow(R.id.rl_passwd, UserChangePswActivity.class);
        type(activity, R.id.cet_old_password, "secret1");
        type(activity, R.id.cet_new_password, "secret2");
        type(activity, R.id.cet_new_password_angin, "secret2");
        activity.findViewById(R.id.btn_register).performClick();
        Await.until(activity::isFinishing);

        assertEquals("密码修改成功", Toasts.latest());
        // The saved password is what UserCentre.base64 gives for secret2, not the plain text.
        assertEquals(UserCentre.base64("secret2"), SPUtils.getInstance().getString("passwd"));
        assertTrue(UserCentre.canLogIn(phone, "secret2"));
    }

    /** The new phone gets a code; phone and code reach the user centre and settings shows the number. */
    @Test
    public void phoneRowChangesThePhoneWithTheCodeSentToIt() {
        UserChangePhoneActivity activity = openRow(R.id.rl_phone_number, UserChangePhoneActivity.class);
        assertEquals(phone, ((EditText) activity.findViewById(R.id.et_username)).getText().toString());
        String newPhone = UserCentre.newPhone();
        type(activity, R.id.et_username, newPhone);
        activity.findViewById(R.id.bt_getyanzhengma).performClick();
        // The code is read from what StandIn recorded for the new number once it has been sent.
        Await.until(() -> StandIn.sentCode(newPhone) != null);
        type(activity, R.id.et_yanzhengma, StandIn.sentCode(newPhone));
        activity.findViewById(R.id.tv_ok).performClick();
        Await.until(activity::isFinishing);

        assertEquals(newPhone, shown(R.id.tv_number));
        // The new number is saved under constactphone, and logging in works with it and the
        // unchanged password.
        assertEquals(newPhone, SPUtils.getInstance().getString("constactphone"));
        assertTrue(UserCentre.canLogIn(newPhone, "secret1"));
    }

    /** Each editor's input check answers with its message and sends nothing. */
    @Test
    public void editorsRefuseWhatTheirChecksRefuse() {
        UserChangeNameActivity name = openRow(R.id.rl_nickname, UserChangeNameActivity.class);
        // The name and password checks answer at once with a toast: empty name, then new passwords
        // that differ.
        type(name, R.id.et_username, "");
        name.findViewById(R.id.tv_ok).performClick();
        assertEquals("用户名不能为空", Toasts.latest());

        UserChangePswActivity password = openRow(R.id.rl_passwd, UserChangePswActivity.class);
        type(password, R.id.cet_old_password, "secret1");
        type(password, R.id.cet_new_password, "secret2");
        type(password, R.id.cet_new_password_angin, "secret3");
        password.findViewById(R.id.btn_register).performClick();
        assertEquals("密码6位到20位，且两次新密码一致", Toasts.latest());

        // Done with the number still the registered one is refused as a duplicate, a toast that is
        // awaited; a four-digit number is refused at once.
        UserChangePhoneActivity newPhone = openRow(R.id.rl_phone_number, UserChangePhoneActivity.class);
        newPhone.findViewById(R.id.tv_ok).performClick();
        Await.until(() -> "手机号重复，请重新输入".equals(Toasts.latest()));
        type(newPhone, R.id.et_username, "1234");
        newPhone.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入正确的手机号", Toasts.latest());

        // No editor finished and the old password still logs in, so none of the refused inputs
        // were saved.
        assertFalse(name.isFinishing() || password.isFinishing() || newPhone.isFinishing());
        assertTrue(UserCentre.canLogIn(phone, "secret1"));
    }
}
