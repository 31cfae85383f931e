/*
 * Keeps the like and favourite state of one news article in static fields and mirrors it onto two
 * icons and a like-count label. getNewId is the entry point: it looks the article up by docid, and
 * when the server answers "fail" or the request errors it registers the article through addNews
 * instead. Either path stores the returned id in nid and then runs ifzan and ifCollect to set the
 * starting icons. The collect, cancleCollect, zan and cancleAgree actions send nid to the server,
 * so they depend on one of those lookups having finished first. Server answers about like and
 * favourite state go as message codes to the shared handler, which swaps the icons and adjusts the
 * counter.
 */
package com.calbedor.xzw.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.AddNewIdBean;
import com.calbedor.xzw.bean.GetNewIdBean;
import com.calbedor.xzw.bean.YanZhengBean;
import com.calbedor.xzw.event.EnCollectEvent;
import com.calbedor.xzw.net.HttpMethods;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, so only one article's state and views are held at a time; opening
 * another article replaces nid and both ImageView references.
 */
public class NewsDetailZanAndCollect {
    private static final String TAG = "main";

    /**
     * Like flag as a string: "1" after a confirmed like, "0" otherwise. It is written by zan,
     * cancleAgree and ifzan.
     */
    public static String iszan = "0";
    /**
     * Favourite flag as a string, "1" or "0", written by collect, cancleCollect and ifCollect in
     * step with the icon message they send.
     */
    public static String status = "0";

    /**
     * Server-side id of the current article, returned by getNews or addNews. It starts as "0"
     * until one of those lookups succeeds.
     */
    public static String nid = "0";
    /**
     * Language index last read from preferences (key "language", default 0), refreshed at the
     * start of each onNext that shows a toast; values 0 to 4 each pick one toast text.
     */
    public static int lan;

