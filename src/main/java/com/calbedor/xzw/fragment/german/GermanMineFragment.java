/*
 * Shows the German profile and settings page. The header shows a logged-in or logged-out state
 * depending on whether a login token is stored, and taps open feedback, language, about and
 * account screens or flip three preference switches. The login fields and the three switch values
 * are stored in BaseActivity.spUtils. initView reads them to draw the page, the click handlers
 * write them back, and logout removes the stored identity keys. initData registers with EventBus
 * so that login, name and head-image events can update the header, and onDestroy unregisters. The
 * cache label comes from DataCleanManager and is set to "0KB" after a clear.
 */
package com.calbedor.xzw.fragment.german;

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
import com.calbedor.xzw.databinding.FragmenGermanMineBinding;
import com.calbedor.xzw.event.ChangeHeadEvent;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.DataCleanManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GermanMineFragment extends BaseFragment<FragmenGermanMineBinding> {
    private String totalCacheSize;
    /**
     * Each of these holds one switch preference. A click handler flips the field, swaps its icon
     * and writes it back under the same key that initView reads, so the field, the icon and the
     * stored value stay in step.
     */
    private boolean isReceivePush, isAutoloadVideo, isReceiveMail; //是否接收推送
    public static GermanMineFragment getInstance() {
        return new GermanMineFragment();
    }

    @Override
    protected void initView() {
        // An empty stored token counts as logged out. The header then shows the app logo and a
        // fixed name, and the logout button is hidden.
        if (BaseActivity.spUtils.getString("token").isEmpty()) {
            binding.userAvatar.setImageResource(R.mipmap.icon_logo);
            binding.userName.setText("示例资讯");
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        } else {
            // If no head image is stored, the avatar keeps the image given by the layout.
            if (!BaseActivity.spUtils.getString("headportrait").isEmpty()) {
                GlideImgManager.loadUserImage(getActivity(), BaseActivity.spUtils.getString("headportrait"), binding.userAvatar);
            }
            binding.userName.setText(BaseActivity.spUtils.getString("nickname"));
            binding.btnLogout.setVisibility(View.VISIBLE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        }
        //获取缓存大小
        try {
            // A failure while measuring the cache is only printed, and the label keeps its layout
            // text.
            totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());
            binding.tvCacheSizeEn.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each preference defaults to false, so with nothing stored all three switches show the
        // closed icon.
        isReceivePush = BaseActivity.spUtils.getBoolean("receive_push", false);
        isAutoloadVideo = BaseActivity.spUtils.getBoolean("auto_load_video", false);
        isReceiveMail = BaseActivity.spUtils.getBoolean("receive_mail", false);
        if (isReceivePush == true) {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_open);
        } else {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_closed);
        }
        if (isAutoloadVideo == true) {
            binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_open);
        } else {
            binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_closed);
        }
        if (isReceiveMail) {
            binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_open);
        } else {
            binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_closed);
        }
        // Listeners are attached only after the switch fields are loaded, because each toggle
        // picks its new state from the field's current value.
        onViewClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_german_mine;
    }

    @Override
    protected void initData() {
        // This registration pairs with the unregister in onDestroy. Without it, none of the three
        // handlers below would run.
        EventBus.getDefault().register(this);
    }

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
        binding.userName.setText(event.getNickName());
    }

    @Subscribe
    public void OnEventMainThread(ChangeHeadEvent event) {
        GlideImgManager.loadUserImage(getActivity(), event.getHeadportrait(), binding.userAvatar);
    }

    public void onViewClicked() {
        //反馈
        binding.rlYijian.setOnClickListener(view -> {
            // Feedback needs a login, so when there is no token the login screen opens instead.
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserYiJianActivity.class);
            }
        });
        //登录个人中心
        binding.rlLogin.setOnClickListener(view -> {
        });
        //语言切换
        binding.rlLanguageSwitching.setOnClickListener(view -> {
            ActivityUtils.startActivity(UserLanguageSwitchActivity.class);
        });
        //自动加载视频
        binding.rlAutoloadVideo.setOnClickListener(view -> {
            // Example: if auto_load_video is stored as true, the icon starts open. One click shows
            // the closed icon, sets the field to false and stores false under the same key.
            if (isAutoloadVideo == true) {
                binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_closed);
                isAutoloadVideo = false;
                BaseActivity.spUtils.put("auto_load_video", isAutoloadVideo);
            } else {
                binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_open);
                isAutoloadVideo = true;
                BaseActivity.spUtils.put("auto_load_video", isAutoloadVideo);
            }
        });
        //邮箱接受
        binding.rlMailboxSwitch.setOnClickListener(view -> {
            if (isReceiveMail == true) {
                binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_closed);
                isReceiveMail = false;
                BaseActivity.spUtils.put("receive_mail", isReceiveMail);
            } else {
                binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_open);
                isReceiveMail = true;
                BaseActivity.spUtils.put("receive_mail", isReceiveMail);
            }
        });
        //是否接收推送
        binding.ivPushSwitch.setOnClickListener(view -> {
            // Unlike the other two switches, this listener is on the switch icon itself, not on a
            // surrounding row.
            if (isReceivePush == true) {
                binding.ivPushSwitch.setImageResource(R.mipmap.icon_closed);
                isReceivePush = false;
                BaseActivity.spUtils.put("receive_push", isReceivePush); //存储推送
            } else {
                binding.ivPushSwitch.setImageResource(R.mipmap.icon_open);
                isReceivePush = true;
                BaseActivity.spUtils.put("receive_push", isReceivePush);
            }
        });
        //点击清除缓存
        binding.rlClearcache.setOnClickListener(view -> {
            // The label text is compared with "0KB", the value written after a clear. A second tap
            // therefore does nothing until initView measures the cache again.
            if (!binding.tvCacheSizeEn.getText().equals("0KB")) {
                DataCleanManager.clearAllCache(getActivity());
                binding.tvCacheSizeEn.setText("0KB");
                ToastUtils.showShort("Cache-Leeren abgeschlossen");
            }
        });
        //关于我们
        binding.rlAboutUs.setOnClickListener(view -> {
            ActivityUtils.startActivity(UserAboutActivity.class);
        });
        //退出登录
        binding.btnLogout.setOnClickListener(view -> {
            // Removing the token makes every later token check in this class read as logged out.
            // The three switch preferences are kept.
            BaseActivity.spUtils.remove("token");
            BaseActivity.spUtils.remove("passwd");
            BaseActivity.spUtils.remove("constactphone");
            BaseActivity.spUtils.remove("headportrait");
            BaseActivity.spUtils.remove("uid");
            BaseActivity.spUtils.remove("nickname");
            // This logged-out header uses a different name and avatar from the one initView draws
            // when there is no token, and it shows the login arrow.
            binding.userName.setText("Anmelden");
            binding.userAvatar.setImageResource(R.mipmap.user_touxiang);
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.VISIBLE);
        });
        //账户安全
        binding.rlAccountSecurity.setOnClickListener(view -> {
            // Account settings also need a token. Without one, a short prompt is shown and then
            // the login screen opens.
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ToastUtils.showShort("Anmelden");
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserSettingActivity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
