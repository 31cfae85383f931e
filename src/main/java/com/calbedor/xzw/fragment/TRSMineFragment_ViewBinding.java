/*
 * Binds the views of TRSMineFragment's profile and settings screen. Thirteen views are stored into
 * fragment fields, and thirteen get debounced click listeners that all forward to one
 * onViewClicked method. Eight views are both stored and clicked, five are stored only, and five
 * are clicked only and are never held by the fragment. Every clicked view is also kept in a
 * private field here, which is how unbind detaches each listener after nulling the fragment's
 * fields. Because each lookup is required, any missing id makes construction throw.
 */
package com.calbedor.xzw.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TRSMineFragment_ViewBinding implements Unbinder {
  private TRSMineFragment target;

  /**
   * There is one entry per clicked view, thirteen in all. unbind uses them to detach listeners,
   * including those on the five views the fragment never holds.
   */
  private View mineCollectionView;
  private View mineHistoryRecordView;
  private View rlLoginView;
  private View rlYijianView;
  private View rlLanguageSwitchingView;
  private View ivPushSwitchView;
  private View ivReadingModeSwitchView;
  private View btnLogoutView;
  private View rlClearcacheView;
  private View rlDownloadOfflineView;
  private View rlAboutUsView;
  private View rlAccountSecurityView;
  private View rlRecommendToFriendsView;

  @UiThread
  public TRSMineFragment_ViewBinding(final TRSMineFragment target, View source) {
    this.target = target;

    // The field iv_login is bound to the id iv_arrow_login. The names differ, so match by id when
    // editing the layout.
    target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_arrow_login, "field 'iv_login'", ImageView.class);
    // castView requires the layout element to be a CircleImageView from the hdodenhof library, or
    // a subclass of it. Any other class makes the cast fail when the binding is built.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Reused for every clicked view. Each listener receives the clicked view as p0 rather than
    // capturing this variable, so reassigning it does not change earlier listeners.
    View view;
    // For views that are both stored and clicked, findRequiredView returns a plain View. castView
    // checks and casts it for the fragment field, and the same object is then saved privately for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mine_collection, "field 'mineCollection' and method 'onViewClicked'");
    target.mineCollection = Utils.castView(view, R.id.mine_collection, "field 'mineCollection'", LinearLayout.class);
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked, so that method must
        // branch on p0's id to tell the thirteen sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_history_record, "field 'mineHistoryRecord' and method 'onViewClicked'");
    target.mineHistoryRecord = Utils.castView(view, R.id.mine_history_record, "field 'mineHistoryRecord'", LinearLayout.class);
    mineHistoryRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // statusBar is stored as an ImageView with no listener.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijian, "field 'rlYijian' and method 'onViewClicked'");
    target.rlYijian = Utils.castView(view, R.id.rl_yijian, "field 'rlYijian'", RelativeLayout.class);
    rlYijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_languageSwitching, "field 'rlLanguageSwitching' and method 'onViewClicked'");
    target.rlLanguageSwitching = Utils.castView(view, R.id.rl_languageSwitching, "field 'rlLanguageSwitching'", RelativeLayout.class);
    rlLanguageSwitchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cache_size is only stored. The clickable clear-cache row is rl_clearcache, which is bound
    // further down without a fragment field.
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_push_switch, "field 'iv_push_switch' and method 'onViewClicked'");
    target.iv_push_switch = Utils.castView(view, R.id.iv_push_switch, "field 'iv_push_switch'", ImageView.class);
    ivPushSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reading_mode_switch, "field 'iv_reading_mode_switch' and method 'onViewClicked'");
    target.iv_reading_mode_switch = Utils.castView(view, R.id.iv_reading_mode_switch, "field 'iv_reading_mode_switch'", ImageView.class);
    ivReadingModeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are clicked only. The fragment gets no field for them, and the
    // private field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rl_clearcache, "method 'onViewClicked'");
    rlClearcacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download_offline, "method 'onViewClicked'");
    rlDownloadOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_security, "method 'onViewClicked'");
    rlAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend_to_friends, "method 'onViewClicked'");
    rlRecommendToFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TRSMineFragment target = this.target;
    // target is nulled before anything else, so a second unbind throws at this check rather than
    // running into fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirteen fragment fields, including the five stored-only views that never had a
    // listener.
    target.iv_login = null;
    target.userAvatar = null;
    target.userName = null;
    target.mineCollection = null;
    target.mineHistoryRecord = null;
    target.statusBar = null;
    target.rlLogin = null;
    target.rlYijian = null;
    target.rlLanguageSwitching = null;
    target.tv_cache_size = null;
    target.iv_push_switch = null;
    target.iv_reading_mode_switch = null;
    target.btn_logout = null;

    // Next, the thirteen listeners are detached. Each anonymous listener holds the fragment, so
    // removing them stops the views from keeping it alive through their click handlers.
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    mineHistoryRecordView.setOnClickListener(null);
    mineHistoryRecordView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
    rlYijianView.setOnClickListener(null);
    rlYijianView = null;
    rlLanguageSwitchingView.setOnClickListener(null);
    rlLanguageSwitchingView = null;
    ivPushSwitchView.setOnClickListener(null);
    ivPushSwitchView = null;
    ivReadingModeSwitchView.setOnClickListener(null);
    ivReadingModeSwitchView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    rlClearcacheView.setOnClickListener(null);
    rlClearcacheView = null;
    rlDownloadOfflineView.setOnClickListener(null);
    rlDownloadOfflineView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlAccountSecurityView.setOnClickListener(null);
    rlAccountSecurityView = null;
    rlRecommendToFriendsView.setOnClickListener(null);
    rlRecommendToFriendsView = null;
  }
}
