/*
 * Builds the Tibetan "mine" profile screen: it shows the login state stored in
 * BaseActivity.spUtils, keeps the push and reading-mode toggles in step with stored preferences,
 * shows and clears the cache size, and routes each menu row to its activity. initData registers
 * the fragment with EventBus, so login, rename and avatar events can update the header after the
 * view exists. initView reads the stored values and fills the fields that the click handlers later
 * read, then calls onViewClicked to attach them. Share results come back through the
 * UMShareListener methods at the end, and onActivityResult forwards activity results to
 * UMShareAPI.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.user.UserAboutActivity;
import com.calbedor.xzw.activity.user.UserCollectActivity;
import com.calbedor.xzw.activity.user.UserDownloadOfflineActivity;
import com.calbedor.xzw.activity.user.UserHistoryActivity;
import com.calbedor.xzw.activity.user.UserLanguageSwitchActivity;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.activity.user.UserSettingActivity;
import com.calbedor.xzw.activity.user.UserYiJianActivity;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.databinding.FragmentMineTibetanBinding;
import com.calbedor.xzw.event.ChangeHeadEvent;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.DataCleanManager;
import com.calbedor.xzw.utils.StatusBarUtils;
import com.calbedor.xzw.utils.WindowUtils;
import com.calbedor.xzw.view.umeng.UmengSharePopupwindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements UMShareListener so that the share popup created in initView reports success, failure
 * and cancel back to this fragment.
 */
public class TibetanMineFragment extends BaseFragment<FragmentMineTibetanBinding> implements UMShareListener {


    /**
     * Mirrors the "receive_push" preference. It is loaded in initView and flipped by the push
     * switch.
     */
    private boolean isReceivePush;
    /**
     * Mirrors the "reading_mode" preference. When true, the activity window is drawn at alpha 0.5.
     */
    private boolean isReadingMode;
    /**
     * Holds the text returned by DataCleanManager. It stays null if that lookup throws.
     */
    private String totalCacheSize;

    /**
     * Created in initView. The recommend click handler depends on it, so that row must not be
     * clicked before initView has run.
     */
    private UmengSharePopupwindow uShare;
    /**
     * These four fields are set on each recommend click, but initShareParam is handed its own
     * literal arguments rather than these fields.
     */
    private String shareTitle;
    private String shareContent;
    private String shareImag;
    private String shareUrl;

    /**
     * 获取到Fragment的实例对象
     */
    public static TibetanMineFragment getInstance(String param1, String param2) {
        TibetanMineFragment fragment = new TibetanMineFragment();
        // The arguments go under the keys "param1" and "param2". Nothing in this class reads them
        // back.
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_tibetan;
    }

    @Override
    protected void initData() {
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        //注销订阅者
        EventBus.getDefault().unregister(this);
        // Unregistering before the view is torn down stops events from reaching the binding after
        // it is gone.
        super.onDestroyView();
    }

    @Subscribe
    public void OnEventMainThread(LoginEvent loginEvent) {
        // Needs getData() and the avatar string to be non-null. An empty avatar string keeps
        // whatever image is already shown.
        LoginBean loginBean = loginEvent.getLoginBean();
        binding.userName.setText(loginBean.getData().getNickname());
        if (!loginBean.getData().getHeadportrait().isEmpty()) {
            GlideImgManager.loadUserImage(getActivity(), loginBean.getData().getHeadportrait(), binding.userAvatar);
        }
        // Sets the same visibility as the logged-in branch of initView.
        binding.btnLogout.setVisibility(View.VISIBLE);
        binding.ivArrowLogin.setVisibility(View.GONE);
    }


    @Subscribe
    public void OnEventMainThread(ChangeNameEvent changeNameEvent) {
        // Only the label changes here. The stored "nickname" is not written.
        binding.userName.setText(changeNameEvent.getNickName());
    }

    @Subscribe
    public void OnEventMainThread(ChangeHeadEvent changeHeadEvent) {
        // Unlike the login handler, this loads the avatar with no empty-string check.
        GlideImgManager.loadUserImage(getActivity(), changeHeadEvent.getHeadportrait(), binding.userAvatar);
    }

