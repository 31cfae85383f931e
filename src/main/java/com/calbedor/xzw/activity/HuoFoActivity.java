/*
 * Shows one search page inside an embedded WebView, dimmed when reading mode is on, with a back
 * button that closes the screen. initView sets the fixed start address and wires the back button.
 * initData then configures the WebView's settings, cookies and user agent. It installs a client
 * that keeps links on the news.example host family inside the view and hands all other links to
 * external apps, then loads the address. initData reads url, so it relies on initView having set
 * it first, and onDestroy tears the WebView down before the activity finishes.
 */
package com.calbedor.xzw.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.databinding.ActivityHuofoWebviewBinding;
import com.calbedor.xzw.utils.WindowUtils;

import java.util.Locale;

public class HuoFoActivity extends BaseActivity<ActivityHuofoWebviewBinding> {
    /**
     * The start address: assigned in initView and loaded once at the end of initData.
     */
    private String url;

    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huofo_webview;
    }

    @Override
    protected void initView() {
        // isReadingMode is inherited; when it is set, the whole window is drawn at half opacity.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }

        url = "http://hf.news.example/portal/pubresource/searchMobile.jsp";

        onViewClicked();

    }

    @Override
    protected void initData() {
        // If the layout has no webview, the screen closes at once and none of the settings or
        // loading below run.
        if (binding.webview == null) {
            finish();
            return;
        }
        webSettings = binding.webview.getSettings();

        // 基础设置
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setSupportZoom(true);  //支持缩放
        webSettings.setBuiltInZoomControls(true);   //启用内置缩放装置
        webSettings.setDisplayZoomControls(false);   //不显示缩放按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);  //自适应屏幕

        int sdkInt = Build.VERSION.SDK_INT;
        // On API 26 and later, text autosizing reflows text to the screen width, while older
        // versions keep the NORMAL layout.
        if (sdkInt >= 26) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // 允许混合内容
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Accepting cookies is a process-wide CookieManager setting, but third-party cookies are
        // enabled per WebView, so this instance is passed in.
        cookieManager.setAcceptThirdPartyCookies(binding.webview, true);

        // UA：以设备信息和浏览器标识替换默认值
        webSettings.getUserAgentString();
        // Built from the device's own values: for example, release 13 on a model called X gives
        // "(Linux; Android 13; X)" inside an otherwise fixed Chrome mobile string.
        String userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";
        webSettings.setUserAgentString(userAgent);

        // 移除后台JS接口
        binding.webview.removeJavascriptInterface("searchBoxJavaBridge_");
        // Detaches any objects registered under these three names, so page scripts cannot reach
        // anything through them.
        binding.webview.removeJavascriptInterface("accessibility");
        binding.webview.removeJavascriptInterface("accessibilityTraversal");

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The view is only made visible once a page finishes loading or reports an error,
                // so a blank or partly loaded page is not shown before then.
                binding.webview.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Site links are loaded in this view. Any other link is offered to an external app
                // through ACTION_VIEW. If no app can handle it, the exception is swallowed, and
                // returning true keeps the view from loading it too.
                if (isSiteUrl(url)) {
                    view.loadUrl(url);
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                binding.webview.setVisibility(View.VISIBLE);
            }
        });
        binding.webview.loadUrl(url);
    }

    private static boolean isSiteUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("news.example") || host.endsWith(".news.example");
    }

    public void onViewClicked() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and child views are removed before destroy(), and all of this happens
        // before super.onDestroy().
        if (binding.webview != null) {
            binding.webview.stopLoading();
            binding.webview.removeAllViews();
            binding.webview.destroy();
        }
        super.onDestroy();
    }
}
