/*
 * Shows one video news item: initView fills the title, source, time and thumbnail from the
 * launching Intent, sets up the related-news list, picks UI labels from the stored language index
 * and wires the buttons through onViewClicked. initData must run after initView, because it
 * requests the detail for the url read there. Its onNext stores the server fields and passes the
 * like and collect icons to NewsDetailZanAndCollect. Its onComplete then fills the description,
 * source, author and related list. The click handlers read static flags from that class, re-read
 * the login token and start the player, the share popup or other screens.
 */
package com.calbedor.xzw.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.adapter.NewsListAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.NewsDetailBean;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.ActivityVideoDetailBinding;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.NewsDetailZanAndCollect;
import com.calbedor.xzw.utils.StringUtil;
import com.calbedor.xzw.utils.WindowUtils;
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

/**
 * The activity is its own UMShareListener, so the share popup's callbacks come back to onResult,
 * onError, onCancel and onStart below.
 */
public class NewsVideoActivity extends BaseActivity<ActivityVideoDetailBinding> implements UMShareListener {

    private static final String TAG = "main:video";
    private String url;
    public String detail_type;
    public String picture;
    public String articleType;
    public String listImgType;
    private String titleStr, source, imgurl, videourl, time;
    /**
     * The adapter is built on this same list object. onNext appends the related items, onComplete
     * hands the list to the adapter, and item clicks read from it by adapter position.
     */
    private List<NewsListBean.ListDatasBean> rl_list = new ArrayList<>();
    private NewsListAdapter mAdapter;
    /**
     * True after this screen has set the music stream to 0. It starts false and is not synced with
     * the system volume.
     */
    private boolean mute = false;
    /**
     * Index from preferences: 0 Chinese, 1 English, 2 Tibetan, 3 German, 4 French. Any other value
     * matches no branch, so those labels keep their empty or layout text.
     */
    private int language;
    private String languageStr = "";
    public String wcmnid;
    public String columnid;
    private String token;
    private String desc;
    private String author;
    /**
     * Set from the boolean "from" extra. When true, onNext replaces the video and image URLs with
     * the ones in the detail response.
     */
    private boolean fromCollectorHistory = false;

    // 初始化分享
    private UmengSharePopupwindow uShare;
    /**
     * docId stays empty until onNext sets it from the response, so a comment or share tap before
     * the detail loads passes an empty id.
     */
    private String docId = "";
    private String docUrl = "";
    private String shareTitle;
    private String shareContent;
    private String shareImag;
    private String shareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        // In reading mode the window alpha is set to 0.5.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        // For example, a stored value of 2 takes the third branch: the comment button gets the
        // Tibetan string and languageStr becomes "藏文". A value of 7 leaves both empty.
        language = spUtils.getInt("language", 0);
        String str = "";
        if (language == 0)
        {
            str = getResources().getString(R.string.comment_chinese);
            languageStr = "中文";
        }
        else if (language == 1)
        {
            str = getResources().getString(R.string.comment_english);
            languageStr = "英文";
        }
        else if (language == 2)
        {
            str = getResources().getString(R.string.comment_tibetan);
            languageStr = "藏文";
        }
        else if (language == 3)
        {
            str = getResources().getString(R.string.comment_german);
            languageStr = "德文";
        }
        else if (language == 4)
        {
            str = getResources().getString(R.string.comment_french);
            languageStr = "法文";
        }

        binding.tvPinglun.setText(str);

        uShare = new UmengSharePopupwindow(activity);
        //设置分享回调
        uShare.setUMShareListener(this);

        // Missing "url", "type", "imgurl" and "listImgType" extras become empty strings, so a
        // missing url still sends a detail request, with "". The other extras read below may stay
        // null.
        Intent intent = getIntent();
        token = spUtils.getString("token");
        url = intent.getStringExtra("url") == null ? "" : intent.getStringExtra("url");
        docUrl = url;
        detail_type = intent.getStringExtra("type") == null ? "" : intent.getStringExtra("type");

