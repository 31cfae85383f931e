/*
 * Finds a MyNewsMoreActivity's board-name text, refresh layout, list and two image views under a
 * root view and stores them in its fields. Clicks on the back and ivBianji views go to
 * onViewClicked. The one-argument constructor uses the activity window's decor view as the root.
 * unbind then nulls the fields and detaches both listeners, and it throws if called a second time.
 */
package com.calbedor.xzw.activity.en;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public class MyNewsMoreActivity_ViewBinding implements Unbinder {
    private MyNewsMoreActivity target;

    private View ivBackView;
    private View ivBianjiView;

    public MyNewsMoreActivity_ViewBinding(MyNewsMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyNewsMoreActivity_ViewBinding(final MyNewsMoreActivity target, View source) {
        this.target = target;

        target.tv_board_name = Utils.findRequiredViewAsType(source, R.id.tv_board_name, "field 'tv_board_name'", TextView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);

        // ivBack is both a field and a click source, so one lookup feeds the cast field and also
        // the stored ivBackView that unbind uses.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // Both listeners pass the clicked View to onViewClicked, so that method can tell back from
        // ivBianji by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_bianji, "field 'ivBianji' and method 'onViewClicked'");
        target.ivBianji = Utils.castView(view, R.id.iv_bianji, "field 'ivBianji'", ImageView.class);
        this.ivBianjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyNewsMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target before the fields are cleared makes any later unbind throw instead of
            // repeating the work.
            this.target = null;
        }

        target.tv_board_name = null;
        target.refreshlayout = null;
        target.recyclerView = null;
        target.ivBack = null;
        target.ivBianji = null;

        // The anonymous listeners capture target, so detaching them means the views no longer
        // reach the activity through these listeners.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBianjiView.setOnClickListener(null);
        ivBianjiView = null;
    }
}
