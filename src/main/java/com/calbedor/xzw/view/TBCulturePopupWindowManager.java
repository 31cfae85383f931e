/*
 * Shows a full-screen popup holding a four-column grid of channels whose items can be dragged, and
 * slides that content in and out vertically. The constructor inflates the layout and creates the
 * PopupWindow, dismissing any window an earlier manager still shows. It then wires the adapter,
 * drag helper and span lookup, and builds the enter and exit animators. showPopupWindow starts the
 * slide-in and places the window according to API level and device brand, while exitStartAnim
 * slides the content back up and dismisses the window when the animation ends. The adapter's close
 * button hands the adapter's two channel lists to the listener set through
 * setOnPopupWindowDismissClickLitsener.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.xzw.R;
import com.calbedor.xzw.adapter.ChannelTBCultureAdapter;
import com.calbedor.xzw.bean.ChannelBean;

import java.util.List;

/**
 * 本类要为文化频道提供一个下拉菜单显示
 */

public class TBCulturePopupWindowManager implements View.OnClickListener{

    /**
     * Receives the two lists as the adapter's getters return them at the moment the close button
     * is pressed, not the lists given to the constructor.
     */
    public interface onClosePopupWindowClickListener {
        public void onDismissClick(List<ChannelBean.GdBean> userList, List<ChannelBean.GdBean> otherChannelList);
    }

    /**
     * Slide distance in pixels for both animators: on entry the content moves from -height to 0,
     * and on exit from 0 back to -height.
     */
    private int height;
    /**
     * Static, so every instance shares it: the newest manager's window replaces it, and isShow
     * acts on that one.
     */
    private static PopupWindow pw;
    /**
     * This instance's own window, which a later manager never replaces, so the exit listener
     * always dismisses the window this manager created.
     */
    private PopupWindow mPopupWindow;
    private View contentView;
    private RecyclerView rv_popupwindow;
    private FrameLayout fl_popupwindow;
    private Context mContext;
    private ChannelTBCultureAdapter adapter;
    private Window mWindow;

    /**
     * Animator durations in milliseconds.
     */
    public static final int DURATION_START = 300;
    public static final int DURATION_END = 300;
    /**
     * The two head animators are never assigned here and stay null, so the guards in startAnim and
     * exitAnim depend only on the content animators.
     */
    private ObjectAnimator mHeadStartAnim;
    private ObjectAnimator mHeadHiddrenAnim;
    private ObjectAnimator mContentStartAnim;
    private ObjectAnimator mContentHiddrenAnim;

    private LinearLayout ll;
    private Button bt;
    private TextView tx;
    List<ChannelBean.GdBean> userChannelList;
    List<ChannelBean.GdBean> otherChannelList;


    /**
     * init has to run before startAnim and exitAnim, because the animators target fl_popupwindow,
     * which only init looks up.
     */
    public TBCulturePopupWindowManager(Context mContext, int height, List<ChannelBean.GdBean> userChannelList, List<ChannelBean.GdBean> otherChannelList, Window mWindow) {
        this.mContext = mContext;
        this.mWindow = mWindow;
        this.height = height;
        this.userChannelList = userChannelList;
        this.otherChannelList = otherChannelList;
        init();
        startAnim();
        exitAnim();
    }


