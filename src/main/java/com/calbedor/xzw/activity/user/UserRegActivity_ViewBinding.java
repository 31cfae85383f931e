/*
 * Ties the registration screen's widgets to the activity's fields by view id, and sends taps on
 * five of them to the activity's one onViewClicked. The visibility toggles for the verification
 * code and the password are among those five. The constructor finds every view under one root and
 * keeps each clickable view in a private field. unbind needs those fields, because it nulls the
 * activity's references before it detaches the listeners. Call the constructor once, and unbind at
 * most once afterwards.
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

public class UserRegActivity_ViewBinding implements Unbinder {
  private UserRegActivity target;

  private View backView;

  private View yzmView;

  private View registerView;

  private View pwdVisibleView;

  private View getyanzhengmaView;

  /**
   * Roots the lookup at the window's decor view. It therefore needs the content view to be set
   * already, or the required lookups fail.
   */
  public UserRegActivity_ViewBinding(UserRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRegActivity_ViewBinding(final UserRegActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field and method names if main_title_back is not in the layout.
    view = Utils.findRequiredView(source, R.id.main_title_back, "field 'mainTitleBack' and method 'onViewClicked'");
    target.mainTitleBack = Utils.castView(view, R.id.main_title_back, "field 'mainTitleBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity's fields mix snake_case and camelCase names. Each assignment here must match
    // the field's exact name in UserRegActivity.
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", ClearEditText.class);
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", ClearEditText.class);
    // The field is ivYzm but the id is iv_yzm_visible. Changing either one needs the matching
    // change here.
    view = Utils.findRequiredView(source, R.id.iv_yzm_visible, "field 'ivYzm' and method 'onViewClicked'");
    target.ivYzm = Utils.castView(view, R.id.iv_yzm_visible, "field 'ivYzm'", ImageView.class);
    yzmView = view;
    // A debounced listener drops further clicks while one is still being handled. Every clickable
    // view shares target.onViewClicked, which tells the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_duanxin_number = Utils.findRequiredViewAsType(source, R.id.et_duanxin_number, "field 'et_duanxin_number'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_visible, "field 'iv_pwd_visible' and method 'onViewClicked'");
    target.iv_pwd_visible = Utils.castView(view, R.id.iv_pwd_visible, "field 'iv_pwd_visible'", ImageView.class);
    pwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getyanzhengma, "field 'bt_getyanzhengma' and method 'onViewClicked'");
    target.bt_getyanzhengma = Utils.castView(view, R.id.bt_getyanzhengma, "field 'bt_getyanzhengma'", Button.class);
    getyanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView6 is looked up last and gets no listener, so unbind only nulls it.
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRegActivity target = this.target;
    // this.target doubles as the "still bound" flag. It is null after the first unbind, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleBack = null;
    target.et_phone_number = null;
    target.et_psw = null;
    target.ivYzm = null;
    target.etYzm = null;
    target.btnRegister = null;
    target.et_duanxin_number = null;
    target.iv_pwd_visible = null;
    target.bt_getyanzhengma = null;
    target.textView6 = null;

    // Listeners are detached only after the activity's fields are nulled, so this step relies on
    // the private copies kept in the constructor.
    backView.setOnClickListener(null);
    backView = null;
    yzmView.setOnClickListener(null);
    yzmView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    pwdVisibleView.setOnClickListener(null);
    pwdVisibleView = null;
    getyanzhengmaView.setOnClickListener(null);
    getyanzhengmaView = null;
  }
}
