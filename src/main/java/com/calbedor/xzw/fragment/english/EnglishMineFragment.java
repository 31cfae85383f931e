/*
 * Drives the English account page: it shows the stored login state, the cache size and three
 * on/off preferences, and it reacts to clicks and EventBus events. initView fills the views from
 * the shared preferences in BaseActivity.spUtils, then attaches the click listeners through
 * onViewClicked. initData registers the fragment on EventBus so the three subscribers can update
 * the name and avatar after a login or a profile edit, and onDestroy unregisters it. An empty
 * "token" string is the logged-out test used throughout. Each switch keeps its state in a field
 * that mirrors its preference key, and every toggle writes both.
 */
package com.calbedor.xzw.fragment.english;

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
import com.calbedor.xzw.databinding.FragmenEnglishMineBinding;
import com.calbedor.xzw.event.ChangeHeadEvent;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.DataCleanManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnglishMineFragment extends BaseFragment<FragmenEnglishMineBinding> {

    /**
     * These three fields mirror the "receive_push", "auto_load_video" and "receive_mail"
     * preferences. initView loads them, and the click handlers flip them and save each change at
     * once.
     */
    private boolean isReceivePush;
    private boolean isAutoloadVideo;
    private boolean isReceiveMail;
    /**
     * Holds the cache size text that DataCleanManager computed in initView.
     */
    private String totalCacheSize;

    public static EnglishMineFragment getInstance() {
        EnglishMineFragment fragment = new EnglishMineFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // An empty token means no one is logged in, so the stored profile is skipped and the
        // logout button is hidden.
        if (BaseActivity.spUtils.getString("token").isEmpty()) {
            binding.userAvatar.setImageResource(R.mipmap.icon_logo);
            binding.userName.setText("示例资讯");
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        } else {
            // The avatar is loaded only when a picture path is stored; otherwise the image in the
            // layout stays.
            if (!BaseActivity.spUtils.getString("headportrait").isEmpty()) {
                GlideImgManager.loadUserImage(getActivity(), BaseActivity.spUtils.getString("headportrait"), (binding.userAvatar));
            }
            binding.userName.setText(BaseActivity.spUtils.getString("nickname"));
            binding.btnLogout.setVisibility(View.VISIBLE);
            binding.ivArrowLogin.setVisibility(View.GONE);
        }
        //缓存大小
        try {
            // If computing the cache size throws, the label keeps its layout text and the
            // exception is only printed.
            totalCacheSize = DataCleanManager.getTotalCacheSize(getActivity());
            binding.tvCacheSizeEn.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A switch reads as off when its key was never written.
        isReceivePush = BaseActivity.spUtils.getBoolean("receive_push", false);
        isAutoloadVideo = BaseActivity.spUtils.getBoolean("auto_load_video", false);
        isReceiveMail = BaseActivity.spUtils.getBoolean("receive_mail", false);
        if (isReceivePush) {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_open);
        } else {
            binding.ivPushSwitch.setImageResource(R.mipmap.icon_closed);
        }
        if (isAutoloadVideo) {
            binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_open);
        } else {
            binding.ivAutoloadVideo.setImageResource(R.mipmap.icon_closed);
        }
        if (isReceiveMail) {
            binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_open);
        } else {
            binding.ivMailboxSwitch.setImageResource(R.mipmap.icon_closed);
        }
        // The listeners are attached only after the fields above are loaded, because the toggle
        // handlers read those fields to pick the next state.
        onViewClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_english_mine;
    }

    @Override
    protected void initData() {
        // This registration pairs with the unregister in onDestroy; without it none of the three
        // subscribers below receives events.
        EventBus.getDefault().register(this);
    }

    /**
     * 登录事件
     */
    @Subscribe
    public void OnEventMainThread(LoginEvent event) {
        // The name and avatar come from the login response itself, not from preferences, so the
        // page updates without rereading storage.
        LoginBean loginBean = event.getLoginBean();
        binding.userName.setText(loginBean.getData().getNickname());
        if (!loginBean.getData().getHeadportrait().isEmpty()) {
            GlideImgManager.loadUserImage(getActivity(), loginBean.getData().getHeadportrait(), (binding.userAvatar));
        }
        binding.btnLogout.setVisibility(View.VISIBLE);
        binding.ivArrowLogin.setVisibility(View.GONE);
    }

    /**
     * 修改昵称事件
     */
    @Subscribe
    public void OnEventMainThread(ChangeNameEvent event) {
        binding.userName.setText(event.getNickName());
    }

    /**
     * 修改头像事件
     */
    @Subscribe
    public void OnEventMainThread(ChangeHeadEvent event) {
        GlideImgManager.loadUserImage(getActivity(), event.getHeadportrait(), binding.userAvatar);
    }

    public void onViewClicked() {
        // Feedback needs a login: with an empty token the login screen opens instead.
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
        // Each switch inverts its field, swaps the icon and stores the new value. For example,
        // with isAutoloadVideo true, a click shows icon_closed and saves false under
        // "auto_load_video".
        binding.rlAutoloadVideo.setOnClickListener(view -> {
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
        binding.rlMailboxSwitch.setOnClickListener(view -> {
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
        // Unlike the other two switches, the push listener is on the icon view itself rather than
        // on its row.
        binding.ivPushSwitch.setOnClickListener(view -> {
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
        binding.rlClearcache.setOnClickListener(view -> {
            // The label also serves as state: once it reads "0KB", further clicks do nothing until
            // initView computes the size again.
            if (!binding.tvCacheSizeEn.getText().equals("0KB")) {
                DataCleanManager.clearAllCache(getActivity());
                binding.tvCacheSizeEn.setText("0KB");
                ToastUtils.showShort("Cache Clearance Completed");
            }
        });
        binding.rlAboutUs.setOnClickListener(view -> {
            ActivityUtils.startActivity(UserAboutActivity.class);
        });
        binding.btnLogout.setOnClickListener(view -> {
            // Logout removes the stored session keys one by one. Removing the token is what the
            // other handlers test, so afterwards they send the user to the login screen.
            BaseActivity.spUtils.remove("token");
            BaseActivity.spUtils.remove("passwd");
            BaseActivity.spUtils.remove("constactphone");
            BaseActivity.spUtils.remove("headportrait");
            BaseActivity.spUtils.remove("uid");
            BaseActivity.spUtils.remove("nickname");
            binding.userName.setText("Please login");
            binding.userAvatar.setImageResource(R.mipmap.user_touxiang);
            binding.btnLogout.setVisibility(View.GONE);
            binding.ivArrowLogin.setVisibility(View.VISIBLE);
        });
        binding.rlAccountSecurity.setOnClickListener(view -> {
            // This uses the same token check as feedback, but shows a toast before the login
            // screen opens.
            if (BaseActivity.spUtils.getString("token").isEmpty()) {
                ToastUtils.showShort("Please login");
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                ActivityUtils.startActivity(UserSettingActivity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register in initData; without it the bus would keep a reference to the
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
