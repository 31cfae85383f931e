/*
 * Collects the eighteen required child views of the fragmen_french_mine layout into one object
 * with a public final field for each: a button, nine RelativeLayout rows, image views, text views
 * and a CircleImageView. inflate inflates the layout and passes its root to bind, which finds
 * every id in a fixed sequence. Only when all are present does bind call the private constructor;
 * the first absent id ends the search with an exception. The binding itself sets no content or
 * listeners; callers work through the fields and getRoot.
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

public final class FragmenFrenchMineBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; bind casts it to LinearLayout before
   * construction.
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

  /**
   * Its type comes from the hdodenhof circleimageview library, so the view under user_avatar must
   * be that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Takes all nineteen views in the same order bind finds them; being private, it is only reached
   * after every lookup has passed.
   */
  private FragmenFrenchMineBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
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
    return rootView;
  }

  @NonNull
  public static FragmenFrenchMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenFrenchMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false builds the root's layout params from parent
    // without adding it; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragmen_french_mine, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenFrenchMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The eighteen checks run alphabetically by id, so the reported view depends on that order.
    // For example, if btn_logout and user_name are both absent, only btn_logout is named and the
    // other seventeen lookups never happen.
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

      // status_bar is required like the rest and must be an ImageView; a layout without it makes
      // bind throw.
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
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      // Last check; passing it means every required view exists.
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All eighteen views were found; the cast here throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmenFrenchMineBinding((LinearLayout) rootView, btnLogout, ivArrowLogin,
          ivAutoloadVideo, ivMailboxSwitch, ivPushSwitch, rlAboutUs, rlAccountSecurity,
          rlAutoloadVideo, rlClearcache, rlLanguageSwitching, rlLogin, rlMailboxSwitch,
          rlSwitchPush, rlYijian, statusBar, tvCacheSizeEn, userAvatar, userName);
    }
    // id holds whatever was assigned just before the failing check, so each lookup must set id
    // before searching for this message to name the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
