package com.calbedor.xzw.fragment.english;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.StandIn;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The English, German and French tabs as the app starts them: MainActivity with a saved language
 * and no extras, a user of the stand-in's user centre, rows laid out to be clicked.
 */
public final class Tabs {

    public static final String HEADLINE = "http://app.portal.example/eng/Headline/";

    private static int accounts;
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private Tabs() {
    }

    /** MainActivity started in a language (1 English, 3 German, 4 French), with nothing else saved. */
    public static MainActivity start(int language) {
        StandIn.start();
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("language", language);
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        return started.get(started.size() - 1).get();
    }

    /** Destroys the activities started, so that they leave the EventBus, which outlives the test. */
    public static void destroy() {
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Registers a new phone account at the user centre and logs it in, saving what the login screen saves. */
    public static LoginBean logIn() {
        StandIn.start();
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L + accounts++);
        String passwd = EncodeUtils.base64Encode2String("secret1".getBytes());
        HttpMethods.getInstanceCenter().info.getYanZhengMa(phone, "register").blockingFirst();
        assertEquals("success", HttpMethods.getInstanceCenter().info
                .doRegister(passwd, "tibetapp", phone, StandIn.sentCode(phone)).blockingFirst().getCode());
        LoginBean bean = HttpMethods.getInstanceCenter().info
                .doLogin(passwd, Utils.md5("secret1"), phone, "tibetapp").blockingFirst();
        SPUtils sp = SPUtils.getInstance();
        sp.put("nickname", bean.getData().getNickname());
        sp.put("constactphone", bean.getData().getContactsphone());
        sp.put("headportrait", bean.getData().getHeadportrait());
        sp.put("uid", bean.getData().getUid());
        sp.put("token", bean.getData().getToken());
        sp.put("passwd", passwd);
        return bean;
    }

    /** Makes a favourite of a news item for the logged-in user, as an article screen's collect button does. */
    public static void collect(String docid, String title, String url, String articleType, String language) {
        String token = SPUtils.getInstance().getString("token");
        String nid = HttpMethods.getInstanceCenter().info.addNews(docid, title, "", url, "Example News", "1101", articleType,
                url, "left", token, language, "2024-01-05 18:30:00").blockingFirst().getData();
        HttpMethods.getInstanceCenter().info.addCollect(token, language, nid).blockingFirst();
    }

    /** Lays the activity's window out, so that list rows are bound and can be clicked. */
    public static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until a list has a row at position, lays it out and returns the row's view. */
    public static View row(Activity activity, RecyclerView list, int position) {
        Await.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(activity);
        list.scrollToPosition(position);
        layOut(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** English started for a logged-in user with one favourite and a Headline board, on the My News tab. */
    public static MainActivity myNewsWithAFavouriteAndABoard() {
        MainActivity activity = start(1);
        logIn();
        collect("30112", "Barley harvest lifts farmers' income", HEADLINE + "202401/t20240105_30112.json", "putong", "英文");
        String channels = "[{\"cname\":\"Headline\",\"documents\":\"" + HEADLINE + "documents.json\"}]";
        HttpMethods.getInstanceMyNews().info.setchannel(EncodeUtils.base64Encode2String(channels.getBytes()),
                SPUtils.getInstance().getInt("uid") + "", "英文").blockingFirst();
        activity.findViewById(R.id.radio_main_foot_my_news).performClick();
        return activity;
    }

    public static Intent next(Activity activity, Class<?> started) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(started.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
