/*
 * Checks the language picker. The test instance subscribes itself to the default EventBus so that
 * onLanguage records any LanguageEvent posted while the screen is in use. setUp and tearDown
 * register and unregister as a pair, because the default bus is shared and a leftover subscriber
 * would keep receiving events in later tests. open saves a starting language before the activity
 * is built.
 */
package com.calbedor.xzw.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.R;
import com.calbedor.xzw.event.LanguageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserLanguageSwitchActivityTest {

    /**
     * JUnit makes a new instance for each test, so this starts as null; the back test relies on
     * that to show that no event was posted.
     */
    private LanguageEvent switched;

    @Subscribe
    public void onLanguage(LanguageEvent event) {
        switched = event;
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

    private static UserLanguageSwitchActivity open(int language) {
        // Saved before setup() so the screen is created with this language already stored.
        SPUtils.getInstance().put("language", language);
        return Robolectric.buildActivity(UserLanguageSwitchActivity.class).setup().get();
    }

    @Test
    public void choosingAnotherLanguageSavesItAndPostsLanguageEvent() {
        UserLanguageSwitchActivity activity = open(0);
        activity.findViewById(R.id.radio_yingwen).performClick();

        // The checks run right after the click with no waiting, so the save, the event and the
        // finish all happen during the click itself; choosing English from 0 stores 1.
        assertEquals(1, SPUtils.getInstance().getInt("language"));
        assertEquals("English", switched.getLanguage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesWithTheLanguageUnchanged() {
        UserLanguageSwitchActivity activity = open(3);
        activity.findViewById(R.id.main_title_back).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(3, SPUtils.getInstance().getInt("language"));
        assertNull(switched);
    }
}
