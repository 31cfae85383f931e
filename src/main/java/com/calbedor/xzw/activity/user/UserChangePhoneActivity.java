/*
 * Lets the user change the contact phone number kept in SPUtils. initView pre-fills etUsername
 * with the stored number, and the code button asks the server to send a verification code.
 * Confirming starts a chain of callbacks: checkName validates the number, then asks the server
 * whether it repeats an existing one; a "success" reply calls doRename, and a "success" reply
 * there stores the number, posts a ChangePhoneEvent and closes. Every request puts its Disposable
 * into one shared CompositeDisposable. Any request error clears it, and onDestroy clears it too.
 */
package com.calbedor.xzw.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.YanZhengBean;
import com.calbedor.xzw.event.ChangePhoneEvent;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.view.ClearEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends Activity directly, so it sets up its own ButterKnife binding, SPUtils instance,
 * StrictMode policies and disposable bookkeeping.
 */
@Deprecated
public class UserChangePhoneActivity extends Activity {
    private static final String TAG = "main";
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_yanzhengma)
    ClearEditText etYanzhengma;
    @BindView(R.id.bt_getyanzhengma)
    Button btGetyanzhengma;
    /**
     * addDisposable creates this lazily and dispose sets it back to null, so it is null until the
     * first request and after any error; one instance holds all pending requests of this screen.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * token, language and phone are all read once in initView; token is sent only with resetPhone.
     */
    private String token;
    private Unbinder unBinder;
    private int language;
    private String phone;
    public SPUtils spUtils;
    @BindView(R.id.et_user_new_phone)
    ClearEditText etUserNewPhone;

    /**
     * Drives the cooldown on the code button: every tick keeps the button unclickable and shows
     * the whole seconds left, and finishing restores the text and clickability. Both callbacks
     * check the field for null because unbind sets it to null while the timer may still be
     * running.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        public void onTick(long millisUntilFinished) {
            if(btGetyanzhengma!=null){
                btGetyanzhengma.setClickable(false);
                // Integer division truncates, so with 59,500 ms left the label reads 59 and with
                // 900 ms left it reads 0.
                btGetyanzhengma.setText(millisUntilFinished / 1000 + "秒后可重新发送");
            }
        }

        public void onFinish() {
            if(btGetyanzhengma!=null){
            btGetyanzhengma.setText("重新获取验证码");
            btGetyanzhengma.setClickable(true);}
        }
    }

    private TimeCount time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
        setContentView(getLayoutId());
        // One timer serves the whole screen: 60,000 ms in 1,000 ms steps, so the label counts down
        // for about a minute; calling start again restarts the same countdown.
        time = new TimeCount(1000 * 60, 1000);
        // Disk and network use on the main thread and leaked SQLite or closeable objects are only
        // logged; penaltyLog does not stop the app, and these policies apply process-wide.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork() .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder() .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects() .penaltyLog() .build());
        // Must follow setContentView so the views exist, and precede initView, which writes into
        // them; onDestroy releases the Unbinder.
        unBinder= ButterKnife.bind(this);
        spUtils = SPUtils.getInstance();
        initView();
    }

    /**
     * The language value picks the header strings, each passed through the common_replace format:
     * -1 and 0 both use the unprefixed resources, 1 uses the en_ ones, and any other value keeps
     * the layout's own texts.
     */
    protected void initView() {
        language = spUtils.getInt("language", 0);
        token = spUtils.getString("token");
        phone = spUtils.getString("constactphone");
        if (language == -1) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_cancle)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.input_phone)));
        }
        if (language == 0) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_cancle)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.input_phone)));
        }
        if (language == 1) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_cancle)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_input_phone)));
        }
        // The stored number fills etUsername, which is the field that checkName validates and
        // doRename sends.
        etUsername.setText(phone);
    }


    /**
     * Calls resetPhone with the token, the number, the typed code and a fixed tag, and always
     * toasts the server message. Only a "success" code writes the number under the key initView
     * reads, posts it to EventBus subscribers and finishes. Any other code leaves the screen open
     * for another try.
     */
    private void doRename() {
        // The number is read once before the request, so the value stored and posted after the
        // reply is exactly the one sent, even if the field is edited meanwhile.
        String newPhone = etUsername.getText().toString();
        HttpMethods.getInstanceCenter().info.resetPhone(token, newPhone, etYanzhengma.getText().toString(), "tibetapp")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(YanZhengBean bean) {
                        ToastUtils.showShort(bean.getMsg());
                        if (bean.getCode().equals("success")) {
                            spUtils.put("constactphone", newPhone);
                            EventBus.getDefault().post(new ChangePhoneEvent(newPhone));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: 修改" + e.toString());
                        // Disposing here also cancels any other request of this screen still in
                        // flight; the next addDisposable starts a new container.
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The cooldown starts before the request goes out, so the button locks for the full minute
     * whether or not the send succeeds. The request carries the number in etUsername and a fixed
     * type string, and only the server message is shown.
     */
    private void getYZM() {
        time.start();
        HttpMethods.getInstanceCenter().info.getYanZhengMa(etUsername.getText().toString(), "binding")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(YanZhengBean bean) {
                        ToastUtils.showShort(bean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "发送验证码失败: " + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    protected int getLayoutId() {
        return R.layout.activity_change_userphone;

    }


    /**
     * These clicks arrive through the listeners that UserChangePhoneActivity_ViewBinding sets up.
     */
    @OnClick({R.id.tv_cancle,  R.id.tv_ok, R.id.bt_getyanzhengma})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;

            case R.id.tv_ok:
                checkName();
                break;
            case R.id.bt_getyanzhengma:
                getYZM();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure: empty text, then
     * RegexUtils.isMobileExact, then the server repeat check. For example, "12345" fails the regex
     * with no request sent. doRename is reached only when the server answers "success".
     */
    private void checkName() {
        if (etUsername.getText().toString().isEmpty()) {
            ToastUtils.showShort("手机号不能为空");
        } else if (!RegexUtils.isMobileExact((etUsername.getText().toString()))) {
            ToastUtils.showShort("请输入正确的手机号");
        } else {
            HttpMethods.getInstanceCenter().info.getIfRepetPhone(etUsername.getText().toString(), "android")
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
                                doRename();
                            } else {
                                ToastUtils.showShort("手机号重复，请重新输入");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "onError: 检查" + e.toString());
                            // An error here stops the chain before doRename and clears all tracked
                            // requests.
                            dispose();
                        }

                        @Override
                        public void onComplete() {

                        }


                    });
        }
    }

    /**
     * Recreates the container when it is null, so requests started after an error or an earlier
     * dispose are still tracked.
     */
    public void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * Nulling the field after disposing matters: a disposed CompositeDisposable immediately
     * disposes anything added later, which would cancel every new request.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }


    /**
     * Pending requests are cancelled, so their callbacks cannot run after destruction.
     * Unbinder.EMPTY is skipped because it has nothing to release.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
    }
}
