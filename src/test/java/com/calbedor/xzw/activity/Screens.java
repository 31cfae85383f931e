/*
 * Share the setup and checks of the news screen tests. A screen is built through setup() from an
 * Intent carrying string extras paired by extras(), what it launched next is read back as a plain
 * map, and a pager page is found by its text. The save helpers drive the long-press sheet of a
 * gallery picture and check the toast against a real folder, removing the one file a save added.
 * No state is kept between calls.
 */
package com.calbedor.xzw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the news screens' tests share: a screen started with its caller's extras, the rows and pages
 * it shows, the screens it opens and the saving of its pictures.
 */
final class Screens {

    private Screens() {
    }

    /**
     * setup() runs create, start and resume, so views exist and click handlers are wired when this
     * returns.
     */
    static <A extends Activity> A start(Class<A> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent.putExtras(extras)).setup().get();
    }

    /**
     * Arguments pair up as key, value, key, value: extras("id", "40111", "url", u) gives two
     * string extras. An odd count throws ArrayIndexOutOfBoundsException on the last key, and a
     * repeated key keeps its later value.
     */
    static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /** The extras of the screen that activity started last, which must be of the given class. */
    static Map<String, Object> opened(Activity activity, Class<? extends Activity> screen) {
        Intent intent = App.next(activity, screen);
        Map<String, Object> extras = new HashMap<>();
        // An Intent without extras gives an empty map, not null.
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
        }
        return extras;
    }

    /** The page of a pager whose text view shows text (e.g. its "2/3"). */
    static View page(ViewPager pager, int textId, String text) {
        // Only children the pager has created are searched, and each of them must contain textId,
        // or getText throws before the AssertionError is reached.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView shown = pager.getChildAt(i).findViewById(textId);
            if (text.equals(shown.getText().toString())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    /**
     * Long-presses a gallery picture and taps "save": the picture goes to the folder the code
     * names, /sdcard/xzw/pic, where the machine lets a test make it, else the save fails.
     */
    static void assertSavesOnLongPress(ImageView picture, int saved, int failed) {
        File folder = new File("/sdcard/xzw/pic");
        // writable holds only if the folder exists or could be made and can be written; otherwise
        // the failure toast is expected and the folder is never listed.
        boolean writable = (folder.isDirectory() || folder.mkdirs()) && folder.canWrite();
        // Listing the folder first lets the check find exactly the file this save added, even when
        // older files are already there.
        List<String> before = Arrays.asList(writable ? folder.list() : new String[0]);
        saveByLongPress(picture);
        assertEquals(picture.getResources().getString(writable ? saved : failed), Toasts.latest());
        if (writable) {
            List<String> added = new ArrayList<>(Arrays.asList(folder.list()));
            added.removeAll(before);
            assertEquals(1, added.size());
            // The added name must be digits then .jpg, such as 123.jpg.
            assertTrue(added.get(0).matches("\\d+\\.jpg"));
            // Deleting it keeps the before/after difference at one file on the next run.
            assertTrue(new File(folder, added.get(0)).delete());
        }
    }

    /** Long-presses a gallery picture, taps "save" in the sheet that opens and waits for the outcome. */
    static void saveByLongPress(ImageView picture) {
        // PhotoView takes touches once it shows a picture (or its placeholder).
        Await.until(() -> picture.getDrawable() != null);
        // A down event at (50, 50) with no up, followed by a second of looper time, makes a long
        // press; the sheet it opens is then the latest popup window.
        long now = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.saveImg).performClick();
        // Waiting until the sheet closes gives the save time to report back before a caller reads
        // the toast.
        Await.until(() -> !sheet.isShowing());
    }
}
