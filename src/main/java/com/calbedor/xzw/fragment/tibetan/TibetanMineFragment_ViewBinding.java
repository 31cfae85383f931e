/*
 * Binds the profile screen's views to the fragment: avatar, name, cache size, switches, logout
 * button and a set of menu rows. Every clickable view forwards to the single onViewClicked with
 * the tapped view. Some views are both a field and a click target, some are display-only, and some
 * rows are click-only with no field. The constructor needs an inflated layout, because every
 * lookup is required. unbind first nulls all thirteen fields and then detaches all thirteen
 * listeners, and a second call throws.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TibetanMineFragment_ViewBinding implements Unbinder {
    private TibetanMineFragment target;

    /**
     * Thirteen click views are kept for unbind. Five of them (clear cache, offline download, about
     * us, account security, recommend to friends) have no fragment field, so this is the only
     * place their listeners can be reached from.
     */
    private View viewMineCollection;
    private View viewMineHistoryRecord;
    private View viewRlLogin;
    private View viewRlYijian;
    private View viewRlLanguageSwitching;
    private View viewIvPushSwitch;
    private View viewIvReadingModeSwitch;
    private View viewBtnLogout;
    private View viewRlClearcache;
    private View viewRlDownloadOffline;
    private View viewRlAboutUs;
    private View viewRlAccountSecurity;
    private View viewRlRecommendToFriends;

    public TibetanMineFragment_ViewBinding(final TibetanMineFragment target, View source) {
        this.target = target;

        View view;
        // iv_login is filled from the id iv_arrow_login, not from an id named after the field. A
        // lookup depends only on this id, so renaming it in the layout alone breaks binding.
        target.iv_login = Utils.findRequiredViewAsType(source, R.id.iv_arrow_login, "field 'iv_login'", ImageView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        // A view that is both a field and a click target is looked up once and cast to the field's
        // type before its listener is attached. A view of the wrong type therefore fails in
        // castView before any listener is set.
        view = Utils.findRequiredView(source, R.id.mine_collection, "field 'mineCollection' and method 'onViewClicked'");
        target.mineCollection = Utils.castView(view, R.id.mine_collection, "field 'mineCollection'", LinearLayout.class);
        viewMineCollection = view;
        // Each listener hands the tapped view to the one onViewClicked. Adding a clickable row
        // needs a lookup block here and a matching pair of lines in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_history_record, "field 'mineHistoryRecord' and method 'onViewClicked'");
        target.mineHistoryRecord = Utils.castView(view, R.id.mine_history_record, "field 'mineHistoryRecord'", LinearLayout.class);
        viewMineHistoryRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // statusBar is display-only and gets no listener.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onViewClicked'");
        target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
        viewRlLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yijian, "field 'rlYijian' and method 'onViewClicked'");
        target.rlYijian = Utils.castView(view, R.id.rl_yijian, "field 'rlYijian'", RelativeLayout.class);
        viewRlYijian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_languageSwitching, "field 'rl_languageSwitching' and method 'onViewClicked'");
        target.rl_languageSwitching = Utils.castView(view, R.id.rl_languageSwitching, "field 'rl_languageSwitching'", RelativeLayout.class);
        viewRlLanguageSwitching = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_cache_size is display-only. The order of lookups does not matter, because each one
        // reads source independently.
        target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
        // The push and reading-mode switches are ImageViews whose field and listener refer to the
        // same view object.
        view = Utils.findRequiredView(source, R.id.iv_push_switch, "field 'iv_push_switch' and method 'onViewClicked'");
        target.iv_push_switch = Utils.castView(view, R.id.iv_push_switch, "field 'iv_push_switch'", ImageView.class);
        viewIvPushSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reading_mode_switch, "field 'iv_reading_mode_switch' and method 'onViewClicked'");
        target.iv_reading_mode_switch = Utils.castView(view, R.id.iv_reading_mode_switch, "field 'iv_reading_mode_switch'", ImageView.class);
        viewIvReadingModeSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_logout is the only Button here; castView rejects it if the layout gives this id
        // another view type.
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
        target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
        viewBtnLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the rows are click-only: the lookup text names just the method, and nothing
        // is assigned on the fragment.
        view = Utils.findRequiredView(source, R.id.rl_clearcache, "method 'onViewClicked'");
        viewRlClearcache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_download_offline, "method 'onViewClicked'");
        viewRlDownloadOffline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        viewRlAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_account_security, "method 'onViewClicked'");
        viewRlAccountSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_recommend_to_friends, "method 'onViewClicked'");
        viewRlRecommendToFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TibetanMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first marks the binding as spent, so a second unbind throws at the check
        // above even if the clearing below is interrupted.
        this.target = null;

        // All thirteen fragment fields go back to null, so fragment code that runs after unbind
        // must expect null views.
        target.iv_login = null;
        target.userAvatar = null;
        target.userName = null;
        target.mineCollection = null;
        target.mineHistoryRecord = null;
        target.statusBar = null;
        target.rlLogin = null;
        target.rlYijian = null;
        target.rl_languageSwitching = null;
        target.tv_cache_size = null;
        target.iv_push_switch = null;
        target.iv_reading_mode_switch = null;
        target.btn_logout = null;

        // Each stored click view loses its listener and then its reference. Without
        // setOnClickListener(null), the listener would still hold the fragment through its
        // captured target.
        viewMineCollection.setOnClickListener(null);
        viewMineCollection = null;
        viewMineHistoryRecord.setOnClickListener(null);
        viewMineHistoryRecord = null;
        viewRlLogin.setOnClickListener(null);
        viewRlLogin = null;
        viewRlYijian.setOnClickListener(null);
        viewRlYijian = null;
        viewRlLanguageSwitching.setOnClickListener(null);
        viewRlLanguageSwitching = null;
        viewIvPushSwitch.setOnClickListener(null);
        viewIvPushSwitch = null;
        viewIvReadingModeSwitch.setOnClickListener(null);
        viewIvReadingModeSwitch = null;
        viewBtnLogout.setOnClickListener(null);
        viewBtnLogout = null;
        // The five click-only rows are detached here as well; leaving one out would let its
        // listener keep the fragment after unbind.
        viewRlClearcache.setOnClickListener(null);
        viewRlClearcache = null;
        viewRlDownloadOffline.setOnClickListener(null);
        viewRlDownloadOffline = null;
        viewRlAboutUs.setOnClickListener(null);
        viewRlAboutUs = null;
        viewRlAccountSecurity.setOnClickListener(null);
        viewRlAccountSecurity = null;
        viewRlRecommendToFriends.setOnClickListener(null);
        viewRlRecommendToFriends = null;
    }
}
