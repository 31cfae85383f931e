/*
 * Builds the user profile screen: a header showing the logged-in user or a guest, the cached data
 * size, push and reading-mode switches, and entry points to the user activities. initView fills
 * the views from saved preferences in BaseActivity.spUtils and then calls onViewClicked to attach
 * listeners. A non-empty "token" preference counts as logged in; clicks and logout read or clear
 * it when they run. EventBus events from other screens update the header; registration in initData
 * is paired with unregistration in onDestroyView. Sharing goes through an UmengSharePopupwindow
 * that reports back to this fragment as its UMShareListener, and onActivityResult passes results
 * on to UMShareAPI.
 */
package com.calbedor.xzw.fragment;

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
import com.calbedor.xzw.databinding.FragmentMineBinding;
import com.calbedor.xzw.event.ChangeHeadEvent;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.event.LogoffUserEvent;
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

public class TRSMineFragment extends BaseFragment<FragmentMineBinding> implements UMShareListener {

    /**
     * These mirror the "receive_push" and "reading_mode" preferences: initView loads them, and
     * each switch listener flips its flag and writes it back.
     */
    private boolean isReceivePush, isReadingMode;
    /**
     * Created at the start of initView, before any listener that uses it is attached.
     */
    private UmengSharePopupwindow uShare;
    //缓存大小.
    private String totalCacheSize;
    /**
     * These record the values that the recommend listener passes to initShareParam.
     */
    private String shareContent;
    private String shareImag;
    private String shareUrl;
    private String shareTitle;

