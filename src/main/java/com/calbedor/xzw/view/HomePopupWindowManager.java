/*
 * Builds and drives a full-screen channel editor popup. It holds a four-column grid of the user's
 * channels and the other channels, with headers across whole rows, drag to reorder, and slide-in
 * and slide-out animations. The constructor inflates the layout and wires up the adapter, the drag
 * helper and the animators. showPopupWindow then opens the window, and exitStartAnim slides it
 * away and dismisses it once the animation ends. The grid's close button hands both edited lists
 * to the listener, and the static window field lets isShow answer without an instance.
 */
package com.calbedor.xzw.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.calbedor.xzw.adapter.ChannelAdapter;
import com.calbedor.xzw.bean.ChannelBean;
import com.calbedor.xzw.databinding.PopupwindowListBinding;

import java.util.List;

/**
 * 首页频道编辑: the Chinese home tab's channel editor, a full-screen window that slides down from
 * above and back up when it closes. It works as the Tibetan TBHomePopupWindowManager does, with
 * the Chinese headers and a window of its own, so MainActivity can tell by isShow which one is open.
 */
public class HomePopupWindowManager {

    /**
     * Callback for the close button; receives the user and other channel lists as edited.
     */
    public interface onClosePopupWindowClickListener {
        /**
         * Both lists come from the adapter as they stand at the moment of the close click.
         */
        void onDismissClick(List<ChannelBean.GdBean> userList, List<ChannelBean.GdBean> otherChannelList);
    }

    /**
     * Length of the slide-in animation, in milliseconds.
     */
    public static final int DURATION_START = 300;
    /**
     * Length of the slide-out animation in milliseconds; the window is dismissed only after it
     * ends.
     */
    public static final int DURATION_END = 300;

    /** Static, as in the Tibetan managers: the newest editor's window. */
    private static PopupWindow pw;
    /**
     * The host window; from Android N on, its decor view anchors the popup.
     */
    private final Window mWindow;
    private final ObjectAnimator mContentStartAnim;
    private final ObjectAnimator mContentHiddrenAnim;
    private onClosePopupWindowClickListener mOncloseClickListener;

    /**
     * height is how far the content slides: it starts height pixels above its place and leaves the
     * same way.
     */
    public HomePopupWindowManager(Context mContext, int height, List<ChannelBean.GdBean> userChannelList, List<ChannelBean.GdBean> otherChannelList, Window mWindow) {
        this.mWindow = mWindow;
        PopupwindowListBinding binding = PopupwindowListBinding.inflate(LayoutInflater.from(mContext));
        // Replaces the static window, so from now on isShow reports on this editor.
        pw = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setOutsideTouchable(false);
        // Not focusable, so key events such as back go to the activity below rather than to the
        // popup.
        pw.setFocusable(false);

        // The adapter gets the helper so that it can start drags itself.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemDragHelperCallback());
        helper.attachToRecyclerView(binding.rvPopupwindow);
        ChannelAdapter adapter = new ChannelAdapter(mContext, helper, userChannelList, otherChannelList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        // Channels take one of the four columns, the headers a whole row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                return viewType == ChannelAdapter.TYPE_MY || viewType == ChannelAdapter.TYPE_OTHER ? 1 : 4;
            }
        });
        binding.rvPopupwindow.setLayoutManager(manager);
        binding.rvPopupwindow.setAdapter(adapter);
        // A tap on a user channel shows a toast with its name, read by position from
        // userChannelList.
        adapter.setOnMyChannelItemClickListener((v, position) ->
                Toast.makeText(mContext, userChannelList.get(position).getCname(), Toast.LENGTH_SHORT).show());
        // The adapter's close click is passed on with its current lists; with no listener set it
        // does nothing.
        adapter.setOnPopupWindowDismissClickLitsener(() -> {
            if (mOncloseClickListener != null) {
                mOncloseClickListener.onDismissClick(adapter.getChannnelLst(), adapter.getOthorChannnelLst());
            }
        });

        // Slides the content frame from -height to its place, e.g. height 1200 starts it 1200 px
        // above.
        mContentStartAnim = ObjectAnimator.ofFloat(binding.flPopupwindow, "translationY", -height, 0);
        mContentStartAnim.setDuration(DURATION_START);
        mContentHiddrenAnim = ObjectAnimator.ofFloat(binding.flPopupwindow, "translationY", 0, -height);
        mContentHiddrenAnim.setDuration(DURATION_END);
        // The local copy ties the end listener to this editor's window, even after a newer editor
        // has replaced the static field.
        PopupWindow window = pw;
        mContentHiddrenAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                window.dismiss();
            }
        });
    }

    /**
     * 显示PopupWindow, just below the view v.
     */
    public void showPopupWindow(View v) {
        mContentStartAnim.start();
        // Before N the window drops down from v. From N on it is placed at absolute coordinates
        // taken from v's position in the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            pw.showAsDropDown(v, 0, 0);
        } else {
            int[] pos = new int[2];
            v.getLocationInWindow(pos);
            // Samsung devices get v's own top-left corner. Others get x 0 and a y 10 px below v's
            // bottom, e.g. top 200 and height 120 give y 330.
            if ("samsung".equals(Build.BRAND)) {
                pw.showAtLocation(mWindow.getDecorView(), Gravity.NO_GRAVITY, pos[0], pos[1]);
            } else {
                pw.showAtLocation(mWindow.getDecorView(), Gravity.NO_GRAVITY, 0, pos[1] + v.getHeight() + 10);
            }
            pw.update();
        }
    }

    /**
     * Answers for the newest editor's window, and is false before any editor has been built.
     */
    public static boolean isShow() {
        return pw != null && pw.isShowing();
    }

    //开始退出动画, the window closes when it ends
    public void exitStartAnim() {
        // The end listener set in the constructor dismisses the window DURATION_END ms later.
        mContentHiddrenAnim.start();
    }

    /**
     * 设置点击关闭按钮的事件监听器
     */
    public void setOnPopupWindowDismissClickLitsener(onClosePopupWindowClickListener listener) {
        this.mOncloseClickListener = listener;
    }
}
