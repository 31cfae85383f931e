/*
 * Drives one article's comment list with language 3, whose German texts the assertions expect,
 * first as a guest and then with a saved uid. The write-comment dialog is checked through its
 * views, the latest toast and the log. Each dialog is fetched as the latest one Robolectric
 * recorded after a click on the write row, so it must be fetched right after a click that opens
 * one.
 */
package com.calbedor.xzw.activity;

import static com.calbedor.xzw.activity.Screens.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PinglunListActivityTest {

    private static final String ARTICLE = "http://app.news.example/de/index/202401/t20240105_40111.json";

    /**
     * The comments of an article in German: a guest is asked to log in; a logged-in reader gets
     * the comment dialog, which refuses empty text and masks emoji in what it posts (to the log).
     */
    @Test
    public void writesACommentOnceLoggedIn() {
        // The guest screen and the reader screen start with the same extras; only the uid saved in
        // between differs.
        App.fresh(3);
        PinglunListActivity guest = Screens.start(PinglunListActivity.class, extras("id", "40111", "url", ARTICLE));
        assertEquals("Kommentare", text(guest.findViewById(R.id.tv_name)));
        assertEquals("Kommentar schreiben…", text(guest.findViewById(R.id.tv_write_comment)));
        guest.findViewById(R.id.ll_write_comment).performClick();
        assertEquals("Anmelden", Toasts.latest());
        // A guest gets only the login toast; no dialog has been shown yet in this test, so the
        // latest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog());

        // The reader screen is started after this put, so it is created with uid 1001 already
        // saved.
        SPUtils.getInstance().put("uid", 1001);
        PinglunListActivity reader = Screens.start(PinglunListActivity.class, extras("id", "40111", "url", ARTICLE));
        Dialog dialog = write(reader);
        assertEquals("Kommentare", text(dialog.findViewById(R.id.title)));
        assertEquals("OK", text(dialog.findViewById(R.id.btn_change)));
        assertEquals("Abbrechen", text(dialog.findViewById(R.id.btn_cancel)));
        assertEquals("Kommentar schreiben…", ((EditText) dialog.findViewById(R.id.et_text)).getHint().toString());
        // Confirming with empty text gives the prompt toast but still closes the dialog, so a new
        // one has to be opened before typing.
        dialog.findViewById(R.id.btn_change).performClick();
        assertEquals("Bitte Inhalt eingeben", Toasts.latest());
        assertFalse(dialog.isShowing());

        dialog = write(reader);
        ((EditText) dialog.findViewById(R.id.et_text)).setText("Schöner Tag \uD83D\uDE00\uD83D\uDC4D!");
        dialog.findViewById(R.id.btn_change).performClick();
        // The post is read back as the first message logged under tag asd, so the empty attempt
        // before it logged nothing there; the two surrogate pairs come out as one asterisk, and _0
        // follows the text.
        assertEquals("Schöner Tag *!_0", ShadowLog.getLogsForTag("asd").get(0).msg);
    }

    /**
     * Returns whatever dialog was recorded last, so it is only called on the reader, whose click
     * opens a new dialog.
     */
    private static Dialog write(PinglunListActivity activity) {
        activity.findViewById(R.id.ll_write_comment).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
