/*
 * Binds the fragment_mine_tibetan layout, rooted in a LinearLayout, to the same twenty-two ids and
 * view classes that FragmentMineBinding uses, so code written against one binding's fields matches
 * the other's. Either inflate overload inflates this layout and hands its root to bind, which
 * resolves the children one by one in a fixed order. Construction succeeds only when every child
 * is found, leaving all public fields non-null. Otherwise bind throws a NullPointerException
 * naming the first id that is absent.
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
 * Immutable holder: the constructor is private and all fields are final, so bind is the single
 * place that creates an instance.
 */
public final class FragmentMineTibetanBinding implements ViewBinding {
  /**
   * Reached by callers only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView ivArrowLogin;

  @NonNull
  public final ImageView ivPushSwitch;

  @NonNull
  public final ImageView ivReadingModeSwitch;

  @NonNull
  public final LinearLayout mineCollection;

  @NonNull
  public final LinearLayout mineHistoryRecord;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  @NonNull
  public final RelativeLayout rlClearcache;

  @NonNull
  public final RelativeLayout rlDownloadFont;

  @NonNull
  public final RelativeLayout rlDownloadOffline;

  @NonNull
  public final RelativeLayout rlLanguageSwitching;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlRankUs;

  @NonNull
  public final RelativeLayout rlReadingMode;

  @NonNull
  public final RelativeLayout rlRecommendToFriends;

  @NonNull
  public final RelativeLayout rlSwitchPush;

  @NonNull
  public final RelativeLayout rlYijian;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Declared with the CircleImageView class from the circleimageview library, so the layout's
   * user_avatar view must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Performs no checks of its own and relies on bind having found every view; the parameter order
   * has to line up with the argument list in bind.
   */
  private FragmentMineTibetanBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView ivArrowLogin, @NonNull ImageView ivPushSwitch,
      @NonNull ImageView ivReadingModeSwitch, @NonNull LinearLayout mineCollection,
      @NonNull LinearLayout mineHistoryRecord, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlAccountSecurity, @NonNull RelativeLayout rlClearcache,
      @NonNull RelativeLayout rlDownloadFont, @NonNull RelativeLayout rlDownloadOffline,
      @NonNull RelativeLayout rlLanguageSwitching, @NonNull RelativeLayout rlLogin,
      @NonNull RelativeLayout rlRankUs, @NonNull RelativeLayout rlReadingMode,
      @NonNull RelativeLayout rlRecommendToFriends, @NonNull RelativeLayout rlSwitchPush,
      @NonNull RelativeLayout rlYijian, @NonNull ImageView statusBar, @NonNull TextView tvCacheSize,
      @NonNull CircleImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivArrowLogin = ivArrowLogin;
    this.ivPushSwitch = ivPushSwitch;
    this.ivReadingModeSwitch = ivReadingModeSwitch;
    this.mineCollection = mineCollection;
    this.mineHistoryRecord = mineHistoryRecord;
    this.rlAboutUs = rlAboutUs;
    this.rlAccountSecurity = rlAccountSecurity;
    this.rlClearcache = rlClearcache;
    this.rlDownloadFont = rlDownloadFont;
    this.rlDownloadOffline = rlDownloadOffline;
    this.rlLanguageSwitching = rlLanguageSwitching;
    this.rlLogin = rlLogin;
    this.rlRankUs = rlRankUs;
    this.rlReadingMode = rlReadingMode;
    this.rlRecommendToFriends = rlRecommendToFriends;
    this.rlSwitchPush = rlSwitchPush;
    this.rlYijian = rlYijian;
    this.statusBar = statusBar;
    this.tvCacheSize = tvCacheSize;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  /**
   * Returns the root view object held by this binding, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not turned into LayoutParams and
   * the view stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentMineTibetanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentMineTibetanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left off here so that the inflater returns the layout root; with
    // attachment on it would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_mine_tibetan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_mine_tibetan, or on a view with matching ids and
   * classes; the binding stores references to those views.
   */
  @NonNull
  public static FragmentMineTibetanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first missing id.
    int id;
    // A break from any failed check jumps past the constructor call to the error path. Because id
    // is assigned before each lookup, it names the view that was missing. Example: with
    // btn_logout, iv_arrow_login and iv_push_switch present but iv_reading_mode_switch absent, the
    // message reports R.id.iv_reading_mode_switch, and later ids are never checked.
    missingId: {
      id = R.id.btn_logout;
      // The generic lookup casts to Button at this assignment, so a view with this id but another
      // class raises ClassCastException rather than a null result.
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_login;
      ImageView ivArrowLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLogin == null) {
        break missingId;
      }

      id = R.id.iv_push_switch;
      ImageView ivPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPushSwitch == null) {
        break missingId;
      }

      id = R.id.iv_reading_mode_switch;
      ImageView ivReadingModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivReadingModeSwitch == null) {
        break missingId;
      }

      id = R.id.mine_collection;
      LinearLayout mineCollection = ViewBindings.findChildViewById(rootView, id);
      if (mineCollection == null) {
        break missingId;
      }

      id = R.id.mine_history_record;
      LinearLayout mineHistoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryRecord == null) {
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

      id = R.id.rl_clearcache;
      RelativeLayout rlClearcache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearcache == null) {
        break missingId;
      }

      id = R.id.rl_download_font;
      RelativeLayout rlDownloadFont = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadFont == null) {
        break missingId;
      }

      id = R.id.rl_download_offline;
      RelativeLayout rlDownloadOffline = ViewBindings.findChildViewById(rootView, id);
      if (rlDownloadOffline == null) {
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

      id = R.id.rl_rank_us;
      RelativeLayout rlRankUs = ViewBindings.findChildViewById(rootView, id);
      if (rlRankUs == null) {
        break missingId;
      }

      id = R.id.rl_reading_mode;
      RelativeLayout rlReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (rlReadingMode == null) {
        break missingId;
      }

      id = R.id.rl_recommend_to_friends;
      RelativeLayout rlRecommendToFriends = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendToFriends == null) {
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

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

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

      // Only reached after all twenty-two lookups succeeded; rootView is cast to LinearLayout at
      // this point.
      return new FragmentMineTibetanBinding((LinearLayout) rootView, btnLogout, ivArrowLogin,
          ivPushSwitch, ivReadingModeSwitch, mineCollection, mineHistoryRecord, rlAboutUs,
          rlAccountSecurity, rlClearcache, rlDownloadFont, rlDownloadOffline, rlLanguageSwitching,
          rlLogin, rlRankUs, rlReadingMode, rlRecommendToFriends, rlSwitchPush, rlYijian, statusBar,
          tvCacheSize, userAvatar, userName);
    }
    // Converts the numeric id into its package:type/name resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns an instance that has any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