    private void init() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_list, null);
        rv_popupwindow = contentView.findViewById(R.id.rv_popupwindow);
        fl_popupwindow = contentView.findViewById(R.id.fl_popupwindow);
        // The old window is dismissed before the static reference is overwritten, so it is not
        // left on screen once pw points at the new one.
        if (null != pw && pw.isShowing()) {
            pw.dismiss();
        }
        pw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow = pw;
        // Neither outside touches nor focus are taken, so the popup closes only through the exit
        // animation or when a newer manager is created.
        pw.setOutsideTouchable(false);
        pw.setFocusable(false);

        GridLayoutManager manager = new GridLayoutManager(this.mContext, 4);
        rv_popupwindow.setLayoutManager(manager); //设置管理器

        //实例化ItemTouchHelper回调接口
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rv_popupwindow);   //用helper将rv_popupwindow和callback结合在一起


        adapter = new ChannelTBCultureAdapter(this.mContext, helper, this.userChannelList, this.otherChannelList);
        //类型1和3的item占1列,其他占4列
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, an item of view type 1 takes 1 of the 4 columns, so four fit in a
                // row, while any other type fills a whole row.
                int viewType = adapter.getItemViewType(position);
                if (viewType == 1 || viewType == 3)
                    return 1;
                return 4;
            }
        });
        rv_popupwindow.setAdapter(adapter);

        adapter.setOnMyChannelItemClickListener(new ChannelTBCultureAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // 点击了一个条目
                Toast.makeText(TBCulturePopupWindowManager.this.mContext, userChannelList.get(position).getCname(), Toast.LENGTH_SHORT).show();

            }

        });
        // This callback only reports the lists and does not dismiss the popup itself, so closing
        // is up to the listener.
        adapter.setOnPopupWindowDismissClickLitsener(new ChannelTBCultureAdapter.onClosePopupWindowClickListener() {
            @Override
            public void onDismissClick() {
                // 点击了关闭按钮
                mOncloseClickListener.onDismissClick(adapter.getChannnelLst(), adapter.getOthorChannnelLst());

            }
        });
    }

    /**
     * 显示PopupWindow
     */
    public void showPopupWindow(View v) {

        // The slide-in starts before the window is shown, so the content first appears at -height
        // rather than in its final place.
        if (null != mPopupWindow) {
            enterStartAnim();
            // Below API 24 the window drops down from v; from API 24 on, it is placed at absolute
            // coordinates in the decor view, taken from v's position in its window.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mPopupWindow.showAsDropDown(v, 0, 0);
            } else {
                //7.0以上查看v在屏幕中的位置来进行弹窗的偏移
                int[] pos = new int[2];
                v.getLocationInWindow(pos);
                if ("samsung".equals(Build.BRAND)) {
                    mPopupWindow.showAtLocation(mWindow.getDecorView(), Gravity.NO_GRAVITY, pos[0], pos[1]);
                } else {
                    // For example, v at y 200 with height 48 puts the popup's top edge at y 258,
                    // aligned to the left edge.
                    mPopupWindow.showAtLocation(mWindow.getDecorView(), Gravity.NO_GRAVITY, 0, pos[1] + v.getHeight() + 10);//左下角显示
                }
                mPopupWindow.update();
            }

        }
    }

    public static void isClose() {

    }

    /**
     * Reports on the most recently created window across all instances, and returns false before
     * any manager exists or after that window's exit has cleared pw.
     */
    public static boolean isShow(){
        if (null != pw ){
            return pw.isShowing();
        }
        return false;
    }

    //开始退出动画
    public void exitStartAnim() {
        // Relies on exitAnim having built the animator, which the constructor ensures.
        this.mContentHiddrenAnim.start();
    }

    //开始进入动画
    private void enterStartAnim() {
        this.mContentStartAnim.start();
    }

    //开始执行的动画
    public void startAnim() {
        // Once the animator exists, later calls keep it.
        if (mContentStartAnim == null && mHeadStartAnim == null) {

            this.mContentStartAnim = ObjectAnimator.ofFloat(this.fl_popupwindow, "translationY", new float[]{-height,0});
            this.mContentStartAnim.setDuration(DURATION_START);


        }
    }

    //结束执行的动画
    public void exitAnim() {
        if (this.mContentHiddrenAnim == null && this.mHeadHiddrenAnim == null) {
            this.mContentHiddrenAnim = ObjectAnimator.ofFloat(this.fl_popupwindow, "translationY", new float[]{0,-height});
            this.mContentHiddrenAnim.setDuration(DURATION_END);
            this.mContentHiddrenAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mPopupWindow.dismiss();
                    // The check keeps a newer manager's window in pw when an older manager
                    // finishes its exit, so isShow still reports on the newer window.
                    if (pw == mPopupWindow) {
                        pw = null;
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }


    /**
     * 设置点击关闭按钮的事件监听器
     */
    public void setOnPopupWindowDismissClickLitsener(onClosePopupWindowClickListener listener) {
        // The adapter's close callback calls this listener without a null check, so it needs to be
        // set before the close button can be pressed.
        this.mOncloseClickListener = listener;
    }

    onClosePopupWindowClickListener mOncloseClickListener;
}
