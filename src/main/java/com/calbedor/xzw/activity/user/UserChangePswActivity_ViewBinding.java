/*
 * Binds the password screen's header, three password fields and submit button to the activity's
 * fields, and sends clicks on the submit button and on main_title_back to onViewClicked.
 * main_title_back is looked up only for its listener, so it has no field but must still exist in
 * the layout. unbind clears the fields and listeners once; a second call throws
 * IllegalStateException.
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

public class UserChangePswActivity_ViewBinding implements Unbinder {
  private UserChangePswActivity target;

  /**
   * Both views are kept only so unbind can detach their listeners.
   */
  private View registerView;

  private View backView;

  /**
   * The root is the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public UserChangePswActivity_ViewBinding(UserChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserChangePswActivity_ViewBinding(final UserChangePswActivity target, View source) {
    this.target = target;

    View view;
    target.tvUsualActivityHead = Utils.findRequiredViewAsType(source, R.id.tv_usual_activity_head, "field 'tvUsualActivityHead'", TextView.class);
    target.cetOldPassword = Utils.findRequiredViewAsType(source, R.id.cet_old_password, "field 'cetOldPassword'", ClearEditText.class);
    target.cetNewPassword = Utils.findRequiredViewAsType(source, R.id.cet_new_password, "field 'cetNewPassword'", ClearEditText.class);
    target.cetNewPasswordAngin = Utils.findRequiredViewAsType(source, R.id.cet_new_password_angin, "field 'cetNewPasswordAngin'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description string names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.main_title_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserChangePswActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeat call fails at the null check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsualActivityHead = null;
    target.cetOldPassword = null;
    target.cetNewPassword = null;
    target.cetNewPasswordAngin = null;
    target.btnRegister = null;

    // Detaching the listeners drops the references they hold to the activity.
    registerView.setOnClickListener(null);
    registerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
