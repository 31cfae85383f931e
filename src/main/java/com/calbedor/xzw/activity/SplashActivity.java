/*
 * Runs the launch screen: it fetches a remote flag into the "isBlackMode" preference, loads a
 * launcher image into the splash view, and keeps the user at a privacy dialog until they agree.
 * Agreeing stores "yinsi", initializes sharing and calls enter(). On the first run enter() shows
 * an in-layout language picker; on later runs it opens MainActivity after a 3-second delay. The
 * delayed launch and the picker finish this activity and open MainActivity, while cancelling the
 * dialog finishes it without opening anything. The preference keys "yinsi", "first_enter" and
 * "language" carry state between launches and choose the dialog's texts.
 */
package com.calbedor.xzw.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.calbedor.xzw.MainActivity;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.BlackModeBean;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.ActivitySplashBinding;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, and
     * the delayed launch Runnable runs there.
     */
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds before MainActivity opens on a non-first launch: 3000 ms is 3 seconds.
     */
    private int totalTime = 3000;
    /**
     * Built lazily by showYinSi and reused, so a second call only re-shows the same dialog; the
     * click listeners in getView act on this field.
     */
    private Dialog dialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }



    @Override
    protected void initView() {
        // The request runs alongside the rest of startup and only writes a preference, so nothing
        // in this method waits for it.
        getIsBlackMode();
        // "yinsi" is written only by the agree button, so until the user agrees every launch shows
        // the dialog again.
        boolean yinsi = spUtils.getBoolean("yinsi", false);
        if (!yinsi) {
            showYinSi();
        } else {
            enter();
        }
    }

    /**
     * The server's isBlackWhiteEnable maps to "1" only when it equals "1" exactly; any other
     * value, including null, stores "0", and a failed request also stores "0".
     */
    private void getIsBlackMode() {
        HttpMethods.getInstance()
                .info.getIsBlackModeShow("http://config.news.example/isblack.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlackModeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BlackModeBean bean) {
                        String isBlackWhiteEnable = bean.isBlackWhiteEnable;
                        if ("1".equals(isBlackWhiteEnable)) {
                            spUtils.put("isBlackMode", "1");
                        } else {
                            spUtils.put("isBlackMode", "0");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        spUtils.put("isBlackMode", "0");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 如果语言还没选，先选择语言；如果已选，进入MainActivity
     */
    private void enter() {
        // The default true makes the first call after install take the picker branch; the flag is
        // cleared before the picker is built, so the picker appears once even if the user leaves
        // without choosing.
        boolean firstEnter = spUtils.getBoolean("first_enter", true);
        if (firstEnter) {
            spUtils.put("first_enter", false);
            initLanguage();
        } else {
            // On later launches the splash stays for totalTime before the switch to MainActivity.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Finishing first takes the splash off the back stack, so Back from
                    // MainActivity does not return here.
                    finish();
                    ActivityUtils.startActivity(MainActivity.class);
                }
            }, totalTime);
        }
    }

    /**
     * 隐私
     */
    private void showYinSi() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.style_dialog);
            dialog.setContentView(getView());
            // Back and outside taps cannot cancel the dialog, so onCancel runs only after the
            // cancel button calls dialog.cancel(), and then the activity finishes.
            dialog.setCancelable(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.show();
            Window window = dialog.getWindow();
            // Window settings are applied to the dialog's window after show().
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialog_animation);
            window.getDecorView().setPadding(10, 0, 10, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width is the screen width minus 40 px (a 1080 px screen gives 1040), and the height
            // wraps the content.
            attributes.width = ScreenUtils.getScreenWidth() - 40;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 隐私对话框 view
     *
     * @return View
     */
    private View getView() {
        // This holds the index stored by initLanguage and defaults to 0 when unset. Because the
        // dialog comes before the picker, the first run lands here with 0. The values -1 and 0 use
        // the same strings, and any value outside -1..4 leaves the layout's own texts.
        int language = spUtils.getInt("language", 0);
        View view = View.inflate(this, R.layout.layout_yinsi, null);
        TextView dialog_tv_yinsi = view.findViewById(R.id.dialog_tv_yinsi);
        TextView dialog_yinsi_title = view.findViewById(R.id.dialog_yinsi_title);
        Button dialog_cancle = view.findViewById(R.id.dialog_cancle);
        Button dialog_agree = view.findViewById(R.id.dialog_agree);

        if (language == -1) {
            // Each text is passed as the single argument to the common_replace format string
            // before it is set.
            String stringYinSi = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.yinsi_zhegce));
            dialog_tv_yinsi.setText(stringYinSi);
            String stringTitle = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.yinsi_title));
            dialog_yinsi_title.setText(stringTitle);
            String stringCancel = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_cancle));
            dialog_cancle.setText(stringCancel);
            String stringAgree = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_agree));
            dialog_agree.setText(stringAgree);
        }
        if (language == 0) {
            String stringYinSi = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.yinsi_zhegce));
            dialog_tv_yinsi.setText(stringYinSi);
            String stringTitle = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.yinsi_title));
            dialog_yinsi_title.setText(stringTitle);
            String stringCancel = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_cancle));
            dialog_cancle.setText(stringCancel);
            String stringAgree = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_agree));
            dialog_agree.setText(stringAgree);
        }
        if (language == 1) {
            String stringYinSi = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_yinsi_zhegce));
            dialog_tv_yinsi.setText(stringYinSi);
            String stringTitle = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_yinsi_title));
            dialog_yinsi_title.setText(stringTitle);
            String stringCancel = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_cancle));
            dialog_cancle.setText(stringCancel);
            String stringAgree = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_agree));
            dialog_agree.setText(stringAgree);
        }
        if (language == 2) {
            String stringYinSi = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_yinsi_zhegce));
            dialog_tv_yinsi.setText(stringYinSi);
            String stringTitle = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_yinsi_title));
            dialog_yinsi_title.setText(stringTitle);
            String stringCancel = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_cancle));
            dialog_cancle.setText(stringCancel);
            String stringAgree = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_agree));
            dialog_agree.setText(stringAgree);
        }
        if (language == 3) {
            String stringYinSi = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_yinsi_zhegce));
            dialog_tv_yinsi.setText(stringYinSi);
            String stringTitle = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_yinsi_title));
            dialog_yinsi_title.setText(stringTitle);
            String stringCancel = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_cancle));
            dialog_cancle.setText(stringCancel);
            String stringAgree = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_agree));
            dialog_agree.setText(stringAgree);
        }
        if (language == 4) {

            String stringYinSi = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_yinsi_zhegce));
            dialog_tv_yinsi.setText(stringYinSi);
            String stringTitle = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_yinsi_title));
            dialog_yinsi_title.setText(stringTitle);
            String stringCancel = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_cancle));
            dialog_cancle.setText(stringCancel);
            String stringAgree = String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_agree));
            dialog_agree.setText(stringAgree);
        }

        // Makes link spans inside the policy text respond to taps.
        dialog_tv_yinsi.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreement is saved before anything else, so later launches skip the dialog even
                // if the next steps fail.
                spUtils.put("yinsi", true);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // In this class sharing is initialized only after the agree tap.
                Utils.initShareSDK(SplashActivity.this);

                // From here the flow is the same as for a returning user who had already agreed.
                enter();
            }
        });

        dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    // cancel() is used rather than dismiss() so that the OnCancelListener runs and
                    // finishes the activity; dismiss alone would leave the splash open with no
                    // dialog.
                    dialog.cancel();
                }
            }
        });
        return view;
    }


    /**
     * 语言选择
     */
    private void initLanguage() {
        // The array order sets the stored index: 0 chinese, 1 en_english, 2 tbt_tibetan, 3
        // de_german, 4 fr_french.
        int[] languages = {R.string.chinese, R.string.en_english, R.string.tbt_tibetan, R.string.de_german, R.string.fr_french};
        LinearLayout linearLayout = new LinearLayout(this);
        for (int i = 0; i < languages.length; i++) {
            TextView languageTV = new TextView(this);
            languageTV.setWidth(SizeUtils.dp2px(100));
            languageTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            languageTV.setTextSize(SizeUtils.dp2px(6));
            languageTV.setTextColor(getResources().getColor(android.R.color.white));
            languageTV.setBackground(getResources().getDrawable(R.drawable.corner_shape_white));
            languageTV.setText(getResources().getString(languages[i]));
            languageTV.setGravity(Gravity.CENTER);
            languageTV.setPadding(10, 10, 10, 10);
            // The loop counter changes on each pass, so each listener captures its own copy of it.
            int finalI = i;
            languageTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the third button stores 2. MainActivity then opens at once, with no
                    // 3-second delay.
                    spUtils.put("language", finalI);
                    finish();
                    ActivityUtils.startActivity(MainActivity.class);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 20, 20, 20);
            languageTV.setLayoutParams(params);
            linearLayout.addView(languageTV);
        }
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(params1);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The vertical button column is added on top of the existing splash layout and centred in
        // rlParent.
        binding.rlParent.addView(linearLayout,params1);
    }

    @Override
    protected void initData() {
        // Starts the launcher image request; if it fails, the layout's default image stays in
        // place.
        requestPics();
    }

    /**
     * 获取启动页图片
     */
    private void requestPics() {
        HttpMethods.getInstance()
                .info.getLauncher("http://app.news.example/qdt/documents.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsListBean newsListBean) {
                        // Only the first list entry and its first image are used; an entry with no
                        // images, or no entries at all, leaves the default splash view.
                        List<NewsListBean.ListDatasBean> listDatas = newsListBean.getList_datas();
                        if (listDatas == null || listDatas.isEmpty()) {
                            return;
                        }
                        NewsListBean.ListDatasBean listDatasBean = listDatas.get(0);
                        List<String> cimgs = listDatasBean.getCimgs();
                        if (cimgs != null && cimgs.size() > 0) {
                            // The response can arrive after the activity has finished, for example
                            // after the 3-second switch or a language tap, so the image load is
                            // skipped in that case.
                            if (!isDestroyed()) {
                                GlideImgManager.loadImage2(SplashActivity.this, cimgs.get(0), binding.ivSplash);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only logged, and the default splash image stays.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
