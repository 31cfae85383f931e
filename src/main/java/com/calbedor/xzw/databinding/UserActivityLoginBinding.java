/*
 * Binds the user_activity_login layout, whose root is a ScrollView, to eighteen required child
 * views: five TextViews, a Button, a CheckBox, three ClearEditText fields, seven ImageViews and a
 * LinearLayout. Both inflate overloads inflate the tree and defer to bind. bind looks up the
 * eighteen ids in alphabetical order and stops at the first one not found. Only when all are
 * present does the private constructor store them, and the references then stay fixed for the
 * binding's lifetime.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.ClearEditText;

public final class UserActivityLoginBinding implements ViewBinding {
  /**
   * The root is kept private and typed as ScrollView; callers reach it through getRoot, which
   * returns that exact type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnChangeYzm;

  @NonNull
  public final TextView btnFindPsw;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * ClearEditText is a class from the app's own view package; bind requires the view under et_psw
   * to be an instance of it, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etPsw;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final ClearEditText etYzm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final ImageView ivShowRecentAccount;

  @NonNull
  public final ImageView ivYzmVisible;

  /**
   * This is the only container among the fields, yet no lookup goes through it; every id is
   * searched from the root.
   */
  @NonNull
  public final LinearLayout llInputAccount;

  @NonNull
  public final TextView qita;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ImageView xlQq;

  @NonNull
  public final ImageView xlWeixin;

  @NonNull
  public final ImageView xlXinlang;

  /**
   * There are nineteen parameters: the root plus the eighteen children in the order bind finds
   * them. Several share a type, so a swapped argument would compile yet fill the wrong field.
   */
  private UserActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView btnChangeYzm,
      @NonNull TextView btnFindPsw, @NonNull Button btnLogin, @NonNull TextView btnRegister,
      @NonNull CheckBox cbAgree, @NonNull ClearEditText etPsw, @NonNull ClearEditText etUsername,
      @NonNull ClearEditText etYzm, @NonNull ImageView ivBack, @NonNull ImageView ivPwdVisible,
      @NonNull ImageView ivShowRecentAccount, @NonNull ImageView ivYzmVisible,
      @NonNull LinearLayout llInputAccount, @NonNull TextView qita, @NonNull TextView tvAgree,
      @NonNull ImageView xlQq, @NonNull ImageView xlWeixin, @NonNull ImageView xlXinlang) {
    this.rootView = rootView;
    this.btnChangeYzm = btnChangeYzm;
    this.btnFindPsw = btnFindPsw;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.cbAgree = cbAgree;
    this.etPsw = etPsw;
    this.etUsername = etUsername;
    this.etYzm = etYzm;
    this.ivBack = ivBack;
    this.ivPwdVisible = ivPwdVisible;
    this.ivShowRecentAccount = ivShowRecentAccount;
    this.ivYzmVisible = ivYzmVisible;
    this.llInputAccount = llInputAccount;
    this.qita = qita;
    this.tvAgree = tvAgree;
    this.xlQq = xlQq;
    this.xlWeixin = xlWeixin;
    this.xlXinlang = xlXinlang;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; use the three-argument form when the
    // root must fit a particular container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the flag below decides attachment, so true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run top to bottom, so the first missing id in this order is the one reported, even
      // if later ids are missing too.
      id = R.id.btn_change_yzm;
      TextView btnChangeYzm = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeYzm == null) {
        break missingId;
      }

      id = R.id.btn_find_psw;
      TextView btnFindPsw = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPsw == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      // The three ClearEditText lookups run back to back; a different view type at any of these
      // ids fails on the implicit cast, not on the null check.
      id = R.id.et_psw;
      ClearEditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      ClearEditText etYzm = ViewBindings.findChildViewById(rootView, id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pwd_visible;
      ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.iv_show_recent_account;
      ImageView ivShowRecentAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRecentAccount == null) {
        break missingId;
      }

      id = R.id.iv_yzm_visible;
      ImageView ivYzmVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivYzmVisible == null) {
        break missingId;
      }

      id = R.id.ll_input_account;
      LinearLayout llInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (llInputAccount == null) {
        break missingId;
      }

      id = R.id.qita;
      TextView qita = ViewBindings.findChildViewById(rootView, id);
      if (qita == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.xl_qq;
      ImageView xlQq = ViewBindings.findChildViewById(rootView, id);
      if (xlQq == null) {
        break missingId;
      }

      id = R.id.xl_weixin;
      ImageView xlWeixin = ViewBindings.findChildViewById(rootView, id);
      if (xlWeixin == null) {
        break missingId;
      }

      id = R.id.xl_xinlang;
      ImageView xlXinlang = ViewBindings.findChildViewById(rootView, id);
      if (xlXinlang == null) {
        break missingId;
      }

      // Reached only after all eighteen null checks pass; the cast requires the layout's root to
      // be a ScrollView, so changing the root type means changing this class as well.
      return new UserActivityLoginBinding((ScrollView) rootView, btnChangeYzm, btnFindPsw, btnLogin,
          btnRegister, cbAgree, etPsw, etUsername, etYzm, ivBack, ivPwdVisible,
          ivShowRecentAccount, ivYzmVisible, llInputAccount, qita, tvAgree, xlQq, xlWeixin,
          xlXinlang);
    }
    // Example: with a layout that lacks xl_weixin but has every earlier id, id holds
    // R.id.xl_weixin, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
