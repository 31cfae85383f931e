/*
 * Shows one news article and its related news. initView reads the intent extras and stored
 * language, builds the localized share and like strip, and sets up the related-news list. initData
 * then fetches the article by url: onNext stores its fields and passes them to
 * NewsDetailZanAndCollect, and onComplete fills an HTML template from the assets and loads it into
 * the WebView. Once the page finishes, injected JavaScript resizes media and routes image taps
 * through the "alistner" bridge to an image viewer. onDestroy sets isActivityDestroyed, and most
 * async callbacks and click handlers check it before touching views.
 */
package com.calbedor.xzw.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.NewsDetailBean;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.ActivityNewsDetailBinding;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.NewsDetailZanAndCollect;
import com.calbedor.xzw.utils.ReadFromFile;
import com.calbedor.xzw.utils.ScreenHuaWeiUtils;
import com.calbedor.xzw.utils.StringUtil;
import com.calbedor.xzw.utils.Utils;
import com.calbedor.xzw.utils.WindowUtils;
import com.calbedor.xzw.view.RangeBar;
import com.calbedor.xzw.view.umeng.UmengSharePopupwindow;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also acts as the UMShareListener for share results, so onResult, onError and onCancel below show
 * the localized share toasts.
 */
public class NewsDetailActivity extends BaseActivity<ActivityNewsDetailBinding> implements UMShareListener {


    /**
     * Tag used by every Log.e call in this class.
     */
    private static final String TAG = "main";

    /**
     * Image URL from the "imgurl" extra. It is the default share image and is also passed to
     * NewsDetailZanAndCollect.getNewId.
     */
    public String picture;
    /**
     * Article docid from the detail response; it is the id handed to getNewId.
     */
    public String wcmnid;
    public String columnid;
    public String source;
    private String url;
    public String title;
    public String detail_type;
    public String articleType;
    public String listImgType;
    /**
     * Starts empty and is filled from the response in onNext. The comment screen and every share
     * call use it, so those send "" if the request has not returned yet.
     */
    private String docId = "";
    /**
     * Copy of the request url, passed to the comment list screen with docId.
     */
    private String docUrl = "";


    public static long topic_id;
    /**
     * Assigned only in initWebView and nulled in onDestroy. setFont checks it, so font changes
     * before the page is built have no effect.
     */
    private WebSettings webSettings;

    /**
     * Font-size bottom sheet; a new one is built on each tap of the more button.
     */
    private Dialog mCameraDialog;
    /**
     * Font step from 0 to 4, mapped to a text zoom by setFont. It is loaded from SPUtils in
     * initWebView and written back when the font dialog is dismissed.
     */
    private int fontSize;
    /**
     * True only between onResume and onPause; onPageFinished adds image click handlers only while
     * it is true.
     */
    private boolean isVisiable = false;

    /**
     * Image URLs that getImgStr pulls from the body. openImage sends the whole list to the viewer
     * with the tapped image's index as the position.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    private String time;
    /**
     * Page HTML: the asset template after its placeholders are replaced.
     */
    private String str;
    private String token;
    private String uid;

    /**
     * Related news, filled in onNext and shown by onComplete. onDestroy clears it and sets it to
     * null.
     */
    private List<NewsListBean.ListDatasBean> rl_list = new ArrayList<>();
    /**
     * Full detail response. initWebView reads the body, meta, title, source and date from it, so
     * it must be set by onNext first.
     */
    private NewsDetailBean datas;
    private UmengSharePopupwindow uShare;
    /**
     * Share image, title, text and link. Title and text both start as the intent title, and the
     * link comes from the response's sharelink.
     */
    private String shareImag;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Label of the current language, set in initShare and sent with collect and getNewId.
     */
    private String languageStr = "";
    private NewsListAdapter mAdapter;
    private int language;    //0中文，1英文，2藏文，3德文，4法文
    /**
     * Privacy dialog, created on the first showYinSi call and reused afterwards.
     */
    private Dialog dialog;
    private String cname = "";
    /**
     * Subscription of the detail request. It is disposed before a new request and in onDestroy.
     */
    private Disposable newsDetailDisposable;
    // 页面销毁标志位
    private boolean isActivityDestroyed = false;
    private long topicId;

