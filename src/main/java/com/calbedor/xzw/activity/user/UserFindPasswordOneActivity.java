/*
 * Runs a password-reset screen: the user enters a phone number, requests an SMS code, then submits
 * that code with a new password. initView sets StrictMode, reads a stored language code, fills
 * labels and hints to match, and builds a 60-second countdown. onViewClicked sends taps to getYZM,
 * resetPsw, the visibility toggle or finish. Both requests run on an io thread, report back on the
 * main thread and pick their toasts by language. While the countdown runs it owns the code button:
 * it disables the button, shows the seconds left, and re-enables it in onFinish.
 */
package com.calbedor.xzw.activity.user;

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
import com.calbedor.xzw.bean.YanZhengBean;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.WindowUtils;
import com.calbedor.xzw.view.ClearEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserFindPasswordOneActivity extends BaseActivity {
    private static final String TAG = "main";
    @BindView(R.id.main_title_back)
    ImageView mainTitleBack;
    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_duanxin_number)
    ClearEditText etDuanxinNumber;
    @BindView(R.id.bt_getyanzhengma)
    Button btGetyanzhengma;
    @BindView(R.id.et_psw)
    ClearEditText etPsw;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Built once in initView and started by each accepted getYZM, so initView must run before any
     * tap reaches getYZM.
     */
    private TimeCount time;
    /**
     * Read from preferences in initView. Every label, hint, toast and countdown text branches on
     * it: codes -1 and 0 share label strings, while toasts and countdown text handle only 0 to 4.
     */
    private int language;
    @BindView(R.id.iv_pwd_visible)
    ImageView iv_pwd_visible;
    /**
     * Starts false to match a hidden password, and flips on each tap of iv_pwd_visible.
     */
    boolean pwdIsVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_reg;
    }

    /**
     * Nothing is loaded up front; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }

        // Sets the StrictMode thread policy for the main thread every time this screen is built.
        // Disk reads, disk writes and network calls made on that thread are logged, not blocked.
        // The requests below run on Schedulers.io, so they do not trip it.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // The VM policy applies to the whole process and reports SQLite and Closeable objects that
        // are dropped without being closed.
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog();
        // In debuggable builds a VM violation also kills the process. Non-debuggable builds only
        // log.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            vmPolicyBuilder.penaltyDeath();
        }
        StrictMode.setVmPolicy(vmPolicyBuilder.build());

        // Defaults to 0 when nothing is stored. Each block below formats common_replace with one
        // per-language resource per view, so the layout of the text comes from common_replace and
        // the words from the language resource.
        language = spUtils.getInt("language", 0);
        // Code -1 uses the same resources as code 0. A code outside -1 to 4 matches no block and
        // leaves the layout's own text.
        if (language==-1){
            //textView6
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.retrieve_password_replace)));

            //btnRegister
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.submit_replace)));

            //btGetyanzhengma
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.get_verification_code_replace)));

            //etDuanxinNumber
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.sms_verification_code_replace)));

            //etPsw
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.please_enter_your_password_replace)));

            //etPhoneNumber
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.phone_number_replace)));
        }
        if (language==0){
            //textView6
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.retrieve_password_replace)));

            //btnRegister
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.submit_replace)));

            //btGetyanzhengma
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.get_verification_code_replace)));

            //etDuanxinNumber
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.sms_verification_code_replace)));

            //etPsw
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.please_enter_your_password_replace)));

            //etPhoneNumber
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.phone_number_replace)));
        }
        // Code 1 uses the en_ resources. Codes 3, 4 and 2 below use the de_, fr_ and tbt_
        // resources. The checks are exclusive, so their order does not matter.
        if (language==1){
            //textView6
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_retrieve_password_replace)));

            //btnRegister
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_submit_replace)));

            //btGetyanzhengma
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_get_verification_code_replace)));

            //etDuanxinNumber
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_sms_verification_code_replace)));

            //etPsw
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_please_enter_your_password_replace)));

            //etPhoneNumber
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.en_phone_number_replace)));
        }
        if (language==3){
            //textView6
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_retrieve_password_replace)));

            //btnRegister
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_submit_replace)));

            //btGetyanzhengma
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_get_verification_code_replace)));

            //etDuanxinNumber
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_sms_verification_code_replace)));

            //etPsw
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_please_enter_your_password_replace)));

            //etPhoneNumber
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.de_phone_number_replace)));
        }
        if (language==4){
            //textView6
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_retrieve_password_replace)));

            //btnRegister
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_submit_replace)));

            //btGetyanzhengma
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_get_verification_code_replace)));

            //etDuanxinNumber
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_sms_verification_code_replace)));

            //etPsw
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_please_enter_your_password_replace)));

            //etPhoneNumber
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.fr_phone_number_replace)));
        }
        if (language==2){
            //textView6
            textView6.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_retrieve_password_replace)));

            //btnRegister
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_submit_replace)));

            //btGetyanzhengma
            btGetyanzhengma.setText(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_get_verification_code_replace)));

            //etDuanxinNumber
            etDuanxinNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_sms_verification_code_replace)));

            //etPsw
            etPsw.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_please_enter_your_password_replace)));

            //etPhoneNumber
            etPhoneNumber.setHint(String.format(getResources().getString(R.string.common_replace),getResources().getString(R.string.tbt_phone_number_replace)));
        }

        // Created here but not started. A 60000 ms span with a 1000 ms interval gives about one
        // tick a second, so the label counts down from about 60 before onFinish fires.
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.main_title_back, R.id.btn_register, R.id.bt_getyanzhengma, R.id.iv_pwd_visible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_back:
                finish();
                break;
            case R.id.bt_getyanzhengma:
                getYZM();
                break;
            case R.id.btn_register:
                resetPsw();
                break;
            case R.id.iv_pwd_visible:
                // The flag flips first, so the branch below applies the new state: true shows
                // plain text, false masks it.
                pwdIsVisible = !pwdIsVisible;
                if (pwdIsVisible) {
                    iv_pwd_visible.setImageResource(R.mipmap.login_yan);
                    //密码可见
                    this.etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    iv_pwd_visible.setImageResource(R.mipmap.login_yan_close);
                    //密码不可见
                    this.etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text; with "abc" typed it lands at 3.
                etPsw.setSelection(etPsw.getText().toString().length());
                break;
        }
    }

    /**
     * Checks the phone number before anything else. An empty or non-matching number only shows a
     * toast, and neither the timer nor a request starts.
     */
    private void getYZM() {
        String phone = etPhoneNumber.getText().toString();
        if (phone.isEmpty() || !RegexUtils.isMobileExact(phone)) {
            // Toasts cover only codes 0 to 4, so code -1 shows no message here even though its
            // labels match code 0.
            if (language == 0) {
                ToastUtils.showShort("手机号格式不正确");
            } else if (language == 1) {
                ToastUtils.showShort("Incorrect mobile phone number(format)");
            } else if (language == 2) {
                ToastUtils.showShort("\u0f41\u0f0b\u0f54\u0f62\u0f0b\u0f68\u0f44\u0f0b\u0f42\u0fb2\u0f44\u0f66\u0f0b\u0f40\u0fb1\u0f72\u0f0b\u0f62\u0fa3\u0f58\u0f0b\u0f54\u0f0b\u0f61\u0f44\u0f0b\u0f51\u0f42\u0f0b\u0f58\u0f72\u0f53\u0f0d");
            } else if (language == 3) {
                ToastUtils.showShort("Format der Handynummer inkorrekt");
            } else if (language == 4) {
                ToastUtils.showShort("Format No.Tel Incorr");
            }

        } else {
            // The countdown starts before the request is sent, so the button stays locked for the
            // full minute whatever the server answers.
            time.start();
            // Asks for a code with purpose "findPwd". The work runs on an io thread and the
            // callbacks come back on the main thread, where toasts may be shown.
            HttpMethods.getInstanceCenter().info.getYanZhengMa(phone, "findPwd")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(YanZhengBean yanZhengBean) {
                            Log.e(TAG, "onNext: " + yanZhengBean.toString());
                            // Only a code equal to "success" gets a toast. Any other reply is
                            // logged above and otherwise shows nothing, while the countdown keeps
                            // running.
                            if (yanZhengBean.getCode().equals("success")) {
                                if (language == 0) {
                                    ToastUtils.showShort("验证码发送成功");
                                } else if (language == 1) {
                                    ToastUtils.showShort("Verification code sent successfully");
                                } else if (language == 2) {
                                    ToastUtils.showShort("\u0f62\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f50\u0f74\u0f56\u0f0b\u0f66\u0f7c\u0f44\u0f0b\u0f0d");
                                } else if (language == 3) {
                                    ToastUtils.showShort("Verifizierungscode erfolgreich versandt");
                                } else if (language == 4) {
                                    ToastUtils.showShort("SMS vérif. envoyé");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dispose();
                            // A failed request shows a failure toast and logs the error, but the
                            // countdown that already started is left running.
                            if (language == 0) {
                                ToastUtils.showShort("验证码发送失败");
                            } else if (language == 1) {
                                ToastUtils.showShort("Verification code sent failed");
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f62\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Versand des Verifizierungscode gescheitert");
                            } else if (language == 4) {
                                ToastUtils.showShort("Echec envoi SMS vérif");
                            }
                            Log.e(TAG, "发送验证码失败: " + e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends phone, new password and SMS code in one request. Only the password is trimmed, and
     * none of the phone checks from getYZM are applied here.
     */
    private void resetPsw() {
        String psw = etPsw.getText().toString().trim();
        // getBytes uses the platform default charset, and the bytes are Base64 encoded before
        // sending; for example "abc" becomes "YWJj".
        byte[] pswByte = psw.getBytes();
        String pswSecret = EncodeUtils.base64Encode2String(pswByte);
        String yzm = etDuanxinNumber.getText().toString();
        String phone = etPhoneNumber.getText().toString();
        Log.e(TAG, "resetPsw: " + phone);
        HttpMethods.getInstanceCenter().info.findPasswd(phone, pswSecret, yzm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(YanZhengBean yanZhengBean) {
                        Log.e(TAG, "onNext: " + yanZhengBean.toString());

                        // A "success" code shows a toast and closes the screen. Any other code
                        // shows a failure toast and keeps the form as typed, so the user can try
                        // again.
                        if (yanZhengBean.getCode().equals("success")) {
                            if (language == 0) {
                                ToastUtils.showShort("重置密码成功");
                            } else if (language == 1) {
                                ToastUtils.showShort("Password changed successfully");
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f42\u0f66\u0f44\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f66\u0f92\u0fb2\u0f72\u0f42\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Zurücksetzung des Passworts erfolgreich");
                            } else if (language == 4) {
                                ToastUtils.showShort("Mot de passe réinitialisé");
                            }
                            finish();
                        } else {
                            if (language == 0) {
                                ToastUtils.showShort("重置密码失败");
                            } else if (language == 1) {
                                ToastUtils.showShort("Your change is unsuccessful");
                            } else if (language == 2) {
                                ToastUtils.showShort("\u0f42\u0f66\u0f44\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f66\u0f92\u0fb2\u0f72\u0f42\u0f0b\u0f56\u0fb1\u0f7a\u0f51\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0d");
                            } else if (language == 3) {
                                ToastUtils.showShort("Zurücksetzung des Passworts gescheitert");
                            } else if (language == 4) {
                                ToastUtils.showShort("Mot de passe non réinitialisé");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error only disposes. Unlike a non-success reply, it shows no
                        // toast.
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An inner class, so it can reach btGetyanzhengma and language of the enclosing activity, and
     * it holds that activity while it runs.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The timer can still fire after the views are released, so the button is touched only
            // while the field is set.
            if (btGetyanzhengma != null) {
                // Set on every tick rather than once, which keeps the button locked for the whole
                // countdown.
                btGetyanzhengma.setClickable(false);
                if (language == 0) {
                    // Integer division drops the fraction: 59400 ms shows 59, and the last tick
                    // before onFinish shows a small value such as 1.
                    btGetyanzhengma.setText(millisUntilFinished / 1000 + "秒后可重新发送");
                } else if (language == 1) {
                    btGetyanzhengma.setText("Send again after " + millisUntilFinished / 1000 + " seconds");
                } else if (language == 2) {
                    btGetyanzhengma.setText(" \u0f66\u0f90\u0f62\u0f0b\u0f46" + millisUntilFinished / 1000 + "\u0f42\u0f72\u0f0b\u0f62\u0f97\u0f7a\u0f66\u0f0b\u0f66\u0f74\u0f0b\u0f61\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f56\u0f66\u0f90\u0f74\u0f62\u0f0b\u0f46\u0f7c\u0f42");
                } else if (language == 3) {
                    btGetyanzhengma.setText("Erneuter Versand nach  Sekunde" + millisUntilFinished / 1000);
                } else if (language == 4) {
                    btGetyanzhengma.setText("Renvoi. SMS vérif. dans" + millisUntilFinished / 1000 + "sec");
                }
            }

        }

        @Override
        public void onFinish() {

            // Uses the same null guard as onTick, since onFinish fires a minute after start.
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

                // Clickability is restored only after the label is reset, so a new tap restarts
                // both the countdown and a fresh request.
                btGetyanzhengma.setClickable(true);
            }
        }
    }
}
