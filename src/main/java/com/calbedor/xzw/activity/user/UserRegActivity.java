/*
 * Drives the sign-up screen: the user enters a mobile number or email, a password and an SMS code,
 * and a successful sign-up is followed at once by an automatic login. A mobile number goes through
 * a duplicate check, then registration, then login; an email goes straight to registration, then
 * login. Each network call runs on the io scheduler and reports back on the main thread, and its
 * Disposable is handed to the inherited addDisposable. The language index read in initView picks
 * every label and toast. A 60-second countdown locks the get-code button after a code request.
 */
package com.calbedor.xzw.activity.user;

import android.app.ProgressDialog;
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
import com.calbedor.xzw.bean.RegisterBean;
import com.calbedor.xzw.bean.YanZhengBean;
import com.calbedor.xzw.event.LoginEvent;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.CySDKUtil;
import com.calbedor.xzw.utils.Utils;
import com.calbedor.xzw.utils.WindowUtils;
import com.calbedor.xzw.view.ClearEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the state the callbacks share: the progress dialog, the countdown timer, the language
 * index and the password-visibility flag, all set up or read in initView before any click can
 * arrive.
 */
public class UserRegActivity extends BaseActivity {


    @BindView(R.id.main_title_back)
    ImageView mainTitleBack;

    @BindView(R.id.et_phone_number)
    ClearEditText et_phone_number;
    @BindView(R.id.et_psw)
    ClearEditText et_psw;
    @BindView(R.id.iv_yzm_visible)
    ImageView ivYzm;
    @BindView(R.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.et_duanxin_number)
    ClearEditText  et_duanxin_number;
    @BindView(R.id.iv_pwd_visible)
    ImageView iv_pwd_visible;
    @BindView(R.id.bt_getyanzhengma)
    Button bt_getyanzhengma;
    @BindView(R.id.textView6)
    TextView textView6;

    /**
     * Flipped on each tap of the password eye icon; false means the password field starts masked.
     */
    boolean pwdIsVisible = false;

    /**
     * Built once in initView and shown when registration starts; the rejection branches close it
     * again and the successful path finishes the activity.
     */
    private ProgressDialog dialog=null;
    private static final String TAG="main";
    /**
     * Started by getYZM and not otherwise reset, so a second start only happens once the button is
     * clickable again after onFinish.
     */
    private TimeCount time;

