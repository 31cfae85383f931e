/*
 * Binds a NewsWebviewActivity layout to the activity's fields and forwards clicks on five views to
 * its single onViewClicked(View). Each id is looked up under the root and cast to its field type;
 * clickable views get a debouncing listener and are also held here so unbind() can remove it.
 * tv_pinglun and iv_back get listeners but no target field. unbind() may run once; a second call
 * throws.
 */
package com.calbedor.xzw.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

public class NewsWebviewActivity_ViewBinding implements Unbinder {
    private NewsWebviewActivity target;

    private View view7f0800e4;
    private View view7f0800c4;
    private View view7f0800c8;
    private View view7f080229;
    private View view7f0800bf;

    public NewsWebviewActivity_ViewBinding(NewsWebviewActivity target) {
        // Uses the window's decor view as the search root, which only finds the views once the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public NewsWebviewActivity_ViewBinding(final NewsWebviewActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws IllegalStateException during construction,
        // so the layout must contain all six ids.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onViewClicked'");
        target.iv_shoucang = Utils.castView(view, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
        view7f0800e4 = view;
        // Clicks pass through the shared debounce, so a second tap before the main thread
        // re-enables clicks is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dianzan, "field 'iv_dianzan' and method 'onViewClicked'");
        target.iv_dianzan = Utils.castView(view, R.id.iv_dianzan, "field 'iv_dianzan'", ImageView.class);
        view7f0800c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fenxiang, "field 'iv_fenxiang' and method 'onViewClicked'");
        target.iv_fenxiang = Utils.castView(view, R.id.iv_fenxiang, "field 'iv_fenxiang'", ImageView.class);
        view7f0800c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only a listener is attached here; the view is kept solely in view7f080229 so unbind()
        // can clear it.
        view = Utils.findRequiredView(source, R.id.tv_pinglun, "method 'onViewClicked'");
        view7f080229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0800bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsWebviewActivity target = this.target;
        // A null target marks a cleared binding, so a second unbind() fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.iv_shoucang = null;
        target.iv_dianzan = null;
        target.iv_fenxiang = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        view7f0800e4.setOnClickListener(null);
        view7f0800e4 = null;
        view7f0800c4.setOnClickListener(null);
        view7f0800c4 = null;
        view7f0800c8.setOnClickListener(null);
        view7f0800c8 = null;
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
        view7f0800bf.setOnClickListener(null);
        view7f0800bf = null;
    }
}