    /**
     * Distinct message codes for the handler's switch. The zan pair also updates the counter
     * label, but only when a TextView is attached as msg.obj.
     */
    public static final int hasZaned = 10001;
    public static final int hasNoZaned = 10002;
    public static final int hasCollected = 10003;
    public static final int hasNoCollected = 10004;
    /**
     * Icon views the handler writes to. They are set by whichever public method ran last, so a
     * handler message affects whatever views were stored most recently.
     */
    public static ImageView collect;
    public static ImageView zan;
    /**
     * Single place where icon images change. Each case picks the red or plain mipmap, and the two
     * like cases also rewrite the counter held in msg.obj.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case hasZaned:
                    zan.setImageResource(R.mipmap.xl_shoucang_red);
                    TextView textView = (TextView) msg.obj;
                    if (textView != null) {
                        String s = textView.getText().toString();
                        // A counter showing one of the per-language label texts means zero likes,
                        // so the first like turns it into "1" instead of parsing it.
                        if ("赞".equals(s) || "Like".equals(s) || "\u0f58\u0f7c\u0f66\u0f0b\u0f62\u0fa1\u0f7a\u0f56\u0f0d".equals(s)
                                || "Likes".equals(s) || "Aimer".equals(s)) {
                            textView.setText("1");
                        } else {
                            // Any other text is taken as a number and incremented, for example "5"
                            // becomes "6".
                            textView.setText(String.valueOf(Integer.parseInt(s) + 1));
                        }
                    }
                    break;
                // Unlike then decrements the counter. For example "3" becomes "2", while "1"
                // reaches 0 and is replaced by the label for the current language, so the zero
                // state reads as a word rather than "0".
                case hasNoZaned:
                    zan.setImageResource(R.mipmap.xl_shoucang);
                    TextView tv = (TextView) msg.obj;
                    if (tv != null) {
                        int num = Integer.parseInt(tv.getText().toString());
                        int newNum = num - 1;
                        if (newNum == 0) {
                            int language = SPUtils.getInstance().getInt("language", 0);
                            // A language index outside 0 to 4 leaves text empty, so the counter is
                            // cleared.
                            String text = "";
                            if (language == 0) {//汉文
                                text = "赞";
                            } else if (language == 1) {//英文
                                text = "Like";
                            } else if (language == 2) {//藏文
                                text = "\u0f58\u0f7c\u0f66\u0f0b\u0f62\u0fa1\u0f7a\u0f56\u0f0d";
                            } else if (language == 3) { // 德语
                                text = "Likes";
                            } else if (language == 4) { // 法语
                                text = "Aimer";
                            }
                            tv.setText(text);
                        } else {
                            tv.setText(String.valueOf(newNum));
                        }
                    }
                    break;
                // Favourite cases only swap the icon; there is no counter for favourites.
                case hasCollected:
                    collect.setImageResource(R.mipmap.xl_tuijian_red);
                    break;
                case hasNoCollected:
                    collect.setImageResource(R.mipmap.xl_tuijian);
                    break;
            }
        }
    };

    /**
     * Adds the article to favourites. It sends docid together with the stored nid, then shows a
     * toast in the current language and sets the icon and status from the reply code.
     */
    public static void collect(Context context, ImageView collect, String token, final String docid) {
        // Stored before the request so that the handler messages sent from the callback reach this
        // icon.
        NewsDetailZanAndCollect.collect = collect;

        HttpMethods.getInstanceCenter().info.addCollect(token, docid, nid)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengBean value) {
                        lan = BaseActivity.spUtils.getInt("language", 0);
                        // Only the code "success" counts as added; any other code resets the icon
                        // and status to not collected.
                        if (value.getCode().equals("success")) {
                            if (lan == 0) {
                                ToastUtils.showShort("收藏成功");
                            } else if (lan == 1) {
                                ToastUtils.showShort("Collection success");
                            } else if (lan == 2) {
                                ToastUtils.showShort("\u0f49\u0f62\u0f0b\u0f5a\u0f42\u0f66\u0f0b\u0f56\u0fb1\u0f66\u0f0b\u0f5f\u0f72\u0f53\u0f0d");
                            } else if (lan == 3) {
                                ToastUtils.showShort("Erfolgreich zu Favoriten hinzugefügt");
                            } else if (lan == 4) {
                                ToastUtils.showShort("Favori ajouté");
                            }
                            // The icon message and the flag change together, so status always
                            // matches the icon the handler will draw.
                            handler.sendEmptyMessage(hasCollected);
                            status = "1";
                        } else {
                            handler.sendEmptyMessage(hasNoCollected);
                            status = "0";

                            if (lan == 0) {
                                ToastUtils.showShort("收藏失败");
                            } else if (lan == 1) {
                                ToastUtils.showShort("Collection failure");
                            } else if (lan == 2) {
                                ToastUtils.showShort("\u0f49\u0f62\u0f0b\u0f5a\u0f42\u0f66\u0f0b\u0f56\u0fb1\u0f7a\u0f51\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0d");
                            } else if (lan == 3) {
                                ToastUtils.showShort("Hinzufügen zu Favoriten fehlgeschlagen");
                            } else if (lan == 4) {
                                ToastUtils.showShort("Favori non ajouté");
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // Runs only when the stream ends without error, so other screens receive
                    // EnCollectEvent after a reply has been handled but not after a failed
                    // request.
                    @Override
                    public void onComplete() {
                        EventBus.getDefault().post(new EnCollectEvent("y"));
                    }
                });
    }

