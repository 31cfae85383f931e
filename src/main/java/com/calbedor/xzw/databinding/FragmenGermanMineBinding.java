/*
 * Gives typed access to the eighteen named child views of the fragmen_german_mine layout, plus its
 * LinearLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up every required child by id in a fixed order and calls the private constructor only
 * after all eighteen are found, so an instance never holds a missing view. The first id that finds
 * nothing stops binding with a NullPointerException naming it. Nothing is cached between calls, so
 * each bind performs fresh lookups on the tree it is given.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the constructor, and each one refers to a view inside the
 * tree that getRoot returns.
 */
public final class FragmenGermanMineBinding implements ViewBinding {
  /**
   * The top view of the layout. It stays private and is reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivArrowLogin;

  @NonNull
  public final ImageView ivAutoloadVideo;

  @NonNull
  public final ImageView ivMailboxSwitch;

  @NonNull
  public final ImageView ivPushSwitch;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  @NonNull
  public final RelativeLayout rlAutoloadVideo;

  @NonNull
  public final RelativeLayout rlClearcache;

  @NonNull
  public final RelativeLayout rlLanguageSwitching;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlMailboxSwitch;

  @NonNull
  public final RelativeLayout rlSwitchPush;

  @NonNull
  public final RelativeLayout rlYijian;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView tvCacheSizeEn;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  private FragmenGermanMineBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView ivArrowLogin, @NonNull ImageView ivAutoloadVideo,
      @NonNull ImageView ivMailboxSwitch, @NonNull ImageView ivPushSwitch,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlAccountSecurity,
      @NonNull RelativeLayout rlAutoloadVideo, @NonNull RelativeLayout rlClearcache,
      @NonNull RelativeLayout rlLanguageSwitching, @NonNull RelativeLayout rlLogin,
      @NonNull RelativeLayout rlMailboxSwitch, @NonNull RelativeLayout rlSwitchPush,
      @NonNull RelativeLayout rlYijian, @NonNull ImageView statusBar,
      @NonNull TextView tvCacheSizeEn, @NonNull CircleImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivArrowLogin = ivArrowLogin;
    this.ivAutoloadVideo = ivAutoloadVideo;
    this.ivMailboxSwitch = ivMailboxSwitch;
    this.ivPushSwitch = ivPushSwitch;
    this.rlAboutUs = rlAboutUs;
    this.rlAccountSecurity = rlAccountSecurity;
    this.rlAutoloadVideo = rlAutoloadVideo;
    this.rlClearcache = rlClearcache;
    this.rlLanguageSwitching = rlLanguageSwitching;
    this.rlLogin = rlLogin;
    this.rlMailboxSwitch = rlMailboxSwitch;
    this.rlSwitchPush = rlSwitchPush;
    this.rlYijian = rlYijian;
    this.statusBar = statusBar;
    this.tvCacheSizeEn = tvCacheSizeEn;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  /**
   * Returns the same object that was passed to bind, already narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * nothing is attached.
   */
  @NonNull
  public static FragmenGermanMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenGermanMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets the inflater build layout parameters from parent. It
    // also makes inflate return the layout's own root rather than parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.fragmen_german_mine, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one inflated by this class. rootView
   * must be a LinearLayout or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmenGermanMineBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with its id for the error message.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path below. Success
    // never falls out of the block because it ends in a return.
    missingId: {
      id = R.id.btn_logout;
      // findChildViewById is generic, so its result is cast to Button on assignment. A view with
      // this id but of another class throws ClassCastException here instead of yielding null.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_login;
      ImageView ivArrowLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLogin == null) {
        break missingId;
      }

      id = R.id.iv_autoload_video;
      ImageView ivAutoloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoloadVideo == null) {
        break missingId;
      }

      id = R.id.iv_mailbox_switch;
      ImageView ivMailboxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMailboxSwitch == null) {
        break missingId;
      }

      id = R.id.iv_push_switch;
      ImageView ivPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPushSwitch == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_account_security;
      RelativeLayout rlAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSecurity == null) {
        break missingId;
      }

      id = R.id.rl_autoload_video;
      RelativeLayout rlAutoloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoloadVideo == null) {
        break missingId;
      }

      id = R.id.rl_clearcache;
      RelativeLayout rlClearcache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearcache == null) {
        break missingId;
      }

      id = R.id.rl_languageSwitching;
      RelativeLayout rlLanguageSwitching = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageSwitching == null) {
        break missingId;
      }

      // Lookups run in this fixed order. For example, if both rl_login and user_name are absent,
      // id still holds rl_login at the break, so the exception names rl_login and the later
      // lookups never run.
      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rl_mailbox_switch;
      RelativeLayout rlMailboxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlMailboxSwitch == null) {
        break missingId;
      }

      id = R.id.rl_switch_push;
      RelativeLayout rlSwitchPush = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchPush == null) {
        break missingId;
      }

      id = R.id.rl_yijian;
      RelativeLayout rlYijian = ViewBindings.findChildViewById(rootView, id);
      if (rlYijian == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ImageView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size_en;
      TextView tvCacheSizeEn = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSizeEn == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // CircleImageView comes from a third-party library, so the view declared with this id must
      // be that class or a subclass for the assignment to succeed.
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new FragmenGermanMineBinding((LinearLayout) rootView, btnLogout, ivArrowLogin,
          ivAutoloadVideo, ivMailboxSwitch, ivPushSwitch, rlAboutUs, rlAccountSecurity,
          rlAutoloadVideo, rlClearcache, rlLanguageSwitching, rlLogin, rlMailboxSwitch,
          rlSwitchPush, rlYijian, statusBar, tvCacheSizeEn, userAvatar, userName);
    }
    // The resource name has the form package:type/entry, for example com.calbedor.xzw:id/user_name when
    // the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
