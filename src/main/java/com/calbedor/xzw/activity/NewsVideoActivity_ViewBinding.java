/*
 * Binds the views of a NewsVideoActivity layout to the activity's fields and sends clicks on eight
 * of them to the activity's single onViewClicked(View) handler. The constructor looks up each id
 * under the given root, casts the view to the field's type and, for clickable ones, attaches a
 * debouncing listener. The clickable views are also kept in this object's own fields so that
 * unbind() can detach those listeners later. unbind() may run only once after construction, and a
 * second call throws.
 */
package com.calbedor.xzw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.MyJzvd;

public class NewsVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses a null value here as its sign that the
     * bindings were already cleared.
     */
    private NewsVideoActivity target;

    /**
     * The clickable views are held here apart from the target's fields, because back and
     * main_title_back have no target field and unbind() still has to remove their listeners.
     */
    private View view7f080229;
    private View view7f08021e;
    private View view7f0800e4;
    private View view7f0800c4;
    private View view7f0800c8;
    private View view7f0800c3;
    private View view7f080030;
    private View view7f08010c;

    /**
     * Searches the activity window's decor view, so the activity's content view must already be
     * set; otherwise the required lookups fail.
     */
    public NewsVideoActivity_ViewBinding(NewsVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a layout that lacks any of these ids, or has one with another
     * view type, throws IllegalStateException here; the description string names the field or
     * method involved.
     */
    public NewsVideoActivity_ViewBinding(final NewsVideoActivity target, View source) {
        this.target = target;

        View view;
        target.jzvd_player = Utils.findRequiredViewAsType(source, R.id.jzvd_player, "field 'jzvd_player'", MyJzvd.class);
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvtitle'", TextView.class);
        target.tv_updatetime = Utils.findRequiredViewAsType(source, R.id.tv_updatetime, "field 'tv_updatetime'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
        target.tv_video_desc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tv_video_desc'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rl_news, "field 'recyclerView'", RecyclerView.class);
        // A view that is both a field and a click target is fetched once as a plain View, cast for
        // the field, and kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'pinglun' and method 'onViewClicked'");
        target.pinglun = Utils.castView(view, R.id.tv_pinglun, "field 'pinglun'", TextView.class);
        view7f080229 = view;
        // The library's debouncing listeners share one enabled flag: after a click is forwarded,
        // the flag stays off until the main thread runs the posted re-enable. Rapid taps on this
        // or any other debounced view in that window are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes the clicked view itself, which is the only way the shared
                // handler can tell the eight views apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'onViewClicked'");
        target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", ImageView.class);
        view7f08021e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
        target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
        view7f0800e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dianzan, "field 'ivDianzan' and method 'onViewClicked'");
        target.ivDianzan = Utils.castView(view, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
        view7f0800c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fenxiang, "field 'ivFenxiang' and method 'onViewClicked'");
        target.ivFenxiang = Utils.castView(view, R.id.iv_fenxiang, "field 'ivFenxiang'", ImageView.class);
        view7f0800c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_detail_play, "field 'iv_detail_play' and method 'onViewClicked'");
        target.iv_detail_play = Utils.castView(view, R.id.iv_detail_play, "field 'iv_detail_play'", ImageView.class);
        view7f0800c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so it has no entry among this object's view fields and needs
        // no listener cleanup.
        target.iv_detail_placeholder = Utils.findRequiredViewAsType(source, R.id.iv_detail_placeholder, "field 'iv_detail_placeholder'", ImageView.class);
        // back and main_title_back are click targets only: the description mentions just the
        // method, and no target field is assigned.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f080030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_title_back, "method 'onViewClicked'");
        view7f08010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is nulled before the fields are cleared, so any later unbind() hits the null
        // check and throws instead of clearing twice.
        NewsVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the activity reads null, so activity code that touches
        // these views after unbind() must expect null.
        target.jzvd_player = null;
        target.tvtitle = null;
        target.tv_updatetime = null;
        target.tv_source = null;
        target.tv_author = null;
        target.tv_video_desc = null;
        target.recyclerView = null;
        target.pinglun = null;
        target.tvMute = null;
        target.ivShoucang = null;
        target.ivDianzan = null;
        target.ivFenxiang = null;
        target.iv_detail_play = null;
        target.iv_detail_placeholder = null;

        // The listeners are removed from the views themselves because each anonymous listener
        // holds the activity; nulling only the fields would leave the views referencing it.
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
        view7f08021e.setOnClickListener(null);
        view7f08021e = null;
        view7f0800e4.setOnClickListener(null);
        view7f0800e4 = null;
        view7f0800c4.setOnClickListener(null);
        view7f0800c4 = null;
        view7f0800c8.setOnClickListener(null);
        view7f0800c8 = null;
        view7f0800c3.setOnClickListener(null);
        view7f0800c3 = null;
        view7f080030.setOnClickListener(null);
        view7f080030 = null;
        view7f08010c.setOnClickListener(null);
        view7f08010c = null;
    }
}
