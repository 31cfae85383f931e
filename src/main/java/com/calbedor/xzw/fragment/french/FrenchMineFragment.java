/*
 * Shows the user's profile header and app settings, choosing between a guest header and a
 * logged-in header from stored preferences. `initView` reads the stored token, avatar, nickname,
 * cache size and three switch flags, then attaches the click handlers. Those handlers flip the
 * switches and persist them, clear the cache, log out by deleting the session keys, or open other
 * screens. While the fragment is registered between `initData` and `onDestroy`, EventBus events
 * for login, name change and avatar change update the header.
 */
package com.calbedor.xzw.fragment.french;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.user.UserAboutActivity;
import com.calbedor.xzw.activity.user.UserLanguageSwitchActivity;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.activity.user.UserSettingActivity;
import com.calbedor.xzw.activity.user.UserYiJianActivity;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.databinding.FragmenFrenchMineBinding;
import com.calbedor.xzw.event.ChangeHeadEvent;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.DataCleanManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FrenchMineFragment extends BaseFragment<FragmenFrenchMineBinding> {

    /**
     * Formatted cache size from `DataCleanManager`, shown in `tvCacheSizeEn`; it stays null if the
     * size lookup throws.
     */
    private String totalCacheSize;
    /**
     * These three fields hold the in-memory state of the three persisted switches; each click
     * handler flips its field, swaps the icon and writes the new value under the same key, keeping
     * field, icon and stored value in step.
     */
    private boolean isReceivePush;
    private boolean isAutoloadVideo;
    private boolean isReceiveMail;

    public static FrenchMineFragment getInstance() {
        FrenchMineFragment frenchMineFragment = new FrenchMineFragment();
        return frenchMineFragment;
    }

    @Override
    protected void initView() {
        // blankj `SPUtils.getString` returns an empty string for a missing key, so an empty token
        // means nobody is logged in and the guest header is shown with the logout button hidden.
        if (BaseActivity.spUtils.getString("token").isEmpty()){
            binding.userAvatar.setImageResource(R.mipmap.icon_logo);
            binding.userName.setText("中国新闻网");
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        }else {
            // The avatar is loaded only when a stored URL exists; otherwise the image from the
            // layout stays.
            if (!BaseActivity.spUtils.getString("headportrait").isEmpty()){
                GlideImgManager.loadUserImage(getActivity(),BaseActivity.spUtils.getString("headportrait"),binding.userAvatar);
            }
            binding.userName.setText(BaseActivity.spUtils.getString("nickname"));
            binding.btnLogout.setVisibility(View.VISIBLE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        }
        // If the size lookup throws, the label keeps its layout text and the rest of the setup
        // still runs.
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());
            binding.tvCacheSizeEn.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing keys default to false, so on a first run all three switches show the closed
        // icon.
        isReceivePush =  BaseActivity.spUtils.getBoolean("receive_push",false);
        isAutoloadVideo =  BaseActivity.spUtils.getBoolean("auto_load_video",false);
        isReceiveMail =  BaseActivity.spUtils.getBoolean("receive_mail",false);
        if (isReceivePush){
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_open);
        }else {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_closed);
        }
        if (isAutoloadVideo){
            binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_open);
        }else {
            binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_closed);
        }
        if (isReceiveMail){
            binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_open);
        }else {
            binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_closed);
        }

        // Listeners are attached after the three flags are read, because each handler decides what
        // to do from the current flag value.
        onViewClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_french_mine;
    }

    @Override
    protected void initData() {
        // Registration here is paired with the unregister in `onDestroy`; the handlers below write
        // into `binding`.
        EventBus.getDefault().register(this);
    }
    @Subscribe
    public void OnEventMainThread(LoginEvent loginEvent) {
        LoginBean loginBean = loginEvent.getLoginBean();
        binding.userName.setText(loginBean.getData().getNickname());
        if (!loginBean.getData().getHeadportrait().isEmpty()){
            GlideImgManager.loadUserImage(getActivity(),loginBean.getData().getHeadportrait(),binding.userAvatar);
        }
        binding.btnLogout.setVisibility(View.VISIBLE);
        binding.ivArrowLogin.setVisibility(View.GONE);
    }
    @Subscribe
    public void OnEventMainThread(ChangeNameEvent changeNameEvent) {
        binding.userName.setText(changeNameEvent.getNickName());

    }
    @Subscribe
    public void OnEventMainThread(ChangeHeadEvent changeHeadEvent) {
        // Loads whatever URL the event carries into the avatar view.
        GlideImgManager.loadUserImage(getActivity(),changeHeadEvent.getHeadportrait(),binding.userAvatar);
    }

    public void onViewClicked() {
        binding.rlYijian.setOnClickListener(v -> {
            // The feedback screen needs a login; without a token the user is sent to the login
            // screen instead.
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserYiJianActivity.class);
            }
        });
        binding.rlLogin.setOnClickListener(v -> {
        });
        binding.rlLanguageSwitching.setOnClickListener(v -> {
            ActivityUtils.startActivity(UserLanguageSwitchActivity.class);
        });
        binding.rlAutoloadVideo.setOnClickListener(v -> {
            // 自动加载视频
            if (isAutoloadVideo) {
                binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_closed);
                isAutoloadVideo = false;
                BaseActivity.spUtils.put("auto_load_video", isAutoloadVideo);
            } else {
                binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_open);
                isAutoloadVideo = true;
                BaseActivity.spUtils.put("auto_load_video", isAutoloadVideo);
            }
        });
        binding.rlMailboxSwitch.setOnClickListener(v -> {
            // 接收邮件
            if (isReceiveMail) {
                binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_closed);
                isReceiveMail = false;
                BaseActivity.spUtils.put("receive_mail", isReceiveMail);
            } else {
                binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_open);
                isReceiveMail = true;
                BaseActivity.spUtils.put("receive_mail", isReceiveMail);
            }
        });
        binding.ivPushSwitch.setOnClickListener(v -> {
            // 推送消息开关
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

            // The label is set to "0KB" right after clearing, so later taps do nothing and show no
            // repeated toast; a size that was computed as "0KB" is skipped the same way.
            if (!binding.tvCacheSizeEn.getText().equals("0KB")) {
                DataCleanManager.clearAllCache(getActivity());
                binding.tvCacheSizeEn.setText("0KB");
                ToastUtils.showShort("Cache Clearance Completed");
            }
        });
        binding.rlAboutUs.setOnClickListener(v -> {
            ActivityUtils.startActivity(UserAboutActivity.class);
        });
        binding.btnLogout.setOnClickListener(v -> {
            // Removes the six session keys; once the token is gone, the token checks in the other
            // handlers route to the login screen. The header then shows the `user_touxiang` icon
            // with a sign-in prompt, not the logo used by the guest branch of `initView`.
            BaseActivity.spUtils.remove("token");
            BaseActivity.spUtils.remove("passwd");
            BaseActivity.spUtils.remove("constactphone");
            BaseActivity.spUtils.remove("headportrait");
            BaseActivity.spUtils.remove("uid");
            BaseActivity.spUtils.remove("nickname");
            binding.userName.setText("Connectez-vous");
            binding.userAvatar.setImageResource(R.mipmap.user_touxiang);
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.VISIBLE);
        });
        binding.rlAccountSecurity.setOnClickListener(v -> {
            // Without a token, a sign-in toast is shown before the login screen opens.
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ToastUtils.showShort("Connectez-vous");
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserSettingActivity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in `initData`, so events stop reaching this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
