/*
 * Connects the views of ThirdBindphoneActivity's layout to its fields and sends taps on six of
 * them to its single onViewClicked handler, which tells them apart by the view passed in. The
 * binding has to be built after the layout is set, because every lookup is required and fails when
 * the id is absent. It keeps the target and each clickable view so that unbind can null the
 * activity's fields and detach the listeners, after which the instance cannot be reused.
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

public class ThirdBindphoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released and makes a second
   * unbind throw.
   */
  private ThirdBindphoneActivity target;

  /**
   * Each clickable view is kept here as well as in the target's field, because unbind nulls the
   * target field before it removes this view's listener.
   */
  private View mainTitleBackView;

  private View textView6View;

  private View etPhoneNumberView;

  private View btGetyanzhengmaView;

  private View ivPwdVisibleView;

  private View btnRegisterView;

  public ThirdBindphoneActivity_ViewBinding(ThirdBindphoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdBindphoneActivity_ViewBinding(final ThirdBindphoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent;
    // castView then checks the type, so a layout that uses a different widget for this id fails
    // here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.main_title_back_bind, "field 'mainTitleBack' and method 'onViewClicked'");
    target.mainTitleBack = Utils.castView(view, R.id.main_title_back_bind, "field 'mainTitleBack'", ImageView.class);
    mainTitleBackView = view;
    // Debouncing drops a further click that lands before the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView6_bind, "field 'textView6' and method 'onViewClicked'");
    target.textView6 = Utils.castView(view, R.id.textView6_bind, "field 'textView6'", TextView.class);
    textView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone number input is clickable too, so taps on the text field reach the same
    // onViewClicked as the buttons.
    view = Utils.findRequiredView(source, R.id.et_phone_number_bind, "field 'etPhoneNumber' and method 'onViewClicked'");
    target.etPhoneNumber = Utils.castView(view, R.id.et_phone_number_bind, "field 'etPhoneNumber'", ClearEditText.class);
    etPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getyanzhengma_bind, "field 'btGetyanzhengma' and method 'onViewClicked'");
    target.btGetyanzhengma = Utils.castView(view, R.id.bt_getyanzhengma_bind, "field 'btGetyanzhengma'", Button.class);
    btGetyanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two inputs are found and cast in one step; with no listener they need no saved view
    // for unbind.
    target.etDuanxinNumber = Utils.findRequiredViewAsType(source, R.id.et_duanxin_number_bind, "field 'etDuanxinNumber'", ClearEditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw_bind, "field 'etPsw'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_visible_bind, "field 'ivPwdVisible' and method 'onViewClicked'");
    target.ivPwdVisible = Utils.castView(view, R.id.iv_pwd_visible_bind, "field 'ivPwdVisible'", ImageView.class);
    ivPwdVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the two inputs above, etYzm and ivYzm get no listener and so have no saved view.
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", ClearEditText.class);
    target.ivYzm = Utils.findRequiredViewAsType(source, R.id.iv_yzm_visible, "field 'ivYzm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_register_bind, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register_bind, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdBindphoneActivity target = this.target;
    // Guards against a second call, which would otherwise reach listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleBack = null;
    target.textView6 = null;
    target.etPhoneNumber = null;
    target.btGetyanzhengma = null;
    target.etDuanxinNumber = null;
    target.etPsw = null;
    target.ivPwdVisible = null;
    target.etYzm = null;
    target.ivYzm = null;
    target.btnRegister = null;

    // Each anonymous listener captures the target activity, so removing it keeps a view that
    // outlives the activity from holding it.
    mainTitleBackView.setOnClickListener(null);
    mainTitleBackView = null;
    textView6View.setOnClickListener(null);
    textView6View = null;
    etPhoneNumberView.setOnClickListener(null);
    etPhoneNumberView = null;
    btGetyanzhengmaView.setOnClickListener(null);
    btGetyanzhengmaView = null;
    ivPwdVisibleView.setOnClickListener(null);
    ivPwdVisibleView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
