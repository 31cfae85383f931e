/*
 * Binds UserCollectActivity's name label, refresh layout, list and back button to its fields, and
 * sends debounced back-button taps to onViewClicked. Each view is looked up under the given root,
 * and a missing view or a view of the wrong type fails the binding. The back view is kept in a
 * field so unbind can detach its listener. Unbind may run once; after it the activity's fields are
 * null.
 */
package com.calbedor.xzw.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calbedor.xzw.R;

public class UserCollectActivity_ViewBinding implements Unbinder {
  private UserCollectActivity target;

  private View view7f0a01db;

  /**
   * Uses the window's decor view as the root, so a view anywhere in the activity's layout can be
   * found.
   */
  public UserCollectActivity_ViewBinding(UserCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCollectActivity_ViewBinding(final UserCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserCollectActivity target = this.target;
    // A second unbind fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivBack = null;

    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
  }
}
