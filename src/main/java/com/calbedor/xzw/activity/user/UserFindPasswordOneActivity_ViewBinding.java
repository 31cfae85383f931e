/*
 * Ties the password-recovery screen's widgets to the activity's fields by view id, and sends taps
 * on four of them to the activity's single onViewClicked handler. The constructor looks up every
 * view under one root, and unbind later clears them. Each clickable view is also kept in a private
 * field here, because unbind nulls the activity's fields first and still needs the views to detach
 * their listeners. The constructor must run once before unbind, and unbind may run only once.
 */
package com.calbedor.xzw.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.ClearEditText;

public class UserFindPasswordOneActivity_ViewBinding implements Unbinder {
  private UserFindPasswordOneActivity target;

  private View backView;

  private View getyanzhengmaView;

  private View registerView;

  private View pwdVisibleView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has set its
   * content view. Otherwise the required lookups below find nothing and fail.
   */
  public UserFindPasswordOneActivity_ViewBinding(UserFindPasswordOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFindPasswordOneActivity_ViewBinding(final UserFindPasswordOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when no view with this id exists under source. The quoted text names
    // the field and the method in that failure message.
    view = Utils.findRequiredView(source, R.id.main_title_back, "field 'mainTitleBack' and method 'onViewClicked'");
    target.mainTitleBack = Utils.castView(view, R.id.main_title_back, "field 'mainTitleBack'", ImageView.class);
    // Kept here so that unbind can still remove the listener after it has nulled
    // target.mainTitleBack.
    backView = view;
    // DebouncingOnClickListener lets one click through and drops other clicks that arrive before
    // it has been handled. All four clickable views report to the same onViewClicked, which has to
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call. These views get no listener, so they
    // need no private field.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    target.etDuanxinNumber = Utils.findRequiredViewAsType(source, R.id.et_duanxin_number, "field 'etDuanxinNumber'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getyanzhengma, "field 'btGetyanzhengma' and method 'onViewClicked'");
    target.btGetyanzhengma = Utils.castView(view, R.id.bt_getyanzhengma, "field 'btGetyanzhengma'", Button.class);
    getyanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", ClearEditText.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_visible, "field 'iv_pwd_visible' and method 'onViewClicked'");
    target.iv_pwd_visible = Utils.castView(view, R.id.iv_pwd_visible, "field 'iv_pwd_visible'", ImageView.class);
    pwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFindPasswordOneActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleBack = null;
    target.etPhoneNumber = null;
    target.etDuanxinNumber = null;
    target.btGetyanzhengma = null;
    target.etPsw = null;
    target.textView6 = null;
    target.btnRegister = null;
    target.iv_pwd_visible = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, and through
    // them the activity.
    backView.setOnClickListener(null);
    backView = null;
    getyanzhengmaView.setOnClickListener(null);
    getyanzhengmaView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
  }
}
