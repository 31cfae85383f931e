/*
 * Links a third-party account to a phone number. The user asks for an SMS code, then sends the
 * phone number, password and code as a bind request. If the bind succeeds, the same phone number
 * and password are used to log in straight away. The third-party identity comes from the launching
 * Intent in initData. The language index, read from preferences in initView, picks the labels and
 * every toast and countdown text. getYZM starts the shared TimeCount only after the server accepts
 * a code request. A successful login fills spUtils, calls CySDKUtil.ssLogin, closes this screen
 * and UserLoginActivity.instance, and posts a LoginEvent.
 */
package com.calbedor.xzw.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.LoginBean;
import com.calbedor.xzw.bean.ThirdLoginBean;
import com.calbedor.xzw.bean.YanZhengBean;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.CySDKUtil;
import com.calbedor.xzw.utils.Utils;
import com.calbedor.xzw.utils.WindowUtils;
import com.calbedor.xzw.view.ClearEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * ButterKnife binds the annotated views to the layout named by getLayoutId. The RxJava callbacks
 * below run on the main thread and update those views and the spUtils store directly.
 */
public class ThirdBindphoneActivity extends BaseActivity {


    @BindView(R.id.et_phone_number_bind)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_psw_bind)
    ClearEditText etPsw;
    @BindView(R.id.btn_register_bind)
    Button btnRegister;
    @BindView(R.id.iv_pwd_visible_bind)
    ImageView ivPwdVisible;
    @BindView(R.id.main_title_back_bind)
    ImageView mainTitleBack;
    @BindView(R.id.bt_getyanzhengma_bind)
    Button btGetyanzhengma;
    @BindView(R.id.et_duanxin_number_bind)
    ClearEditText etDuanxinNumber;
    /**
     * Language index read from the "language" preference, default 0. Values -1 through 4 select a
     * text set; any other value leaves the layout's own text and shows no localized toasts.
     */
    private int language;
    @BindView(R.id.textView6_bind)
    TextView textView6;

    /**
     * Third-party account data copied from the Intent extras in initData and sent unchanged in the
     * bind request; getStringExtra gives null for any extra the caller did not pass.
     */
    private String thirduid;
    private String identifiertype;
    private String nickname;
    private String picurl;
    /**
     * Fixed to "xzwapp" in initData and used only by the bind request; the login request passes
     * its own literal instead.
     */
    private String appname;
    private String pin;
    /**
     * Base64 of the trimmed password, set in doRegister and saved under "passwd" when the bind
     * succeeds.
     */
    private String psw;
    private String phone;
    private String os;
    private static final String TAG = "mainbind";
    /**
     * Whether the password field shows plain text; it starts false and flips on every tap of the
     * eye icon.
     */
    boolean pwdIsVisible = false;
    @BindView(R.id.iv_yzm_visible)
    ImageView ivYzm;
    @BindView(R.id.et_yzm)
    ClearEditText etYzm;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_bindphone;
    }

    @Override
    protected void initView() {
        // isReadingMode comes from BaseActivity; when it is set, the whole window is drawn at half
        // alpha.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, .5f);
        }

        // Sixty-second countdown with one tick per second. It is built here, but only getYZM
        // starts it, after a successful code request.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        // StrictMode runs only in debuggable builds. Disk and network access on this thread is
        // just logged, while the VM policy's penaltyDeath kills the process when a leaked SQLite
        // object or closable is found.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
        // The index picks a resource for each label, and that resource is the single argument to
        // the common_replace format string. -1 and 0 use the unprefixed resources; 1 to 4 use the
        // en_, tbt_, de_ and fr_ sets. The code hint always uses login_yanzhengma_replace.
        language = spUtils.getInt("language", 0);
        if (language == -1) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.register_replace)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.sign_up_now_replace)));
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.get_verification_code_replace)));
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.sms_verification_code_replace)));
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.please_enter_your_password_replace)));
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.phone_number_replace)));
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }
        if (language == 0) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.register_replace)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.sign_up_now_replace)));
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.get_verification_code_replace)));
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.sms_verification_code_replace)));
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.please_enter_your_password_replace)));
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.phone_number_replace)));
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }
        if (language == 1) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_register_replace)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_sign_up_now_replace)));
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_get_verification_code_replace)));
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_sms_verification_code_replace)));
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_please_enter_your_password_replace)));
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_phone_number_replace)));
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }
        if (language == 2) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_register_replace)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_sign_up_now_replace)));
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_get_verification_code_replace)));
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_sms_verification_code_replace)));
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_please_enter_your_password_replace)));
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_phone_number_replace)));
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }
        if (language == 3) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_register_replace)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_sign_up_now_replace)));
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_get_verification_code_replace)));
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_sms_verification_code_replace)));
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_please_enter_your_password_replace)));
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_phone_number_replace)));
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }
        if (language == 4) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_register_replace)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_sign_up_now_replace)));
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_get_verification_code_replace)));
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_sms_verification_code_replace)));
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_please_enter_your_password_replace)));
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_phone_number_replace)));
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.login_yanzhengma_replace)));
        }
    }

    @Override
    protected void initData() {
        // Only these four values come from the caller; os and appname are constants filled in here
        // so the bind request always has them.
        Intent intent = getIntent();
        os = "android";
        identifiertype = intent.getStringExtra("identifiertype");
        thirduid = intent.getStringExtra("thirduid");
        nickname = intent.getStringExtra("nickname");
        picurl = intent.getStringExtra("picurl");
        appname = "xzwapp";

    }

    /**
     * ButterKnife routes clicks on the listed ids here, and the switch on the view id picks the
     * action.
     */
    @OnClick({R.id.bt_getyanzhengma_bind, R.id.btn_register_bind, R.id.iv_pwd_visible_bind, R.id.iv_yzm_visible, R.id.main_title_back_bind, R.id.et_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_getyanzhengma_bind:
                //判断用户填入的手机号格式是否正确,正确后发送验证码
                getYZM();

                break;
            case R.id.btn_register_bind:
                // Registering does no local validation first; the fields go to the server as
                // typed.
                doRegister();
                break;
            case R.id.iv_pwd_visible_bind:
                // Visible mode uses TYPE_TEXT_VARIATION_VISIBLE_PASSWORD so characters show, and
                // hidden mode uses TYPE_TEXT_VARIATION_PASSWORD to mask them. The eye icon is
                // swapped to match.
                pwdIsVisible = !pwdIsVisible;
                if (pwdIsVisible) {
                    ivPwdVisible.setImageResource(R.mipmap.login_yan);
                    etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ivPwdVisible.setImageResource(R.mipmap.login_yan_close);

                    etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }

                // Puts the caret after the last character once the input type has changed, so
                // typing carries on at the end.
                etPsw.setSelection(etPsw.getText().toString().length());
                break;
            case R.id.main_title_back_bind:
                // Back only closes this screen; a timer that is still running is cancelled in
                // onDestroy.
                finish();
                break;
        }
    }

    /**
     * Sends the bind request with the Intent data, the typed phone number, the SMS code and the
     * Base64 password. A "success" code stores the returned token and password, shows a toast and
     * then calls goToLogin. Any other code only shows a failure toast.
     */
    private void doRegister() {


        //将密码进行Base64编码
        psw = EncodeUtils.base64Encode2String(etPsw.getText().toString().trim().getBytes());
        // The phone number and code are read without trimming, unlike the password.
        phone = etPhoneNumber.getText().toString();
        pin = etDuanxinNumber.getText().toString();
        // The request runs on the io scheduler and results come back on the main thread. Each
        // Disposable is handed to addDisposable in onSubscribe.
        HttpMethods.getInstanceCenter().info.bindPhone(os, thirduid, identifiertype, appname, phone, picurl, psw, pin, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ThirdLoginBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull ThirdLoginBean registerBean) {

                        if (registerBean.getCode().equals("success")) {
                            // goToLogin overwrites this token and password when the login
                            // succeeds; if the login fails, these values stay.
                            spUtils.put("token", registerBean.getData().getToken());
                            spUtils.put("passwd", psw);
                            // For -1 or an index above 4 no success toast is shown, but goToLogin
                            // still runs.
                            if (language == 0) {
                                ToastUtils.showShort("注册成功");

                            } else if (language == 1) {
                                ToastUtils.showShort("successful registration");
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f60\u0f42\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Registrierung erfolgreich");

                            } else if (language == 4) {
                                ToastUtils.showShort("Compte créé");
                            }

                            goToLogin();
                        } else {
                            // Only index 0 gets the Chinese failure text; every other index,
                            // including -1, gets the English one.
                            ToastUtils.showShort(language == 0 ? "注册失败" : "Registration failed");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Observer declares no dispose(), so this calls the activity's method. No
                        // message is shown and the screen stays open.
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs in with the phone number and password just bound, reading both fields again rather than
     * reusing the stored psw. A non-success code does nothing, so the user stays on this screen.
     */
    private void goToLogin() {
        //密码进行Base64编码, 同时另传密码的MD5值
        String password = etPsw.getText().toString().trim();
        // passwd is worked out the same way as psw in doRegister, from the trimmed text, so the
        // stored "passwd" keeps the same form.
        String passwd = EncodeUtils.base64Encode2String(password.getBytes());
        String md5Psw = Utils.md5(password);
        String phoneNum = etPhoneNumber.getText().toString();
        // The login request passes the literal "tibetapp", not the appname field used for binding.
        HttpMethods.getInstanceCenter().info.doLogin(passwd, md5Psw, phoneNum,
                "tibetapp")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LoginBean loginBean) {
                        if (loginBean.getCode().equals("success")) {
                            //将登录成功后的用户信息存入SharedPreferences中
                            spUtils.put("nickname", loginBean.getData().getNickname());
                            spUtils.put("constactphone", loginBean.getData().getContactsphone());
                            spUtils.put("headportrait", loginBean.getData().getHeadportrait());
                            // uid, token and passwd replace the values doRegister saved, so later
                            // screens read the login session.
                            spUtils.put("uid", loginBean.getData().getUid());
                            spUtils.put("token", loginBean.getData().getToken());
                            spUtils.put("passwd", passwd);
                            //登录畅言
                            CySDKUtil.ssLogin(activity, loginBean.getData().getUid() + "", loginBean.getData().getNickname(), loginBean.getData().getHeadportrait());
                            // Closes this screen and, through the static
                            // UserLoginActivity.instance, the login screen behind it. It then
                            // posts a LoginEvent carrying the LoginBean on the default EventBus
                            // for subscribers.
                            finish();
                            UserLoginActivity.instance.finish();
                            EventBus.getDefault().post(new LoginEvent(loginBean));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared countdown: initView creates it, getYZM starts it and onDestroy cancels it and clears
     * the reference.
     */
    private ThirdBindphoneActivity.TimeCount time;

    /**
     * Checks the phone number with RegexUtils.isMobileExact, then asks the server for a code with
     * the purpose string "binding". An invalid number shows a toast in the current language and
     * returns without sending a request.
     */
    private void getYZM() {

        String phoneNumber = etPhoneNumber.getText().toString();
        // An empty string fails both checks, so it gets the same toast as a malformed number.
        if (phoneNumber.isEmpty() || !RegexUtils.isMobileExact(phoneNumber)) {
            if (language == 0) {
                ToastUtils.showShort("请输入正确的手机号");
            } else if (language == 1) {
                ToastUtils.showShort("Please enter the correct cell phone number");
            } else if (language == 2) {
                ToastUtils.showShort("\u0f41\u0f0b\u0f54\u0f62\u0f0b\u0f68\u0f44\u0f0b\u0f42\u0fb2\u0f44\u0f66\u0f0b\u0f66\u0f58\u0f0b\u0f42\u0f66\u0f44\u0f0b\u0f68\u0f44\u0f0b\u0f61\u0f44\u0f0b\u0f51\u0f42\u0f0b\u0f54\u0f0b\u0f60\u0f47\u0f74\u0f42\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d");
            } else if (language == 3) {
                ToastUtils.showShort("Bitte richtige Handynummer oder Passwort eingeben");
            } else if (language == 4) {
                ToastUtils.showShort("Saisissez votre numéro téléphone");
            }
            return;
        }
        HttpMethods.getInstanceCenter().info.getYanZhengMa(phoneNumber, "binding")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull YanZhengBean yanZhengBean) {
                        // The whole response is logged under the "mainbind" tag before its code is
                        // checked.
                        Log.e(TAG, "onNext: " + yanZhengBean.toString());
                        if (yanZhengBean.getCode().equals("success")) {
                            // The countdown starts only when the server answers "success". Any
                            // other code shows no toast and leaves the button enabled for another
                            // try.
                            time.start();
                            if (language == 0) {
                                ToastUtils.showShort("验证码发送成功");

                            } else if (language == 1) {
                                ToastUtils.showShort("Verification code sent successfully");
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f62\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f50\u0f74\u0f56\u0f0b\u0f66\u0f7c\u0f44\u0f0b\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Verifizierungscode erfolgreich versandt");

                            } else if (language == 4) {
                                ToastUtils.showShort("Mot de passe réinitialisé");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parsing failures arrive here. The error is logged and a
                        // failure toast is shown in the current language, and the countdown is not
                        // started.
                        dispose();
                        Log.e(TAG, "发送验证码失败: " + e.toString());
                        if (language == 0) {
                            ToastUtils.showShort("验证码发送失败");

                        } else if (language == 1) {
                            ToastUtils.showShort("Verification code sent failed");
                        } else if (language == 2) {
                            ToastUtils.showShort("\u0f62\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0d");
                        } else if (language == 3) {
                            ToastUtils.showShort("Versand des Verifizierungscode gescheitert");

                        } else if (language == 4) {
                            ToastUtils.showShort("Echec d’envoi de SMS de vérification");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending onTick or onFinish calls once the activity is gone, and
        // clearing the field makes the cancel run only once.
        super.onDestroy();
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    /**
     * An inner class, so its callbacks can read btGetyanzhengma and language from the activity.
     * Both callbacks do nothing when the button reference is null.
     */
    @SuppressLint("NewApi")
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Makes the code button clickable again and shows retry text. For an index outside 0 to 4
         * the text is left as it was, but the button is still re-enabled.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            if (btGetyanzhengma != null) {
                if (language == 0) {
                    btGetyanzhengma.setText("重新获取验证码");

                } else if (language == 1) {
                    btGetyanzhengma.setText("Retrieve captcha");
                } else if (language == 2) {
                    btGetyanzhengma.setText("\u0f61\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f62\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f68\u0f44\u0f0b\u0f60\u0f50\u0f7c\u0f56\u0f0b\u0f54\u0f0d");
                } else if (language == 3) {
                    btGetyanzhengma.setText("Erneuter Erhalt des Verifizierungscodes");

                } else if (language == 4) {
                    btGetyanzhengma.setText("Renvoi. SMS vérif");
                }
                btGetyanzhengma.setClickable(true);
            }
        }

        /**
         * Called about once a second with the time left. Integer division by 1000 drops the
         * fraction, so 42,700 ms shows as 42. Each tick sets the button unclickable again, which
         * keeps it locked for the whole countdown.
         */
        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Logs the null check together with the language index each second, to show whether
            // the view is still bound while counting.
            Log.e(TAG, "onTick:  " + (btGetyanzhengma == null) + language);
            if (btGetyanzhengma != null) {
                btGetyanzhengma.setClickable(false);
                if (language == 0) {
                    btGetyanzhengma.setText(millisUntilFinished / 1000 + "秒后可重新发送");
                } else if (language == 1) {
                    btGetyanzhengma.setText("Send again after " + millisUntilFinished / 1000 + " seconds");
                } else if (language == 2) {
                    btGetyanzhengma.setText(" \u0f66\u0f90\u0f62\u0f0b\u0f46" + millisUntilFinished / 1000 + "\u0f42\u0f72\u0f0b\u0f62\u0f97\u0f7a\u0f66\u0f0b\u0f66\u0f74\u0f0b\u0f61\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f46\u0f7c\u0f42");
                } else if (language == 3) {
                    // For index 3 the seconds number is added after the text instead of inside it.
                    btGetyanzhengma.setText("Erneuter Versand nach  Sekunde" + millisUntilFinished / 1000);
                } else if (language == 4) {
                    btGetyanzhengma.setText("Renvoi. SMS vérif. dans" + millisUntilFinished / 1000 + "sec");
                }
            }
        }
    }
}
