/*
 * Checks that the offline-download screen picks its title from the language saved in SPUtils, and
 * that its back arrow finishes the screen.
 */
package com.calbedor.xzw.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDownloadOfflineActivityTest {

    @Test
    public void showsTitleInSavedLanguageAndBackCloses() {
        // The value is stored before setup() because the title is chosen while the activity is
        // being created, and the test expects the saved value 3 to give the title
        // "Offline-Download".
        SPUtils.getInstance().put("language", 3);
        UserDownloadOfflineActivity activity = Robolectric.buildActivity(UserDownloadOfflineActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.tv_title_offline);
        assertEquals("Offline-Download", title.getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
