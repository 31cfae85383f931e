/*
 * Starts the about screen from a fresh app state, checks its header and email against the saved
 * language's strings, then clicks the two policy rows. Both rows use the same dialog, whose
 * content's first child is a WebView. After the first is dismissed, the second click shows that
 * dialog again with another URL loaded, so the page reference taken once stays valid.
 */
package com.calbedor.xzw.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbedor.xzw.App;
import com.calbedor.xzw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserAboutActivityTest {

    /** The texts of the saved language; each policy link opens its page in the dialog's WebView. */
    @Test
    public void showsItsTextsAndOpensEachPolicyInTheDialog() {
        App.fresh();
        UserAboutActivity activity = Robolectric.buildActivity(UserAboutActivity.class).setup().get();
        assertEquals(activity.getString(R.string.about_us), ((TextView) activity.findViewById(R.id.tv_usual_activity_head)).getText().toString());
        assertEquals(activity.getString(R.string.about_email), ((TextView) activity.findViewById(R.id.email)).getText().toString());

        activity.findViewById(R.id.tv_yinsi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Only the end of the loaded URL is compared.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/zc/202001/t20200119_6738152.html"));

        dialog.dismiss();
        activity.findViewById(R.id.tv_user_yinsi).performClick();
        // The dialog from the first click is showing again rather than a new one, which is why the
        // same page is checked.
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/zc/202001/t20200119_6738153.html"));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