    /**
     * Read once from preferences; -1 and 0 share one string set, 1 to 4 each use their own
     * prefixed resources, and every toast below branches on it.
     */
    private int language;


    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_reg;
    }

    @Override
    protected void initView() {
        // isReadingMode is inherited; when set, the window is drawn at half opacity.
        if (isReadingMode){
            WindowUtils.setAlpha(this,0.5f);
        }
        // A 60000 ms span with 1000 ms ticks gives about 60 onTick calls before onFinish.
        time = new TimeCount(60000, 1000);
        dialog=getProgressBar();
        // Makes disk reads, disk writes and network access on the main thread show up as log
        // entries; the VM policy below does the same for leaked SQLite and closable objects.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);

        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog()
                .build();
        StrictMode.setVmPolicy(vmPolicy);

        //读取语言参数
        language = spUtils.getInt("language", 0);
        // Each label is built by String.format with common_replace as the pattern and the
        // language-specific resource as its argument.
        if (language == -1) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.register_replace)));//注册
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.sign_up_now_replace)));//立即注册
            bt_getyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.get_verification_code_replace)));//获取验证码
            et_duanxin_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.sms_verification_code_replace)));//验证码
            et_psw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.please_enter_your_password_replace)));//请输入您的密码
            et_phone_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.phone_number_replace1)));//请输入您的手机号
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.login_yanzhengma_replace)));//图片验证码

        }
        if (language == 0) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.register_replace)));//注册
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.sign_up_now_replace)));//立即注册
            bt_getyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.get_verification_code_replace)));//获取验证码
            et_duanxin_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.sms_verification_code_replace)));//验证码
            et_psw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.please_enter_your_password_replace)));//请输入您的密码
            et_phone_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.phone_number_replace1)));//请输入您的手机号
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.login_yanzhengma_replace)));//图片验证码

        }
        // Same seven views as the branches above; only the resource prefix changes, while the
        // picture-code hint always uses the one login_yanzhengma_replace resource.
        if (language == 1) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_register_replace)));//注册
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_sign_up_now_replace)));//立即注册
            bt_getyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_get_verification_code_replace)));//获取验证码
            et_duanxin_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_sms_verification_code_replace)));//验证码
            et_psw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_please_enter_your_password_replace)));//请输入您的密码
            et_phone_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_phone_number_replace1)));//请输入您的手机号
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.login_yanzhengma_replace)));//图片验证码

        }
        if (language == 2) {
              textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_register_replace)));//注册
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_sign_up_now_replace)));//立即注册
            bt_getyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_get_verification_code_replace)));//获取验证码
              et_duanxin_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_sms_verification_code_replace)));//验证码
            et_psw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_please_enter_your_password_replace)));//请输入您的密码
            et_phone_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_phone_number_replace)));//请输入您的手机号
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.login_yanzhengma_replace)));//图片验证码

        }
        if (language == 3) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_register_replace)));//注册
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_sign_up_now_replace)));//立即注册
            bt_getyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_get_verification_code_replace)));//获取验证码
            et_duanxin_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_sms_verification_code_replace)));//验证码
            et_psw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_please_enter_your_password_replace)));//请输入您的密码
            et_phone_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_phone_number_replace)));//请输入您的手机号
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.login_yanzhengma_replace)));//图片验证码

        }
        if (language == 4) {
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_register_replace)));//注册
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_sign_up_now_replace)));//立即注册
            bt_getyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_get_verification_code_replace)));//获取验证码
            et_duanxin_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_sms_verification_code_replace)));//验证码
            et_psw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_please_enter_your_password_replace)));//请输入您的密码
            et_phone_number.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_phone_number_replace1)));//请输入您的手机号
            etYzm.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.login_yanzhengma_replace)));//图片验证码

        }

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for all five bound views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.bt_getyanzhengma,R.id.main_title_back, R.id.iv_yzm_visible, R.id.iv_pwd_visible ,R.id.btn_register})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.main_title_back:
                finish();
                break;
            case R.id.bt_getyanzhengma:
                String phone = et_phone_number.getText().toString();
                // The code request accepts either an exact mobile-number match or an email
                // address; anything else only shows a toast and no request is sent.
                if (RegexUtils.isMobileExact(phone) || RegexUtils.isEmail(phone)) {
                    getYZM();
                } else {
                    ToastUtils.showShort("手机号或邮箱格式不正确");
                }
                break;
            // The dialog is shown before the input is checked, so the format-failure branch below
            // has to dismiss it again.
            case R.id.btn_register:
                //注册
                if (dialog!=null){
                    dialog.show();
                }
                String phone1 = et_phone_number.getText().toString();
                // A mobile number goes through the duplicate check first; an email skips that
                // check and registers at once.
                if (RegexUtils.isMobileExact(phone1)) {
                    ifRepetPhone();
                    //手机号注册
                } else if(RegexUtils.isEmail(phone1)){
                    doRegister1();
                    //邮箱注册
                }else {
                    dialog.dismiss();
                    ToastUtils.showShort("手机号或邮箱格式不正确");
                }
                break;
            case R.id.iv_yzm_visible:
                getYZMImage();
                break;
            case R.id.iv_pwd_visible:
                // Each tap swaps both the icon and the input type, so the icon always shows the
                // current state.
                pwdIsVisible = !pwdIsVisible;
                if (pwdIsVisible) {
                    iv_pwd_visible.setImageResource(R.mipmap.login_yan);
                    et_psw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    iv_pwd_visible.setImageResource(R.mipmap.login_yan_close);
                    et_psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back after the last
                // character.
                et_psw.setSelection(et_psw.getText().toString().length());
                break;
            default:
                break;
        }
    }


    private void getYZMImage() {

    }


    /**
     * Asks the server whether the typed number may be used; only a "success" code leads on to
     * doRegister, so the three requests run strictly one after another.
     */
    private void ifRepetPhone(){
        HttpMethods.getInstanceCenter().info.getIfRepetPhone(et_phone_number.getText().toString(),"android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(YanZhengBean bean) {
                        if (bean.getCode().equals("success")) {
                            doRegister();
                        } else {
                            // Ends the chain here: the dialog is closed and a message is shown;
                            // for language 0 it is the server's own text, for 1 to 4 a fixed one,
                            // and other values show none.
                            dialog.dismiss();
                            if (language == 0) {
                                ToastUtils.showShort(bean.getMsg());
                            } else if (language == 1) {
                                ToastUtils.showShort("Mobile phone number duplication");//手机号重复
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f41\u0f0b\u0f54\u0f62\u0f0b\u0f68\u0f44\u0f0b\u0f42\u0fb2\u0f44\u0f66\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f5f\u0fb3\u0f7c\u0f66\u0f0b\u0f56\u0fb1\u0f7a\u0f51\u0f0b\u0f40\u0fb1\u0f72\u0f0b \u0f61\u0f72\u0f53\u0f0b\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Nummer wiederholen");//号码
                            } else if (language == 4) {
                                ToastUtils.showShort("Téléphone portable");//手机
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // dispose() resolves to the enclosing activity's method, since Observer
                        // declares none; the failure is also written to the log under the "main"
                        // tag.
                        dispose();
                        Log.e(TAG,"验证手机号失败"+throwable.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * The email path: same fields and flow as doRegister but sent to the doRegister1 endpoint,
     * with the email text passed where the phone goes.
     */
    private void doRegister1(){
        // The trimmed password is Base64-encoded before sending, and that same encoded string is
        // what gets stored under "passwd".
        String passwd = EncodeUtils.base64Encode2String(et_psw.getText().toString().trim().getBytes());
        String phone = et_phone_number.getText().toString();
        String smsCode = et_duanxin_number.getText().toString();
        // Arguments go in the order encoded password, the fixed "1", account text, SMS code.
        HttpMethods.getInstanceCenter().info.doRegister1(passwd, "1",phone,smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        if (registerBean.getCode().equals("success")) {
                            // The registration token is stored now, and the login in goToLogin
                            // stores its own token under the same key afterwards.
                            spUtils.put("token", registerBean.getToken());
                            spUtils.put("passwd",passwd);
                            if (language == 0) {
                                ToastUtils.showShort("注册成功");
                            } else if (language == 1) {
                                ToastUtils.showShort("successful registration");//注册成功
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f60\u0f42\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Registrierung erfolgreich");//注册
                            } else if (language == 4) {
                                ToastUtils.showShort("Compte créé");//注册
                            }
                            // The dialog stays up on success because goToLogin either finishes the
                            // activity or dismisses it on a rejected login.
                            goToLogin();
                        } else {
                            dialog.dismiss();
                            // Language 0 gets the Chinese message; every other index, including
                            // -1, gets the English one.
                            ToastUtils.showShort(language == 0 ? "注册失败" : "Registration failed");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The mobile-number path, reached only after ifRepetPhone gets "success"; the result handling
     * matches doRegister1 step for step.
     */
    private void doRegister(){
        String passwd = EncodeUtils.base64Encode2String(et_psw.getText().toString().trim().getBytes());
        String phone = et_phone_number.getText().toString();
        String smsCode = et_duanxin_number.getText().toString();
        HttpMethods.getInstanceCenter().info.doRegister(passwd, "1",phone,smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RegisterBean registerBean) {
                        if (registerBean.getCode().equals("success")) {
                            spUtils.put("token", registerBean.getToken());
                            spUtils.put("passwd",passwd);
                            if (language == 0) {
                                ToastUtils.showShort("注册成功");
                            } else if (language == 1) {
                                ToastUtils.showShort("successful registration");//注册成功
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f60\u0f42\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f60\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Registrierung erfolgreich");//注册
                            } else if (language == 4) {
                                ToastUtils.showShort("Compte créé");//注册
                            }
                            goToLogin();

                        } else {
                            dialog.dismiss();
                            ToastUtils.showShort(language == 0 ? "注册失败" : "Registration failed");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Logs in with what the user just typed, whichever path registered them; on success it tears
     * down both the register and login screens and announces the login.
     */
    private void goToLogin(){
        String password = et_psw.getText().toString().trim();
                    //注册成功后自动登陆
                    String passwd = EncodeUtils.base64Encode2String(password.getBytes());
                    // The login request carries the password twice: Base64-encoded and as an MD5
                    // hash of the same trimmed text.
                    String md5Password = Utils.md5(password);
                    String phone = et_phone_number.getText().toString();
                    // The account is whatever is in the phone field, so an email registration logs
                    // in with the email.
                    HttpMethods.getInstanceCenter().info.doLogin(passwd, md5Password, phone, "tibetapp")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<LoginBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(LoginBean bean) {
                                    if (bean.getCode().equals("success")) {
                                        //登陆成功!
                                        spUtils.put("nickname", bean.getData().getNickname());
                                        // The contact phone is kept under the key "constactphone";
                                        // readers of these preferences must use that exact
                                        // spelling.
                                        spUtils.put("constactphone", bean.getData().getContactsphone());
                                        spUtils.put("headportrait", bean.getData().getHeadportrait());
                                        spUtils.put("uid", bean.getData().getUid());
                                        spUtils.put("token", bean.getData().getToken());
                                        spUtils.put("passwd", passwd);
                                        // The numeric uid is turned into a string by concatenating
                                        // it with "", and handed to CySDKUtil together with the
                                        // nickname and avatar.
                                        CySDKUtil.ssLogin(activity,bean.getData().getUid()+"",bean.getData().getNickname(),bean.getData().getHeadportrait());
                                        //关闭注册
                                        finish();
                                        //关闭登录
                                        UserLoginActivity.instance.finish();
                                        //通知已登陆成功
                                        EventBus.getDefault().post(new LoginEvent(bean));
                                    } else {
                                        // A rejected login leaves the user on this screen, already
                                        // registered, with the server's message.
                                        dialog.dismiss();
                                        ToastUtils.showShort(bean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    dispose();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
    }

    /**
     * Requests an SMS code for the "register" purpose and starts the resend countdown.
     */
    private void getYZM( ) {
        String phone = et_phone_number.getText().toString();
        // An empty field returns before the timer starts; for language -1 no toast is shown.
        if (phone.isEmpty()) {
            if (language == 0) {
                ToastUtils.showShort("请输入正确的手机号");
            } else if (language == 1) {
                ToastUtils.showShort("Please enter the correct cell phone number");//请输入正确的手机号
            } else if (language == 2) {
                ToastUtils.showShort("\u0f41\u0f0b\u0f54\u0f62\u0f0b\u0f68\u0f44\u0f0b\u0f42\u0fb2\u0f44\u0f66\u0f0b\u0f66\u0f58\u0f0b\u0f42\u0f66\u0f44\u0f0b\u0f68\u0f44\u0f0b\u0f61\u0f44\u0f0b\u0f51\u0f42\u0f0b\u0f54\u0f0b\u0f60\u0f47\u0f74\u0f42\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d");
            } else if (language == 3) {
                ToastUtils.showShort("Bitte richtige Handynummer oder Passwort eingeben");//号码
            } else if (language == 4) {
                ToastUtils.showShort("Saisissez votre numéro téléphone");//手机
            }
            return;
        }
        // The countdown starts before the request is sent, so the button stays locked for the full
        // minute even if sending fails.
        time.start();
        HttpMethods.getInstanceCenter().info.getYanZhengMa(phone,"register")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(YanZhengBean loginResponseBean) {
                        Log.e(TAG, "onNext: " + loginResponseBean.toString());
                        if (loginResponseBean.getCode().equals("success")) {
                            if (language == 0) {
                                ToastUtils.showShort("验证码发送成功");
                            } else if (language == 1) {
                                ToastUtils.showShort("Verification code sent successfully");//验证码发送成功
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f62\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f50\u0f74\u0f56\u0f0b\u0f66\u0f7c\u0f44\u0f0b\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Verifizierungscode erfolgreich versandt");//代码成功
                            } else if (language == 4) {
                                ToastUtils.showShort("Mot de passe réinitialisé");//重置
                            }
                        } else {
                                // Any non-"success" code shows the server's message as is, in
                                // every language.
                                ToastUtils.showShort(loginResponseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is logged, then reported with a message in the chosen language.
                        dispose();
                        Log.e(TAG, "发送验证码失败: " + e.toString());
                        if (language == 0) {
                            ToastUtils.showShort("验证码发送失败");
                        } else if (language == 1) {
                            ToastUtils.showShort("Verification code sent failed");//验证码发送失败
                        } else if (language == 2) {
                            ToastUtils.showShort("\u0f62\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0d");
                        } else if (language == 3) {
                            ToastUtils.showShort("Versand des Verifizierungscode gescheitert");//代码
                        } else if (language == 4) {
                            ToastUtils.showShort("Echec d’envoi de SMS de vérification");//验证
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Spinner-style dialog with no message of its own; being cancelable, the user can close it
     * with the back key while a request is still running.
     */
    private ProgressDialog getProgressBar() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setIndeterminate(false);
        pd.setCancelable(true);
        return pd;
    }

    /**
     * Inner class so the callbacks can reach the get-code button and the language index of the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every change to the button is skipped when the bound view is null.
            if(bt_getyanzhengma != null){
                bt_getyanzhengma.setClickable(false);//设置不能点击
                if (language == 0) {
                    // Whole seconds left come from integer division, e.g. 42700 ms left / 1000 =
                    // 42, shown as the number followed by the resend text.
                    bt_getyanzhengma.setText((millisUntilFinished / 1000)+"秒后可重新发送");//设置倒计时时间
                } else if (language == 1) {
                    bt_getyanzhengma.setText("Send again after " + (millisUntilFinished / 1000)+" seconds");//秒后再发送
                } else if (language == 2) {
                    bt_getyanzhengma.setText(" \u0f66\u0f90\u0f62\u0f0b\u0f46"+(millisUntilFinished / 1000)+"\u0f42\u0f72\u0f0b\u0f62\u0f97\u0f7a\u0f66\u0f0b\u0f66\u0f74\u0f0b\u0f61\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f46\u0f7c\u0f42");
                } else if (language == 3) {
                    bt_getyanzhengma.setText("Erneuter Versand nach  Sekunde" +(millisUntilFinished / 1000));
                } else if (language == 4) {
                    bt_getyanzhengma.setText("Renvoi. SMS vérif. dans" + (millisUntilFinished / 1000)+("sec"));//重新
                }

            }
        }

        @Override
        public void onFinish() {
            if(bt_getyanzhengma != null){
                if (language == 0) {
                    bt_getyanzhengma.setText("重新获取验证码");
                } else if (language == 1) {
                    bt_getyanzhengma.setText("Retrieve captcha");//重新获取验证码
                } else if (language == 2) {
                    bt_getyanzhengma.setText("\u0f61\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f62\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f68\u0f44\u0f0b\u0f60\u0f50\u0f7c\u0f56\u0f0b\u0f54\u0f0d");
                } else if (language == 3) {
                    bt_getyanzhengma.setText("Erneuter Erhalt des Verifizierungscodes");//验证码
                } else if (language == 4) {
                    bt_getyanzhengma.setText("Renvoi. SMS vérif");//重新
                }
                // Clickability comes back only here, after the label has been reset, which ends
                // the lock that onTick set.
                bt_getyanzhengma.setClickable(true);//恢复可点击
            }
        }
    }

}
