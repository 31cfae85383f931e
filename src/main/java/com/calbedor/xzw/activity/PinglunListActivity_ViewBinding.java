/*
 * Binds six views of a PinglunListActivity layout to the activity's fields. Clicks on the iv_back
 * and ll_write_comment views are forwarded through debouncing listeners to onViewClicked(View).
 * Those two views are kept here so unbind() can detach their listeners after nulling the fields.
 * unbind() may run once.
 */
package com.calbedor.xzw.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public class PinglunListActivity_ViewBinding implements Unbinder {
    private PinglunListActivity target;

    /**
     * Holds the two click targets for unbind(); the other bound views get no listener.
     */
    private View view7f0800bf;
    private View view7f080101;

    public PinglunListActivity_ViewBinding(PinglunListActivity target) {
        // The decor view is the search root, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PinglunListActivity_ViewBinding(final PinglunListActivity target, View source) {
        this.target = target;

        View view;
        // A missing iv_back, or one that is not an ImageView, throws IllegalStateException before
        // any later field is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0800bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // If the view under refreshlayout is not a SmartRefreshLayout, castView throws instead of
        // assigning.
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        // tvWriteComment is bound as a field only; clicks are forwarded from llWriteComment, not
        // from this view.
        target.tvWriteComment = Utils.findRequiredViewAsType(source, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_write_comment, "field 'llWriteComment' and method 'onViewClicked'");
        target.llWriteComment = Utils.castView(view, R.id.ll_write_comment, "field 'llWriteComment'", LinearLayout.class);
        view7f080101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PinglunListActivity target = this.target;
        // A null target means unbind() already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvName = null;
        target.recyclerview = null;
        target.refreshlayout = null;
        target.tvWriteComment = null;
        target.llWriteComment = null;

        // Both listeners are removed from the views so they no longer reference the activity.
        view7f0800bf.setOnClickListener(null);
        view7f0800bf = null;
        view7f080101.setOnClickListener(null);
        view7f080101 = null;
    }
}
