/*
 * Checks HuoFoActivity's WebView: the start URL it loads, how its WebViewClient splits links
 * between the WebView and an outside ACTION_VIEW intent, and that the back button finishes the
 * screen.
 */
package com.calbedor.xzw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbedor.xzw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuoFoActivityTest {

    /** The search page opened from the home page: links of the site stay in the WebView, others go to a browser. */
    @Test
    public void loadsTheSearchPageAndKeepsSiteLinksInside() {
        HuoFoActivity activity = Robolectric.buildActivity(HuoFoActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webview);
        assertEquals("http://hf.news.example/portal/pubresource/searchMobile.jsp", shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        String siteLink = "https://news.example/portal/pubresource/result.jsp?name=x";
        // A false return, together with a matching last loaded URL, shows that the site link was
        // loaded in place.
        assertFalse(client.shouldOverrideUrlLoading(page, siteLink));
        assertEquals(siteLink, shadowOf(page).getLastLoadedUrl());
        // The site name appears only in this URL's path, yet the link still leaves the WebView, so
        // a plain substring match on news.example would fail this check.
        assertTrue(client.shouldOverrideUrlLoading(page, "http://other.example/news.example"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/news.example", browser.getDataString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
