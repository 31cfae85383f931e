/*
 * Binds the phone-change screen's views to the activity's fields and sends clicks on cancel,
 * confirm and the code button to onViewClicked; unbind reverses all of it. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set, and
 * findRequiredView throws when an id is missing from the layout. unbind works once only. After it,
 * the activity's view fields are null, which is why TimeCount checks its button before using it.
 */
package com.calbedor.xzw.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.ClearEditText;

public class UserChangePhoneActivity_ViewBinding implements Unbinder {
  private UserChangePhoneActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View cancleView;

  private View okView;

  private View getCodeView;

  public UserChangePhoneActivity_ViewBinding(UserChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserChangePhoneActivity_ViewBinding(final UserChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancleView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", ClearEditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getyanzhengma, "field 'btGetyanzhengma' and method 'onViewClicked'");
    target.btGetyanzhengma = Utils.castView(view, R.id.bt_getyanzhengma, "field 'btGetyanzhengma'", Button.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserNewPhone = Utils.findRequiredViewAsType(source, R.id.et_user_new_phone, "field 'etUserNewPhone'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    UserChangePhoneActivity target = this.target;
    // A null target means unbind has already run, so a second call fails fast instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.etUsername = null;
    target.etYanzhengma = null;
    target.btGetyanzhengma = null;
    target.etUserNewPhone = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    cancleView.setOnClickListener(null);
    cancleView = null;
    okView.setOnClickListener(null);
    okView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