        picture = intent.getStringExtra("imgurl") == null ? "" : intent.getStringExtra("imgurl");
        shareImag = picture;
        // Fixed type tag for this screen, passed to NewsDetailZanAndCollect.getNewId with the
        // other item fields.
        articleType = "shipin";

        listImgType = intent.getStringExtra("listImgType") == null ? "" : intent.getStringExtra("listImgType");

        // The title also serves as the share title and share content. Only the displayed copy goes
        // through StringUtil.replace.
        titleStr = getIntent().getStringExtra("title");
        shareTitle = titleStr;
        shareContent = titleStr;

        source = getIntent().getStringExtra("source");
        time = getIntent().getStringExtra("time");
        imgurl = getIntent().getStringExtra("imgurl");
        videourl = getIntent().getStringExtra("videourl");
        fromCollectorHistory = intent.getBooleanExtra("from", false);

        //标题
        if (!TextUtils.isEmpty(titleStr))
            binding.tvVideoTitle.setText(StringUtil.replace(titleStr));

        //来源
        if (!TextUtils.isEmpty(source)) {
            // This first source label comes from the Intent. onComplete rewrites it with the
            // source returned by the server.
            if (language == 0) {
                binding.tvSource.setText("来源：" + source);
            } else if (language == 1) {
                binding.tvSource.setText("Source：" + source);
            } else if (language == 2) {
                binding.tvSource.setText("ཡོང་ཁུངས་：" + source);
            } else if (language == 3) {
                binding.tvSource.setText("Quelle：" + source);
            } else if (language == 4) {
                binding.tvSource.setText("Source：" + source);
            }

        }

        if (!TextUtils.isEmpty(time)) {
            binding.tvUpdatetime.setText(StringUtil.getUpdate(time));//shijian update
        }

        // The same image goes to the player's thumbnail and to the placeholder overlay, which is
        // hidden when play is tapped. Without an image URL both get the bundled video placeholder.
        if (!TextUtils.isEmpty(imgurl)) {
            GlideImgManager.loadImage(activity,imgurl, binding.jzvdPlayer.thumbImageView);
            GlideImgManager.loadImage(activity,imgurl, binding.ivDetailPlaceholder);
        } else {
            binding.jzvdPlayer.thumbImageView.setImageResource(R.mipmap.placeholder_sp);
            binding.ivDetailPlaceholder.setImageResource(R.mipmap.placeholder_sp);
        }

