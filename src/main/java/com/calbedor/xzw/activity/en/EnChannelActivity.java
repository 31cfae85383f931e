/*
 * Lets the user arrange a personal channel group in two grids, "my" channels and "more" channels,
 * where tapping an item moves it to the other grid. The "biaoji" intent extra picks the mode:
 * "bianji" loads an existing group by "groupid" and shows a delete action, and "chuangjian" loads
 * only the available channels. Done serializes the "my" list to JSON, Base64-encodes it and sends
 * it. When the request completes, the activity posts a channel-change event for language 1, 3 or 4
 * and closes. The preferred language index picks both the labels and the languageStr sent with
 * every request.
 */
package com.calbedor.xzw.activity.en;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.calbedor.xzw.R;
import com.calbedor.xzw.adapter.EnChannelAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.CodeBean;
import com.calbedor.xzw.bean.EnChannelBean;
import com.calbedor.xzw.databinding.ActivityEnChannelBinding;
import com.calbedor.xzw.event.DeChannelChangeEvent;
import com.calbedor.xzw.event.EnChannelChangeEvent;
import com.calbedor.xzw.event.FrChannelChangeEvent;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.CacheActivity;
import com.calbedor.xzw.utils.WindowUtils;
import com.calbedor.xzw.view.ChanneltemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnChannelActivity extends BaseActivity<ActivityEnChannelBinding> {
    private static final String TAG = "main333";
    /**
     * Both lists are the adapters' backing data; moves, loads and sends all work on these same
     * objects.
     */
    private List<EnChannelBean.GdBean> myChannels = new ArrayList<>();
    private List<EnChannelBean.GdBean> moreChannels = new ArrayList<>();
    private EnChannelAdapter myAdapter, moreAdapter;
    /**
     * Language name sent with every request; it is set only for indices 1, 3 and 4 and stays null
     * for any other.
     */
    private String languageStr;
    private int uid;
    private String biaoji;
    private String groupid;
    private int language;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_en_channel;
    }

    @Override
    protected void initView() {
        // In reading mode the window is drawn at half alpha.
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }
        // Defaults to 1 when no language is stored. Only 3 and 4 relabel the screen; 1 keeps the
        // layout's texts.
        language = spUtils.getInt("language", 1);
        if (language == 1) {
            languageStr = "英文";
        } else if (language == 3) {
            languageStr = "德文";
            binding.titleName.setText("Allgemeines Interesse");
            binding.titleName.setText("Allgemeines Interesse");
            binding.tvChannle.setText("Meine Kanäle");
            binding.tvMoreChannle.setText("Mehr Kanäle");
            binding.tvDone.setText("Fertig");
        } else if (language == 4) {
            languageStr = "法文";
            binding.tvDone.setText("Fini");
            binding.titleName.setText("Intérêts populaires");
            binding.tvChannle.setText("Mes chaînes");
            binding.tvMoreChannle.setText("Plus de chaînes ");
        }
        uid = spUtils.getInt("uid");
        Log.e(TAG, "initView: " + uid);
        binding.tvDelete.setVisibility(View.GONE);
        // Callers must pass "biaoji"; it is dereferenced here, in initData and in the Done
        // handler.
        biaoji = getIntent().getStringExtra("biaoji");
        Log.e(TAG, "initView: " + biaoji);
        if (biaoji.equals("bianji")) {
            binding.tvDelete.setVisibility(View.VISIBLE);
            // groupid is read only in edit mode; in create mode it stays null and the delete
            // button stays hidden.
            groupid = getIntent().getStringExtra("groupid");
            Log.e(TAG, "initView: gggg" + groupid);
        }
        // "My" channels use three columns and "more" channels use two.
        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        binding.rvMyChannels.setLayoutManager(manager1);

        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rvMoreChannels.setLayoutManager(manager2);

        binding.rvMyChannels.addItemDecoration(new ChanneltemDecoration(SizeUtils.dp2px(10)));
        binding.rvMoreChannels.addItemDecoration(new ChanneltemDecoration(SizeUtils.dp2px(10)));

        myAdapter = new EnChannelAdapter(R.layout.item_en_channel_item, myChannels);
        binding.rvMyChannels.setAdapter(myAdapter);

        moreAdapter = new EnChannelAdapter(R.layout.item_en_channel_item, moreChannels);
        binding.rvMoreChannels.setAdapter(moreAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is appended to the end of the other list; both adapters are
                // notified because both lists changed.
                EnChannelBean.GdBean bean = myChannels.get(position);
                myChannels.remove(bean);
                moreChannels.add(bean);
                myAdapter.notifyDataSetChanged();
                moreAdapter.notifyDataSetChanged();
            }
        });

        moreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EnChannelBean.GdBean bean = moreChannels.get(position);
                moreChannels.remove(bean);
                myChannels.add(bean);
                myAdapter.notifyDataSetChanged();
                moreAdapter.notifyDataSetChanged();
            }
        });
        onCLick();
    }


    @Override
    protected void initData() {
        // Exactly one loader runs for "bianji" or "chuangjian"; any other value loads nothing.
        if (biaoji.equals("bianji")) {
            getBianJi();

        }
        if (biaoji.equals("chuangjian")) {

            getChuangJian();
        }

    }

    //根据编辑我的频道进入加载
    private void getBianJi() {
        // onNext replaces both lists, but the grids refresh only in onComplete, so an error leaves
        // them showing what they held before.
        HttpMethods.getInstanceMyNews().info.getBianJichannel(groupid, languageStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnChannelBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EnChannelBean enChannelBean) {
                        if (moreChannels != null) {
                            moreChannels.clear();
                        }
                        if (myChannels != null) {
                            myChannels.clear();
                        }

                        moreChannels.addAll(enChannelBean.getMore());
                        myChannels.addAll(enChannelBean.getGd());
                        Log.i("6666", "onNext: " + moreChannels.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // setNewData is given the same list objects, so the adapters stay bound to
                        // the fields that the click handlers change.
                        myAdapter.setNewData(myChannels);
                        myAdapter.notifyDataSetChanged();
                        moreAdapter.setNewData(moreChannels);
                        moreAdapter.notifyDataSetChanged();
                    }

                });
    }

    //根据创建我的频道进入加载
    private void getChuangJian() {
        // Create mode fills only "more", appended without clearing, so "my" starts empty.
        HttpMethods.getInstanceMyNews().info.getchannel(languageStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnChannelBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EnChannelBean enChannelBean) {
                        moreChannels.addAll(enChannelBean.getMore());
                        Log.i("6666", "onNext: " + enChannelBean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        moreAdapter.setNewData(moreChannels);
                        moreAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void onCLick() {
        binding.ivBack.setOnClickListener(view -> finish());
        // The delete button is visible only in edit mode.
        binding.tvDelete.setOnClickListener(view -> {
            setDelete();
        });
        binding.tvDone.setOnClickListener(view -> {
            if (biaoji.equals("bianji")) {
                sendBianJiChannel();
            }
            if (biaoji.equals("chuangjian")) {
                sendChannel();
            }
        });
    }

    //删除我的频道
    private void setDelete() {
        // Deletes the group identified by groupid; on completion it posts the same change event as
        // saving, closes the cached activity and finishes.
        HttpMethods.getInstanceMyNews().info.setDeleteChannel(groupid, languageStr)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CodeBean codeBean) {
                Log.i("11", "onNext: " + codeBean.toString());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The event type follows the language: 1 posts En, 3 posts De, 4 posts Fr, and any
                // other index posts nothing.
                if (language == 1) {
                    EventBus.getDefault().post(new EnChannelChangeEvent("y"));
                } else if (language == 3) {
                    EventBus.getDefault().post(new DeChannelChangeEvent("y"));
                } else if (language == 4) {
                    EventBus.getDefault().post(new FrChannelChangeEvent("y"));
                }
                CacheActivity.finishActivity();
                finish();
            }
        });
    }

    //编辑我的频道发送服务器
    private void sendBianJiChannel() {
        // An empty group is not sent; unlike sendChannel, this message is not localized.
        if (myChannels.isEmpty()) {
            ToastUtils.showShort("请添加栏目");
            return;
        }

        // The JSON grows by about 4 Base64 characters for every 3 bytes, so 30 bytes become 40
        // characters. The output is ASCII, so building a String from the bytes keeps the
        // characters unchanged.
        String json = new Gson().toJson(myChannels);
        Log.i("999", "groupid: " + groupid);
        Log.i("999", "sendBianJiChannel: " + json);
        byte[] encode = EncodeUtils.base64Encode(json);
        String s = new String(encode);

        // uid is sent as its decimal string.
        HttpMethods.getInstanceMyNews().info.setBianJichannel(groupid, s, uid + "", languageStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        Log.i("11", "onNext: " + codeBean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (language == 1) {
                            EventBus.getDefault().post(new EnChannelChangeEvent("y"));
                        } else if (language == 3) {
                            EventBus.getDefault().post(new DeChannelChangeEvent("y"));
                        } else if (language == 4) {
                            EventBus.getDefault().post(new FrChannelChangeEvent("y"));
                        }
                        CacheActivity.finishActivity();
                        finish();
                    }
                });
    }

    //创建我的频道发送服务器
    private void sendChannel() {
        if (myChannels.isEmpty()) {
            // The local copy holds the same value as the field.
            int language = this.language;
            String string = "请添加栏目";
            // The toast follows the language index; 0 and any unlisted index keep the default
            // message.
            if (language == 1) {
                string = "Add column";
            } else if (language == 2) {
                string = "\u0f63\u0f7a\u0f0b\u0f5a\u0f53\u0f0b\u0f66\u0fa3\u0f7c\u0f53\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d";
            } else if (language == 3) {
                string = "Kategorie hinzufügen";
            } else if (language == 4) {
                string = "Veuillez ajouter une rubrique";
            }
            ToastUtils.showShort(string);
            return;
        }
        String json = new Gson().toJson(myChannels);
        byte[] encode = EncodeUtils.base64Encode(json);
        String s = new String(encode);
        HttpMethods.getInstanceMyNews().info.setchannel(s, uid + "", languageStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        Log.i("mainmynews", "onNext: " + codeBean.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (language == 1) {
                            EventBus.getDefault().post(new EnChannelChangeEvent("y"));
                        } else if (language == 3) {
                            EventBus.getDefault().post(new DeChannelChangeEvent("y"));
                        } else if (language == 4) {
                            EventBus.getDefault().post(new FrChannelChangeEvent("y"));
                        }

                        // Unlike the edit and delete paths, create mode finishes only this
                        // activity and does not call CacheActivity.finishActivity().
                        finish();
                    }
                });
    }
}
