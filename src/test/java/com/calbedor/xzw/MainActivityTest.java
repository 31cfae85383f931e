/*
 * Robolectric tests of MainActivity, run against the StandIn server. Each test saves a language in
 * SPUtils, starts MainActivity through App, and then clicks tabs, posts EventBus events or presses
 * keys. It runs the main looper before checking which tab group is visible and which fragments are
 * shown in R.id.fragment_group. clearPreferences and destroy bracket each test so that saved
 * settings and EventBus subscribers do not carry over.
 */
package com.calbedor.xzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.event.DeChannelEvent;
import com.calbedor.xzw.event.LanguageEvent;
import com.calbedor.xzw.fragment.TRSHomeFragment;
import com.calbedor.xzw.fragment.TRSImageFragment;
import com.calbedor.xzw.fragment.TRSMagazineFragment;
import com.calbedor.xzw.fragment.TRSMineFragment;
import com.calbedor.xzw.fragment.TRSVideoFragment;
import com.calbedor.xzw.fragment.english.EnglishHomeFragment;
import com.calbedor.xzw.fragment.english.EnglishMineFragment;
import com.calbedor.xzw.fragment.english.EnglishMyNewsFragment;
import com.calbedor.xzw.fragment.french.FrenchHomeFragment;
import com.calbedor.xzw.fragment.french.FrenchMineFragment;
import com.calbedor.xzw.fragment.french.FrenchMyNewsFragment;
import com.calbedor.xzw.fragment.german.GermanHomeFragment;
import com.calbedor.xzw.fragment.german.GermanMineFragment;
import com.calbedor.xzw.fragment.german.GermanMyNewsFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanCultureFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanHomeFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanMagazineFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanMineFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanVisionFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Robolectric supplies the Android framework, including the main looper that the tests run by hand
 * with shadowOf(...).idle().
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The bottom tabs of each language (SP "language" 0 to 4), by group, in the order shown. */
    private static final int[] GROUPS = {R.id.radio_container, R.id.radio_container_en,
            R.id.radio_container_tibetan, R.id.radio_container_de, R.id.radio_container_fr};
    /**
     * Indexed like GROUPS: entry n lists, in tab order, the fragment classes that language n's
     * tabs show; e.g. index 1 (English) has three tabs, while indexes 0 and 2 have five.
     */
    private static final List<List<Class<?>>> TABS = Arrays.asList(
            Arrays.asList(TRSHomeFragment.class, TRSVideoFragment.class, TRSImageFragment.class,
                    TRSMagazineFragment.class, TRSMineFragment.class),
            Arrays.asList(EnglishHomeFragment.class, EnglishMyNewsFragment.class, EnglishMineFragment.class),
            Arrays.asList(TibetanHomeFragment.class, TibetanVisionFragment.class, TibetanMagazineFragment.class,
                    TibetanCultureFragment.class, TibetanMineFragment.class),
            Arrays.asList(GermanHomeFragment.class, GermanMyNewsFragment.class, GermanMineFragment.class),
            Arrays.asList(FrenchHomeFragment.class, FrenchMyNewsFragment.class, FrenchMineFragment.class));

    /** SPUtils keeps its preferences across tests. */
    @Before
    public void clearPreferences() {
        SPUtils.getInstance().clear();
    }

    /** Unregisters MainActivity from the EventBus, which outlives the test. */
    @After
    public void destroy() {
        App.destroy();
    }

    @Test
    public void eachLanguageShowsItsTabsAndEachTabItsScreen() {
        // For each language 0 to 4: only its tab group is visible, it has one tab per listed
        // screen, the first screen shows at start, and clicking tabs from last to first shows each
        // screen alone.
        for (int language = 0; language < GROUPS.length; language++) {
            // Settings are cleared only once, before the loop, so each pass overwrites the value
            // the previous pass saved.
            SPUtils.getInstance().put("language", language);
            MainActivity main = App.start();
            for (int group : GROUPS) {
                // Example: language 1 expects radio_container_en VISIBLE and the other four groups
                // not VISIBLE.
                assertEquals(group == GROUPS[language], main.findViewById(group).getVisibility() == View.VISIBLE);
            }
            RadioGroup tabs = main.findViewById(GROUPS[language]);
            List<Class<?>> screens = TABS.get(language);
            assertEquals(screens.size(), tabs.getChildCount());
            // subList(0, 1) is a one-element list, so exactly one tab screen may be shown, not
            // just the right one among several.
            assertEquals(screens.subList(0, 1), shown(main));
            // Going from the last tab backward, the first tab, already shown, is clicked last;
            // each click must leave only its own screen shown.
            for (int i = screens.size() - 1; i >= 0; i--) {
                tabs.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(screens.subList(i, i + 1), shown(main));
            }
            // Ends this activity before the next pass starts another, so only one MainActivity is
            // subscribed to the EventBus at a time.
            destroy();
        }
    }

    /** As the language screen does: the Mine tab of the new language shows, with its tabs, and no other Mine tab. */
    @Test
    public void languageEventSwitchesToTheNewLanguagesMineTab() {
        // No language was saved (clearPreferences ran), so the first group, radio_container, is
        // the one shown.
        MainActivity main = App.start();
        // Mine is selected first because the event must keep the user on Mine in the new language.
        main.findViewById(R.id.radio_main_foot_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The event goes first and the saved value second; the looper runs only after both, so any
        // work the subscriber posts to the main thread reads language 1.
        EventBus.getDefault().post(new LanguageEvent("English"));
        SPUtils.getInstance().put("language", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.radio_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.radio_container_en).getVisibility());
        // The English group must have its Mine button checked, not its home button.
        assertEquals(R.id.radio_main_foot_mine_en, main.<RadioGroup>findViewById(R.id.radio_container_en).getCheckedRadioButtonId());
        assertEquals(Arrays.asList(EnglishMineFragment.class), shown(main));
        // mLeftMenu is a static field of MainActivity; its board title must follow the language
        // switch too.
        assertEquals("My Boards", MainActivity.mLeftMenu.<TextView>findViewById(R.id.tv_board_name).getText().toString());

        // Tabs still switch normally after the language change.
        main.findViewById(R.id.radio_main_foot_home_en).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(EnglishHomeFragment.class), shown(main));

        // Mine is selected again before two events arrive back to back.
        main.findViewById(R.id.radio_main_foot_mine_en).performClick();  // the language row's tab
        EventBus.getDefault().post(new LanguageEvent("French"));
        // Two events arrive before one looper run; the check requires the later one, Tibetan, to
        // win, with its Mine fragment alone shown.
        EventBus.getDefault().post(new LanguageEvent("Tibetan"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(TibetanMineFragment.class), shown(main));
    }

    /** German: the home tab's left button opens the channel menu; a pick posts its channel. */
    @Test
    public void sideMenuPostsThePickedChannelAndCloses() {
        // App.start(3) clears the settings and saves German.
        MainActivity main = App.start(3);
        RecyclerView channels = MainActivity.mLeftMenu.findViewById(R.id.rv_left);
        // The channel list is filled from a StandIn response, so wait until the adapter has rows.
        Await.until(() -> channels.getAdapter().getItemCount() > 0);
        assertEquals("Rubriken", MainActivity.mLeftMenu.<TextView>findViewById(R.id.tv_board_name).getText().toString());

        main.findViewById(R.id.iv_en_home_left).performClick();
        // Advancing the clock one second lets timed work, such as the menu opening, complete
        // before isMenuShowing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(MainActivity.mLeftMenu.isMenuShowing());
        // Laying out the window makes the RecyclerView create its child views, which getChildAt(1)
        // needs.
        App.layOut(main.getWindow().getDecorView());
        // Registered only around the click, so it records just the events that this click posts.
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        // The second laid-out child of the list; which channel that is depends on the served data,
        // and the URL below checks it.
        channels.getChildAt(1).performClick();
        EventBus.getDefault().unregister(picked);
        // Exactly one DeChannelEvent with this URL; a second post, or none, fails the list
        // comparison.
        assertEquals(Arrays.asList("http://app.portal.example/de/politik/documents.json"), picked.urls);
        assertFalse(MainActivity.mLeftMenu.isMenuShowing());
    }

    /** Back closes the open menu first; then the first press only asks (a second one exits the JVM). */
    @Test
    public void backClosesTheMenuThenAsksToPressAgain() {
        // Language 4, French, so the toast text below is French.
        MainActivity main = App.start(4);
        // The test clock starts near 0; the code counts two seconds from its last press (none yet).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // toggle opens the menu, which is closed after start.
        MainActivity.mLeftMenu.toggle();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // First press: handled (true), and it only closes the menu.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(MainActivity.mLeftMenu.isMenuShowing());
        // With the menu closed, this press returns true and only shows the toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("Appuyez de nouveau pour quitter", Toasts.latest());
        // The activity keeps running after that single press.
        assertFalse(main.isFinishing());
    }

    /**
     * A served version file with versionCode 220 must make the app offer an update; accepting it
     * must open the APK URL in a VIEW intent.
     */
    @Test
    public void anotherVersionOnTheServerPromptsAnUpdate() {
        String update = "{\"versionCode\": \"220\", \"versionName\": \"2.2.0\", "
                + "\"updateUrl\": \"http://app.portal.example/bbgx/xzw-2.2.0.apk\"}";
        // Only this lambda sees the changed file; a second StandIn server serves it, and the first
        // answers again afterwards, even if an assertion fails.
        StandIn.withChangedData(Map.of("bbgx/202001/t20200107_6732887.json", update), () -> {
            MainActivity main = App.start();
            // The dialog appears only after the version request answers on an io thread, so this
            // polls.
            Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("有新的版本，是否升级？", shadowOf(dialog).getTitle().toString());
            // The positive button accepts the update.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Read straight from the shadow rather than through App.next, because the Intent
            // carries a VIEW action and not an activity class.
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://app.portal.example/bbgx/xzw-2.2.0.apk", view.getDataString());
        });
    }

    /** The classes of the tab screens that are shown. */
    private static List<Class<?>> shown(MainActivity main) {
        // Only fragments in the tab container count, and only those added and not hidden; nested
        // pages are ignored, unlike in App.fragment.
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_group && fragment.isAdded() && !fragment.isHidden()) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }

    /**
     * Collects the URL of each DeChannelEvent while it is registered.
     */
    public static class Picked {
        final List<String> urls = new ArrayList<>();

        @Subscribe
        public void on(DeChannelEvent event) {
            urls.add(event.getUrl());
        }
    }
}
