/*
 * Lets a logged-in user change the password. initView localizes the header, hints and button text
 * from the stored language value, and the submit button runs doResetPsw. doResetPsw checks the
 * three inputs locally and Base64-encodes them. It then sends them with the stored token to
 * updatePasswd. A "success" reply shows a confirmation, stores the encoded new password under
 * "passwd" and closes the screen. spUtils, isReadingMode, addDisposable and dispose are inherited
 * from BaseActivity; nothing here shows which failures the user sees.
 */
package com.calbedor.xzw.activity.user;

import android.content.pm.ApplicationInfo;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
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

public class UserChangePswActivity extends BaseActivity {
    private static final String TAG = "main";
    @BindView(R.id.tv_usual_activity_head)
    TextView tvUsualActivityHead;
    @BindView(R.id.cet_old_password)
    ClearEditText cetOldPassword;
    @BindView(R.id.cet_new_password)
    ClearEditText cetNewPassword;
    @BindView(R.id.cet_new_password_angin)
    ClearEditText cetNewPasswordAngin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Read in initView; language also selects the toast texts in doResetPsw.
     */
    private String token;
    private int language;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_psd;
    }

    /**
     * Five string sets are chosen by language: -1 and 0 share the unprefixed resources, and 1 to 4
     * use the en_, tbt_, de_ and fr_ ones. Each string goes through the common_replace format. Any
     * other value leaves the layout texts unchanged.
     */
    @Override
    protected void initView() {
        // In reading mode, 0.5f is passed to WindowUtils.setAlpha for this activity.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        // StrictMode is set only in debuggable builds. Thread violations are only logged, but
        // leaked SQLite or closeable objects also end the process through penaltyDeath.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects().penaltyLog().penaltyDeath().build());
        }
        token = spUtils.getString( "token");
        language = spUtils.getInt( "language", 0);
        if (language == -1) {
            tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw)));
            cetOldPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw_input_psw)));
            cetNewPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw_input_new_psw)));
            cetNewPasswordAngin.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw_input_agaig)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw_submit)));
        }
        if (language == 0) {
            tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw)));
            cetOldPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw_input_psw)));
            cetNewPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw_input_new_psw)));
            cetNewPasswordAngin.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw_input_agaig)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.change_psw_submit)));
        }
        if (language == 1) {
            tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.en_change_psw)));
            cetOldPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.en_change_psw_input_psw)));
            cetNewPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.en_change_psw_input_new_psw)));
            cetNewPasswordAngin.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.en_change_psw_input_agaig)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.en_change_psw_submit)));
        }
        if (language == 2) {
            tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.tbt_change_psw)));
            cetOldPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.tbt_change_psw_input_psw)));
            cetNewPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.tbt_change_psw_input_new_psw)));
            cetNewPasswordAngin.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.tbt_change_psw_input_agaig)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.tbt_change_psw_submit)));
        }
        if (language == 3) {
            tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.de_change_psw)));
            cetOldPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.de_change_psw_input_psw)));
            cetNewPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.de_change_psw_input_new_psw)));
            cetNewPasswordAngin.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.de_change_psw_input_agaig)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.de_change_psw_submit)));
        }
        if (language == 4) {
            tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.fr_change_psw)));
            cetOldPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.fr_change_psw_input_psw)));
            cetNewPassword.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.fr_change_psw_input_new_psw)));
            cetNewPasswordAngin.setHint(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.fr_change_psw_input_agaig)));
            btnRegister.setText(String.format(getResources().getString(R.string.common_replace),
                    getResources().getString(R.string.fr_change_psw_submit)));
        }
    }

    /**
     * Nothing to load; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * main_title_back has no bound field, only this click binding.
     */
    @OnClick({R.id.main_title_back, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_title_back:
                finish();
                break;
            case R.id.btn_register:
                doResetPsw();
                break;
            default:
                break;
        }
    }

    /**
     * All rules fold into one flag, so any failure gives the same toast. Old "abc123" with new
     * "abcdef" typed twice passes. New "abc12" fails on length 5. A new password equal to the old
     * one fails even at a valid length. Two new entries that differ fail, and so does any empty
     * field.
     */
    private void doResetPsw() {
        String oldPassword = cetOldPassword.getText().toString();
        String newPassword = cetNewPassword.getText().toString();
        String newPasswordAgain = cetNewPasswordAngin.getText().toString();
        boolean isTrue = !oldPassword.isEmpty()
                && !newPassword.isEmpty()
                && !newPasswordAgain.isEmpty()
                && !oldPassword.equals(newPassword)
                && newPassword.equals(newPasswordAgain)
                && newPassword.length() >= 6
                && newPassword.length() <= 20;
        if (isTrue) {
            // Each value is the Base64 text of the string's bytes in the platform default charset;
            // for example, "abc123" becomes "YWJjMTIz".
            final String oldPasswordMd5 = EncodeUtils.base64Encode2String(oldPassword.getBytes());
            final String newPasswordMd5 = EncodeUtils.base64Encode2String(newPassword.getBytes());
            final String newPasswordAginMd5 = EncodeUtils.base64Encode2String(newPasswordAgain.getBytes());
            // The repeated new password is sent as well, so the server receives both entries even
            // though they already matched locally.
            HttpMethods.getInstanceCenter().info.updatePasswd(token, oldPasswordMd5, newPasswordMd5, newPasswordAginMd5)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<YanZhengBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(YanZhengBean yanZhengBean) {
                            // Only a "success" code acts; any other code leaves the screen open
                            // and shows nothing.
                            if (yanZhengBean.getCode().equals("success")) {
                                // A language of -1 gets no toast here but still stores the
                                // password and finishes.
                                if (language == 0) {
                                    ToastUtils.showShort("密码修改成功");
                                } else if (language == 1) {
                                    ToastUtils.showShort("Successful password modification");
                                } else if (language == 2) {
                                    ToastUtils.showShort("\u0f42\u0f66\u0f44\u0f0b\u0f68\u0f44\u0f0b\u0f56\u0f66\u0f92\u0fb1\u0f74\u0f62\u0f0b\u0f56\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0d");
                                } else if (language == 3) {
                                    ToastUtils.showShort("Erfolgreich Passwort geändert");
                                } else if (language == 4) {
                                    ToastUtils.showShort("Modification du mot de passe réussie");
                                }
                                // What is stored is the encoded string sent to the server, not the
                                // typed text.
                                spUtils.put("passwd", newPasswordMd5);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are not shown to the user; they only clear every tracked
                            // request through the inherited dispose.
                            dispose();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Uses the same language mapping as the success toasts, so -1 or any other unlisted
            // value fails silently.
            if (language == 0) {
                ToastUtils.showShort("密码6位到20位，且两次新密码一致");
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
}
