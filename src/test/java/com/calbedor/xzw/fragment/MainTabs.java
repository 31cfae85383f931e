package com.calbedor.xzw.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.StandIn;

import org.robolectric.Robolectric;

/**
 * MainActivity as the app starts it in Chinese, its bottom tabs, and the rows of their lists.
 */
final class MainTabs {

    private MainTabs() {
    }

    static MainActivity startChinese() {
        StandIn.start();
        SPUtils.getInstance().put("language", 0);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a bottom tab and gives the fragment that it shows. */
    static <F extends Fragment> F show(MainActivity activity, int radioId, Class<F> type) {
        activity.findViewById(radioId).performClick();
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isHidden()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static int items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row of the list's item at position, laid out; -1 is a header before the items. */
    static View row(RecyclerView list, int position) {
        if (list.getAdapter() instanceof BaseQuickAdapter) {
            position += ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        }
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    /** The activity started last, which must be target. */
    static Intent next(Activity activity, Class<?> target) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
