/*
 * Drives the sign-in screen: it shows a server-issued image captcha, sets every label, hint and
 * consent text from the stored "language" number, and sends the typed credentials through
 * HttpMethods as an RxJava request. A successful reply is written to spUtils, the screen closes
 * and a LoginEvent is posted on EventBus. QQ, WEIXIN and SINA sign-in go through UMShareAPI, with
 * results returned to UmUserinfoListener and relayed by onActivityResult. initView must run first,
 * because it creates mShareAPI and infoListener before onViewClicked wires the buttons that use
 * them. The span and dialog helpers build a WebView popup for links and restyle TextView links.
 */
package com.calbedor.xzw.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.databinding.UserActivityLoginBinding;
import com.calbedor.xzw.event.EnChannelChangeEvent;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.listener.UmUserinfoListener;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.Utils;
import com.calbedor.xzw.utils.WindowUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Layout inflation and the binding, spUtils, activity and isReadingMode members come from
 * BaseActivity through getLayoutId and the initView/initData hooks.
 */
public class UserLoginActivity extends BaseActivity<UserActivityLoginBinding> {
    private static final String TAG = "main111";

    /**
     * Set to the newest instance in initView and never cleared here, so it can still point at a
     * finished activity.
     */
    public static UserLoginActivity instance;
    private UMShareAPI mShareAPI;
    private UmUserinfoListener infoListener;
    /**
     * Changed only by the cbAgree listener. Because it starts false, login() refuses to send
     * anything until the box has been ticked at least once on this screen.
     */
    private boolean isAgree=false;
    /**
     * Read from spUtils in initView. Values -1 and 0 pick the same default strings, and 1 to 4
     * pick the en_, tbt_, de_ and fr_ prefixed variants. Any other value leaves the layout's own
     * texts and makes login() show no toast at all.
     */
    private int language = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_login;
    }

    @Override
    protected void initData() {

    }

    /**
     * Loads the captcha image first. The ObjectKey signature is built from the current millisecond
     * time, so Glide treats every load as a new cache key and fetches a fresh image instead of
     * reusing a cached one. Then it applies the language texts, sets up the share API and finally
     * attaches the click handlers.
     */
    @Override
    protected void initView() {
        //图形验证码
        Glide.with(this)
                .load("http://user.portal.example:8085/app/ImageServlet")
                .signature(new ObjectKey(new Date().getTime() + ""))
                .into(binding.ivYzmVisible);

        // isReadingMode comes from BaseActivity. When it is set, the whole window is dimmed to
        // half opacity.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }

        instance = this;

        // Both policies use only penaltyLog, so disk reads, disk writes and network calls on this
        // thread, and leaked SQLite or closeable objects in the process, are written to the log
        // and never crash the app.
        StrictMode.setThreadPolicy(new
                StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        StrictMode.setVmPolicy(new
                StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().build());

        // Defaults to 0 when the key is missing, which gives the same texts as -1.
        language = spUtils.getInt("language", 0);

        // Each block fills the common_replace format with one translated string per control. The
        // captcha hint uses login_yanzhengma_replace in every language, because no prefixed
        // variant exists for it.
        if (language == -1) {
            binding.btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.phone_zhuCe_replace)));
            binding.btnFindPsw.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.forget_password_replace)));
            binding.btnLogin.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_replace)));
            binding.qita.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.other_ways_to_login_replace)));
            binding.etUsername.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.phone_number_replace1)));
            binding.etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_password_replace)));
            binding.etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }

        // This block is the same as the -1 block, so both values show identical text.
        if (language == 0) {
            binding.btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.phone_zhuCe_replace)));
            binding.btnFindPsw.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.forget_password_replace)));
            binding.btnLogin.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_replace)));
            binding.qita.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.other_ways_to_login_replace)));
            binding.etUsername.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.phone_number_replace1)));
            binding.etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_password_replace)));
            binding.etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }

        if (language == 1) {
            binding.btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_phone_zhuCe_replace)));
            binding.btnFindPsw.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_forget_password_replace)));
            binding.btnLogin.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_login_replace)));
            binding.qita.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_other_ways_to_login_replace)));
            binding.etUsername.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_phone_number_replace1)));
            binding.etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_login_password_replace)));
            binding.etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }

        if (language == 2) {
            binding.btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_phone_zhuCe_replace)));
            binding.btnFindPsw.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_forget_password_replace)));
            binding.btnLogin.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_login_replace)));
            binding.qita.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_other_ways_to_login_replace)));
            binding.etUsername.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_phone_number_replace)));
            binding.etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_login_password_replace)));
            binding.etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }

        if (language == 3) {
            binding.btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_phone_zhuCe_replace)));
            binding.btnFindPsw.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_forget_password_replace)));
            binding.btnLogin.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_login_replace)));
            binding.qita.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_other_ways_to_login_replace)));
            binding.etUsername.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_phone_number_replace)));
            binding.etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_login_password_replace)));
            binding.etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }

        if (language == 4) {
            binding.btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_phone_zhuCe_replace)));
            binding.btnFindPsw.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_forget_password_replace)));
            binding.btnLogin.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_login_replace)));
            binding.qita.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_other_ways_to_login_replace)));
            binding.etUsername.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_phone_number_replace1)));
            binding.etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_login_password_replace)));
            binding.etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }

        // Keeps isAgree in step with the checkbox. login() reads this field and never queries the
        // checkbox directly.
        binding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree=isChecked;
            }
        });

        // Html.fromHtml turns each anchor into a URLSpan. The setMovementMethod call below makes
        // those spans respond to taps, which by default open the target through an ACTION_VIEW
        // intent rather than the in-app dialog.
        if (language == -1) {
            binding.tvAgree.setText(Html.fromHtml("<p style='text-align:left;'>我已阅读并同意<a " +
                    " href=http://app.portal.example/zc/202001/t20200119_6738152.html>《隐私协议》</a>和<a " +
                    "href=http://app.portal.example/zc/202001/t20200119_6738153.html>《服务政策》</a>"));
        }

        if (language == 0) {
            binding.tvAgree.setText(Html.fromHtml("<p style='text-align:left;'>我已阅读并同意<a " +
                    " href=http://app.portal.example/zc/202001/t20200119_6738152.html>《隐私协议》</a>和<a " +
                    "href=http://app.portal.example/zc/202001/t20200119_6738153.html>《服务政策》</a>"));
        }

        if (language == 1) {
            binding.tvAgree.setText(Html.fromHtml("<p style='text-align:left;'>Please read carefully and agree to the <a " +
                    " href=http://app.portal.example/zc/202001/t20200119_6738152.html>Privacy Agreement</a>和<a " +
                    "href=http://app.portal.example/zc/202001/t20200119_6738153.html>Service Policy</a>."));
        }

        if (language == 2) {
            binding.tvAgree.setText(Html.fromHtml("<p style='text-align:left;'><a " +
                    " href=http://app.portal.example/zc/202001/t20200119_6738152.html>\u300a\u0f42\u0f66\u0f44\u0f0b\u0f51\u0f7c\u0f53\u0f0b\u0f42\u0fb2\u0f7c\u0f66\u0f0b\u0f58\u0f50\u0f74\u0f53\u300b</a> \u0f51\u0f44 <a " +
                    "href=http://app.portal.example/zc/202001/t20200119_6738153.html>\u300a\u0f5e\u0f56\u0f66\u0f0b\u0f5e\u0f74\u0f60\u0f72\u0f0b\u0f66\u0fb2\u0f72\u0f51\u0f0b\u0f47\u0f74\u0f66\u300b</a>\u0f63\u0f9f\u0f0b\u0f40\u0fb3\u0f7c\u0f42\u0f0b\u0f5e\u0f72\u0f56\u0f0b\u0f5a\u0f42\u0f66\u0f0b\u0f42\u0f53\u0f44\u0f0b\u0f56\u0f0b\u0f51\u0f44\u0f0b\u0f60\u0f56\u0fb2\u0f7a\u0f63\u0f0b\u0f58\u0f7c\u0f66\u0f0b\u0f58\u0f50\u0f74\u0f53\u0f0b\u0f42\u0f53\u0f44\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d"));
        }

        if (language == 3) {
            binding.tvAgree.setText(Html.fromHtml("<p style='text-align:left;'>Bitte lesen Sie die <a " +
                    " href=http://app.portal.example/zc/202001/t20200119_6738152.html>Datenschutzvereinbarung</a> und die <a " +
                    "href=http://app.portal.example/zc/202001/t20200119_6738153.html> Service-Richtlinien</a> sorgfältig durch und stimmen Sie ihnen zu."));
        }

        if (language == 4) {
            binding.tvAgree.setText(Html.fromHtml("<p style='text-align:left;'>Veuillez lire attentivement et accepter <a " +
                    " href=http://app.portal.example/zc/202001/t20200119_6738152.html>\u00ab\u00a0l'Accord de confidentialit\u00e9\u00a0\u00bb</a>et la <a " +
                    "href=http://app.portal.example/zc/202001/t20200119_6738153.html>\u00ab\u00a0Politique de service\u00a0\u00bb</a>"));
        }

        // Without LinkMovementMethod the spans from fromHtml would be drawn but ignore taps.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());

        // UMShareAPI.get takes this activity as its context. The config below must be in place
        // before any getPlatformInfo call in onViewClicked.
        mShareAPI = UMShareAPI.get(this);

        UMShareConfig config = new UMShareConfig();
        //从友盟获取用户个人信息
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
        // Created before onViewClicked runs, so the third-party login lambdas never receive a null
        // listener.
        infoListener = new UmUserinfoListener(this);

        // Must stay last: the handlers it registers capture mShareAPI and infoListener, which the
        // lines above have just assigned.
        onViewClicked();
    }

    /**
     * Registers every click handler. It is called once from initView; calling it again would only
     * replace the same listeners.
     */
    public void onViewClicked() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.etUsername.setOnClickListener(v -> {
        });
        binding.etPsw.setOnClickListener(v -> {
        });
        // Registration and password recovery open their own activities and keep this screen on the
        // back stack.
        binding.btnRegister.setOnClickListener(v -> {
            ActivityUtils.startActivity(UserRegActivity.class);
        });
        binding.btnFindPsw.setOnClickListener(v -> {
            ActivityUtils.startActivity(UserFindPasswordOneActivity.class);
        });
        // Only login() validates input and sends the request. The button itself performs no
        // checks.
        binding.btnLogin.setOnClickListener(v -> login());

        // Each social button asks UMShareAPI for the chosen platform's user info. The
        // authorization result comes back through onActivityResult, and infoListener receives the
        // data.
        binding.xlQq.setOnClickListener(v -> {
            mShareAPI.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.QQ, infoListener);
        });
        binding.xlWeixin.setOnClickListener(v -> {
            mShareAPI.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.WEIXIN, infoListener);
        });
        binding.xlXinlang.setOnClickListener(v -> {
            mShareAPI.getPlatformInfo(UserLoginActivity.this, SHARE_MEDIA.SINA, infoListener);
        });
        binding.ivYzmVisible.setOnClickListener(v -> {
        });

        //刷新图形验证码
        binding.btnChangeYzm.setOnClickListener(v -> {
            Log.e("刷新图片", "&&&");
            // Clears the typed code because it belongs to the old image. The reload below uses a
            // new time-based signature so Glide fetches a new captcha instead of showing the
            // cached one.
            binding.etYzm.setText("");
            Glide.with(UserLoginActivity.this)
                    .load("http://user.portal.example:8085/app/ImageServlet")
                    .signature(new ObjectKey(new Date().getTime() + ""))
                    .into(binding.ivYzmVisible);
        });

    }

    /**
     * Runs three gates in order: non-empty username and password of at least 6 characters, then
     * the agreement flag, then the network call. For example, password "12345" has length 5 and
     * reaches the final else, while "123456" with the box ticked is sent. The captcha field etYzm
     * is never read here.
     */
    private void login() {
        // The length check uses the untrimmed text, but the value sent is trimmed. For example,
        // "12345 " passes with length 6 and is sent as the 5-character "12345". No upper length
        // limit is checked.
        if (!binding.etUsername.getText().toString().isEmpty() &&
                !binding.etPsw.getText().toString().isEmpty() && binding.etPsw.getText().toString().length() >= 6) {
            if (isAgree) {
                // commit() writes the "yinsi" flag synchronously on the main thread before the
                // request starts, so the flag is stored even if the login later fails.
                SharedPreferences sp2p2p2 = getSharedPreferences("welcome", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp2p2p2.edit();
                editor.putString("yinsi", "BBB");
                editor.commit();

                // Runs before the request on every validated attempt, not just after a successful
                // sign-in.
                Utils.initShareSDK(UserLoginActivity.this);

                String password = binding.etPsw.getText().toString().trim();

                // The same trimmed password is sent twice: once as Base64 of its bytes in the
                // platform default charset, and once as the result of Utils.md5. The Base64 form
                // is also what gets stored as "passwd" on success.
                String passwd = EncodeUtils.base64Encode2String(password.getBytes());
                String login_passwd = Utils.md5(password);
                String username = binding.etUsername.getText().toString();
                // The request is built through HttpMethods.getInstanceCenter().info with the fixed
                // client value "tibetapp" as its last argument.
                Observable<LoginBean> loginBeanObservable = HttpMethods.getInstanceCenter().info.doLogin(passwd, login_passwd, username, "tibetapp");
                // Runs the request on the io scheduler and delivers callbacks on the main thread,
                // so the toasts and view calls in onNext are allowed.
                loginBeanObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LoginBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Passes the subscription to BaseActivity's addDisposable, so the
                                // base class holds it.
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(LoginBean bean) {
                                // Success is the exact string "success". A null code would throw
                                // here, and any other code takes the failure branch.
                                if (bean.getCode().equals("success")) {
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
                                    // These keys are written only on success. The getData() fields
                                    // are copied as-is, and the Base64 "passwd" is stored together
                                    // with the token.
                                    spUtils.put("nickname", bean.getData().getNickname());
                                    spUtils.put("constactphone", bean.getData().getContactsphone());
                                    spUtils.put("headportrait", bean.getData().getHeadportrait());
                                    spUtils.put("uid", bean.getData().getUid());
                                    spUtils.put("token", bean.getData().getToken());
                                    spUtils.put("passwd", passwd);
                                    // finish() runs before the LoginEvent is posted, so
                                    // subscribers see the event while this activity is already
                                    // finishing.
                                    finish();
                                    EventBus.getDefault().post(new LoginEvent(bean));
                                } else {
                                    String msg = bean.getMsg();
                                    if (language == 0) {
                                        ToastUtils.showShort("登录失败");
                                    } else if (language == 1) {
                                        ToastUtils.showShort("Login failed");
                                    } else if (language == 2) {
                                        ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f60\u0f47\u0f74\u0f42\u0f0b\u0f56\u0fb1\u0f7a\u0f51\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0d");
                                    } else if (language == 3) {
                                        ToastUtils.showShort("Einloggen gescheitert");
                                    } else if (language == 4) {
                                        ToastUtils.showShort("Echec de connexion");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parse errors are only logged. The user sees no toast,
                                // and onComplete, with its EnChannelChangeEvent, does not run in
                                // that case.
                                Log.e(TAG, "onError: " + e.toString());
                            }

                            @Override
                            public void onComplete() {
                                // Runs after onNext for every completed response, success or
                                // failure, so listeners get EnChannelChangeEvent("y") even when
                                // the server rejected the credentials.
                                EventBus.getDefault().post(new EnChannelChangeEvent("y"));
                            }
                        });
            } else {
                // Reached when validation passes but the agreement box is not ticked. As in
                // onNext, language -1 falls through every branch and shows nothing.
                if (language == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.login_yinsi));
                } else if (language == 1) {
                    ToastUtils.showShort(getResources().getString(R.string.en_login_yinsi));
                } else if (language == 2) {
                    ToastUtils.showShort(getResources().getString(R.string.tbt_login_yinsi));
                } else if (language == 3) {
                    ToastUtils.showShort(getResources().getString(R.string.de_login_yinsi));
                } else if (language == 4) {
                    ToastUtils.showShort(getResources().getString(R.string.fr_login_yinsi));
                }
            }
        } else {
            // Reached when the username is empty or the password is shorter than 6 characters. A
            // single message covers both causes.
            if (language == 0) {
                ToastUtils.showShort("密码6到20位，且两次新密码一致");
            } else if (language == 1) {
                ToastUtils.showShort("Password 6 to 20 bits, and two new passwords are identical");
            } else if (language == 2) {
                ToastUtils.showShort("\u0f42\u0f66\u0f44\u0f0b\u0f68\u0f44\u0f0b\u0f61\u0f72\u0f0b\u0f42\u0f7a6\u0f53\u0f6620\u0f56\u0f62\u0f0b\u0f61\u0f72\u0f53\u0f0b\u0f63\u0f0d \u0f42\u0f66\u0f44\u0f0b\u0f68\u0f44\u0f0b\u0f42\u0f66\u0f62\u0f0b\u0f54\u0f0b\u0f42\u0f49\u0f72\u0f66\u0f0b\u0f42\u0f45\u0f72\u0f42\u0f0b\u0f58\u0f50\u0f74\u0f53\u0f0b\u0f61\u0f72\u0f53\u0f0b\u0f51\u0f42\u0f7c\u0f66\u0f0d");
            } else if (language == 3) {
                ToastUtils.showShort("6 bis 20 Zeichen oder Nummern, zweimal dasselbe neue Passwort eingeben");
            } else if (language == 4) {
                ToastUtils.showShort("Le mot de passe doit comporter 6 à 20 caractères, et les deux saisis du nouveau mot de passe doivent être identiques");
            }
        }
    }


    /*******************************************************************************************************
     * 截获URL链接
     *******************************************************************************************************/
    public void interceptHyperLink(TextView view) {
        // 让超链接起作用
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Rewrites the text only when it is already Spannable. A plain String from setText leaves
        // the view untouched apart from the movement method set above.
        CharSequence text = view.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) view.getText();
            URLSpan[] urlspans = sp.getSpans(0, end, URLSpan.class);
            // No URLSpans means there is nothing to replace, so the text keeps its current spans.
            if (urlspans.length == 0) {
                return;
            }
            // 循环遍历并拦截 所有http开头的链接
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // The builder copies the original spans, so each matched URLSpan remains in place and
            // a CustomUrlSpan is added over the same range.
            for (URLSpan urlspan : urlspans) {
                String url = urlspan.getURL();
                if (url.indexOf("http://") == 0) {
                    CustomUrlSpan customUrlSpan = new CustomUrlSpan(url);
                    // Start and end are read from the original Spannable. The builder's copy has
                    // the same characters, so the offsets line up.
                    style.setSpan(customUrlSpan, sp.getSpanStart(urlspan), sp.getSpanEnd(urlspan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // Replacing the text is required because the new spans live on the builder copy, not
            // on the view's existing Spannable.
            view.setText(style);
        }
    }

    /**
     * A ClickableSpan that sends its stored URL to showYinSi, so the page opens in the bottom
     * dialog inside this activity.
     */
    public class CustomUrlSpan extends ClickableSpan {

        private String url;

        public CustomUrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            showYinSi(url);
        }
    }

    /**
     * Built lazily by showYinSi and then reused. The single WebView is created once by getView and
     * reloaded for later URLs.
     */
    private Dialog dialog = null;
    WebView mWebView = null;

    /**
     * On the first call it builds the dialog and shows it before styling the window: anchored to
     * the bottom, full width, content height, no decor padding. Later calls reshow it and load the
     * new URL only if it is hidden. A tap while it is open is ignored.
     */
    private void showYinSi(String url) {
        if (dialog == null) {
            dialog = new Dialog(UserLoginActivity.this, R.style.style_dialog);
            dialog.setContentView(getView(url));
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_animation);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } else {
            // This branch depends on mWebView having been created by getView during the first
            // call. That always holds, because the dialog and the WebView are only built together.
            if (!dialog.isShowing()) {
                dialog.show();
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Creates and configures the WebView only on first use and loads the URL then. Later calls
     * return the same view without loading anything, so showYinSi's else branch does its own
     * loadUrl.
     */
    private View getView(String url) {
        if (mWebView == null) {
            mWebView = new WebView(activity);
            mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            mWebView.getSettings().setUseWideViewPort(true);

            mWebView.setWebChromeClient(new WebChromeClient());

            // Loading starts before the view is attached. Any later URL is loaded by showYinSi,
            // not here.
            mWebView.loadUrl(url);

        }
        return mWebView;
    }

    //去掉超链接的下划线
    public static void removeHyperLinkUnderline(TextView view) {
        // Covers the whole text range with NoUnderlineSpan. Plain String text is left unchanged,
        // and only the "true" log line shows that the span was applied.
        CharSequence text = view.getText();
        if (text instanceof Spannable) {
            Log.i("test", "true");
            ((Spannable) view.getText()).setSpan(new NoUnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Keeps the UnderlineSpan type but clears the underline flag on the paint, so the text it
     * covers is drawn without an underline.
     */
    public static class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Uses fixed character ranges 16 to 20 and 21 to 25, four characters each, for two red,
     * underlined, clickable segments that only show toasts. The source must be at least 25
     * characters long, otherwise setSpan throws IndexOutOfBoundsException.
     */
    public SpannableString getClickableSpan(Context mContext, String source) {
        SpannableString spanString = new SpannableString(source);
        //设置下划线文字
        spanString.setSpan(new UnderlineSpan(), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的单击事件
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(mContext, "《隐私协议》", Toast.LENGTH_SHORT).show();
            }
        }, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置下划线文字 第二组
        spanString.setSpan(new UnderlineSpan(), 21, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的单击事件
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(mContext, "隐私政策", Toast.LENGTH_SHORT).show();
            }
        }, 21, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 21, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }
}
