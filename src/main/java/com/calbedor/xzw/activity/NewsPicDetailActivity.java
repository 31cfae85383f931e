/*
 * Shows a picture-gallery news item in a ViewPager, with comment, favourite, like and share
 * actions. initView reads the saved language and the launching Intent's extras, builds the pager
 * adapter over an empty list and wires the click handlers. initData then fetches the item by its
 * url on an IO thread; on the main thread it fills that shared list, stores the ids and share
 * fields, and hands them with the like and favourite icons to NewsDetailZanAndCollect.getNewId.
 * The favourite and like handlers branch on static fields of NewsDetailZanAndCollect. Share
 * outcomes come back through the UMShareListener callbacks at the end.
 */
package com.calbedor.xzw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.activity.user.UserLoginActivity;
import com.calbedor.xzw.adapter.KanTuPhotoViewAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.TujiDetailBean;
import com.calbedor.xzw.databinding.ActivityTujiDetailBinding;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.NewsDetailZanAndCollect;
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
 * Implementing UMShareListener lets the activity register itself on the share popup and receive
 * the onStart, onResult, onError and onCancel callbacks.
 */
public class NewsPicDetailActivity extends BaseActivity<ActivityTujiDetailBinding> implements UMShareListener {
    private static final String TAG = "main";
    /**
     * wcmnid, columnid and source stay null until the detail response arrives in onNext, and are
     * then passed on to getNewId.
     */
    public String wcmnid, columnid, source, picture, articleType, detail_type, listImgType;
    /**
     * This list instance is given to the adapter in initView, so the items that onNext appends
     * later are the ones the adapter shows.
     */
    private List<TujiDetailBean.DatasBean.ImagesBean> mList = new ArrayList<>();
    private KanTuPhotoViewAdapter mAdapter;
    /**
     * Language index from shared preferences; only 0 to 4 are handled, and any other value leaves
     * labels blank and shows no toasts.
     */
    private int language;
    private String shareTitle, shareContent, shareUrl, shareImag;
    private String url;
    /**
     * languageStr keeps its empty default when the language index falls outside 0 to 4.
     */
    private String title, token, languageStr = "";
    private UmengSharePopupwindow uShare;
    /**
     * docId is empty until the response arrives, so a comment tap before loading finishes sends an
     * empty id.
     */
    private String docId = "", docUrl = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuji_detail;
    }

    @Override
    protected void initView() {
        // When the base class's reading mode is on, the window is dimmed to half alpha.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        // A missing preference yields 0, which selects the Chinese label.
        language = spUtils.getInt("language", 0);
        // strr stays empty for an unknown language index, so the comment label is set to an empty
        // string.
        String strr = "";
        if (language == 0) {
            strr = getResources().getString(R.string.comment_chinese);
            languageStr = "中文";
        } else if (language == 1) {
            strr = getResources().getString(R.string.comment_english);
            languageStr = "英文";
        } else if (language == 2) {
            strr = getResources().getString(R.string.comment_tibetan);
            languageStr = "藏文";
        } else if (language == 3) {
            strr = getResources().getString(R.string.comment_german);
            languageStr = "德文";
        } else if (language == 4) {
            strr = getResources().getString(R.string.comment_french);
            languageStr = "法文";
        }
        binding.tvPinglun.setText(strr);
        // A single popup is built here and reused for every share tap.
        uShare = new UmengSharePopupwindow(activity);
        uShare.setUMShareListener(this);
        Intent intent = getIntent();
        // The url extra is both the key for the detail request in initData and the url later sent
        // to the comment screen.
        url = getIntent().getStringExtra("url");
        docUrl = url;
        title = getIntent().getStringExtra("title");
        // Share title and content start as the Intent's title and are replaced by the server's
        // title in onNext.
        shareTitle = title;
        shareContent = title;
        token = spUtils.getString("token");
        // Missing extras become empty strings so the values later passed to getNewId and the share
        // popup are not null.
        detail_type = intent.getStringExtra("type") == null ? "" : intent.getStringExtra("type");
        picture = intent.getStringExtra("imgurl") == null ? "" : intent.getStringExtra("imgurl");
        shareImag = picture;
        // Every item opened here is tagged with the fixed article type "tuji".
        articleType = "tuji";
        listImgType = intent.getStringExtra("listImgType") == null ? "" : intent.getStringExtra("listImgType");
        // The adapter is created over the still empty list; it is attached to the pager only in
        // onComplete.
        mAdapter = new KanTuPhotoViewAdapter(mList, title, NewsPicDetailActivity.this);
        // Listeners are wired last, after language, uShare and the Intent fields are set.
        onClick();
    }

    @Override
    protected void initData() {
        // The request runs on the IO scheduler and its results are observed on the main thread,
        // because onNext and onComplete touch views.
        HttpMethods.getInstance()
                .info
                .getPicNewsDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TujiDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is passed to the base class's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TujiDetailBean bean) {
                        // Images are appended, not replaced, so a second emission would add its
                        // images after the first set.
                        mList.addAll(bean.getDatas().getImages());
                        // wcmnid and docId hold the same docid value; docId feeds the comment and
                        // share actions.
                        wcmnid = bean.getDatas().getDocid();
                        columnid = bean.getDatas().getCid();
                        shareUrl = bean.getDatas().getSharelink();
                        source = bean.getDatas().getSource();
                        title = bean.getDatas().getTitle();
                        shareTitle = title;
                        shareContent = title;
                        String dateStr = bean.getDatas().getUpdatedate();

                        docId = bean.getDatas().getDocid();

                        // A null is passed as the last argument.
                        NewsDetailZanAndCollect.getNewId(activity, token, wcmnid, title, picture, url, source, columnid, articleType, shareUrl,
                                listImgType, languageStr,
                                binding.ivDianzan, binding.ivShoucang, dateStr, null);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only a log line is written; onComplete does not run afterwards,
                        // so the pager never gets its adapter.
                        Log.e(TAG, "onError: " + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is notified and then attached, so the pager first binds with
                        // the full image list.
                        mAdapter.notifyDataSetChanged();
                        binding.viewpager.setAdapter(mAdapter);
                    }
                });
    }

    public void onClick() {
        // Back closes this screen.
        binding.ivBack.setOnClickListener(v -> finish());

        binding.tvPinglun.setOnClickListener(v -> {
            // The token is reread on every tap, so a login done after this screen opened is picked
            // up.
            token = spUtils.getString("token");
            // With no token, a toast in the chosen language asks the user to log in, the login
            // screen opens, and the tap goes no further.
            if (token.isEmpty()) {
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
                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }
            // The comment list screen receives the document id and url under the keys "id" and
            // "url".
            Bundle bundle = new Bundle();
            bundle.putString("id",docId);
            bundle.putString("url",docUrl);

            ActivityUtils.startActivity(bundle, activity, PinglunListActivity.class);
        });


        binding.ivShoucang.setOnClickListener(v -> {
            token = spUtils.getString("token");
            if (token.isEmpty()) {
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
                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }
            // A status of "0" leads to collect; any other value leads to cancleCollect.
            if (NewsDetailZanAndCollect.status.equals("0")) {
                NewsDetailZanAndCollect.collect(activity, binding.ivShoucang, token, languageStr);

            } else {
                NewsDetailZanAndCollect.cancleCollect(activity, binding.ivShoucang, token);
            }
        });

        binding.ivDianzan.setOnClickListener(v -> {
            token = spUtils.getString("token");
            if (token.isEmpty()) {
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
                ActivityUtils.startActivity(UserLoginActivity.class);
                return;
            }
            // With the constant first, a null iszan does not throw and falls to the cancleAgree
            // branch.
            if ("0".equals(NewsDetailZanAndCollect.iszan)) {
                NewsDetailZanAndCollect.zan(binding.ivDianzan, token, null);
            } else {
                NewsDetailZanAndCollect.cancleAgree(binding.ivDianzan, token, null);
            }
        });


        binding.ivFenxiang.setOnClickListener(v -> {
            // A null or empty image url is replaced with a fixed default image before sharing.
            if (shareImag == null || "".equals(shareImag)) {
                shareImag = "http://203.0.113.10:8085/xzw/web/df666.png";
            }
            uShare.initShareParam(docId,"3",shareTitle, shareContent,shareImag, shareUrl);
            uShare.showPopupwindow();
            // A freshly inflated layout only serves as the anchor view for showAtLocation, placing
            // the popup bottom-centre.
            View rootview = LayoutInflater.from(activity).inflate(R.layout.activity_news_detail, null);
            uShare.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share SDK can complete a platform share
        // that returned to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * No action is taken when a share starts.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // A successful share shows a confirmation toast in the chosen language; unknown indexes
        // show nothing.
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

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // A failed share shows a failure toast in the chosen language; the Throwable is not
        // logged.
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

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // A cancelled share shows a cancellation toast in the chosen language.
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
