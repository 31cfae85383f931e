/*
 * Binds the fragmen_english_mine layout and holds its LinearLayout root and eighteen child views:
 * a Button, five ImageViews, nine RelativeLayouts, two TextViews and a CircleImageView. Both
 * inflate overloads pass the inflated tree to bind, which can also wrap a tree inflated elsewhere;
 * bind checks the eighteen ids in declaration order and constructs the binding only if every one
 * is present. Fields are final and set once, so a binding reflects the views that existed when
 * bind ran.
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

public final class FragmenEnglishMineBinding implements ViewBinding {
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

  /**
   * Found by the id status_bar and typed as ImageView; a view of another type under that id fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView tvCacheSizeEn;

  /**
   * Typed as the imported CircleImageView, so the view under user_avatar must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Parameter order matches the field order and the call in bind; adjacent parameters share types,
   * nine RelativeLayouts in a row for instance, so swapping two would still compile and the order
   * must be kept in step with bind by hand.
   */
  private FragmenEnglishMineBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on each call; every bound view lies beneath it.
    return rootView;
  }

  @NonNull
  public static FragmenEnglishMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without parent-derived layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenEnglishMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; adding is left to
    // the check below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragmen_english_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenEnglishMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // With eighteen lookups, the miss reported is the earliest in this order: if both rl_login and
    // user_name were absent, the walk stops at rl_login, id stays R.id.rl_login, and user_name is
    // never checked.
    missingId: {
      id = R.id.btn_logout;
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

      // The inferred type here is CircleImageView, so a plain ImageView under user_avatar is found
      // yet throws ClassCastException at this assignment instead of the missing-view error.
      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All eighteen views are present here; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new FragmenEnglishMineBinding((LinearLayout) rootView, btnLogout, ivArrowLogin,
          ivAutoloadVideo, ivMailboxSwitch, ivPushSwitch, rlAboutUs, rlAccountSecurity,
          rlAutoloadVideo, rlClearcache, rlLanguageSwitching, rlLogin, rlMailboxSwitch,
          rlSwitchPush, rlYijian, statusBar, tvCacheSizeEn, userAvatar, userName);
    }
    // Gives a name like "com.calbedor.xzw:id/user_name" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this NullPointerException, with the resource name as the only
    // detail of which one it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
