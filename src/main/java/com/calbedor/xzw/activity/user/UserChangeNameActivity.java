/*
 * Lets the signed-in user change their nickname: onCreate sets the layout, installs logging
 * StrictMode policies and binds the views, then initView loads the stored session values and
 * labels the screen in the chosen language. Confirming runs a two-step network chain: it first
 * asks the server whether the name is taken and, only on a success code, submits the change, while
 * cancelling just finishes. Both requests run on the io scheduler and report on the main thread.
 * Their subscriptions share one lazily created CompositeDisposable, which is disposed on any error
 * and in onDestroy. A successful rename updates the stored nickname, refreshes the SDK login and
 * broadcasts a ChangeNameEvent before closing.
 */
package com.calbedor.xzw.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.YanZhengBean;
import com.calbedor.xzw.event.ChangeNameEvent;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.CySDKUtil;
import com.calbedor.xzw.view.ClearEditText;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class UserChangeNameActivity extends Activity {

    private static final String TAG = "main";

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_username)
    ClearEditText etUsername;

    /**
     * Created on the first addDisposable and set back to null by dispose, so it is null whenever
     * no request has started since the last dispose.
     */
    private CompositeDisposable compositeDisposable;
    public SPUtils spUtils;
    /**
     * Read from SPUtils with a default of 0; values 0 to 4 choose the labels and toasts, and -1
     * gets the same labels as 0.
     */
    private int language;
    /**
     * Session values cached once in initView; token is sent with both requests, and passwd only
     * with the update.
     */
    private String token, passwd, name;
    private int uid;
    private String headPortrait;
    private Unbinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//注意此处放在setContentView之前
        setContentView(getLayoutId());
        // Logs, without crashing, disk reads, disk writes and network access on the main thread;
        // the requests below run on the io scheduler, so their network access is off the main
        // thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        // A leaked SQLite object or an unclosed Closeable is logged, as in the thread policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
        // Binding must follow setContentView, since the generated binding searches the decor view
        // and fails on a missing id.
        unBinder = ButterKnife.bind(this);
        // Must run before initView, which reads every cached value from it.
        spUtils = SPUtils.getInstance();
        initView();
    }

    protected void initView() {
        // Because the default is 0, a missing key shows the language 0 labels.
        language = spUtils.getInt("language", 0);
        token = spUtils.getString("token");
        passwd = spUtils.getString("passwd");
        name = spUtils.getString("nickname");
        uid = spUtils.getInt("uid");
        headPortrait = spUtils.getString("headportrait");

        // Each branch wraps the chosen string in the common_replace format; a language value
        // outside -1 to 4 matches none and leaves the layout's own text.
        if (language == -1) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_cancle)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_title)));
        }
        if (language == 0) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_cancle)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_title)));
        }
        if (language == 1) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_cancle)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_title)));
        }
        if (language == 2) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_title)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_title)));
        }
        if (language == 3) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_title)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_title)));
        }
        if (language == 4) {
            tvCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_title)));
            tvOk.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_ok)));
            tvTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_title)));
        }
        //将原来的昵称填入输入框
        etUsername.setText(name);
    }

    /**
     * The binding routes only these two ids here, so the switch needs no default.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_ok:
                checkName();
                break;
        }
    }


    /**
     * 检查昵称不为空且未被占用，通过后再修改
     */
    private void checkName() {
        // isEmpty rejects only a zero-length name; a name of spaces, for example "  ", goes on to
        // the server check.
        if (etUsername.getText().toString().isEmpty()) {
            // Toasts exist for 0 to 4 only; for any other language, -1 included, the method
            // returns without a message.
            if (language == 0)
                ToastUtils.showShort("用户名不能为空");
            else if (language == 1)
                ToastUtils.showShort("User name cannot be empty");
            else if (language == 2)
                ToastUtils.showShort("\u0f56\u0f40\u0f7c\u0f63\u0f0b\u0f58\u0f41\u0f53\u0f0b\u0f42\u0fb1\u0f72\u0f0b \u0f58\u0f72\u0f44\u0f0b\u0f66\u0f9f\u0f7c\u0f44\u0f0b\u0f58\u0f72\u0f0b\u0f46\u0f7c\u0f42\u0f0b\u0f0d");
            else if (language == 3)
                ToastUtils.showShort("Der benutzername Darf nicht Leer sein");
            else if (language == 4)
                ToastUtils.showShort("Le nom d 'utilisateur ne peut pas être vide");
            return;
        }

        // The check response drives the rest: a success code starts doRename, any other code shows
        // the duplicate toast, and nothing is submitted on error.
        HttpMethods.getInstanceCenter().info
                .ifRepetNickName(etUsername.getText().toString(), token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel a pending check when
                        // the screen closes.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(YanZhengBean loginBean) {
                        // Compares the code exactly, so only the literal "success" counts as a
                        // free name.
                        if ((loginBean.getCode()).equals("success")) {
                            //检查无重复用户名，可修改
                            doRename();
                        } else {
                            if (language == 0)
                                ToastUtils.showShort("用户名重复，请重新输入");
                            else if (language == 1)
                                ToastUtils.showShort("User name duplicate please re-enter");
                            else if (language == 2)
                                ToastUtils.showShort("\u0f56\u0f40\u0f7c\u0f63\u0f0b\u0f58\u0f41\u0f53\u0f0b\u0f42\u0fb1\u0f72\u0f0b \u0f58\u0f72\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f5f\u0fb3\u0f7c\u0f66\u0f0b\u0f54\u0f66\u0f0b\u0f61\u0f44\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f56\u0fb3\u0f74\u0f42\u0f66\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0b\u0f0d");
                            else if (language == 3)
                                ToastUtils.showShort("Die benutzernamen bitte wieder");
                            else if (language == 4)
                                ToastUtils.showShort("Repetition Resaisissez - vous");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // dispose() drops the composite, so a later request from this screen
                        // starts a new one and still runs.
                        Log.e(TAG, "onError: 检查" + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 提交新昵称，成功后保存并通知界面
     */
    private void doRename() {
        // Sends the field's current text together with the token and the stored password.
        HttpMethods.getInstanceCenter().info
                .updateNickName(token, passwd, etUsername.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(YanZhengBean loginBean) {
                        // On success the order is toast, save to SPUtils, refresh the SDK login,
                        // post the event, finish, so the stored nickname already holds the new
                        // value when the event goes out; otherwise the server's msg is shown
                        // unchanged, whatever the language.
                        if ((loginBean.getCode()).equals("success")) {
                            //修改昵称成功
                            if (language == 0)
                                ToastUtils.showShort("修改昵称成功");
                            else if (language == 1)
                                ToastUtils.showShort("Successful modification of nicknames");
                            else if (language == 2)
                                ToastUtils.showShort("\u0f58\u0f72\u0f44\u0f0b\u0f63\u0f0b\u0f56\u0f5f\u0f7c\u0f0b\u0f56\u0f45\u0f7c\u0f66\u0f0b\u0f62\u0f92\u0fb1\u0f56\u0f0b\u0f0d");
                            else if (language == 3)
                                ToastUtils.showShort("Veränderung \"erfolgreich");
                            else if (language == 4)
                                ToastUtils.showShort("Changement de surnom");

                            //修改成功 填入sp方便查看
                            spUtils.put("nickname", etUsername.getText().toString());
                            // uid + "" turns the stored int into text, so 42 becomes "42"; the
                            // stored head portrait is passed unchanged.
                            CySDKUtil.ssLogin(UserChangeNameActivity.this, uid + "", etUsername.getText().toString(), headPortrait);
                            //通知界面修改
                            EventBus.getDefault().post(new ChangeNameEvent(etUsername.getText().toString()));
                            finish();
                        } else {
                            //修改昵称失败
                            ToastUtils.showShort(loginBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged; the user sees no toast when the update request itself
                        // fails.
                        Log.e(TAG, "onError: 修改" + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lazily creates the container, so after dispose a new subscription joins a fresh, live
     * composite instead of one that would cancel it at once.
     */
    public void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * Does nothing when no composite exists, so calls from both onError and onDestroy do not fail.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending check or update so its callbacks do not run after the views are
        // unbound.
        dispose();
        // Skips the EMPTY placeholder ButterKnife returns when no binding exists, and nulls the
        // field so a repeated call never reaches the binding's unbind, which throws the second
        // time.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    /**
     * onCreate reads this to choose the layout, so a subclass can override it to supply another.
     */
    protected int getLayoutId() {
        return R.layout.activity_change_username;
    }
}