    @Override
    protected void initView() {
        // An empty stored token counts as logged out, and any non-empty token as logged in.
        if (BaseActivity.spUtils.getString("token").isEmpty()) {
            binding.userAvatar.setImageResource(R.mipmap.icon_logo);
            binding.userName.setText("中国新闻网");
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        } else {
            if (!BaseActivity.spUtils.getString("headportrait").isEmpty()) {
                GlideImgManager.loadUserImage(getActivity(), BaseActivity.spUtils.getString("headportrait"), binding.userAvatar);

            }
            binding.userName.setText(BaseActivity.spUtils.getString("nickname"));
            binding.btnLogout.setVisibility(View.VISIBLE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        }

        StatusBarUtils.statusBar(binding.statusBar);

        // The popup is built against the host activity and reports back to this fragment.
        uShare = new UmengSharePopupwindow(_mActivity);
        uShare.setUMShareListener(this);
        // If the size lookup throws, the label keeps the text from the layout.
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());
            binding.tvCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both toggles default to off when no value is stored yet.
        isReceivePush = BaseActivity.spUtils.getBoolean("receive_push", false);
        isReadingMode = BaseActivity.spUtils.getBoolean("reading_mode", false);
        if (isReceivePush) {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_open);
        } else {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_closed);
        }
        if (isReadingMode) {
            binding.ivReadingModeSwitch.setImageResource(R.mipmap.icon_open);
            // Reading mode dims the whole activity window to half opacity. An alpha of 1 restores
            // it.
            WindowUtils.setAlpha(getActivity(), 0.5f);
        } else {
            binding.ivReadingModeSwitch.setImageResource(R.mipmap.icon_closed);
            WindowUtils.setAlpha(getActivity(), 1);
        }
        // Listeners are attached last because the toggle handlers read the fields loaded just
        // above.
        onViewClicked();
    }

    public void onViewClicked() {
        // Collection, history, feedback and offline download all check the token first. With no
        // token they open the login screen instead. Language switching and the about page open
        // with no check.
        binding.mineCollection.setOnClickListener(view -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserCollectActivity.class);
            }
        });

        binding.mineHistoryRecord.setOnClickListener(view -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserHistoryActivity.class);
            }
        });


        binding.rlYijian.setOnClickListener(view -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserYiJianActivity.class);
            }
        });


        binding.rlLogin.setOnClickListener(view -> {
        });

        binding.rlLanguageSwitching.setOnClickListener(view -> {
            ActivityUtils.startActivity(UserLanguageSwitchActivity.class);
        });

        binding.ivReadingModeSwitch.setOnClickListener(view -> {
            // The icon, the field, the preference and the window alpha change together, so the
            // next initView restores the same state.
            if (isReadingMode) {
                binding.ivReadingModeSwitch.setImageResource(R.mipmap.icon_closed);
                isReadingMode = false;
                BaseActivity.spUtils.put("reading_mode", isReadingMode);
                WindowUtils.setAlpha(getActivity(), 1.0f);
            } else {
                binding.ivReadingModeSwitch.setImageResource(R.mipmap.icon_open);
                isReadingMode = true;
                BaseActivity.spUtils.put("reading_mode", isReadingMode);
                WindowUtils.setAlpha(getActivity(), 0.5f);
            }
        });

        binding.ivPushSwitch.setOnClickListener(view -> {
            // This only stores the preference and swaps the icon. No push service is called here.
            if (isReceivePush) {
                binding.ivPushSwitch.setImageResource(R.mipmap.icon_closed);
                isReceivePush = false;
                BaseActivity.spUtils.put("receive_push", isReceivePush);
            } else {
                binding.ivPushSwitch.setImageResource(R.mipmap.icon_open);
                isReceivePush = true;
                BaseActivity.spUtils.put("receive_push", isReceivePush);
            }
        });

        binding.rlClearcache.setOnClickListener(v -> {
            // The displayed text is compared with "0KB". After a clear the label is set to exactly
            // that string, so further clicks do nothing until the view is rebuilt.
            if (!binding.tvCacheSize.getText().equals("0KB")) {

                DataCleanManager.clearAllCache(getActivity());
                binding.tvCacheSize.setText("0KB");
                ToastUtils.showShort(" \u0f56\u0f62\u0f0b\u0f42\u0f66\u0f7c\u0f42\u0f0b\u0f42\u0f66\u0f44\u0f0b\u0f66\u0f7a\u0f63\u0f0b\u0f56\u0fb1\u0f66\u0f0b\u0f5a\u0f62\u0f0d");

            }
        });

        binding.rlDownloadOffline.setOnClickListener(view -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserDownloadOfflineActivity.class);
            }

        });

        binding.rlAboutUs.setOnClickListener(view -> {
            ActivityUtils.startActivity(UserAboutActivity.class);
        });

        binding.btnLogout.setOnClickListener(view -> {
            // Removes six stored keys. With the token gone, every gated row sends the user to
            // login. No event is posted, so other screens are not told about the logout.
            BaseActivity.spUtils.remove("token");
            BaseActivity.spUtils.remove("passwd");
            BaseActivity.spUtils.remove("constactphone");
            BaseActivity.spUtils.remove("headportrait");
            BaseActivity.spUtils.remove("uid");
            BaseActivity.spUtils.remove("nickname");
            binding.userName.setText("\u0f50\u0f7c\u0f0b\u0f60\u0f47\u0f74\u0f42");
            binding.userAvatar.setImageResource(R.mipmap.user_touxiang);
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.VISIBLE);
        });

        binding.rlAccountSecurity.setOnClickListener(view -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                // Unlike the other gated rows, this one shows a toast before opening the login
                // screen.
                ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f60\u0f47\u0f74\u0f42\u0f0b\u0f56\u0fb1\u0f7a\u0f51\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d");
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserSettingActivity.class);
            }
        });
        binding.rlRecommendToFriends.setOnClickListener(v -> {
            shareTitle = "\u0f40\u0fb2\u0f74\u0f44\u0f0b\u0f42\u0f7c\u0f60\u0f72\u0f0b\u0f56\u0f7c\u0f51\u0f0b\u0f63\u0f97\u0f7c\u0f44\u0f66\u0f0b\u0f51\u0fb2\u0f0b\u0f56\u0f0d";
            shareContent = "\u0f66\u0f60\u0f72\u0f0b\u0f42\u0f7c\u0f0b\u0f63\u0f60\u0f72\u0f0b\u0f42\u0fb3\u0f72\u0f44\u0f0b\u0f66\u0fa3\u0f7a\u0f0b\u0f42\u0f66\u0f74\u0f58\u0f0b\u0f54\u0f0d  \u0f41\u0fb1\u0f7a\u0f51\u0f0b\u0f51\u0f44\u0f0b\u0f58\u0f49\u0f58\u0f0b\u0f51\u0f74\u0f0b\u0f42\u0f53\u0f66\u0f0d";
            shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
            shareUrl = "http://fir.im/xzwandroid";

            // The title, text, image and link are the same literals assigned just above. The first
            // two arguments are passed through as given.
            uShare.initShareParam("", "3",
                    "\u0f40\u0fb2\u0f74\u0f44\u0f0b\u0f42\u0f7c\u0f60\u0f72\u0f0b\u0f56\u0f7c\u0f51\u0f0b\u0f63\u0f97\u0f7c\u0f44\u0f66\u0f0b\u0f51\u0fb2\u0f0b\u0f56\u0f0d",
                    "\u0f66\u0f60\u0f72\u0f0b\u0f42\u0f7c\u0f0b\u0f63\u0f60\u0f72\u0f0b\u0f42\u0fb3\u0f72\u0f44\u0f0b\u0f66\u0fa3\u0f7a\u0f0b\u0f42\u0f66\u0f74\u0f58\u0f0b\u0f54\u0f0d  \u0f41\u0fb1\u0f7a\u0f51\u0f0b\u0f51\u0f44\u0f0b\u0f58\u0f49\u0f58\u0f0b\u0f51\u0f74\u0f0b\u0f42\u0f53\u0f66\u0f0d",
                    "http://203.0.113.10:8085/xzw/web/df666.png", "http://fir.im/xzwandroid");



            uShare.showPopupwindow();

            // The layout is inflated only to get an anchor view for showAtLocation. The popup then
            // sits at the bottom centre with zero offset.
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.activity_news_detail, null);
            uShare.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        });
    }


    /**
     * 第三方平台回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so that the share SDK receives the outcome of any platform screens
        // it launched from this fragment.
        UMShareAPI.get(_mActivity).onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Success, error and cancel each show a short fixed toast. onStart does nothing.
        ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0d");

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f58\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d");


    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f60\u0f51\u0f7c\u0f62\u0f0b\u0f56\u0f0d");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }
}
