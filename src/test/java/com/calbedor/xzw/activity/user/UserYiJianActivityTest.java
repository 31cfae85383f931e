/*
 * Checks the feedback screen for a logged-in user. setUp registers and logs in a new phone before
 * building the screen, and send types the text and presses submit. Text of ten or more characters
 * is sent, and the screen closes once the server answers; shorter text is refused locally.
 */
package com.calbedor.xzw.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserYiJianActivityTest {

    private UserYiJianActivity activity;

    /** The feedback screen as the Mine tabs open it, once logged in. */
    @Before
    public void setUp() {
        App.fresh();
        UserCentre.registerAndLogIn(UserCentre.newPhone(), "secret1");
        activity = Robolectric.buildActivity(UserYiJianActivity.class).setup().get();
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.et_yijian)).setText(text);
        activity.findViewById(R.id.btn_call_back).performClick();
    }

    @Test
    public void sendsTheFeedbackAndCloses() {
        send("列表页的图片加载太慢了。");
        // Sending is asynchronous, so the test waits for the screen to finish and only then checks
        // the toast.
        Await.until(activity::isFinishing);
        assertEquals("意见反馈成功", Toasts.latest());
    }

    /** Fewer than ten characters are not sent; back closes the screen. */
    @Test
    public void tooShortFeedbackIsNotSent() {
        // This text has nine characters, one short of the ten required, so the refusal toast
        // appears at once and the screen stays open.
        send("太慢了，请改进一下");
        assertEquals("请填写10个字以上的问题描述", Toasts.latest());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.main_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