    /**
     * Removes the favourite identified by nid alone, with no docid. It mirrors collect with the
     * outcomes reversed.
     */
    public static void cancleCollect(Context context, ImageView collect, String token) {
        NewsDetailZanAndCollect.collect = collect;

        HttpMethods.getInstanceCenter().info.deleteCollect(token, nid)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengBean value) {
                        lan = BaseActivity.spUtils.getInt("language", 0);
                        if (value.getCode().equals("success")) {
                            if (lan == 0) {
                                ToastUtils.showShort("取消收藏成功");
                            } else if (lan == 1) {
                                ToastUtils.showShort("Successful Cancellation of Collection");
                            } else if (lan == 2) {
                                ToastUtils.showShort("\u0f49\u0f62\u0f0b\u0f5a\u0f42\u0f66\u0f0b\u0f56\u0fb1\u0f66\u0f0b\u0f54\u0f0b\u0f62\u0fa9\u0f72\u0f66\u0f0b\u0f58\u0f7a\u0f51\u0f0d");
                            } else if (lan == 3) {
                                ToastUtils.showShort("Erfolgreich aus Favoriten gelöscht");
                            } else if (lan == 4) {
                                ToastUtils.showShort("Favori supprimé");
                            }
                            // On success the icon goes plain and status becomes "0"; on any other
                            // code the icon stays red with status "1", since removal did not
                            // happen.
                            handler.sendEmptyMessage(hasNoCollected);
                            status = "0";
                        } else {
                            handler.sendEmptyMessage(hasCollected);
                            status = "1";

                            if (lan == 0) {
                                ToastUtils.showShort("取消收藏失败");
                            } else if (lan == 1) {
                                ToastUtils.showShort("Failure to Cancel Collection");
                            } else if (lan == 2) {
                                ToastUtils.showShort("\u0f49\u0f62\u0f0b\u0f5a\u0f42\u0f66\u0f0b\u0f56\u0fb1\u0f7a\u0f51\u0f0b\u0f58\u0f0b\u0f50\u0f74\u0f56\u0f0b\u0f54\u0f0b\u0f62\u0fa9\u0f72\u0f66\u0f0b\u0f58\u0f7a\u0f51\u0f0d");
                            } else if (lan == 3) {
                                ToastUtils.showShort("Aus Favoriten löschen fehlgeschlagen");
                            } else if (lan == 4) {
                                ToastUtils.showShort("Favori non supprimé");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Same notification as after adding, so listeners refresh on both add and
                        // remove.
                        EventBus.getDefault().post(new EnCollectEvent("y"));
                    }

                });
    }

    /**
     * Sends a like for nid. On success the counter passed as tvZan is incremented through the
     * handler; any other reply code is treated as a repeated like.
     */
    public static void zan(ImageView zan, String token, TextView tvZan) {
        NewsDetailZanAndCollect.zan = zan;

        HttpMethods.getInstanceCenter().info.doPraise(token, nid, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengBean value) {
                        lan = BaseActivity.spUtils.getInt("language", 0);
                        if (value.getCode().equals("success")) {
                            if (lan == 0) {
                                ToastUtils.showShort("点赞成功");
                            } else if (lan == 1) {
                                ToastUtils.showShort("Praise for success");
                            } else if (lan == 2) {
                                ToastUtils.showShort("\u0f58\u0f7c\u0f66\u0f0b\u0f62\u0fa1\u0f7a\u0f56\u0f0b\u0f56\u0fb1\u0f66\u0f0b\u0f5f\u0f72\u0f53\u0f0d");
                            } else if (lan == 3) {
                                ToastUtils.showShort("Erfolgreich Like gedrückt");
                            } else if (lan == 4) {
                                ToastUtils.showShort("Liké");
                            }
                            // The TextView travels as msg.obj so the handler can update that exact
                            // counter along with the icon.
                            iszan = "1";
                            Message msg = Message.obtain();
                            msg.what = hasZaned;
                            msg.obj = tvZan;
                            handler.sendMessage(msg);
                        } else {
                            iszan = "0";
                            // sendEmptyMessage leaves msg.obj null, so for a repeated like the
                            // handler only resets the icon and skips the counter.
                            handler.sendEmptyMessage(hasNoZaned);
                            if (lan == 0) {
                                ToastUtils.showShort("重复点赞");
                            } else if (lan == 1) {
                                ToastUtils.showShort("Repeat the praise");
                            } else if (lan == 2) {
                                ToastUtils.showShort("\u0f58\u0f7c\u0f66\u0f0b\u0f62\u0fa1\u0f7a\u0f56\u0f0b\u0f56\u0f66\u0f90\u0fb1\u0f62\u0f0b\u0f58\u0f0d");
                            } else if (lan == 3) {
                                ToastUtils.showShort("Wiederholt Like gedrückt");
                            } else if (lan == 4) {
                                ToastUtils.showShort("Vous avez déjà liké");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Withdraws the like for nid. Success decrements the counter through the hasNoZaned path,
     * which swaps in the language label when the count reaches zero.
     */
    public static void cancleAgree(ImageView zan, String token, TextView tvZan) {
        NewsDetailZanAndCollect.zan = zan;

        HttpMethods.getInstanceCenter().info.cancleAgree(token, nid, "0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengBean value) {
                        lan = BaseActivity.spUtils.getInt("language", 0);
                        if (value.getCode().equals("success")) {
                            if (lan == 0) {
                                ToastUtils.showShort("取消赞成功");
                            } else if (lan == 1) {
                                ToastUtils.showShort("Successful Cancellation of Praise");
                            } else if (lan == 2) {
                                ToastUtils.showShort("Successful Cancellation of Praise");
                            } else if (lan == 3) {
                                ToastUtils.showShort("Successful Cancellation of Praise");
                            } else if (lan == 4) {
                                ToastUtils.showShort("Successful Cancellation of Praise");
                            }
                            iszan = "0";
                            // Message.obtain reuses a pooled Message; tvZan is attached so the
                            // handler decrements this counter.
                            Message msg = Message.obtain();
                            msg.what = hasNoZaned;
                            msg.obj = tvZan;
                            handler.sendMessage(msg);
                        } else {
                            // Failure restores the red icon with a null msg.obj, so the counter
                            // keeps its current value.
                            handler.sendEmptyMessage(hasZaned);
                            iszan = "1";
                            if (lan == 0) {
                                ToastUtils.showShort("取消赞失败");
                            } else if (lan == 1) {
                                ToastUtils.showShort("Failure to Cancel Praise");
                            } else if (lan == 2) {
                                ToastUtils.showShort("Failure to Cancel Praise");
                            } else if (lan == 3) {
                                ToastUtils.showShort("Failure to Cancel Praise");
                            } else if (lan == 4) {
                                ToastUtils.showShort("Failure to Cancel Praise");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registers an article with the server from its metadata. The returned id becomes nid, after
     * which the like and favourite state is queried for docid. getNewId calls it when the lookup
     * answers "fail" or errors.
     */
    public static void addNews(final Context mContext, final String token, final String docid, String title, String picture,
                               String url, String source, String cid, String articletype, String shareUrl, String listimgtype,
                               String language, ImageView live_detail_zan, ImageView live_detail_collect, String publishTime) {
        // Views are stored up front so that the handler messages triggered by the follow-up checks
        // draw onto them.
        zan = live_detail_zan;
        collect = live_detail_collect;

        HttpMethods.getInstanceCenter().info
                .addNews(docid, title, picture, url, source, cid, articletype, shareUrl, listimgtype, token, language, publishTime)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddNewIdBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddNewIdBean value) {
                        // When the reply is not "success", nid keeps its previous value and no
                        // state checks run, so the icons are left as they were.
                        if (value.getCode().equals("success")) {
                            String data = value.getData();
                            nid = data;
                            // Both checks go out together and update different views, so the order
                            // in which they finish does not matter.
                            ifzan(docid, token, live_detail_zan, mContext);
                            ifCollect(docid, token, live_detail_collect, mContext);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Entry point when an article opens: asks the server for the stored record of docid. A
     * "success" reply fills in the like counter and nid; a "fail" reply or a request error falls
     * back to addNews with the same metadata.
     */
    public static void getNewId(final Context mContext, final String token, final String docid, final String title, String picture,
                                String url, String source, String cid, String articletype, String shareUrl, String listimgtype,
                                String language, ImageView live_detail_zan, ImageView live_detail_collect, String publishTime, TextView tvZan) {
        // Views are assigned before the request so the handler can reach them once ifzan and
        // ifCollect answer.
        zan = live_detail_zan;
        collect = live_detail_collect;
        HttpMethods.getInstanceCenter().info
                .getNews(docid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetNewIdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetNewIdBean value) {
                        if (value.getCode().equals("success")) {
                            // The counter is optional; with a null tvZan only nid and the icons
                            // are set.
                            if (tvZan != null) {
                                int praisenum = value.getData().getPraisenum();
                                // Zero shows the language label rather than "0"; this is the same
                                // text the handler's like case checks for before its first
                                // increment.
                                if (praisenum == 0) {
                                    String text = "";
                                    int language = SPUtils.getInstance().getInt("language", 0);
                                    if (language == 0) {//汉文
                                        text = "赞";
                                    } else if (language == 1) {//英文
                                        text = "Like";
                                    } else if (language == 2) {//藏文
                                        text = "\u0f58\u0f7c\u0f66\u0f0b\u0f62\u0fa1\u0f7a\u0f56\u0f0d";
                                    } else if (language == 3) { // 德语
                                        text = "Likes";
                                    } else if (language == 4) { //法语
                                        text = "Aimer";
                                    }
                                    tvZan.setText(text);
                                } else {
                                    // For example praisenum 12 is shown as "12", which the handler
                                    // later parses and adjusts by one.
                                    tvZan.setText(String.valueOf(praisenum));
                                }
                            }

                            // nid must be stored before the state checks and before any like or
                            // favourite action, since those calls send it to the server.
                            String data = value.getData().getNid();
                            nid = data;
                            ifzan(docid, token, live_detail_zan, mContext);
                            ifCollect(docid, token, live_detail_collect, mContext);

                        } else if (value.getCode().equals("fail")) {
                            addNews(mContext, token, docid, title, picture, url, source,
                                    cid, articletype, shareUrl, listimgtype, language, live_detail_zan, live_detail_collect, publishTime);
                        }
                    }

                    // A failed lookup is also handled by registering the article, so the screen
                    // still ends up with an nid when addNews succeeds.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onNext: add" + e.toString());
                        addNews(mContext, token, docid, title, picture, url, source,
                                cid, articletype, shareUrl, listimgtype, language, live_detail_zan, live_detail_collect, publishTime);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports whether docid is in the user's favourites. It sets the icon through the handler and
     * keeps status in step.
     */
    public static void ifCollect(final String docid, String token, final ImageView view, final Context context) {
        // TextUtils.isEmpty covers both null and "", so a missing token shows the plain icon
        // without any request.
        if (TextUtils.isEmpty(token)) {
            handler.sendEmptyMessage(hasNoCollected);
            status = "0";
            return;
        }
        HttpMethods.getInstanceCenter().info
                .ifCollect(token, docid)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengBean value) {
                        // Any code other than "success" is read as not collected.
                        if (value.getCode().equals("success")) {
                            handler.sendEmptyMessage(hasCollected);
                            status = "1";
                        } else {
                            handler.sendEmptyMessage(hasNoCollected);
                            status = "0";
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports whether the user has liked docid. Its messages carry no TextView, so only the icon
     * and iszan change and the counter set by getNewId is left alone.
     */
    public static void ifzan(final String docid, String token, ImageView view, final Context context) {
        // A null or empty token means no like can be recorded, so the plain icon is shown without
        // a request.
        if (TextUtils.isEmpty(token)) {
            handler.sendEmptyMessage(hasNoZaned);
            iszan = "0";
            return;
        }
        HttpMethods.getInstanceCenter().info
                .ifZan(token, docid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YanZhengBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YanZhengBean value) {
                        if (value.getCode().equals("success")) {
                            // Reuses the hasZaned code with a null msg.obj, so the handler's
                            // counter branch is skipped.
                            handler.sendEmptyMessage(hasZaned);
                            iszan = "1";
                        } else {
                            handler.sendEmptyMessage(hasNoZaned);
                            iszan = "0";
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
