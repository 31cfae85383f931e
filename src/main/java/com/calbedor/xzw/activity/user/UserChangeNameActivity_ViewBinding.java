/*
 * Wires UserChangeNameActivity's four annotated views to their fields and sends taps on the cancel
 * and confirm views to onViewClicked, which switches on the view id. unbind clears the fields and
 * the two listeners and throws if run twice, which is why the activity nulls its Unbinder after
 * calling it.
 */
package com.calbedor.xzw.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.ClearEditText;

public class UserChangeNameActivity_ViewBinding implements Unbinder {
  private UserChangeNameActivity target;

  private View tvCancleView;

  private View tvOkView;

  public UserChangeNameActivity_ViewBinding(UserChangeNameActivity target) {
    // Searches from the decor view, so the content view must be set first; the activity's onCreate
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UserChangeNameActivity_ViewBinding(final UserChangeNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    // Debounced, so a fast double tap on cancel calls finish once, and the confirm view likewise
    // sends one name check per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The input gets no listener; only the cancel and confirm views are clickable.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    UserChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind hits the guard above instead of touching the
    // cleared views.
    this.target = null;

    target.tvCancle = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.etUsername = null;

    // Removing the listeners drops their captured reference to the activity from views that may
    // outlive it.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
