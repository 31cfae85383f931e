/*
 * Binds five text views of UserAboutActivity's layout by id and routes taps on three further views
 * to its onClick method. Those three are found only for their listeners and are not stored on the
 * activity, so this binding keeps them itself to detach the listeners when unbind runs. unbind may
 * be called only once.
 */
package com.calbedor.xzw.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;

public class UserAboutActivity_ViewBinding implements Unbinder {
  private UserAboutActivity target;

  private View ivBackView;

  private View tvYinsiView;

  private View tvUserYinsiView;

  public UserAboutActivity_ViewBinding(UserAboutActivity target) {
    // The decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserAboutActivity_ViewBinding(final UserAboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvUsualActivityHead = Utils.findRequiredViewAsType(source, R.id.tv_usual_activity_head, "field 'tvUsualActivityHead'", TextView.class);
    target.bigName = Utils.findRequiredViewAsType(source, R.id.big_name, "field 'bigName'", TextView.class);
    target.smallName = Utils.findRequiredViewAsType(source, R.id.small_name, "field 'smallName'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.weibo = Utils.findRequiredViewAsType(source, R.id.weibo, "field 'weibo'", TextView.class);
    // Looked up with a method-only description, so a missing iv_back raises an error that names
    // onClick rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // All three listeners forward to the same onClick, which receives the tapped view and so can
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_yinsi, "method 'onClick'");
    tvUserYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserAboutActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsualActivityHead = null;
    target.bigName = null;
    target.smallName = null;
    target.email = null;
    target.weibo = null;

    // Each listener holds the activity through the captured target, so clearing it lets the
    // activity be collected even if these views live on.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvUserYinsiView.setOnClickListener(null);
    tvUserYinsiView = null;
  }
}
