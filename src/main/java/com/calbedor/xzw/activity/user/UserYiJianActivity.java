/*
 * Shows a feedback screen where a user types an opinion and sends it. initView reads the saved
 * language code and token, fills the title, hints, labels and send button with strings for that
 * language, and wires the back and send buttons through onViewClicked. Pressing send runs
 * doFeedBack, which requires at least 10 typed characters, posts the text with the stored token on
 * an IO thread and handles the reply on the main thread. The language field, set once in initView,
 * also picks the toast text in every later branch. initView also sets StrictMode policies on the
 * main thread and, in debuggable builds, on the VM.
 */
package com.calbedor.xzw.activity.user;

import android.content.pm.ApplicationInfo;
import android.os.StrictMode;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.YanZhengBean;
import com.calbedor.xzw.databinding.UserActivityYiJianBinding;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.WindowUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 意见反馈界面
 */
public class UserYiJianActivity extends BaseActivity<UserActivityYiJianBinding> {
    /**
     * Language code read in initView, 0 when none is stored. -1 and 0 select the same unprefixed
     * strings, and 1 to 4 select the en_, tbt_, de_ and fr_ sets. Any other value leaves the
     * layout's own text in place and shows no toasts.
     */
    private int language;
    /**
     * Token read once in initView and passed as the first argument of every feedBack request.
     */
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_yi_jian;
    }

    /**
     * Nothing to load here; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // isReadingMode comes from the base class; when it is set, WindowUtils is asked to apply
        // alpha 0.5 to this activity.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        //这段代码会在响应StrictMode的时候,在日志中打印出一些堆栈,以便于开发者进行定位和修复问题。
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        // In debuggable builds the VM policy ends with penaltyDeath, so a leaked SQLite cursor or
        // unclosed Closable anywhere in the process kills the app, not just this screen. The thread
        // policy above only logs. Both policies stay in force after this activity finishes.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
        // Both values must be read before the label blocks below and before any click, since
        // doFeedBack reads language for each toast and token for each request. A missing language
        // key yields 0.
        language = spUtils.getInt("language", 0);
        token = spUtils.getString("token");
        // Codes -1 and 0 fill the same six views with the same strings. In every block each
        // resource string is inserted into the common_replace format before it is set.
        if (language == -1) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.opinions_name)));
            binding.etYijian.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.questions_and_opinions_prompt)));
            binding.etPhone.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.contact_number_prompt)));
            binding.btnCallBack.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.send)));
            binding.questionsOpinions.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.questions_and_opinions)));
            binding.contactNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.contact_number)));
        }
        if (language == 0) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.opinions_name)));
            binding.etYijian.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.questions_and_opinions_prompt)));
            binding.etPhone.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.contact_number_prompt)));
            binding.btnCallBack.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.send)));
            binding.questionsOpinions.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.questions_and_opinions)));
            binding.contactNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.contact_number)));
        }
        // Codes 1 to 4 differ only in the resource prefix (en_, tbt_, de_, fr_). The six views and
        // their order match, so a new label has to be added to every block to stay consistent.
        if (language == 1) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_opinions_name)));
            binding.etYijian.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_questions_and_opinions_prompt)));
            binding.etPhone.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_contact_number_prompt)));
            binding.btnCallBack.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_send)));
            binding.questionsOpinions.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_questions_and_opinions)));
            binding.contactNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_contact_number)));
        }
        if (language == 2) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_opinions_name)));
            binding.etYijian.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_questions_and_opinions_prompt)));
            binding.etPhone.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_contact_number_prompt)));
            binding.btnCallBack.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_send)));
            binding.questionsOpinions.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_questions_and_opinions)));
            binding.contactNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_contact_number)));
        }
        if (language == 3) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_opinions_name)));
            binding.etYijian.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_questions_and_opinions_prompt)));
            binding.etPhone.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_contact_number_prompt)));
            binding.btnCallBack.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_send)));
            binding.questionsOpinions.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_questions_and_opinions)));
            binding.contactNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_contact_number)));
        }
        if (language == 4) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_opinions_name)));
            binding.etYijian.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_questions_and_opinions_prompt)));
            binding.etPhone.setHint(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_contact_number_prompt)));
            binding.btnCallBack.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_send)));
            binding.questionsOpinions.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_questions_and_opinions)));
            binding.contactNumber.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_contact_number)));

        }
        // Attaches both click listeners only after the labels are set.
        onViewClicked();
    }

    /**
     * Attaches the back button's listener; initView calls it.
     */
    public void onViewClicked() {
        // Back closes the screen without sending anything.
        binding.mainTitleBack.setOnClickListener(view -> {
            finish();
        });
        // Each tap runs doFeedBack again and reads the current text of etYijian at that moment.
        binding.btnCallBack.setOnClickListener(view -> {
            doFeedBack();
        });
    }

    /**
     * 意见反馈
     */
    private void doFeedBack() {
        // The text must have at least 10 characters as String.length counts them (UTF-16 units,
        // not words). For example, 9 characters go to the else branch, which only shows a prompt
        // and sends nothing.
        if (!binding.etYijian.getText().toString().isEmpty() && binding.etYijian.getText().toString().length() >= 10) {
            // Sends the token, the constant "1" and the text. subscribeOn moves the network call
            // to the IO scheduler, and observeOn brings the callbacks back to the main thread,
            // where the toasts and finish run.
            HttpMethods.getInstanceCenter().info.feedBack(token, "1", binding.etYijian.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<YanZhengBean>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // Hands the subscription to the base class's addDisposable.
                    addDisposable(d);
                }

                @Override
                public void onNext(YanZhengBean MessageBean) {
                    // Only a code equal to "success" counts. Any other code shows nothing and
                    // leaves the screen open, so the user can send again.
                    if (MessageBean.getCode().equals("success")) {
                        if (language == 0) {
                            ToastUtils.showShort("意见反馈成功");
                        } else if (language == 1) {
                            ToastUtils.showShort("Successful feedback");
                        } else if (language == 2) {
                            ToastUtils.showShort("བསམ་འཆར་ལྡོག་འདྲེན་གྲུབ་འབྲས་ཐོབ་པའི་ངང་།");
                        } else if (language == 3) {
                            ToastUtils.showShort("Feedback - Erfolg");
                        } else if (language == 4) {
                            ToastUtils.showShort("Succès de l 'opinion");
                        }

                        // Closes the screen after the toast. For a code outside 0 to 4, such as
                        // -1, no toast appears but the screen still closes.
                        finish();
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // Calls dispose() first, then shows the failure toast for the current
                    // language. The screen stays open for another try.
                    dispose();
                    if (language == 0) {
                        ToastUtils.showShort("意见反馈失败");
                    } else if (language == 1) {
                        ToastUtils.showShort("Failure of feedback");
                    } else if (language == 2) {
                        ToastUtils.showShort("བསམ་འཆར་ལྡོག་འདྲེན་ཕམ་ཉེས་བྱུང་བ་རེད་།");
                    } else if (language == 3) {
                        ToastUtils.showShort("Feedback - scheitern");
                    } else if (language == 4) {
                        ToastUtils.showShort("échec de l 'opinion");
                    }
                    // The toast carries no detail, so the exception's text is logged under tag
                    // main4.
                    Log.e("main4", "onError: " + e.toString());
                }

                // Nothing to do on completion; all reply handling is in onNext.
                @Override
                public void onComplete() {

                }
            });
        } else {
            // Too-short or empty text only shows a prompt in the current language. No request is
            // sent, and code -1 shows no prompt at all.
            if (language == 0) {
                ToastUtils.showShort("请填写10个字以上的问题描述");
            } else if (language == 1) {
                ToastUtils.showShort("Please fill in a question description with more than 10 words");
            } else if (language == 2) {
                ToastUtils.showShort("ཡི་གེ10ཡན་གྱི་དྲི་བ་ཞིག་འདོན་རོགས།");
            } else if (language == 3) {
                ToastUtils.showShort("Beschreiben Sie das Problem mit mehreren Wörtern");
            } else if (language == 4) {
                ToastUtils.showShort("Posez votre question en utilisant plus de 10 mots");
            }

        }

    }
}