    /**
     * Like label inside the strip inflated by initShare. NewsDetailZanAndCollect receives it so it
     * can update it.
     */
    private TextView tvZan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    /**
     * Reads the extras and builds the views. initData requests whatever url holds, so url must be
     * set here before that request runs.
     */
    @Override
    protected void initView() {
        cname = getIntent().getStringExtra("cname");

        // When the base class's reading mode is on, the window alpha is set to 0.5.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        // Default 0 means Chinese. It is read before initShare because that method picks both the
        // labels and the middle layout by this value.
        language = spUtils.getInt("language", 0);

        //友盟分享
        initShare();
        // Created after initShare has wired the share rows. Those rows use uShare only when
        // clicked, so this order is enough.
        uShare = new UmengSharePopupwindow(activity);
        uShare.setUMShareListener(this);


        Intent intent = getIntent();
        token = spUtils.getString("token");
        // Every extra falls back to "" so later equals and isEmpty checks never meet null.
        title = intent.getStringExtra("title") == null ? "" : intent.getStringExtra("title");
        shareTitle = title;
        shareContent = title;
        url = intent.getStringExtra("url") == null ? "" : intent.getStringExtra("url");
        docUrl = url;

        detail_type = intent.getStringExtra("type") == null ? "" : intent.getStringExtra("type");
        picture = intent.getStringExtra("imgurl") == null ? "" : intent.getStringExtra("imgurl");
        shareImag = picture;
        Log.e(TAG, "initView: picture="+picture );
        // Fixed article type that is sent to getNewId.
        articleType = "putong";
        listImgType = intent.getStringExtra("listImgType") == null ? "" : intent.getStringExtra("listImgType");


        // The adapter wraps rl_list, which is still empty here; onComplete refreshes it after the
        // response arrives.
        mAdapter = new NewsListAdapter(rl_list);
        binding.rvRlNews.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRlNews.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.rvRlNews.setAdapter(mAdapter);
        // Routes a tapped related item by type. "tuji" opens the picture detail, "shipin" opens
        // the video page, a url ending in ".json" opens another NewsDetailActivity, and anything
        // else opens NewsWebviewActivity. For example, a non-video item with url "a.json" opens a
        // new instance of this screen.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap that arrives after destruction is ignored; rl_list is null by then.
                if (isActivityDestroyed) return;
                NewsListBean.ListDatasBean mBean = rl_list.get(position);

                if (mBean.getType().equals("tuji")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", mBean.getUrl());
                    mBundle.putString("title", mBean.getTitle());
                    ActivityUtils.startActivity(mBundle, activity, NewsPicDetailActivity.class);
                } else if (mBean.getType().equals("shipin")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", mBean.getUrl());
                    mBundle.putString("title", mBean.getTitle());
                    mBundle.putString("time", mBean.getUpdatedate());
                    mBundle.putString("source", "示例资讯");
                    mBundle.putString("videourl", mBean.getVideourl());
                    // The first image of the item is used as its cover, only when the list is
                    // non-empty.
                    if(!mBean.getCimgs().isEmpty()) mBundle.putString("imgurl", mBean.getCimgs().get(0));
                    ActivityUtils.startActivity(mBundle, activity, NewsVideoActivity.class);
                } else if (mBean.getUrl().endsWith(".json")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", mBean.getUrl());
                    mBundle.putString("title", mBean.getTitle());
                    if(!mBean.getCimgs().isEmpty()) mBundle.putString("imgurl", mBean.getCimgs().get(0));
                    ActivityUtils.startActivity(mBundle, activity, NewsDetailActivity.class);
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", mBean.getUrl());
                    mBundle.putString("docid", mBean.getDocid());
                    mBundle.putString("cid", mBean.getCid());
                    mBundle.putString("type", mBean.getType());
                    mBundle.putString("source", mBean.getSource());
                    mBundle.putString("title", mBean.getTitle());
                    mBundle.putString("publishTime", mBean.getUpdatedate());
                    // The web-page route also passes docid, cid, type, source and publishTime,
                    // which the other three routes do not.
                    if(!mBean.getCimgs().isEmpty())  mBundle.putString("imgurl", mBean.getCimgs().get(0));
                    ActivityUtils.startActivity(mBundle, activity, NewsWebviewActivity.class);
                }
            }
        });


        // Wires the back, more, comment, collect, like and share controls.
        onViewClicked();

    }

    /**
     * Picks per-language labels and a middle layout, inflates that layout, wires its share and
     * like rows, and inserts it into the content column. Language 0 uses detail_middle; languages
     * 1 to 4 use detail_middle_top_down.
     */
    private void initShare() {
        String zan_str = "";
        String ping_str = "";
        String wx_str = "";
        String pyq_str = "";
        String wb_str = "";
        View view = null;
        if (language == 0) {
            zan_str = getResources().getString(R.string.agree_chinese);
            ping_str = getResources().getString(R.string.comment_chinese);
            languageStr = "中文";
            wx_str = getResources().getString(R.string.wecheat_share);
            pyq_str = getResources().getString(R.string.friend_circle_share);
            wb_str = getResources().getString(R.string.weibo_share);
            view = View.inflate(NewsDetailActivity.this, R.layout.detail_middle, null);

        } else if (language == 1) {
            zan_str = getResources().getString(R.string.agree_english);
            ping_str = getResources().getString(R.string.comment_english);
            languageStr = "英文";
            wx_str = getResources().getString(R.string.wecheat_english);
            pyq_str = getResources().getString(R.string.friend_circle_english);
            wb_str = getResources().getString(R.string.weibo_english);
            view = View.inflate(NewsDetailActivity.this, R.layout.detail_middle_top_down, null);
        } else if (language == 2) {
            zan_str = getResources().getString(R.string.agree_tibetan);
            ping_str = getResources().getString(R.string.comment_tibetan);
            languageStr = "藏文";
            wx_str = getResources().getString(R.string.wecheat_tibetan);
            pyq_str = getResources().getString(R.string.friend_circle_tibetan);
            wb_str = getResources().getString(R.string.weibo_tibetan);
            view = View.inflate(NewsDetailActivity.this, R.layout.detail_middle_top_down, null);
        } else if (language == 3) {
            zan_str = getResources().getString(R.string.agree_german);
            ping_str = getResources().getString(R.string.comment_german);
            languageStr = "德文";
            // German reuses the English strings for the first and third share labels.
            wx_str = getResources().getString(R.string.wecheat_english);
            pyq_str = getResources().getString(R.string.friend_circle_german);
            wb_str = getResources().getString(R.string.weibo_english);
            view = View.inflate(NewsDetailActivity.this, R.layout.detail_middle_top_down, null);
        } else if (language == 4) {
            zan_str = getResources().getString(R.string.agree_french);
            ping_str = getResources().getString(R.string.comment_french);
            languageStr = "法文";
            // French uses the English strings for all three share labels.
            wx_str = getResources().getString(R.string.wecheat_english);
            pyq_str = getResources().getString(R.string.friend_circle_english);
            wb_str = getResources().getString(R.string.weibo_english);
            view = View.inflate(NewsDetailActivity.this, R.layout.detail_middle_top_down, null);
        }
        // These lookups assume the inflated layout contains every one of these ids; both layouts
        // are read through the same ids.
        TextView tv_wx_share = (TextView) view.findViewById(R.id.tv_wx_share);
        TextView tv_circle_share = (TextView) view.findViewById(R.id.tv_circle_share);
        TextView tv_wb_share = (TextView) view.findViewById(R.id.tv_wb_share);
        tvZan = (TextView) view.findViewById(R.id.tv_zan);
        tv_wx_share.setText(wx_str);
        tv_circle_share.setText(pyq_str);
        tv_wb_share.setText(wb_str);
        tvZan.setText(zan_str);
        // The comment label is on the bottom bar, not in the inflated strip.
        binding.detailBottom.tvPinglun.setText(ping_str);

        LinearLayout ll_wx_share = (LinearLayout) view.findViewById(R.id.ll_wx_share);

        // The numbers 1, 3 and 4 are the indexes each row passes to uShare.share; their meaning is
        // set inside UmengSharePopupwindow.
        ll_wx_share.setOnClickListener(new OnShareClickListener(1));
        LinearLayout ll_circle_share = (LinearLayout) view.findViewById(R.id.ll_circle_share);

        ll_circle_share.setOnClickListener(new OnShareClickListener(3));
        LinearLayout ll_wb_share = (LinearLayout) view.findViewById(R.id.ll_wb_share);

        ll_wb_share.setOnClickListener(new OnShareClickListener(4));
        LinearLayout ll_zan = (LinearLayout) view.findViewById(R.id.ll_zan);

        // The like row in the strip and the bottom like icon both call zanMethod, so they share
        // one login check and one toggle.
        ll_zan.setOnClickListener(v -> zanMethod());
        // Index 1 places the strip as the second child of llContent.
        binding.llContent.addView(view, 1);
    }

    @Override
    protected void onResume() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, so they are
        // resumed here to match onPause.
        isVisiable = true;
        // Cleared again on resume, so guarded handlers work while the screen is visible.
        isActivityDestroyed = false; // 重置标志位
        if (binding.webview != null) {
            binding.webview.onResume();
            binding.webview.resumeTimers();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // From here until the next onResume, onPageFinished skips adding image click handlers.
        isVisiable = false;
        if (binding.webview != null) {
            binding.webview.onPause();
            binding.webview.pauseTimers();
        }
        super.onPause();
    }

    /**
     * Disposes any earlier subscription first. Without this, a second call could deliver twice and
     * append the related news to rl_list a second time.
     */
    @Override
    protected void initData() {
        if (newsDetailDisposable != null && !newsDetailDisposable.isDisposed()) {
            newsDetailDisposable.dispose();
        }
        // The request runs on the io scheduler and the results are handled on the main thread.
        HttpMethods.getInstance().info.getNewsDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        newsDetailDisposable = d;  // 保存订阅以便后续可能需要取消
                    }

                    @Override
                    public void onNext(@NonNull NewsDetailBean bean) {
                        // 页面已销毁时不再处理
                        if (isActivityDestroyed) return;

                        // Related news is added only when present and non-empty, after getTypeList
                        // converts it.
                        if (bean.getDatas().getRelnews() != null && !bean.getDatas().getRelnews().isEmpty()) {
                            rl_list.addAll(bean.getTypeList(bean.getDatas().getRelnews()));
                        }
                        // Stored before onComplete runs, because initWebView reads from datas.
                        datas = bean;
                        wcmnid = bean.getDatas().getDocid();
                        columnid = bean.getDatas().getCid();
                        shareUrl = bean.getDatas().getSharelink();
                        source = bean.getDatas().getSource();
                        title = bean.getDatas().getTitle();
                        docId = bean.getDatas().getDocid();
                        String updatedate = bean.getDatas().getUpdatedate();
                        // Passes the article fields, both bottom icons and tvZan to
                        // NewsDetailZanAndCollect. The collect and like handlers later branch on
                        // its static status and iszan values.
                        NewsDetailZanAndCollect.getNewId(activity, token, wcmnid, title, picture, url, source, columnid,
                                articleType, shareUrl, listImgType, languageStr,
                                binding.detailBottom.ivDianzan, binding.detailBottom.ivShoucang, updatedate, tvZan);


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // 页面已销毁时不再执行 UI 操作
                        if (isActivityDestroyed) return;
                        // On failure onComplete is not called, so the WebView stays empty and the
                        // related list is not shown.
                        dispose();
                        Log.e(TAG, "onError: " + e.toString());

                    }

                    @Override
                    public void onComplete() {
                        // 页面已销毁时不再执行 UI 操作
                        if (isActivityDestroyed) return;
                        // The page and related list are built only after the stream completes
                        // successfully.
                        initWebView();

                        if (!rl_list.isEmpty()) {
                            // setList hands rl_list to the adapter, and the range notification
                            // covers every row.
                            mAdapter.setList(rl_list);
                            mAdapter.notifyItemRangeChanged(0, rl_list.size());
                        }
                    }
                });
    }


    /**
     * Maps the step to a text zoom in 25-point increments: 0 gives 75, 1 gives 100, 2 gives 125, 3
     * gives 150 and 4 gives 175. Any other value, such as -1, leaves the zoom unchanged.
     */
    private void setFont(int fontSize) {
        if (binding.webview != null && webSettings != null) {
            if (fontSize == 0) {
                webSettings.setTextZoom(75);
            } else if (fontSize == 1) {
                webSettings.setTextZoom(100);
            } else if (fontSize == 2) {
                webSettings.setTextZoom(125);
            } else if (fontSize == 3) {
                webSettings.setTextZoom(150);

            } else if (fontSize == 4) {
                webSettings.setTextZoom(175);
            }
        }


    }

    /**
     * Configures the WebView, builds the article HTML and loads it. It must run after onNext has
     * set datas.
     */
    private void initWebView() {
        if (binding.webview != null && !isActivityDestroyed) {
            // Zoom and JavaScript are enabled. JavaScript is needed for the injected resize and
            // image-tap scripts.
            webSettings = binding.webview.getSettings();
            //设置是否支持变焦
            webSettings.setSupportZoom(true);
            //设置支持js
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSavePassword(false);
            //设置网络加载模式
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            //  --解决敏感信息漏洞
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            //移除系统默认注入的接口
            binding.webview.removeJavascriptInterface("searchBoxJavaBridge_");
            binding.webview.removeJavascriptInterface("accessibility");
            binding.webview.removeJavascriptInterface("accessibilityTraversal");


            // Together these fit wide content to the screen width and lay text out in a single
            // column.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Uses the same SPUtils instance that the font dialog writes to, so the last chosen
            // step applies to each new article.
            fontSize = SPUtils.getInstance().getInt("fontSize");
            setFont(fontSize);

            // replaceAll takes a regex here. Each ".jpg/" in the body becomes ".jpg", for example
            // "a.jpg/" becomes "a.jpg".
            String replace = datas.getDatas().getBody().replaceAll(".jpg/", ".jpg");
            // 去掉图片的宽高属性
            String noBr = replace.replaceAll("width=\"\\d+\"", "").replaceAll("height=\"\\d+\"", "");
            // Forces embed, video and iframe elements to the full width with auto height, and
            // stops horizontal scrolling on the body and on the .TRS_Editor container.
            String bodyCss = "<style type='text/css'>"
                    + "embed { "
                    + "    width: 100% !important; "
                    + "    max-width: 100% !important; "
                    + "    height: auto !important; "
                    + "    min-height: 200px !important; "
                    + "    display: block !important; "
                    + "    margin: 0 auto !important; "
                    + "} "
                    + "video { "
                    + "    width: 100% !important; "
                    + "    max-width: 100% !important; "
                    + "    height: auto !important; "
                    + "    display: block !important; "
                    + "    margin: 0 auto !important; "
                    + "} "
                    + "iframe { "
                    + "    width: 100% !important; "
                    + "    max-width: 100% !important; "
                    + "    height: auto !important; "
                    + "    min-height: 200px !important; "
                    + "} "
                    + "body, .TRS_Editor { "  // 同时处理body和指定容器
                    + "    width: 100% !important; "
                    + "    overflow-x: hidden !important; "
                    + "    margin: 0 !important; "
                    + "    padding: 0 !important; "
                    + "} "
                    + "</style>";
            // The CSS is put in front of the body, and the image list is taken from the combined
            // string.
            String mBody = bodyCss + noBr;
            imgs = getImgStr(mBody);
            // The template contains the placeholders #META#, #CONTENT#, #TITLE#, #SOURCE#,
            // #SHUXIAN# and #TIME#, and each is replaced below.
            str = ReadFromFile.getFromAssets(NewsDetailActivity.this, "xhwDetailedView.html");
            String metahead = datas.getDatas().getMetahead();
            if (!TextUtils.isEmpty(metahead)) {
                str = str.replace("#META#", metahead);
            } else {
                str = str.replace("#META#", "");
            }

            // The content is passed through StringUtil.delHTMLTag before it goes into the
            // template.
            if (mBody != null && !"".equals(mBody) && !"null".equals(mBody)) {
                str = str.replace("#CONTENT#", StringUtil.delHTMLTag(mBody));
            } else {
                str = str.replace("#CONTENT#", "");
            }

            if (datas.getDatas().getTitle() != null && !"".equals(mBody) && !"null".equals(mBody)) {

                // The title goes through StringUtil.replace. Because replaceAll reads $ and
                // backslash in the replacement specially, whatever reaches it here is read that
                // way.
                str = str.replaceAll("#TITLE#", StringUtil.replace(datas.getDatas().getTitle()));

            } else {
                str = str.replaceAll("#TITLE#", "");
            }
            // Chooses source and time from which values are present. With both, the source is
            // shown and the time gets two leading spaces. With source only, the time is empty.
            // With date only, the time has no leading spaces and the source is empty. With
            // neither, both are empty. #SHUXIAN# becomes "" in all four cases.
            if (datas.getDatas().getSource() != null && !"".equals(datas.getDatas().getSource()) && !"null".equals(datas.getDatas().getSource())) {
                if (datas.getDatas().getUpdatedate() != null && !"".equals(datas.getDatas().getUpdatedate()) && !"null".equals(datas.getDatas().getUpdatedate())) {
                    str = str.replaceAll("#SOURCE#", datas.getDatas().getSource());
                    str = str.replace("#SHUXIAN#",
                            "");
                    str = str.replaceAll("#TIME#",
                            "  " + StringUtil.getUpdate(datas.getDatas().getUpdatedate()));
                } else {
                    str = str.replaceAll("#SOURCE#",
                            datas.getDatas().getSource());
                    //设置竖线
                    str = str.replace("#SHUXIAN#",
                            "");
                    str = str.replaceAll("#TIME#", "");
                }

            } else {
                if (datas.getDatas().getUpdatedate() != null && !"".equals(datas.getDatas().getUpdatedate()) && !"null".equals(datas.getDatas().getUpdatedate())) {
                    str = str.replace("#SHUXIAN#",
                            "");
                    str = str.replaceAll("#TIME#",
                            StringUtil.getUpdate(datas.getDatas().getUpdatedate()));
                } else {
                    str = str.replace("#SHUXIAN#",
                            "");
                    str = str.replaceAll("#TIME#", "");
                }
                str = str.replaceAll("#SOURCE#", "");
            }
            // A null base URL loads the HTML string directly as utf-8 text/html.
            binding.webview.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
            binding.webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (isVisiable && !isActivityDestroyed) {
                        addAClickListner();
                    }
                    // 在页面加载完成后执行JavaScript
                    String js = "javascript:(function(){" +
                            "var embeds = document.getElementsByTagName('embed');" +
                            "for(var i=0; i<embeds.length; i++){" +
                            "   embeds[i].removeAttribute('width');" +
                            "   embeds[i].removeAttribute('height');" +
                            "   embeds[i].style.width = '100%';" +
                            "   embeds[i].style.maxWidth = '100%';" +
                            "   embeds[i].style.height = 'auto';" +
                            "   embeds[i].style.minHeight = '200px';" +
                            "   embeds[i].style.display = 'block';" +
                            "   embeds[i].style.margin = '0 auto';" +
                            "}" +
                            "var videos = document.getElementsByTagName('video');" +
                            "for(var j=0; j<videos.length; j++){" +
                            "   videos[j].style.width = '100%';" +
                            "   videos[j].style.maxWidth = '100%';" +
                            "   videos[j].style.height = 'auto';" +
                            "   videos[j].style.display = 'block';" +
                            "   videos[j].style.margin = '0 auto';" +
                            "}" +
                            "var iframes = document.getElementsByTagName('iframe');" +
                            "for(var k=0; k<iframes.length; k++){" +
                            "   iframes[k].style.width = '100%';" +
                            "   iframes[k].style.maxWidth = '100%';" +
                            "   iframes[k].style.height = 'auto';" +
                            "}" +
                            "document.body.style.overflowX = 'hidden';" +
                            "document.querySelector('.TRS_Editor').style.width = '100%';" +  // 针对当前页面的特定元素
                            "document.querySelector('.TRS_Editor').style.overflowX = 'hidden';" +
                            "})()";

                    view.loadUrl(js);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return true;
                }
            });
            // Registers the bridge under "alistner". The injected image onclick handlers call
            // openImage on it.
            binding.webview.addJavascriptInterface(new NewsDetailActivity.JavascriptInterface(getApplicationContext()), "alistner");


        }

    }

    /**
     * Gives each img its document index as its id and sets an onclick that passes src and that id
     * to the bridge. For example, the third image gets id 2.
     */
    private void addAClickListner() {
        if (binding.webview != null && !isActivityDestroyed) {
            try {
                //取到每个标签的i批量赋予onclick和值
                String url0 = "javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var j=0;j<objs.length;j++)  " +
                        "{objs[j].setAttribute(\"id\", j);}" +

                        "for(var i=0;i<objs.length;i++)  " +

                        "{    objs[i].onclick=function()  " +
                        "    {" +
                        "          window.alistner.openImage(this.src,this.id);  " +
                        "    }  " +

                        "}})()";

                binding.webview.loadUrl(url0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing is done when a share starts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Shows a toast in the current language; language values outside 0 to 4 show nothing. The
     * cancel and error callbacks below follow the same pattern.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        if (!isActivityDestroyed) {
            if (language == 0) {
                ToastUtils.showShort("分享成功");
            } else if (language == 1) {
                ToastUtils.showShort("sharing done");
            } else if (language == 2) {
                ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0d");
            } else if (language == 3) {
                ToastUtils.showShort("Teilen erfolgreich");
            } else if (language == 4) {
                ToastUtils.showShort("Partagé");
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (!isActivityDestroyed) {
            if (language == 0) {
                ToastUtils.showShort("分享失败");
            } else if (language == 1) {
                ToastUtils.showShort("failed to share");
            } else if (language == 2) {
                ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f63\u0f7a\u0f42\u0f66\u0f0b\u0f42\u0fb2\u0f74\u0f56\u0f0b\u0f58\u0f0b\u0f56\u0fb1\u0f74\u0f44\u0f0b\u0f0d");
            } else if (language == 3) {
                ToastUtils.showShort("Teilen fehlgeschlagen");
            } else if (language == 4) {
                ToastUtils.showShort("Échec de partage");
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (!isActivityDestroyed) {
            if (language == 0) {
                ToastUtils.showShort("分享取消");
            } else if (language == 1) {
                ToastUtils.showShort("sharing cancelled");
            } else if (language == 2) {
                ToastUtils.showShort("\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0b\u0f60\u0f51\u0f7c\u0f62\u0f0b\u0f56\u0f0d");
            } else if (language == 3) {
                ToastUtils.showShort("Teilen abbrechen");
            } else if (language == 4) {
                ToastUtils.showShort("Partage annulé");
            }
        }
    }

    /**
     * An inner, non-static class, so openImage can read imgs and isActivityDestroyed of the
     * activity.
     */
    public class JavascriptInterface {
        private Context appContext;

        public JavascriptInterface(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img, String id) {
            // Bridge methods are called off the UI thread, so starting the activity is posted to
            // the UI thread.
            runOnUiThread(() -> {
                if (isActivityDestroyed) return;
                Bundle bn = new Bundle();
                bn.putStringArrayList("list", imgs);
                // The id is the index that addAClickListner set on the img, so it becomes the
                // start position in the viewer.
                bn.putInt("position", Integer.parseInt(id));
                ActivityUtils.startActivity(bn, NewsDetailActivity.this, NewsTupianShowActivity.class);
            });
        }
    }

    /**
     * Sets click handlers on the top bar and the bottom bar; the back and share handlers have no
     * destroyed check.
     */
    public void onViewClicked() {
        binding.ivBack.setOnClickListener(v -> finish());

        binding.ivArticleMore.setOnClickListener(v -> {
            if (isActivityDestroyed) return;
            // Builds the font sheet: a RangeBar whose position sets the text zoom live.
            mCameraDialog = new Dialog(this, R.style.my_dialog);
            LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(
                    R.layout.dialog_font, null);
            TextView tvClose = (TextView) root.findViewById(R.id.tv_close);
            // The close label is set only for languages 0 to 2; other languages keep the layout's
            // text.
            if (language == 0) {
                tvClose.setText("取消");
            } else if (language == 1) {
                tvClose.setText("Cancle");
            } else if (language == 2) {
                tvClose.setText("\u0f62\u0fa9\u0f72\u0f66\u0f0b\u0f58\u0f7a\u0f51\u0f0d");
            }
            root.findViewById(R.id.rl_close).setOnClickListener(v1 -> {
                if (mCameraDialog != null && mCameraDialog.isShowing()) {
                    mCameraDialog.dismiss();
                }
            });


            // The step is saved only on dismiss, so moving the bar changes the current page and
            // closing the sheet stores the choice.
            mCameraDialog.setOnDismissListener(dialog -> SPUtils.getInstance().put("fontSize", fontSize));
            RangeBar rangeBar = root.findViewById(R.id.rangeBar);
            // Each bar move applies the new zoom at once and remembers the step for saving.
            rangeBar.setOnRangeBarListener((position) -> {
                setFont(position);
                fontSize = position;
            });
            //  设置默认位置为 center
            if (fontSize == -1) {

                rangeBar.setmSelectPosition(1);
            } else {
                rangeBar.setmSelectPosition(fontSize);
            }

            mCameraDialog.setContentView(root);
            Window dialogWindow = mCameraDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            // When a navigation bar is present, the sheet is lifted by its height; otherwise y is
            // -20.
            if (ScreenHuaWeiUtils.hasNavBar(activity)) {
                lp.y = ScreenHuaWeiUtils.getNavigationBarHeight(activity); // 新位置Y坐标
            } else {
                lp.y = -20; // 新位置Y坐标
            }
            lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
            // measure(0, 0) passes UNSPECIFIED for both sides, so the height is the layout's
            // natural content height.
            root.measure(0, 0);
            lp.height = root.getMeasuredHeight();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialogWindow.setAttributes(lp);
            mCameraDialog.show();
        });

        binding.detailBottom.tvPinglun.setOnClickListener(v -> {
            if (isActivityDestroyed) return;
            // The token is read again on each tap, so a login made elsewhere takes effect without
            // rebuilding the screen.
            token = spUtils.getString("token");
            //  判断用户是否登录
            if (token.isEmpty()) {
                showLoginToast();
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString("id", docId);
                mBundle.putString("url", docUrl);
                // Opens the comment list with the response docid and the request url.
                ActivityUtils.startActivity(mBundle, activity, PinglunListActivity.class);
            }
        });

        binding.detailBottom.ivShoucang.setOnClickListener(v -> {
            if (isActivityDestroyed) return;
            token = spUtils.getString("token");
            //  判断用户是否登录
            if (token.isEmpty()) {
                showLoginToast();
                ActivityUtils.startActivity(UserLoginActivity.class);
            } else {
                //0：未收藏；1：已收藏
                if (NewsDetailZanAndCollect.status.equals("0")) {
                    NewsDetailZanAndCollect.collect(activity, binding.detailBottom.ivShoucang, token, languageStr);
                } else {
                    NewsDetailZanAndCollect.cancleCollect(activity, binding.detailBottom.ivShoucang, token);
                }
            }
        });

        binding.detailBottom.ivDianzan.setOnClickListener(v -> zanMethod());

        binding.detailBottom.ivFenxiang.setOnClickListener(v -> {
            //  判断隐私政策是否同意
            boolean yinsi = spUtils.getBoolean("yinsi", false);
            if (!yinsi) {
                showYinSi();
            } else {
                share();
            }
        });
    }

    /**
     * Localized login prompt; language values outside 0 to 4 show nothing.
     */
    private void showLoginToast() {
        if (language == 0) {
            ToastUtils.showShort("请先登录");
        } else if (language == 1) {
            ToastUtils.showShort("Please login first");
        } else if (language == 2) {
            ToastUtils.showShort("\u0f50\u0f7c\u0f0b\u0f60\u0f47\u0f74\u0f42");
        } else if (language == 3) {
            ToastUtils.showShort("Anmelden");
        } else if (language == 4) {
            ToastUtils.showShort("Connectez-vous");
        }
    }

    /**
     * Fills the share parameters and shows the share popup at the bottom, centered. The anchor
     * view is a new inflation of this screen's layout, used only for its window token.
     */
    private void share() {
        if (isActivityDestroyed) return;
        if (shareImag == null || "".equals(shareImag)) {
            // Falls back to a fixed default image when the article gave none.
            shareImag = "http://203.0.113.10:8085/web/df666.png";
        }
        uShare.initShareParam(docId, "3", shareTitle, shareContent, shareImag, shareUrl);
        //  打开分享的弹窗
        uShare.showPopupwindow();
        View decorView = LayoutInflater.from(activity).inflate(R.layout.activity_news_detail, null);
        uShare.showAtLocation(decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Builds the privacy dialog once and only re-shows it on later calls. Because it is not
     * cancelable, the back key and outside taps do not close it.
     */
    private void showYinSi() {
        if (isActivityDestroyed) return;
        if (dialog == null) {
            dialog = new Dialog(this, R.style.style_dialog);
            dialog.setContentView(getView());
            //点击外部不会消失
            dialog.setCancelable(false);
            //添加image back事件
            dialog.setOnCancelListener(dialog -> finish());
            //显示
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.dialog_animation);
            dialogWindow.getDecorView().setPadding(10, 0, 10, 0);
            //获取布局的宽高参数
            WindowManager.LayoutParams lparams = dialogWindow.getAttributes();
            //获取的是window容器的宽高，此时为宽度为match_parent的实际宽度。Dialog的宽高为warp_content
            //设置dialog的左右间距各是20
            lparams.width = ScreenUtils.getScreenWidth() - 10 * 2 * 2;
            lparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lparams);
        } else {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Builds the policy view from the stored language; -1 is treated like 0, which is Chinese.
     */
    private View getView() {
        int currentLanguage = spUtils.getInt("language", 0);
        View view = View.inflate(this, R.layout.layout_yinsi, null);

        TextView mYinsi = view.findViewById(R.id.dialog_tv_yinsi);
        TextView mTitle = view.findViewById(R.id.dialog_yinsi_title);
        Button mCancle = view.findViewById(R.id.dialog_cancle);
        Button mAgree = view.findViewById(R.id.dialog_agree);
        if (currentLanguage == -1 || currentLanguage == 0) {
            // Each text goes through the common_replace format before it is set.
            mYinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.yinsi_zhegce)));
            mTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.yinsi_title)));
            mCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_cancle)));
            mAgree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.setting_agree)));
        } else if (currentLanguage == 1) {
            mYinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_yinsi_zhegce)));
            mTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_yinsi_title)));
            mCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_cancle)));
            mAgree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.en_setting_agree)));
        } else if (currentLanguage == 2) {
            mYinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_yinsi_zhegce)));
            mTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_yinsi_title)));
            mCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_cancle)));
            mAgree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.tbt_setting_agree)));
        } else if (currentLanguage == 3) {
            mYinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_yinsi_zhegce)));
            mTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_yinsi_title)));
            mCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_cancle)));
            mAgree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.de_setting_agree)));
        } else if (currentLanguage == 4) {
            mYinsi.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_yinsi_zhegce)));
            mTitle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_yinsi_title)));
            mCancle.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_cancle)));
            mAgree.setText(String.format(getResources().getString(R.string.common_replace), getResources().getString(R.string.fr_setting_agree)));
        }
        // Needed so that links in the policy text respond to taps.
        mYinsi.setMovementMethod(LinkMovementMethod.getInstance());

        // Accepting stores the consent flag, closes the dialog, initializes the share SDK and then
        // shares.
        mAgree.setOnClickListener(v -> {
            spUtils.put("yinsi", true);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Utils.initShareSDK(NewsDetailActivity.this);
            share();
        });
        // Uses cancel() rather than dismiss() so the cancel listener finishes the activity.
        mCancle.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        });
        return view;
    }

    /**
     * Requires login, then toggles the like using the static iszan value: "0" adds a like and
     * anything else removes it.
     */
    private void zanMethod() {
        if (isActivityDestroyed) return;
        token = spUtils.getString("token");
        //  判断用户是否登录
        if (token.isEmpty()) {
            showLoginToast();
            ActivityUtils.startActivity(UserLoginActivity.class);
        } else {
            if ("0".equals(NewsDetailZanAndCollect.iszan)) {
                NewsDetailZanAndCollect.zan(binding.detailBottom.ivDianzan, token, tvZan);
            } else {
                NewsDetailZanAndCollect.cancleAgree(binding.detailBottom.ivDianzan, token, tvZan);
            }
        }
    }

    /**
     * Share SDK results come back here and are passed to UMShareAPI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isActivityDestroyed) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The flag is set first, so callbacks that arrive during teardown return early. Then the
     * request, WebView, dialogs and share objects are released, and the lists are emptied.
     */
    @Override
    protected void onDestroy() {
        // 设置标志位
        isActivityDestroyed = true;

        // 取消所有正在进行的网络订阅
        if (newsDetailDisposable != null && !newsDetailDisposable.isDisposed()) {
            newsDetailDisposable.dispose();
        }

        dispose();
        if (binding.webview != null) {
            // The bridge is removed and loading is stopped before the WebView is destroyed.
            binding.webview.removeJavascriptInterface("alistner");
            binding.webview.stopLoading();
            binding.webview.removeAllViews();
            binding.webview.destroy();
            webSettings = null;
        }
        if (mCameraDialog != null && mCameraDialog.isShowing()) {
            mCameraDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        mCameraDialog = null;
        dialog = null;
        if (uShare != null) {
            uShare.dismiss();
        }

        UMShareAPI.get(this).release();
        if (rl_list != null) {
            rl_list.clear();
            rl_list = null;
        }
        if (imgs != null) {
            imgs.clear();
            imgs = null;
        }

        super.onDestroy();
    }

    /**
     * Collects image URLs from the HTML. The greedy .* makes each outer match run from an <img to
     * the last src on that line. Inside each match, the inner pattern takes every "http"
     * occurrence up to a quote, ">" or whitespace. Group 1 is the text after "http", so adding
     * "http" back gives the full value. For an https source the captured text starts with the "s".
     */
    public ArrayList<String> getImgStr(String htmlStr) {
        ArrayList<String> pics = new ArrayList<String>();
        String img = "";
        Pattern p_image;
        Matcher m_image;
        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(htmlStr);
        while (m_image.find()) {
            img = m_image.group();
            Matcher m = Pattern.compile("http\\s*\"?(.*?)(\"|>|\\s+)").matcher(img);
            while (m.find()) {
                pics.add("http" + m.group(1));
            }
        }
        return pics;
    }

    /**
     * Shares straight to one target without the popup. The index is passed unchanged to
     * uShare.share.
     */
    private class OnShareClickListener implements View.OnClickListener {
        int index;

        public OnShareClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (isActivityDestroyed) return;
            // Uses the same default image fallback as share().
            if (shareImag == null || "".equals(shareImag)) {
                shareImag = "http://203.0.113.10:8085/web/df666.png";
            }

            uShare.initShareParam(docId, "3", shareTitle, shareContent, shareImag, shareUrl);
            uShare.share(index);
        }
    }
}
