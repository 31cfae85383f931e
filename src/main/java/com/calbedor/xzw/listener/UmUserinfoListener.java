/*
 * Handles the result of a Umeng third-party authorization and turns it into an app login.
 * onComplete copies the platform's uid, name and icon URL into fields, and goLogin sends them to
 * the thirdLogin endpoint. On "success" the returned profile is saved to SPUtils, the activity is
 * finished and a LoginEvent is posted. Any other code opens ThirdBindphoneActivity with the
 * third-party details so the user can bind a phone. The fields are written by onComplete and read
 * later by the asynchronous observer, so they must be set before goLogin runs.
 */
package com.calbedor.xzw.listener;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.activity.user.ThirdBindphoneActivity;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.bean.ThirdLoginBean;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.net.HttpMethods;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UmUserinfoListener implements UMAuthListener {

    private Activity activity;
    /**
     * Platform code sent as identifiertype: "3" for QQ, "4" for WEIXIN, "5" for SINA.
     */
    private String platform;
    private String thirdLoginCode;
    private static final String TAG = "mainUserinfo";
    private SPUtils spUtils;
    /**
     * Read once in the constructor. A language change made after construction does not affect the
     * toast text.
     */
    private int language;
    private String nickName;
    private String headImg;

    public UmUserinfoListener(Activity activity) {
        this.activity = activity;
        // The constructor calls getInt on BaseActivity.spUtils straight away, so that field must
        // already be set when this listener is created.
        spUtils = BaseActivity.spUtils;
        language = spUtils.getInt("language", 0);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {


    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        // Only QQ, WEIXIN and SINA set the fields. For any other platform the fields keep their
        // earlier values, or null, and goLogin still runs with them.
        switch (share_media) {
            case QQ:
                Log.e(TAG, "qq" + map.toString());
                platform = "3";
                thirdLoginCode = map.get("uid");
                nickName = map.get("name");
                headImg = map.get("iconurl");
                break;
            case WEIXIN:
                platform = "4";
                thirdLoginCode = map.get("uid");
                nickName = map.get("name");
                headImg = map.get("iconurl");
                break;
            case SINA:
                platform = "5";
                thirdLoginCode = map.get("uid");
                nickName = map.get("name");
                headImg = map.get("iconurl");
                break;
        }
        goLogin();
    }

    private void goLogin() {
        String os = "android";
        // subscribeOn(Schedulers.io()) runs the network call on a background thread.
        // observeOn(mainThread) delivers onNext on the UI thread, which the toasts and the
        // activity start need.
        HttpMethods.getInstanceCenter().info
                .thirdLogin(os, thirdLoginCode, platform, "xzwapp")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ThirdLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ThirdLoginBean thirdLoginBean) {
                        // Compares getCode() against the exact string "success". Every other code,
                        // including a login that is not yet bound, takes the bind-phone branch.
                        if (thirdLoginBean.getCode().equals("success")) {

                            // language selects the toast text: 0 Chinese, 1 English, 3 German, 4
                            // French, 2 the escaped string shown. Any other value shows no toast.
                            if (language == 0) {
                                ToastUtils.showShort("登录成功");
                            } else if (language == 1) {
                                ToastUtils.showShort("Login successfully");
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f60\u0f47\u0f74\u0f42\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Einloggen erfolgreich");
                            } else if (language == 4) {
                                ToastUtils.showShort("Connexion réussite");
                            }

                            spUtils.put("nickname", thirdLoginBean.getData().getNickname());
                            spUtils.put("constactphone", thirdLoginBean.getData().getContactsphone());
                            spUtils.put("headportrait", thirdLoginBean.getData().getHeadportrait());
                            // The uid is stored as an int, so Integer.parseInt throws if the
                            // server returns a uid that is not numeric.
                            spUtils.put("uid", Integer.parseInt(thirdLoginBean.getData().getUid()));
                            spUtils.put("token", thirdLoginBean.getData().getToken());
                            // The activity is finished before the event is posted. The rest of
                            // this method still runs, so the event is always sent.
                            activity.finish();

                            //发送事件
                            LoginBean loginBean = new LoginBean();
                            // The posted LoginBean carries only nickname and headportrait.
                            // Listeners that need the token or uid read them from SPUtils.
                            LoginBean.DataBean dataBean = new LoginBean.DataBean();
                            dataBean.setNickname(thirdLoginBean.getData().getNickname());
                            dataBean.setHeadportrait(thirdLoginBean.getData().getHeadportrait());
                            loginBean.setData(dataBean);

                            EventBus.getDefault().post(new LoginEvent(loginBean));
                        } else {

                            // The bundle keys match the bindPhone query names (identifiertype,
                            // thirduid, nickname, picurl), so the bind screen can pass them on
                            // unchanged.
                            Bundle bundle = new Bundle();
                            bundle.putString("identifiertype", platform);
                            bundle.putString("thirduid", thirdLoginCode);
                            bundle.putString("nickname", nickName);
                            bundle.putString("picurl", headImg);
                            ActivityUtils.startActivity(bundle, activity, ThirdBindphoneActivity.class);

                        }


                    }

                    // Network errors are ignored, so a failed request gives the user no feedback
                    // and the activity stays open.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Authorization errors and cancellations are ignored, so no login request is made in those
     * cases.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }
}
