/*
 * Shows a news article's web page in a WebView and adds a bottom bar for comments, favourites,
 * likes and sharing. initView reads the article fields from Intent extras and wires the click
 * handlers, and initData then hands the article to NewsDetailZanAndCollect and loads the URL. The
 * favourite and like handlers branch on status fields held statically by NewsDetailZanAndCollect,
 * so that helper and this screen share the article's state. A stored language index from 0 to 4
 * picks every toast text. Share results come back through the UMShareListener methods after
 * onActivityResult forwards them to the share SDK.
 */
package com.calbedor.xzw.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.databinding.ActivityNewsWebviewBinding;
import com.calbedor.xzw.utils.NewsDetailZanAndCollect;
import com.calbedor.xzw.utils.WindowUtils;
import com.calbedor.xzw.view.umeng.UmengSharePopupwindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Acts as its own share listener, so the popup created in initView reports outcomes to onResult,
 * onError and onCancel here.
 */
public class NewsWebviewActivity extends BaseActivity<ActivityNewsWebviewBinding> implements UMShareListener {

    private WebSettings webSettings;

    private UmengSharePopupwindow uShare;
    /**
     * The comment screen receives docId and docUrl, which start empty and are copied from the
     * "docid" and "url" extras in initView.
     */
    private String docId = "";
    private String url;
    private String docUrl = "";
    private String token;
    private String shareContent;
    private String shareImag;
    private String shareTitle;
    private String shareUrl;
    public String articleType;
    public String picture;
    public String detail_type;
    public String source;
    public String listImgType;
    public String title;
    private String publishTime;
    public String columnid;//栏目id
    public String wcmnid;//文章id
    private static final String TAG = "main";
    /**
     * This label goes to NewsDetailZanAndCollect; an index outside 0..4 leaves it empty.
     */
    private String languageStr="";
    /**
     * This index picks the toast text in every handler; an index outside 0..4 matches no branch,
     * so no toast is shown.
     */
    private int language;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_webview;
    }

    @Override
    protected void initView() {

        // isReadingMode comes from BaseActivity; when it is set, the window is dimmed to half
        // opacity.
        if (isReadingMode){
            WindowUtils.setAlpha(this,0.5f);
        }

        // Index 0 is the default when no language was saved.
        language = spUtils.getInt("language", 0);
        if (language == 0) {
            languageStr="中文";
        }else if (language == 1){
            languageStr="英文";
        }else if (language == 2){
            languageStr="藏文";
        }else if (language == 3){
            languageStr="德文";
        }else if (language == 4){
            languageStr="法文";
        }
        // The popup must exist before the share button's handler can call initShareParam on it.
        uShare = new UmengSharePopupwindow(activity);
        uShare.setUMShareListener(this);
        Intent intent = getIntent();
        // This token is used for the initData call; each click handler reads it again, so a login
        // completed in UserLoginActivity is picked up without recreating this screen.
        token = spUtils.getString("token");
        // A missing extra becomes "" instead of null, so the helper call and the share popup
        // always receive strings.
        url = intent.getStringExtra("url") == null ? "" : intent.getStringExtra("url");
        docUrl = url;
        detail_type = intent.getStringExtra("type") == null ? "" : intent.getStringExtra("type");
        picture = intent.getStringExtra("imgurl") == null ? "" : intent.getStringExtra("imgurl");
        // The share fields copy the article fields: the image from "imgurl", the URL from "url",
        // and the title as both share title and share text.
        shareImag = picture;
        // This fixed article type is passed to getNewId for every article shown on this screen.
        articleType = "wangye";
        listImgType = intent.getStringExtra("listImgType") == null ? "" : intent.getStringExtra("listImgType");
        wcmnid = intent.getStringExtra("docid") == null ? "" : intent.getStringExtra("docid");
        docId = wcmnid;
        columnid = intent.getStringExtra("cid") == null ? "" : intent.getStringExtra("cid");
        shareUrl = url;
        source = intent.getStringExtra("source") == null ? "" : intent.getStringExtra("source");
        title = intent.getStringExtra("title") == null ? "" : intent.getStringExtra("title");
        shareTitle = title;
        shareContent = title;
        publishTime = intent.getStringExtra("publishTime") == null ? "" : intent.getStringExtra("publishTime");


        // The handlers read the fields when clicked, so the values set above are current by then.
        onViewClicked();
    }

    @Override
    protected void initData() {
        // The like and favourite icons are passed in so the helper can reflect the article's state
        // on them; the last argument is null on this screen.
        NewsDetailZanAndCollect.getNewId(activity, token, wcmnid, title, picture, url, source, columnid, articleType, shareUrl, listImgType, languageStr, binding.detailBottom.ivDianzan, binding.detailBottom.ivShoucang, publishTime,null);
        if (binding.webview != null) {
            webSettings = binding.webview.getSettings();
            webSettings.setSupportZoom(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSavePassword(false);
            // Pages are always fetched from the network, never served from the WebView cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // File access is turned off, both for the page and for scripts loaded from file URLs.
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            // Removes interface names that older Android WebView builds expose to page script,
            // since JavaScript is enabled above.
            binding.webview.removeJavascriptInterface("searchBoxJavaBridge_");
            binding.webview.removeJavascriptInterface("accessibility");
            binding.webview.removeJavascriptInterface("accessibilityTraversal");
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            Log.e(TAG, "initView: " + url);
            binding.webview.loadUrl(url);
            binding.webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // A finished page makes the WebView visible; if it is already visible, this
                    // changes nothing.
                    if (binding.webview != null) {
                        binding.webview.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded in this same WebView, and returning true stops the
                    // system from handing it to another app.
                    binding.webview.loadUrl(url);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {

        // No WebView teardown happens here; only the base class runs.
        super.onDestroy();
    }

    public void onViewClicked() {
        binding.ivBack.setOnClickListener(v -> finish());

        //进入评论界面
        binding.detailBottom.tvPinglun.setOnClickListener(v -> {
            // The token is read again on each tap so that a login done after this screen opened
            // counts.
            token = spUtils.getString("token");
            if(token.isEmpty()) {
                // With no token, a localized toast is shown and the login screen opens, and the
                // return keeps the comment screen closed.
                if (language == 0) {
                    ToastUtils.showShort("请先登录");
                }else  if (language == 1){
                    ToastUtils.showShort("Please login first");
                }else if (language == 2){
                    ToastUtils.showShort("ཐོ་འཇུག");
                }else if (language == 3){
                    ToastUtils.showShort("Anmelden");
                }else if (language == 4){
                    ToastUtils.showShort("Connectez-vous");
                }
                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }
            // PinglunListActivity reads these extras under the keys "id" and "url".
            Bundle bundle = new Bundle();
            bundle.putString("id", docId);
            bundle.putString("url", docUrl);
            ActivityUtils.startActivity(bundle, activity, PinglunListActivity.class);
        });

        //点击收藏
        binding.detailBottom.ivShoucang.setOnClickListener(v -> {
            // This uses the same token check and login redirect as the comment button.
            token = spUtils.getString("token");
            if(token.isEmpty()) {
                if (language == 0) {
                    ToastUtils.showShort("请先登录");
                }else  if (language == 1){
                    ToastUtils.showShort("Please login first");
                }else if (language == 2){
                    ToastUtils.showShort("ཐོ་འཇུག");
                }else if (language == 3){
                    ToastUtils.showShort("Anmelden");
                }else if (language == 4){
                    ToastUtils.showShort("Connectez-vous");
                }
                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }
            // Status "0" means not yet collected, so a tap collects; any other value cancels the
            // favourite.
            if (NewsDetailZanAndCollect.status.equals("0")) {
                NewsDetailZanAndCollect.collect(activity, binding.detailBottom.ivShoucang, token,languageStr);
            } else {
                NewsDetailZanAndCollect.cancleCollect(activity, binding.detailBottom.ivShoucang, token);
            }
        });

        //点击点赞
        binding.detailBottom.ivDianzan.setOnClickListener(v -> {
            // This uses the same token check and login redirect as the comment button.
            token = spUtils.getString("token");
            if(token.isEmpty()) {
                if (language == 0) {
                    ToastUtils.showShort("请先登录");
                }else  if (language == 1){
                    ToastUtils.showShort("Please login first");
                }else if (language == 2){
                    ToastUtils.showShort("ཐོ་འཇུག");
                }else if (language == 3){
                    ToastUtils.showShort("Anmelden");
                }else if (language == 4){
                    ToastUtils.showShort("Connectez-vous");
                }
                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }
            // The check is written with the constant first, so a null iszan goes to the cancel
            // branch rather than throwing.
            if ("0".equals(NewsDetailZanAndCollect.iszan)) {
                NewsDetailZanAndCollect.zan(binding.detailBottom.ivDianzan, token, null);

            } else {
                NewsDetailZanAndCollect.cancleAgree(binding.detailBottom.ivDianzan, token,null);
            }
        });

        //点击分享
        binding.detailBottom.ivFenxiang.setOnClickListener(v -> {
            // A fallback image URL is used when the article had no "imgurl", so the share card
            // always has an image.
            if (shareImag == null || "".equals(shareImag)) {
                shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
            }
            // The popup is refilled on every tap, so it uses the current share fields.
            uShare.initShareParam(docId, "3", shareTitle, shareContent, shareImag, shareUrl);
            uShare.showPopupwindow();
            // The freshly inflated layout only serves as the anchor for showAtLocation, which
            // places the popup at bottom centre with no offset.
            View rootview = LayoutInflater.from(activity).inflate(R.layout.activity_news_detail, null);
            uShare.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives results from other apps here and then calls the listener methods
        // below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * No feedback is shown when a share starts; only the final outcome produces a toast.
     */
    @Override
    public void onStart(SHARE_MEDIA media) {

    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        // The language index picks the success toast text.
        if (language == 0){
            ToastUtils.showShort("分享成功");
        }else if(language == 1){
            ToastUtils.showShort("sharing done");
        }else if (language == 2){
            ToastUtils.showShort("མཉམ་སྤྱོད་ལེགས་གྲུབ།");
        }else if (language == 3){
            ToastUtils.showShort("Teilen erfolgreich");
        }else if (language == 4){
            ToastUtils.showShort("Partagé");
        }
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        // The language index picks the failure toast text; the throwable is not shown to the user.
        if (language == 0){
            ToastUtils.showShort("分享失败");
        }else if (language == 1){
            ToastUtils.showShort("failed to share");
        }else if (language == 2){
            ToastUtils.showShort("མཉམ་སྤྱོད་ལེགས་གྲུབ་མ་བྱུང་།");
        }else if (language ==3){
            ToastUtils.showShort("Teilen fehlgeschlagen");
        }else if(language == 4){
            ToastUtils.showShort("Échec de partage");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        // The language index picks the cancel toast text.
        if (language == 0){
            ToastUtils.showShort("分享取消");
        }else if (language == 1){
            ToastUtils.showShort("sharing cancelled");
        }else if (language == 2){
            ToastUtils.showShort("མཉམ་སྤྱོད་འདོར་བ།");
        }else if (language ==3){
            ToastUtils.showShort("Teilen abbrechen");
        }else if (language == 4){
            ToastUtils.showShort("Partage annulé");
        }

    }
}
