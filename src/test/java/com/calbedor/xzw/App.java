/*
 * Test helpers that put the app in a known state and drive it the way a user would. fresh clears
 * the SPUtils preferences and makes sure the StandIn server is running. start builds MainActivity
 * through Robolectric and records its controller in started, and destroy must run after each test
 * so every recorded activity is run down. The navigation helpers click a view and run the main
 * looper so that fragment commits and posted work finish. They then look up what is now on screen:
 * a fragment by type, a list row after layout, or the Intent of the activity that was started.
 */
package com.calbedor.xzw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app as the tests start it: settings that no earlier test left, MainActivity in a language as
 * SplashActivity opens it (no extras) and its tabs, list rows laid out to be clicked, and the
 * screens that a click starts.
 */
public final class App {

    /**
     * Every controller that start built, in order, until destroy runs them down and empties the
     * list; being static, it spans tests unless destroy is called.
     */
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private App() {
    }

    /** Starts the stand-in and forgets the preferences an earlier test saved (SPUtils keeps them). */
    public static void fresh() {
        // StandIn.start returns at once after its first call in the JVM, so calling fresh in every
        // test costs nothing after the first.
        StandIn.start();
        SPUtils.getInstance().clear();
    }

    /** Fresh settings with the user's language (0 Chinese, 1 English, 2 Tibetan, 3 German, 4 French). */
    public static void fresh(int language) {
        fresh();
        // Written after the clear, so the language is the only saved value that a following start
        // sees.
        SPUtils.getInstance().put("language", language);
    }

    /** MainActivity as SplashActivity opens it, with the settings saved now. */
    public static MainActivity start() {
        // Makes sure the HTTP proxy points at the StandIn server even when fresh was not called
        // first.
        StandIn.start();
        // setup drives the activity through create, start, post-create, resume and visible; the
        // controller is kept so destroy can finish the lifecycle later.
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        // The activity of the controller just added, which is always the last element of started.
        return started.get(started.size() - 1).get();
    }

    /** MainActivity started in a language, with nothing else saved. */
    public static MainActivity start(int language) {
        fresh(language);
        return start();
    }

    /** Destroys the activities started, so that they leave the EventBus, which outlives the test. */
    public static void destroy() {
        for (ActivityController<MainActivity> controller : started) {
            // A controller built by setup is resumed, so pause must come before stop, and stop
            // before destroy.
            controller.pause().stop().destroy();
        }
        // Emptied so that a second destroy call, or the next test, does not drive already
        // destroyed activities again.
        started.clear();
    }

    /** Taps a bottom tab and gives the fragment that it shows. */
    public static <F extends Fragment> F show(MainActivity activity, int tabId, Class<F> type) {
        // The fragment this click switches to is looked up only after fragment runs the main
        // looper, so pending transactions have been applied.
        activity.findViewById(tabId).performClick();
        return fragment(activity, type);
    }

    /** The shown fragment of a type, once the main looper has run. */
    public static <F extends Fragment> F fragment(MainActivity activity, Class<F> type) {
        // Runs pending commits and posted work so the fragment manager reports the state left by
        // the last click.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches top-level fragments first, then nested ones; e.g. a visible fragment holding
        // pages yields the wanted page when the fragment itself is of another type.
        F shown = shown(activity.getSupportFragmentManager().getFragments(), type);
        if (shown == null) {
            throw new AssertionError(type.getSimpleName() + " is not shown");
        }
        return shown;
    }

    /** The shown fragment of a type among these or the pages that they hold, or null. */
    private static <F extends Fragment> F shown(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            // A hidden fragment is skipped together with all the pages it holds, so a hidden tab
            // never matches.
            if (fragment.isHidden()) {
                continue;
            }
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Recurses depth first into the child fragment manager; the first match in
            // getFragments order wins.
            F page = shown(fragment.getChildFragmentManager().getFragments(), type);
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** Lays a window's views out, so that lists bind their rows and these can be clicked. */
    public static void layOut(View root) {
        // A fixed 1080 by 1920 pixel window; EXACTLY makes the root take that size whatever its
        // layout params ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout after measure is what makes a RecyclerView create and bind the view holders of
        // its visible rows.
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Lays out and returns the row of a list at position (a header is one). Only if the list lacks
     * it does this wait, running the main looper: a drag between rows must not let it run.
     */
    public static View row(RecyclerView list, int position) {
        // Example: with 3 items and position 5 this waits until the adapter has at least 6 items,
        // or fails at Await's deadline; a missing adapter counts as too few.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
            Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        }
        // The first layout gives the list a size, which scrollToPosition needs before it can bring
        // the row into view.
        layOut(list.getRootView());
        // Scrolling only requests a layout; the second layOut performs it so the holder at
        // position exists.
        list.scrollToPosition(position);
        layOut(list.getRootView());
        // findViewHolderForAdapterPosition looks only among laid-out rows, which is why both
        // layouts come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The items of a list, its headers not counted. */
    public static int items(RecyclerView list) {
        // BaseQuickAdapter's getData holds only data items, while getItemCount also counts
        // headers; e.g. one header and 10 items gives 10 here and 11 there.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The activity that activity started last, which must be screen. */
    public static Intent next(Activity activity, Class<?> screen) {
        // Runs the looper first, since a click handler may post its startActivity call.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the Intent, so a later call returns the next start or
        // null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A start of any other screen fails here, by class name, rather than later in the test.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a view of activity, which must start screen. */
    public static Intent opens(Activity activity, int viewId, Class<?> screen) {
        activity.findViewById(viewId).performClick();
        return next(activity, screen);
    }

    /** Opens the picker under a label and picks the entry, which the label then shows. */
    public static void pick(TextView label, String entry) {
        label.performClick();
        // The picker's entries are the items of R.id.listview in the latest popup; they are
        // compared with equals, so entry must match an item exactly.
        ListView entries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview);
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (entry.equals(entries.getAdapter().getItem(i))) {
                // A null view still calls the item click listener with position i and id i, as a
                // tap on that row would.
                entries.performItemClick(null, i, i);
                // Checks that the listener wrote the picked entry back to the label before
                // returning.
                assertEquals(entry, label.getText().toString());
                return;
            }
        }
        // Reached when no item equals entry, including when the list is empty.
        throw new AssertionError("no entry " + entry);
    }

    /** Taps a platform of the share sheet shown last; returns the share that it made. */
    public static ShareAction shareTo(int platform) {
        // Uses the last popup window the application showed, so the share sheet must have been
        // opened just before.
        GridView platforms = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.share_gridview);
        // platform is a grid position, passed as both position and id.
        platforms.performItemClick(null, platform, platform);
        // Read right after the click, with no looper run in between.
        return ShareAction.getLastShare();
    }

    /** Types text into an activity's text field. */
    public static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId)).setText(text);
    }

    /** Starts screen, which activity must have started last, with the Intent that it sent. */
    public static <A extends Activity> A startNext(Activity activity, Class<A> screen) {
        // next both checks the class and consumes the Intent, so the screen starts with the extras
        // the app put in it.
        return Robolectric.buildActivity(screen, next(activity, screen)).setup().get();
    }
}
