/*
 * Binds UserDownloadOfflineActivity's back button, header and offline title views to its fields,
 * and sends debounced back-button taps to onCLick along with the tapped view. Views are looked up
 * under the given root, and a missing one fails the binding. The back view is kept so unbind can
 * detach its listener. After unbind the fields are null, and a second unbind throws.
 */
package com.calbedor.xzw.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

public class UserDownloadOfflineActivity_ViewBinding implements Unbinder {
  private UserDownloadOfflineActivity target;

  private View view7f0a01db;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole activity layout.
   */
  public UserDownloadOfflineActivity_ViewBinding(UserDownloadOfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDownloadOfflineActivity_ViewBinding(final UserDownloadOfflineActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onCLick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
    target.tvTitleOffline = Utils.findRequiredViewAsType(source, R.id.tv_title_offline, "field 'tvTitleOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDownloadOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llHeader = null;
    target.tvTitleOffline = null;

    // Detaching the listener keeps later taps from reaching an activity whose fields are now null.
    view7f0a01db.setOnClickListener(null);
    view7f0a01db = null;
  }
}
