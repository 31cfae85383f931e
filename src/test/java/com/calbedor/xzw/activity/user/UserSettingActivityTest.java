/*
 * Covers the settings screen of a logged-in account: showing the account, deleting it after a
 * confirmation, and replacing the avatar. setUp registers and logs in a new phone through
 * UserCentre, and account keeps the data the screen should show. The avatar test walks through
 * every step the screen needs. Storage is mounted and permitted, then a pick intent runs, then a
 * crop intent whose output file the test fills itself. Finally the upload's saved URL is fetched
 * and compared byte for byte with the picked picture.
 */
package com.calbedor.xzw.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.UserCentre;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.event.LogoffUserEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    private String phone;
    private LoginBean.DataBean account;
    /**
     * Set by onLogoff only while the deregister test has this instance registered on the default
     * EventBus.
     */
    private LogoffUserEvent logoff;

    @Subscribe
    public void onLogoff(LogoffUserEvent event) {
        logoff = event;
    }

    @Before
    public void setUp() {
        App.fresh();
        phone = UserCentre.newPhone();
        account = UserCentre.registerAndLogIn(phone, "secret1").getData();
    }

    /** The settings screen as the Mine tabs open it, once logged in. */
    private static UserSettingActivity open() {
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    @Test
    public void showsTheAccountAndBackCloses() {
        UserSettingActivity activity = open();
        assertEquals(account.getNickname(), ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(phone, ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deregisterAsksToConfirmAndRemovesTheAccount() {
        EventBus.getDefault().register(this);
        try {
            UserSettingActivity activity = open();
            // The first click only opens the confirmation dialog; nothing is removed until its
            // agree button is pressed.
            activity.findViewById(R.id.btn_logoff).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.agree).performClick();
            Await.until(() -> logoff != null);

            assertEquals("注销成功", Toasts.latest());
            assertFalse(dialog.isShowing());
            assertTrue(activity.isFinishing());
            // After deletion the old credentials must no longer log in, which shows the account
            // was removed in UserCentre and not only logged out on the device.
            assertFalse(UserCentre.canLogIn(phone, "secret1"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** A picture from the gallery goes to the crop screen; the cropped picture is shown, uploaded and saved. */
    @Test
    public void aNewAvatarFromTheGalleryIsCroppedUploadedShownAndSaved() throws IOException {
        // Storage is mounted and both permissions are granted before the screen opens, so the
        // screen finds storage ready when it writes picture files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserSettingActivity activity = open();
        activity.findViewById(R.id.rl_head).performClick();
        // The head row opens a PopupWindow rather than a dialog, so the popup is found through the
        // application's shadow.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.btn_pick_photo).performClick();

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        // A 40×20 PNG is written to external storage and handed back as the gallery picker's
        // result.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picked);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Returning the pick result makes the screen start the crop action on a content URI, with
        // EXTRA_OUTPUT naming the file where the cropped picture goes.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content", crop.getData().getScheme());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop activity runs here, so the test writes the output itself by copying the picked
        // file; the final byte comparison therefore expects the picked bytes exactly.
        Files.copy(picked.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        ImageView head = activity.findViewById(R.id.civ_image_head);
        // Kept so that a new drawable on the head view can be detected by reference.
        Drawable layoutPicture = head.getDrawable();
        // The result intent can be null because the screen takes the cropped picture from the
        // output file.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        Await.until(() -> "头像修改成功".equals(Toasts.latest()));
        Await.until(() -> head.getDrawable() != layoutPicture);
        String url = SPUtils.getInstance().getString("headportrait");
        // The saved headportrait URL must serve exactly the bytes that were uploaded.
        try (InputStream uploaded = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), uploaded.readAllBytes());
        }
    }
}
