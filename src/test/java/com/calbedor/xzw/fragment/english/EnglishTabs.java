/*
 * Sets up shared states for the tab tests. myNewsWithAFavouriteAndABoard starts the app in
 * language 1, logs a new user in, saves one favourite and a one-channel board through the HTTP
 * APIs, and only then taps My News. reloaded waits for a home feed to be replaced.
 */
package com.calbedor.xzw.fragment.english;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.UserCentre;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.calbedor.xzw.net.HttpMethods;

import java.time.Duration;

/**
 * What the English, German and French tab tests share: the English Headline channel, My News with
 * a favourite and a board of the stand-in's user centre, and a feed reloaded.
 */
public final class EnglishTabs {

    /**
     * Base of the Headline channel; both the favourite's article and the board's documents list
     * are built on it.
     */
    public static final String HEADLINE = "http://app.portal.example/eng/Headline/";

    private EnglishTabs() {
    }

    /** Makes a favourite of a news item for the logged-in user, as an article screen's collect button does. */
    private static void collect(String docid, String title, String url, String articleType, String language) {
        String token = SPUtils.getInstance().getString("token");
        // addNews returns the stored item's id as its data, and addCollect then ties that id to
        // the token's user; blockingFirst finishes each call before the next one starts.
        String nid = HttpMethods.getInstanceCenter().info.addNews(docid, title, "", url, "Example News", "1101", articleType,
                url, "left", token, language, "2024-01-05 18:30:00").blockingFirst().getData();
        HttpMethods.getInstanceCenter().info.addCollect(token, language, nid).blockingFirst();
    }

    /** English started for a logged-in user with one favourite and a Headline board, on the My News tab. */
    public static MainActivity myNewsWithAFavouriteAndABoard() {
        MainActivity activity = App.start(1);
        UserCentre.registerAndLogIn(UserCentre.newPhone(), "secret1");
        collect("30112", "Barley harvest lifts farmers' income", HEADLINE + "202401/t20240105_30112.json", "putong", "英文");
        String channels = "[{\"cname\":\"Headline\",\"documents\":\"" + HEADLINE + "documents.json\"}]";
        // setchannel takes the board JSON base64-encoded, with the uid read from SPUtils passed as
        // text.
        HttpMethods.getInstanceMyNews().info.setchannel(EncodeUtils.base64Encode2String(channels.getBytes()),
                SPUtils.getInstance().getInt("uid") + "", "英文").blockingFirst();
        activity.findViewById(R.id.radio_main_foot_my_news).performClick();
        return activity;
    }

    /** Waits until a home feed, reloaded, begins with the item firstDocid. */
    public static void reloaded(NewsListAdapter adapter, String firstDocid) {
        // A second of looper time lets the reload run; the poll then rejects a feed still led by
        // an older item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> !adapter.getData().isEmpty() && adapter.getData().get(0).getDocid().equals(firstDocid));
    }
}
