/*
 * Starts the splash screen with native graphics, so the loaded launcher bitmap can be read pixel
 * by pixel. It checks three paths that saved preferences choose between: nothing saved, a language
 * saved before consent, and consent given with first_enter false. The JSON the app fetches is
 * swapped through StandIn to decide what the server reports. Preferences are cleared before each
 * test so no path inherits another's values.
 */
package com.calbedor.xzw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.StandIn;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {

    /** SPUtils keeps its preferences across tests. */
    @Before
    public void clearPreferences() {
        SPUtils.getInstance().clear();
    }

    /** First start: launcher image and black-and-white flag from the server, consent, language picker, MainActivity. */
    @Test
    public void firstStartAsksConsentThenTheLanguageThenOpensMain() {
        StandIn.withChangedData(Map.of("isblack.json", "{\"isBlackWhiteEnable\": \"1\"}"), () -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ImageView image = splash.findViewById(R.id.iv_splash);
            Drawable own = image.getDrawable();
            // Both must hold at once: the flag from isblack.json saved as the string 1, and a
            // drawable other than the layout's own. That way the wait ends only after the fetched
            // image has really been set.
            Await.until(() -> "1".equals(SPUtils.getInstance().getString("isBlackMode"))
                    && image.getDrawable() != null && image.getDrawable() != own);
            // the stand-in's placeholder image, a plain 0xB0BEC5
            Bitmap launcher = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // The pixel is sampled at the center; the leading 0xFF is full opacity added to the
            // plain color.
            assertEquals(0xFFB0BEC5, launcher.getPixel(launcher.getWidth() / 2, launcher.getHeight() / 2));

            // Agreeing saves yinsi as true and closes the dialog.
            Dialog consent = ShadowDialog.getLatestDialog();
            assertTrue(consent.isShowing());
            assertEquals(splash.getString(R.string.yinsi_title), text(consent, R.id.dialog_yinsi_title));
            consent.findViewById(R.id.dialog_agree).performClick();
            assertTrue(SPUtils.getInstance().getBoolean("yinsi"));
            assertFalse(consent.isShowing());

            // The picker is the second child of rl_parent, with one text view per language in this
            // order; index 3 is German, saved as language 3.
            ViewGroup picker = (ViewGroup) splash.<ViewGroup>findViewById(R.id.rl_parent).getChildAt(1);
            int[] names = {R.string.chinese, R.string.en_english, R.string.tbt_tibetan, R.string.de_german, R.string.fr_french};
            assertEquals(names.length, picker.getChildCount());
            for (int i = 0; i < names.length; i++) {
                assertEquals(splash.getString(names[i]), ((TextView) picker.getChildAt(i)).getText().toString());
            }
            picker.getChildAt(3).performClick();
            assertEquals(3, SPUtils.getInstance().getInt("language"));
            // Choosing a language finishes the splash, and App.next checks that MainActivity was
            // started next.
            assertTrue(splash.isFinishing());
            App.next(splash, MainActivity.class);
        });
    }

    @Test
    public void consentIsInTheSavedLanguageAndCancelClosesTheApp() {
        // Language 4 is saved before the screen is built, so the consent dialog is already in
        // French when it appears.
        StandIn.start();
        SPUtils.getInstance().put("language", 4);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.fr_yinsi_title), text(consent, R.id.dialog_yinsi_title));
        assertEquals(splash.getString(R.string.fr_yinsi_zhegce), text(consent, R.id.dialog_tv_yinsi));
        assertEquals("Annuler", text(consent, R.id.dialog_cancle));
        assertEquals("Accepter", text(consent, R.id.dialog_agree));

        consent.findViewById(R.id.dialog_cancle).performClick();
        // Idling runs whatever the cancel click posted before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("yinsi"));
    }

    /** Here the server has no launcher entries, which leaves the splash as it is. */
    @Test
    public void laterStartsOpenMainAfterThreeSeconds() {
        // With consent given and first_enter false, neither the consent dialog nor the picker
        // should appear.
        SPUtils.getInstance().put("yinsi", true);
        SPUtils.getInstance().put("first_enter", false);
        List<Throwable> uncaught = new ArrayList<>();
        // Errors RxJava cannot deliver are collected instead of being thrown; the list must be
        // empty at the end, and reset() in finally restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            // An empty list_datas gives the splash no launcher entries.
            StandIn.withChangedData(Map.of("qdt/documents.json", "{\"list_datas\": []}"), () -> {
                SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
                assertNull(ShadowDialog.getLatestDialog());
                Await.until(() -> StandIn.asked("/qdt/documents.json"));
                // The request is answered off the main thread, so the test waits in real time for
                // it before advancing the looper clock.
                try {
                    Thread.sleep(300);  // the answer reaches the main looper
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }

                // The looper clock reaches 2.9 s with the splash still open; 0.1 s more reaches 3
                // s, and the splash finishes and opens MainActivity.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
                assertFalse(splash.isFinishing());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                assertTrue(splash.isFinishing());
                App.next(splash, MainActivity.class);
            });
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), uncaught);
    }

    private static String text(Dialog dialog, int id) {
        return dialog.<TextView>findViewById(id).getText().toString();
    }
}