        /***加载相关新闻***/
        mAdapter = new NewsListAdapter(rl_list);
        binding.rvRlNews.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRlNews.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.rvRlNews.setAdapter(mAdapter);
        // The tapped item's type decides the screen. "tuji" opens the picture detail, "shipin"
        // opens another instance of this activity, and anything else opens the native detail when
        // its URL ends in ".json", or the web view otherwise.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle;
                NewsListBean.ListDatasBean bean = rl_list.get(position);
                if (bean.getType().equals("tuji")) {
                    bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    ActivityUtils.startActivity(bundle, activity, NewsPicDetailActivity.class);
                } else if (bean.getType().equals("shipin")) {
                    bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("time", bean.getUpdatedate());
                    bundle.putString("source", bean.getSource());
                    bundle.putString("videourl", bean.getVideourl());
                    // Only the first entry of cimgs is forwarded as the thumbnail, and only when
                    // the list has one.
                    if (!bean.getCimgs().isEmpty())
                        bundle.putString("imgurl", bean.getCimgs().get(0));
                    ActivityUtils.startActivity(bundle, activity, NewsVideoActivity.class);
                } else {
                    if (bean.getUrl().endsWith(".json")) {
                        bundle = new Bundle();
                        bundle.putString("url", bean.getUrl());
                        bundle.putString("title", bean.getTitle());
                        if (!bean.getCimgs().isEmpty()) {
                            bundle.putString("imgurl", bean.getCimgs().get(0));
                        }
                        ActivityUtils.startActivity(bundle, activity, NewsDetailActivity.class);
                        return;
                    }

                    // The web-view route is the only one that forwards docid, cid, type and the
                    // publish time as well.
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", bean.getUrl());
                    bundle1.putString("docid", bean.getDocid());
                    bundle1.putString("cid", bean.getCid());
                    bundle1.putString("type", bean.getType());
                    bundle1.putString("source", bean.getSource());
                    bundle1.putString("title", bean.getTitle());
                    bundle1.putString("publishTime", bean.getUpdatedate());
                    if (!bean.getCimgs().isEmpty()) {
                        bundle1.putString("imgurl", bean.getCimgs().get(0));
                    }
                    ActivityUtils.startActivity(bundle1, activity, NewsWebviewActivity.class);
                }
            }
        });
        // Listeners are attached last, after the binding views and uShare have been set up.
        onViewClicked();
    }

    @Override
    protected void initData() {
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // and onComplete can touch views and fields directly.
        HttpMethods.getInstance().info.getNewsDetail(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<NewsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        addDisposable(d);
                    }

                    @Override
                    public void onNext(NewsDetailBean nb) {
                        // Related news is optional. It is converted by getTypeList and appended,
                        // but the adapter is only told in onComplete.
                        if (nb.getDatas().getRelnews() != null
                                && !nb.getDatas().getRelnews().isEmpty()) {
                            List<NewsListBean.ListDatasBean> list
                                    = nb.getTypeList(nb.getDatas().getRelnews());
                            rl_list.addAll(list);
                        }

                        // Items opened from collections or history may arrive without video and
                        // image extras, so those come from the response instead. The share image
                        // follows the new image.
                        if (fromCollectorHistory) {
                            videourl = nb.getDatas().getVideourl();
                            imgurl = nb.getDatas().getImgurl();
                            shareImag = imgurl;
                        }

                        // These fields feed onComplete and the click handlers. docId and shareUrl
                        // become usable for comments and sharing only from here on.
                        desc = nb.getDatas().getBody();
                        author = nb.getDatas().getAuthor();
                        source = nb.getDatas().getSource();
                        wcmnid = nb.getDatas().getDocid();
                        columnid = nb.getDatas().getCid();
                        shareUrl = nb.getDatas().getSharelink();
                        source = nb.getDatas().getSource();
                        docId = nb.getDatas().getDocid();

                        String time = nb.getDatas().getUpdatedate();

                        // getNewId receives the like and collect icons together with the item's
                        // identifiers. The static iszan and status flags read by the click
                        // handlers below live in that class.
                        NewsDetailZanAndCollect.getNewId(activity, token, wcmnid, titleStr, picture, url, source, columnid, articleType,
                                shareUrl, listImgType, languageStr, binding.ivDianzan, binding.ivShoucang, time, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the stack trace is only printed. onComplete never runs, so the
                        // description, author and related list stay unfilled.
                        dispose();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Posting to a Handler created on the main thread defers the view updates
                        // to a later main-thread message, after onNext's work has finished.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                //简介
                                String str = StringUtil.replace(desc);

                                binding.tvVideoDesc.setText(str);

                                // Same label logic as in initView, but using the source from the
                                // response, which overrides the Intent value.
                                if (!TextUtils.isEmpty(source)) {
                                    if (language == 0) {
                                        binding.tvSource.setText("来源：" + source);
                                    } else if (language == 1) {
                                        binding.tvSource.setText("Source：" + source);
                                    } else if (language == 2) {
                                        binding.tvSource.setText("ཡོང་ཁུངས་：" + source);
                                    } else if (language == 3) {
                                        binding.tvSource.setText("Quelle：" + source);
                                    } else if (language == 4) {
                                        binding.tvSource.setText("Source：" + source);
                                    }

                                }

                                //作者
                                if (!TextUtils.isEmpty(author)) {
                                    if (language == 0) {
                                        binding.tvAuthor.setText("作者：" + author);
                                    } else if (language == 1) {
                                        binding.tvAuthor.setText("Author：" + author);
                                    } else if (language == 2) {
                                        binding.tvAuthor.setText("འབྲི་མཁན་：" + author);
                                    } else if (language == 3) {
                                        binding.tvAuthor.setText("Der autor：" + author);
                                    } else if (language == 4) {
                                        binding.tvAuthor.setText("Auteur：" + author);
                                    }


                                }

                                //相关新闻
                                if (!rl_list.isEmpty()) {
                                    // setNewData receives the list the adapter already holds, and
                                    // the explicit notify redraws the rows.
                                    mAdapter.setNewData(rl_list);//设置相关新闻的数组数组
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
    }

    public void onViewClicked() {
        binding.mainTitleBack.setOnClickListener(view -> finish());
        //评论列表
        binding.tvPinglun.setOnClickListener(view -> {

            // The token is re-read on every tap, so a login completed after this screen opened is
            // picked up without recreating it.
            token = spUtils.getString("token");

            if (token.isEmpty()) {
                if (language == 0) {
                    ToastUtils.showShort("请先登录");
                } else if (language == 1) {
                    ToastUtils.showShort("Please login first");
                } else if (language == 2) {
                    ToastUtils.showShort("ཐོ་འཇུག");
                } else if (language == 3) {
                    ToastUtils.showShort("Anmelden");
                } else if (language == 4) {
                    ToastUtils.showShort("Connectez-vous");
                }

                // With no token the user is sent to the login screen and the comment list is not
                // opened.
                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }

            Bundle bundle = new Bundle();
            // The comment list gets the server docId and the original detail url.
            bundle.putString("id", docId);
            bundle.putString("url", docUrl);
            ActivityUtils.startActivity(bundle, activity, PinglunListActivity.class);

        });

        //收藏
        binding.ivShoucang.setOnClickListener(view -> {

            token = spUtils.getString("token");

            if (token.isEmpty()) {
                if (language == 0) {
                    ToastUtils.showShort("请先登录");
                } else if (language == 1) {
                    ToastUtils.showShort("Please login first");
                } else if (language == 2) {
                    ToastUtils.showShort("ཐོ་འཇུག");
                } else if (language == 3) {
                    ToastUtils.showShort("Anmelden");
                } else if (language == 4) {
                    ToastUtils.showShort("Connectez-vous");
                }

                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }

            // A status of "0" is read as not yet collected, so the tap collects; any other value
            // cancels the collection.
            if (NewsDetailZanAndCollect.status.equals("0")) {

                NewsDetailZanAndCollect.collect(activity, binding.ivShoucang, token, languageStr);

            } else {
                NewsDetailZanAndCollect.cancleCollect(activity, binding.ivShoucang, token);
            }

        });

        // 点赞
        binding.ivDianzan.setOnClickListener(view -> {

            token = spUtils.getString("token");

            if (token.isEmpty()) {
                if (language == 0) {
                    ToastUtils.showShort("请先登录");
                } else if (language == 1) {
                    ToastUtils.showShort("Please login first");
                } else if (language == 2) {
                    ToastUtils.showShort("ཐོ་འཇུག");
                } else if (language == 3) {
                    ToastUtils.showShort("Anmelden");
                } else if (language == 4) {
                    ToastUtils.showShort("Connectez-vous");
                }

                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }

            // An iszan of "0" means not yet liked, so the tap likes; any other value, including
            // null, cancels the like.
            if ("0".equals(NewsDetailZanAndCollect.iszan)) {
                NewsDetailZanAndCollect.zan(binding.ivDianzan, token, null);
            } else {
                NewsDetailZanAndCollect.cancleAgree(binding.ivDianzan, token, null);
            }

        });


        //分享
        binding.ivFenxiang.setOnClickListener(view -> {
            // When no share image is known, a fixed default image URL is used.
            if (shareImag == null || "".equals(shareImag)) {
                shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
            }
            // 初始化分享数据
            uShare.initShareParam(docId, "3", shareTitle, shareContent, shareImag, shareUrl);
            uShare.showPopupwindow();
            // A freshly inflated layout serves only as the parent view passed to showAtLocation,
            // which places the popup at the bottom center.
            View rootView = LayoutInflater.from(activity).inflate(R.layout.activity_news_detail, null);
            uShare.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        });

        //静音
        binding.tvMute.setOnClickListener(view -> {
            // First tap (mute false): reads the current music volume, for example 9, logs it, sets
            // the stream to 0 and shows the sound icon. The next tap sets the volume to 5 and
            // shows the mute icon.
            int vol = 0;

            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            if (!mute) {
                vol = audioManager.getStreamVolume(
                        AudioManager.STREAM_MUSIC);
                Log.e(TAG, "onViewClicked: " + vol);
            } else {
                vol = 0;
            }

            if (mute) {
                binding.tvMute.setImageResource(R.mipmap.jingyin);
                Log.e(TAG, "onViewClicked111: " + vol);
                // Unmuting always sets a fixed level of 5. The volume read before muting is only
                // logged, not restored.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        5, 0);
                mute = false;
            } else {

                binding.tvMute.setImageResource(R.mipmap.shengyin);

                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        0, 0);
                mute = true;
            }
        });

        //播放
        binding.ivDetailPlay.setOnClickListener(view -> {
            // The play icon and placeholder are hidden on every tap. The player is set up only
            // when a video URL is known, and the start button is clicked either way.
            binding.ivDetailPlay.setVisibility(View.GONE);
            binding.ivDetailPlaceholder.setVisibility(View.GONE);
            Log.e(TAG, "videourl= " + (videourl == null));
            if (videourl != null && !videourl.isEmpty()) {
                Log.e(TAG, "onViewClicked: " + videourl);
                binding.jzvdPlayer.setUp(videourl, "", Jzvd.SCREEN_NORMAL);
            }

            binding.jzvdPlayer.startButton.performClick();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are disposed and every Jzvd player is released, so playback does not
        // continue after the screen is gone.
        dispose();
        Jzvd.releaseAllVideos();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share screens opened by the Umeng SDK are forwarded to it, so it can finish
        // the share flow and call the listener methods below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Each share callback shows a short toast in the current language. A language value
        // outside 0 to 4 shows nothing.
        if (language == 0) {
            ToastUtils.showShort("分享成功");
        } else if (language == 1) {
            ToastUtils.showShort("sharing done");
        } else if (language == 2) {
            ToastUtils.showShort("མཉམ་སྤྱོད་ལེགས་གྲུབ།");
        } else if (language == 3) {
            ToastUtils.showShort("Teilen erfolgreich");
        } else if (language == 4) {
            ToastUtils.showShort("Partagé");
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        if (language == 0) {
            ToastUtils.showShort("分享失败");
        } else if (language == 1) {
            ToastUtils.showShort("failed to share");
        } else if (language == 2) {
            ToastUtils.showShort("མཉམ་སྤྱོད་ལེགས་གྲུབ་མ་བྱུང་།");
        } else if (language == 3) {
            ToastUtils.showShort("Teilen fehlgeschlagen");
        } else if (language == 4) {
            ToastUtils.showShort("Échec de partage");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (language == 0) {
            ToastUtils.showShort("分享取消");
        } else if (language == 1) {
            ToastUtils.showShort("sharing cancelled");
        } else if (language == 2) {
            ToastUtils.showShort("མཉམ་སྤྱོད་འདོར་བ།");
        } else if (language == 3) {
            ToastUtils.showShort("Teilen abbrechen");
        } else if (language == 4) {
            ToastUtils.showShort("Partage annulé");
        }
    }

    /**
     * Nothing is shown when a share begins. Only the result, error and cancel callbacks give
     * feedback.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }
}
