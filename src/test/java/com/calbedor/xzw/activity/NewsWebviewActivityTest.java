/*
 * Opens NewsWebviewActivity with the extras a web-page list item sends. It checks that the page
 * and links within the site load in its WebView. It also checks that comment, collect and like
 * each show a toast to a user who isn't logged in and start UserLoginActivity, and that sharing to
 * SINA still runs without a login.
 */
package com.calbedor.xzw.activity;

import static com.calbedor.xzw.activity.Screens.extras;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.calbedor.xzw.App;
import com.calbedor.xzw.R;
import com.calbedor.xzw.Toasts;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsWebviewActivityTest {

    private static final String PAGE = "http://app.news.example/fr/index/202401/t20240105_50112.html";

    /**
     * A web page news item from a French channel list: the page and its links load in the
     * WebView; comment, collect and like send a guest to the login screen, sharing needs no login.
     */
    @Test
    public void loadsThePageAndSendsAGuestToLogin() {
        App.fresh(4);
        NewsWebviewActivity activity = Screens.start(NewsWebviewActivity.class, extras("url", PAGE, "docid", "50112",
                "cid", "1301", "type", "wangye", "source", "Nouvelles exemple", "title", "Dossier : protéger les zones humides",
                "imgurl", "http://img.news.example/fr/50112_1.jpg"));
        WebView page = activity.findViewById(R.id.webview);
        assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());
        String link = "http://app.news.example/fr/index/202401/t20240105_50111.html";
        // Unlike HuoFoActivity's client, this one returns true for a link and still loads it in
        // the same WebView.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(link, shadowOf(page).getLastLoadedUrl());

        // Each button has to give the login toast and start UserLoginActivity on its own; the
        // returned extras are ignored.
        for (int button : new int[]{R.id.tv_pinglun, R.id.iv_shoucang, R.id.iv_dianzan}) {
            activity.findViewById(button).performClick();
            assertEquals("Connectez-vous", Toasts.latest());
            Screens.opened(activity, UserLoginActivity.class);
        }

        activity.findViewById(R.id.iv_fenxiang).performClick();
        // Index 2 picks the share target checked here, SINA, with the page URL.
        ShareAction share = App.shareTo(2);
        assertEquals(SHARE_MEDIA.SINA, share.getPlatform());
        assertEquals(PAGE, share.getMedia().toUrl());
        // The share ends in the failure toast, so the whole flow runs without the login screen.
        assertEquals("Échec de partage", Toasts.latest());
    }
}
