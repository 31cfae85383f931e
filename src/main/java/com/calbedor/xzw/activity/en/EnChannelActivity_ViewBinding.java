/*
 * Finds an EnChannelActivity's views by resource id under a root view, stores them in the
 * activity's fields, and sends clicks on the delete, done and back views to its onCLick method;
 * unbind undoes all of this. The one-argument constructor uses the activity window's decor view as
 * the root, so it must run after the layout has been set. The two-argument form accepts any root
 * view. unbind may succeed only once, because a second call finds target null and throws.
 */
package com.calbedor.xzw.activity.en;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

public class EnChannelActivity_ViewBinding implements Unbinder {
    private EnChannelActivity target;

    private View tvDeleteView;
    private View tvDoneView;
    private View ivBackView;

    public EnChannelActivity_ViewBinding(EnChannelActivity target) {
        // The whole window's view tree is the search root, and a required id that is absent from
        // it makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public EnChannelActivity_ViewBinding(final EnChannelActivity target, View source) {
        this.target = target;

        target.rvMyChannels = Utils.findRequiredViewAsType(source, R.id.rv_my_channels, "field 'rvMyChannels'", RecyclerView.class);
        target.rvMoreChannle = Utils.findRequiredViewAsType(source, R.id.rv_more_channels, "field 'rvMoreChannle'", RecyclerView.class);

        // This view is both a field and a click target, so it is looked up once untyped, then
        // cast, and kept in tvDeleteView so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onCLick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.tvDeleteView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so rapid taps
        // reach onCLick once. All three click views pass the clicked View, so onCLick can tell
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCLick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onCLick'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        this.tvDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCLick(clicked);
            }
        });

        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.channle = Utils.findRequiredViewAsType(source, R.id.tv_channle, "field 'channle'", TextView.class);
        target.moreChannle = Utils.findRequiredViewAsType(source, R.id.tv_more_channle, "field 'moreChannle'", TextView.class);

        // The back view has no field in the activity, only a click handler, so this binding holds
        // the only reference that unbind uses.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onCLick'");
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCLick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EnChannelActivity target = this.target;
        // A null target means unbind has already run. Clearing target first makes a second call
        // fail instead of touching stale views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.rvMyChannels = null;
        target.rvMoreChannle = null;
        target.tvDelete = null;
        target.tvDone = null;
        target.titleName = null;
        target.channle = null;
        target.moreChannle = null;

        // Listeners are cleared through the views stored in this binding, because the activity
        // fields nulled above can no longer reach them.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvDoneView.setOnClickListener(null);
        tvDoneView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
