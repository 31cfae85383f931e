/*
 * A Robolectric run that walks through the app as a user would and records each screen. It reads
 * the language from a system property, empties target/start, starts the StandIn server and builds
 * SplashActivity. It accepts the consent dialog, picks the language in the splash picker, then
 * builds MainActivity from the Intent the splash sent. After each step settle lets network answers
 * and timed work finish. show then lays the window out at the display size, draws it (with any
 * dialog on top) into a numbered PNG, and prints every visible text.
 */
package com.calbedor.xzw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calbedor.xzw.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not a test: surefire's default includes don't match its name): starts the
 * stand-in server, launches SplashActivity and follows the app's own flow (consent, the language
 * picker, MainActivity, each bottom tab, the side menu where there is one), writing target/start/NN-screen.png and printing the
 * texts shown. The language is -Dlanguage=Chinese|English|Tibetan|German|French (default Chinese).
 *
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dlanguage=English
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** The picker's order, which is the saved "language" value. */
    private static final List<String> LANGUAGES = Arrays.asList("Chinese", "English", "Tibetan", "German", "French");

    /**
     * Output folder; it is emptied at the start of each run.
     */
    private final File folder = new File("target/start");
    /**
     * Counts the screens written, giving each file a two-digit prefix so the files sort in the
     * order shown.
     */
    private int screens;

    @Test
    public void start() throws IOException {
        // Example: -Dlanguage=German gives 3, the value the picker saves; an unknown name gives
        // -1.
        int language = LANGUAGES.indexOf(System.getProperty("language", "Chinese"));
        if (language < 0) {
            throw new IllegalArgumentException("-Dlanguage is one of " + LANGUAGES);
        }
        folder.mkdirs();
        // Deletes only the files directly inside the folder.
        for (File old : folder.listFiles()) {
            old.delete();
        }
        StandIn.start();

        // setup runs the splash through resume.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // The dialog Robolectric recorded most recently, which after settle is the consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent", splash, consent);
        // Agreeing leads on to the language picker.
        consent.findViewById(R.id.dialog_agree).performClick();
        settle();
        show("language", splash, null);
        // The picker is the second child of rl_parent, and its children are in LANGUAGES order, so
        // the language index selects its button.
        ViewGroup picker = (ViewGroup) splash.<ViewGroup>findViewById(R.id.rl_parent).getChildAt(1);
        picker.getChildAt(language).performClick();

        // Building MainActivity from the Intent the splash started keeps the extras the splash put
        // in it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        // The first group in id order that is VISIBLE is used.
        RadioGroup tabs = visibleTabs(main);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.performClick();
            settle();
            // Spaces in the tab label become hyphens in the file name; e.g. a label "A B" gives
            // tab-A-B.
            show("tab-" + tab.getText().toString().replace(' ', '-'), main, null);
        }
        // English, German and French: the home tab's left button opens the channel menu
        tabs.getChildAt(0).performClick();
        settle();
        View menuButton = main.findViewById(R.id.iv_en_home_left);
        // findViewById gives null when the layout has no such view; isShown is false when the
        // button or any of its parents is not visible.
        if (menuButton != null && menuButton.isShown()) {
            menuButton.performClick();
            settle();
            show("menu", main, null);
        }
    }

    private RadioGroup visibleTabs(Activity main) {
        int[] groups = {R.id.radio_container, R.id.radio_container_en, R.id.radio_container_tibetan,
                R.id.radio_container_de, R.id.radio_container_fr};
        for (int id : groups) {
            RadioGroup group = main.findViewById(id);
            if (group.getVisibility() == View.VISIBLE) {
                return group;
            }
        }
        throw new IllegalStateException("no bottom tabs shown");
    }

    /** Lets requests answer and images load, with the clock running, for about two seconds. */
    private static void settle() {
        // Twenty rounds of 100 ms: the looper clock advances and real threads get real time, so
        // both timers and network answers get through.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Writes the activity (and a dialog over it) to a PNG and prints the texts shown. */
    private void show(String name, Activity activity, Dialog dialog) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Sizes come from the display metrics of the configured qualifiers, 360 by 640 dp at
        // xhdpi, i.e. 720 by 1280 pixels.
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // GraphicsMode NATIVE makes this draw real pixels into the bitmap.
        root.draw(canvas);
        // ++screens numbers files from 01 and %02d pads to two digits; e.g. the third screen,
        // named menu, gives 03-menu.png.
        String file = String.format("%02d-%s.png", ++screens, name);
        System.out.println("== " + file);
        print(root);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Width comes from the dialog window's attributes; height is AT_MOST the screen, so
            // the dialog takes only the height it needs.
            int dialogWidth = dialog.getWindow().getAttributes().width;
            window.measure(View.MeasureSpec.makeMeasureSpec(dialogWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            // Half-transparent black dims the activity behind the dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // Centers the dialog; e.g. a 600 px wide dialog on a 720 px screen is shifted 60 px
            // right.
            canvas.translate((width - window.getMeasuredWidth()) / 2f, (height - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
            print(window);
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, file))) {
            // For PNG the quality argument is ignored, since the format is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Skips a view that is not shown, together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; texts print in depth-first order of the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