    /**
     * Stores both strings in the argument Bundle under the keys "param1" and "param2".
     */
    public static TRSMineFragment getInstance(String param1, String param2) {
        TRSMineFragment fragment = new TRSMineFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        uShare = new UmengSharePopupwindow(_mActivity);
        uShare.setUMShareListener(this);

        // An empty token gives the guest header with the app logo and the site title, and hides
        // logout. Both branches hide ivArrowLogin; only the logout and logoff handlers make it
        // visible.
        if (BaseActivity.spUtils.getString("token").isEmpty()) {
            binding.userAvatar.setImageResource(R.mipmap.icon_logo);
            binding.userName.setText("中国西藏网");
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        } else {
            // The avatar loads only when a saved URL exists; otherwise the layout's default image
            // stays.
            if (!BaseActivity.spUtils.getString("headportrait").isEmpty()) {
                GlideImgManager.loadUserImage(getActivity(), BaseActivity.spUtils.getString("headportrait"), binding.userAvatar);
            }
            binding.userName.setText(BaseActivity.spUtils.getString("nickname"));
            binding.btnLogout.setVisibility(View.VISIBLE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        }
        StatusBarUtils.statusBar(binding.statusBar);

        // If the size lookup throws, the label keeps its layout text and totalCacheSize stays
        // null.
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());
            binding.tvCacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        isReceivePush = BaseActivity.spUtils.getBoolean("receive_push", false);
        isReadingMode = BaseActivity.spUtils.getBoolean("reading_mode", false);
        if (isReceivePush) {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_open);
        } else {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_closed);
        }
        // Reading mode dims the activity window to alpha 0.5, and normal mode restores 1. Applying
        // it here makes the saved mode take effect each time the view is built.
        if (isReadingMode) {
            binding.ivReadingModeSwitch.setImageResource(R.mipmap.icon_open);
            WindowUtils.setAlpha(getActivity(), 0.5f);
        } else {
            binding.ivReadingModeSwitch.setImageResource(R.mipmap.icon_closed);
            WindowUtils.setAlpha(getActivity(), 1f);
        }
        onViewClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * With no threadMode given, EventBus calls these handlers on the thread that posts the event.
     * The header comes from the event's LoginBean, not from preferences, and the avatar is skipped
     * when its URL is empty.
     */
    @Subscribe
    public void OnEventMainThread(LoginEvent event) {
        LoginBean loginBean = event.getLoginBean();
        binding.userName.setText(loginBean.getData().getNickname());
        if (!loginBean.getData().getHeadportrait().isEmpty()) {
            GlideImgManager.loadUserImage(getActivity(), loginBean.getData().getHeadportrait(), binding.userAvatar);
        }
        binding.btnLogout.setVisibility(View.VISIBLE);
        binding.ivArrowLogin.setVisibility(View.GONE);
    }

    @Subscribe
    public void OnEventMainThread(ChangeNameEvent event) {
        // Only the name text changes; the saved "nickname" preference is not touched here.
        binding.userName.setText(event.getNickName());
    }

    @Subscribe
    public void OnEventMainThread(ChangeHeadEvent event) {
        // Unlike the login path, no empty check is made on the URL before loading.
        GlideImgManager.loadUserImage(getActivity(), event.getHeadportrait(), binding.userAvatar);
    }

    @Subscribe
    public void OnEventMainThread(LogoffUserEvent event) {
        BaseActivity.spUtils.remove("token");
        BaseActivity.spUtils.remove("passwd");
        BaseActivity.spUtils.remove("constactphone");
        BaseActivity.spUtils.remove("headportrait");
        BaseActivity.spUtils.remove("uid");
        BaseActivity.spUtils.remove("nickname");
        binding.userName.setText("请登录");
        binding.userAvatar.setImageResource(R.mipmap.user_touxiang);
        binding.btnLogout.setVisibility(View.GONE);
        binding.ivArrowLogin.setVisibility(View.VISIBLE);
    }

    public void onViewClicked() {
        // The token is read when the user clicks, so these entries follow any login or logout
        // since the view was built. Collection, history, feedback, offline download and account
        // security all open UserLoginActivity when there is no token.
        binding.mineCollection.setOnClickListener(v -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserCollectActivity.class);
            }
        });
        binding.mineHistoryRecord.setOnClickListener(v -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserHistoryActivity.class);
            }
        });
        binding.rlYijian.setOnClickListener(v -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserYiJianActivity.class);
            }
        });
        binding.rlLogin.setOnClickListener(v -> {

        });

        binding.rlLanguageSwitching.setOnClickListener(v ->
                ActivityUtils.startActivity(UserLanguageSwitchActivity.class));

        binding.ivReadingModeSwitch.setOnClickListener(v -> {
            // The icon, the field, the saved preference and the window alpha change together. For
            // example, tapping while dimmed sets alpha back to 1 and saves false.
            if (isReadingMode) {
                binding.ivReadingModeSwitch.setImageResource(R.mipmap.icon_closed);
                isReadingMode = false;
                BaseActivity.spUtils.put("reading_mode", isReadingMode);
                WindowUtils.setAlpha(getActivity(), 1f);
            } else {
                binding.ivReadingModeSwitch.setImageResource(R.mipmap.icon_open);
                isReadingMode = true;
                BaseActivity.spUtils.put("reading_mode", isReadingMode);
                WindowUtils.setAlpha(getActivity(), 0.5f);
            }
        });
        binding.ivPushSwitch.setOnClickListener(v -> {
            // Only the icon and the saved flag change; the shown code does nothing else with this
            // value.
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
            // The displayed text is compared with "0KB", so a second tap after clearing does
            // nothing. After clearing, the label is set directly to "0KB" rather than measured
            // again.
            if (!binding.tvCacheSize.getText().equals("0KB")) {
                DataCleanManager.clearAllCache(getActivity());
                binding.tvCacheSize.setText("0KB");
                ToastUtils.showShort("缓存清除完成");
            }
        });
        binding.rlDownloadOffline.setOnClickListener(v -> {
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserDownloadOfflineActivity.class);
            }
        });
        binding.rlAboutUs.setOnClickListener(v -> ActivityUtils.startActivity(UserAboutActivity.class));
        binding.btnLogout.setOnClickListener(v -> {
            // Removing these keys, "token" among them, logs the user out for every token check.
            // The header then shows the login prompt and the default avatar.
            BaseActivity.spUtils.remove("token");
            BaseActivity.spUtils.remove("passwd");
            BaseActivity.spUtils.remove("constactphone");
            BaseActivity.spUtils.remove("headportrait");
            BaseActivity.spUtils.remove("uid");
            BaseActivity.spUtils.remove("nickname");
            binding.userName.setText("请登录");
            binding.userAvatar.setImageResource(R.mipmap.user_touxiang);
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.VISIBLE);
        });
        binding.rlAccountSecurity.setOnClickListener(v -> {
            // Besides redirecting, this entry shows a short toast asking the user to log in.
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ToastUtils.showShort("请登录");
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserSettingActivity.class);
            }
        });
        binding.rlRecommendToFriends.setOnClickListener(v -> {
            // The fields hold the same fixed values that are passed straight to initShareParam
            // below.
            shareTitle = "中国西藏网";
            shareContent = "地球第三极，与你零距离。";
            shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
            shareUrl = "http://fir.im/xzwandroid";
            uShare.initShareParam("", "3", "中国西藏网", "地球第三极，与你零距离。",
                    "http://203.0.113.10:8085/xzw/web/df666.png", "http://fir.im/xzwandroid");

            uShare.showPopupwindow();
            // A freshly inflated layout gives showAtLocation an anchor view so the popup sits at
            // the bottom centre of the window.
            View viewLocate = LayoutInflater.from(_mActivity).inflate(R.layout.activity_news_detail, null);
            uShare.showAtLocation(viewLocate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(_mActivity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.showShort("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showShort("分享取消");

    }
}
