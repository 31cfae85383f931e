/*
 * Shows an about page and opens two web pages in a bottom dialog. The header and text fields are
 * filled from string resources chosen by a stored language code. initView reads "language" from
 * spUtils, sets the texts, and then attaches the click listeners through onClick. Both links share
 * one Dialog and one WebView, which are created on the first tap; later taps reuse them and only
 * load the new URL. The activity's resume, pause and destroy callbacks are passed on to that
 * WebView once it exists.
 */
package com.calbedor.xzw.activity.user;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.databinding.ActivityAboutBinding;
import com.calbedor.xzw.utils.WindowUtils;

public class UserAboutActivity extends BaseActivity<ActivityAboutBinding> {

    /**
     * Values -1 and 0 select the default strings, and 1 to 4 select the en_, tbt_, de_ and fr_
     * prefixed strings. Any other value leaves the texts defined in the layout.
     */
    private int language;
    /**
     * Both dialog and mWebView are created once and shared by both links; null means no link has
     * been opened yet.
     */
    private Dialog dialog = null;
    WebView mWebView = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    protected void initView() {
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        // 0 is the fallback when nothing is stored, so a missing setting shows the default
        // strings.
        language = spUtils.getInt("language", 0);
        // The -1 and 0 branches set identical texts, and since the codes cannot match at the same
        // time, only one of these blocks runs. For example, language 3 fills every field from the
        // de_ strings.
        if(language == -1){
            // Each field gets the chosen string inserted through the common_replace format;
            // bigName and smallName both receive the same description string.
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_us)));
            binding.bigName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_app_desc)));
            binding.smallName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_app_desc)));
            binding.email.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_email)));
            binding.weibo.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_weibo)));
        }if (language == 0) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_us)));
            binding.bigName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_app_desc)));
            binding.smallName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_app_desc)));
            binding.email.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_email)));
            binding.weibo.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.about_weibo)));
        }
        if (language == 1) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_about_us)));
            binding.bigName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_about_app_desc)));
            binding.smallName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_about_app_desc)));
            binding.email.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_about_email)));
            binding.weibo.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_about_weibo)));
        }
        if (language == 2) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_about_us)));
            binding.bigName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_about_app_desc)));
            binding.smallName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_about_app_desc)));
            binding.email.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_about_email)));
            binding.weibo.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_about_weibo)));
        }
        if (language == 3) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_about_us)));
            binding.bigName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_about_app_desc)));
            binding.smallName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_about_app_desc)));
            binding.email.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_about_email)));
            binding.weibo.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_about_weibo)));
        }
        if (language == 4) {
            binding.tvUsualActivityHead.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_about_us)));
            binding.bigName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_about_app_desc)));
            binding.smallName.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_about_app_desc)));
            binding.email.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_about_email)));
            binding.weibo.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_about_weibo)));
        }

        // The listeners are attached after the texts are set, once the binding from BaseActivity
        // is available.
        onClick();
    }

    @Override
    protected void initData() {
    }


    /**
     * Connects back to finish() and connects tvYinsi and tvUserYinsi to showYinSi, each with its
     * own page URL.
     */
    public void onClick() {

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.tvYinsi.setOnClickListener(view -> {
            showYinSi("http://app.tibet.cn/zc/202001/t20200119_6738152.html");
        });

        binding.tvUserYinsi.setOnClickListener(view -> {
            showYinSi("http://app.tibet.cn/zc/202001/t20200119_6738153.html");
        });

    }




    /*显示隐私政策*/
    private void showYinSi(String url) {
        // On the first call the dialog is built around the WebView from getView, which loads url
        // itself. The dialog is then shown and its window docked at the bottom with the dialog
        // animation, no decor padding, full width and content height.
        if (dialog == null) {

            dialog = new Dialog(this, R.style.style_dialog);
            dialog.setContentView(getView(url));
            dialog.show();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // 代码设置动画
            window.setWindowAnimations(R.style.dialog_animation);
            // 在代码设置dialog的内边距
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Together with the zero decor padding, MATCH_PARENT lets the sheet span the screen
            // from edge to edge.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置dialog的宽度为当前手机屏幕的宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } else {

            // On later calls the existing dialog is reused. If it is hidden, it is shown again and
            // the WebView loads the requested URL; if it is already showing, the tap does nothing.
            if (!dialog.isShowing()) {
                dialog.show();
                mWebView.loadUrl(url);

            }
        }
    }


    /**
     * The WebView is created and loads url only on the first call; on later calls the url argument
     * is ignored and the same view is returned.
     */
    private View getView(String url) {
        if (mWebView == null) {
            mWebView = new WebView(activity);
            mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            //支持页面放大、缩小功能
            mWebView.getSettings().setSupportZoom(true);
            // 参见文档描述 此属性用于Javascript在访问本地存储空间时，是否采用DOM
            mWebView.getSettings().setDomStorageEnabled(true);
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setDisplayZoomControls(false);
            // WebView能够自动缩放其内容正确显示在新WebView的宽度和高度上
            mWebView.getSettings().setLoadWithOverviewMode(true);
            //不显示水平滚动条
            mWebView.setHorizontalScrollBarEnabled(false);
            //不显示垂直滚动条
            mWebView.setVerticalScrollBarEnabled(false);
            //打开JavaScript支持
            mWebView.getSettings().setJavaScriptEnabled(true);
            // LOAD_DEFAULT uses cached content while it is valid and otherwise fetches the page
            // from the network.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            // A wide viewport combined with overview mode lets pages laid out for a wider screen
            // shrink to fit the dialog's width.
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.loadUrl(url);


        }
        return mWebView;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView exists only after a link has been tapped, which is why each lifecycle
        // callback checks it for null.
        if (mWebView != null) {
            // destroy releases the WebView's resources; after this it must not be used again.
            mWebView.destroy();
        }

        }


    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Pairs with onPause below, so the page resumes the work that was paused when the
            // activity left the foreground.
            mWebView.onResume();
        }
        }


    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Pauses the page's processing, such as animations, while the activity is not in the
            // foreground.
            mWebView.onPause();
        }

    }


}
