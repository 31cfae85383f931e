/*
 * Hosts the app's main screen: a bottom-tab fragment container for five interface languages and a
 * sliding left menu of channels for the English, German and French modes. The stored integer
 * "language" (0 Chinese, 1 English, 2 Tibetan, 3 German, 4 French, matching the event handler's
 * refresh codes) decides which fragment set fills mFragments, which radio group is visible and
 * which init and change methods run. Every tab switch follows one pattern: it starts a transaction
 * in the shared field ft, adds the target fragment if it is not yet added, hides the other list
 * entries through changeHide, shows the target and commits. A LanguageEvent rebuilds the list and
 * jumps to the mine tab, using isChanging so that the programmatic tab check does not commit a
 * second transaction. Channel lists and the update check arrive through RxJava requests observed
 * on the main thread.
 */
package com.calbedor.xzw;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.calbedor.xzw.adapter.LeftChannelAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.bean.EnChannelBean;
import com.calbedor.xzw.bean.UpdateBean;
import com.calbedor.xzw.databinding.ActivityMainBinding;
import com.calbedor.xzw.event.DeChannelEvent;
import com.calbedor.xzw.event.EnChannelEvent;
import com.calbedor.xzw.event.FrChannelEvent;
import com.calbedor.xzw.event.LanguageEvent;
import com.calbedor.xzw.fragment.TRSHomeFragment;
import com.calbedor.xzw.fragment.TRSImageFragment;
import com.calbedor.xzw.fragment.TRSMagazineFragment;
import com.calbedor.xzw.fragment.TRSMineFragment;
import com.calbedor.xzw.fragment.TRSVideoFragment;
import com.calbedor.xzw.fragment.english.EnglishHomeFragment;
import com.calbedor.xzw.fragment.english.EnglishMineFragment;
import com.calbedor.xzw.fragment.english.EnglishMyNewsFragment;
import com.calbedor.xzw.fragment.french.FrenchHomeFragment;
import com.calbedor.xzw.fragment.french.FrenchMineFragment;
import com.calbedor.xzw.fragment.french.FrenchMyNewsFragment;
import com.calbedor.xzw.fragment.german.GermanHomeFragment;
import com.calbedor.xzw.fragment.german.GermanMineFragment;
import com.calbedor.xzw.fragment.german.GermanMyNewsFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanCultureFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanHomeFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanMagazineFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanMineFragment;
import com.calbedor.xzw.fragment.tibetan.TibetanVisionFragment;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.RefreshUtil;
import com.calbedor.xzw.view.HomePopupWindowManager;
import com.calbedor.xzw.view.TBHomePopupWindowManager;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Log tag shared by every error and click log in this class.
     */
    private static final String TAG = "main";
    /**
     * Taken in initView and used for every transaction, so no change method may run before
     * initView has assigned it.
     */
    private FragmentManager fm;
    /**
     * Transaction shared between a change method and changeHide. Each change method assigns a
     * fresh one, changeHide appends hide operations to it, and the change method then commits it.
     * changeHide therefore only has an effect between those two steps.
     */
    private FragmentTransaction ft;
    private TRSHomeFragment trsHomeFragment;
    private TRSVideoFragment trsVideoFragment;
    private TRSMagazineFragment trsMagazineFragment;
    private TRSImageFragment trsImageFragment;
    private TRSMineFragment trsMineFragment;
    /**
     * Fragments of the active language in tab order, and the change methods index it directly.
     * Chinese and Tibetan fill five entries with the mine tab at index 4. English, German and
     * French fill three entries with the mine tab at index 2, so a Chinese change method called
     * while a three-entry list is active would index past the end.
     */
    private ArrayList<BaseFragment> mFragments;
    /**
     * Static flag that is true only while a Chinese or Tibetan home tab was the last one shown.
     * onKeyDown checks it before routing a back press to the home fragment's popup and clears it
     * afterwards.
     */
    public static boolean temp;
    /**
     * Static, so code outside this activity can reach the menu. It is reassigned on every
     * initSlidingMenu call.
     */
    public static SlidingMenu mLeftMenu;
    /**
     * Created in initSlidingMenu and refilled by the channel request callbacks and the language
     * event.
     */
    private LeftChannelAdapter leftAdapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;
    /**
     * 英文模块
     */
    private EnglishHomeFragment englishHomeFragment;
    private EnglishMyNewsFragment myNewsFragment;
    private EnglishMineFragment englishMineFragment;
    /**
     * Channel entries for English, German and French, filled by getChannels. onItemClick reads the
     * clicked position from the list that matches the stored language, so its order must match
     * what the adapter shows.
     */
    private List<EnChannelBean.GdBean> leftList = new ArrayList<>();
    private List<EnChannelBean.GdBean> leftListDe = new ArrayList<>();
    private List<EnChannelBean.GdBean> leftListFr = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * 藏语模块
     */
    private TibetanHomeFragment tbHomeFragment;
    private TibetanVisionFragment tbVisonFragment;
    private TibetanMagazineFragment tbMagazineFragment;
    private TibetanCultureFragment tbCultureFragment;
    private TibetanMineFragment tbMineFragment;
    /**
     * Read from SPUtils in initView and re-read in onItemClick. The language event never writes
     * this field, so after a switch it still holds the start-up value.
     */
    private int language = 0;
    /**
     * Heading view inside the left menu, set to a per-language title.
     */
    private TextView boardName;
    /**
     * 德语模块
     */
    private GermanHomeFragment germanHomeFragment;
    private GermanMyNewsFragment germanMyNewsFragment;
    private GermanMineFragment germanMineFragment;
    /**
     * 法语模块
     */
    private FrenchHomeFragment frenchHomeFragment;
    private FrenchMyNewsFragment frenchMyNewsFragment;
    private FrenchMineFragment frenchMineFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Registered before anything else so that a LanguageEvent posted during start-up reaches
        // onEventMainThread. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        //获取fragmentManager
        fm = getSupportFragmentManager();
        //初始化fragment数组
        mFragments = new ArrayList<>();
        // Defaults to Chinese (0) when nothing was saved. A value outside 0 to 4 matches no branch
        // below, which leaves no fragment shown and no tab listener attached.
        language = SPUtils.getInstance().getInt("language", 0);
        RefreshUtil.setRefreshNotes(language);
        //初始化左侧菜单布局
        initSlidingMenu();
        getChannels();
        //按当前语言初始化页面
        if (language == 0) {
            //初始化所有Fragment
            initFragments();
            //初始化标签
            initRadioButton();
            binding.radioContainer.setVisibility(View.VISIBLE);
            binding.radioContainerEn.setVisibility(View.GONE);
            binding.radioContainerTibetan.setVisibility(View.GONE);
            binding.radioContainerDe.setVisibility(View.GONE);
            binding.radioContainerFr.setVisibility(View.GONE);
            //添加首页
            changeHome();
        } else if (language == 1) {
            initEnFragments();
            binding.radioContainer.setVisibility(View.GONE);
            binding.radioContainerEn.setVisibility(View.VISIBLE);
            binding.radioContainerTibetan.setVisibility(View.GONE);
            binding.radioContainerDe.setVisibility(View.GONE);
            binding.radioContainerFr.setVisibility(View.GONE);
            initRadioButtonEn();
            changeEnHome();
        } else if (language == 2) {
            initTBFragments();
            binding.radioContainer.setVisibility(View.GONE);
            binding.radioContainerEn.setVisibility(View.GONE);
            binding.radioContainerTibetan.setVisibility(View.VISIBLE);
            binding.radioContainerDe.setVisibility(View.GONE);
            binding.radioContainerFr.setVisibility(View.GONE);
            initRadioButtonTB();
            changeTBHome();
        } else if (language == 3) {
            initDeFragments();
            binding.radioContainer.setVisibility(View.GONE);
            binding.radioContainerEn.setVisibility(View.GONE);
            binding.radioContainerTibetan.setVisibility(View.GONE);
            binding.radioContainerDe.setVisibility(View.VISIBLE);
            binding.radioContainerFr.setVisibility(View.GONE);
            initRadioButtonDe();
            changeDeHome();
        } else if (language == 4) {
            initFrFragments();
            binding.radioContainer.setVisibility(View.GONE);
            binding.radioContainerEn.setVisibility(View.GONE);
            binding.radioContainerTibetan.setVisibility(View.GONE);
            binding.radioContainerDe.setVisibility(View.GONE);
            binding.radioContainerFr.setVisibility(View.VISIBLE);
            initRadioButtonFr();
            changeFrHome();
        }
    }

    /**
     * Starts three independent channel requests, for English, German and French. Each runs on an
     * IO thread and delivers on the main thread. onNext appends the response's gd entries to that
     * language's list, and since only initView calls this method, each list is filled once.
     * onComplete pushes the list into the left adapter only when the language field equals that
     * request's code (1, 3 or 4). For example, a German request finishing while the field is 1
     * leaves the menu untouched.
     */
    private void getChannels() {
        HttpMethods.getInstance().info.getEnChannels("http://app.portal.example/eng/channels.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is passed to the activity's addDisposable along with
                        // the activity's other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EnChannelBean bean) {
                        leftList.addAll(bean.getGd());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        // dispose() resolves to the activity's method, since Observer declares
                        // none. On failure the list stays as it was, normally empty.
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        // The adapter is checked for null because it only exists once
                        // initSlidingMenu has run.
                        if (language == 1 && leftAdapter != null) {
                            leftAdapter.setNewData(leftList);
                            leftAdapter.notifyDataSetChanged();
                        }
                    }
                });
        HttpMethods.getInstance().info.getEnChannels("http://app.portal.example/de/channels.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EnChannelBean bean) {
                        leftListDe.addAll(bean.getGd());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        if (language == 3 && leftAdapter != null) {
                            leftAdapter.setNewData(leftListDe);
                            leftAdapter.notifyDataSetChanged();
                        }
                    }
                });
        HttpMethods.getInstance().info.getEnChannels("http://app.portal.example/fr/channels.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnChannelBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(EnChannelBean bean) {
                        leftListFr.addAll(bean.getGd());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        if (language == 4 && leftAdapter != null) {
                            leftAdapter.setNewData(leftListFr);
                            leftAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Set to true just before a language switch checks its mine radio button. The mine change
     * methods see the flag, reset it and return, because the switch has already committed a
     * transaction that shows the mine fragment. Every non-mine tab branch clears it, so a leftover
     * true cannot swallow a later mine tap.
     */
    private boolean isChanging = false;

    /**
     * Chinese tabs map home, video, magazine, image and mine to indices 0 to 4. Every branch
     * releases all Jzvd players so that a video does not keep playing behind a hidden tab.
     */
    private void initRadioButton() {
        binding.radioContainer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main_foot_home) {
                    isChanging = false;
                    changeHome();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_video) {
                    isChanging = false;
                    changeVideo();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_magazine) {
                    isChanging = false;
                    changeMagazine();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_pic) {
                    isChanging = false;
                    changeImage();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_mine) {
                    changeMine();
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    /**
     * Tibetan tabs map home, vision, magazine, culture and mine to indices 0 to 4, with the same
     * isChanging handling as the Chinese group.
     */
    private void initRadioButtonTB() {
        binding.radioContainerTibetan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main_foot_home_Tibetan) {
                    isChanging = false;
                    changeTBHome();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_vision_Tibetan) {
                    isChanging = false;
                    changeTBVision();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_magazine_Tibetan) {
                    isChanging = false;
                    changeTBMagazine();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_culture_Tibetan) {
                    isChanging = false;
                    changeTBCulture();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_mine_Tibetan) {
                    changeTBMine();
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    /**
     * English tabs map home, my news and mine to indices 0 to 2. Releasing the players before or
     * after the switch makes no difference to the result.
     */
    private void initRadioButtonEn() {
        binding.radioContainerEn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main_foot_home_en) {
                    Jzvd.releaseAllVideos();
                    isChanging = false;
                    changeEnHome();
                } else if (checkedId == R.id.radio_main_foot_my_news) {
                    isChanging = false;
                    changeMyNews();
                    Jzvd.releaseAllVideos();
                } else if (checkedId == R.id.radio_main_foot_mine_en) {
                    changeEnMine();
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    /**
     * German tabs use the same three-index mapping and mine-tab handling as English.
     */
    private void initRadioButtonDe() {
        binding.radioContainerDe.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main_foot_home_de) {
                    isChanging = false;
                    Jzvd.releaseAllVideos();
                    changeDeHome();
                } else if (checkedId == R.id.radio_main_foot_my_news_de) {
                    Jzvd.releaseAllVideos();
                    isChanging = false;
                    changeDeMyNews();
                } else if (checkedId == R.id.radio_main_foot_mine_de) {
                    Jzvd.releaseAllVideos();
                    changeDeMine();
                }
            }
        });
    }

    /**
     * French tabs use the same three-index mapping and mine-tab handling as English.
     */
    private void initRadioButtonFr() {
        binding.radioContainerFr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_main_foot_home_fr) {
                    Jzvd.releaseAllVideos();
                    isChanging = false;
                    changeFrHome();
                } else if (checkedId == R.id.radio_main_foot_my_news_fr) {
                    Jzvd.releaseAllVideos();
                    isChanging = false;
                    changeFrMyNews();
                } else if (checkedId == R.id.radio_main_foot_mine_fr) {
                    Jzvd.releaseAllVideos();
                    changeFrMine();
                }
            }
        });
    }

    /**
     * Builds the left menu and binds the channel list for the stored language. Languages 1, 3 and
     * 4 get LEFT mode and touch mode 0. All others get touch mode 2, the same value the Chinese
     * and Tibetan event branches set.
     */
    private void initSlidingMenu() {
        mLeftMenu = new SlidingMenu(this);
        if (language == 1 || language == 3 || language == 4) {
            mLeftMenu.setMode(SlidingMenu.LEFT);
            mLeftMenu.setTouchModeAbove(0);
        } else {
            mLeftMenu.setTouchModeAbove(2);
        }
        // The behind offset is a quarter of the display width, so a 1080-pixel-wide display gives
        // 1080 / 4 = 270 pixels.
        mLeftMenu.setBehindOffset(getWindowManager().getDefaultDisplay().getWidth() / 4);
        mLeftMenu.setFadeDegree(0.35f);
        mLeftMenu.setOffsetFadeDegree(0.5f);

        //设置侧滑菜单可以关联在哪个Activity
        mLeftMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        mLeftMenu.setMenu(R.layout.menu_left);
        recyclerView = mLeftMenu.findViewById(R.id.rv_left);
        boardName = mLeftMenu.findViewById(R.id.tv_board_name);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Chooses the backing list: 1 English, 3 German, and anything else, including 0 and 2, the
        // French list. The language event later swaps the list with setNewData.
        if (language == 1) {
            leftAdapter = new LeftChannelAdapter(R.layout.item_left_menu, leftList);
        } else if (language == 3) {
            leftAdapter = new LeftChannelAdapter(R.layout.item_left_menu, leftListDe);
            boardName.setText("Rubriken");
        } else {
            leftAdapter = new LeftChannelAdapter(R.layout.item_left_menu, leftListFr);
        }
        // German gets "Rubriken" in the branch above and French gets "Menu" here. Other languages
        // keep the heading from the layout until the event sets one.
        if (language == 4) {
            boardName.setText("Menu");
        }
        recyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Log.e(TAG, "onSimpleItemClick: " + language);
                // Re-reads the stored language because a switch since start-up leaves the field
                // unchanged. For 0 or 2 no channel event is posted and only the menu closes.
                language = spUtils.getInt("language", 0);
                if (language == 1) {
                    // position indexes the list of the current language, which presumes the
                    // adapter currently shows that same list.
                    EventBus.getDefault().post(new EnChannelEvent(leftList.get(position).getDocuments()));
                } else if (language == 3) {
                    EventBus.getDefault().post(new DeChannelEvent(leftListDe.get(position).getDocuments()));
                } else if (language == 4) {
                    EventBus.getDefault().post(new FrChannelEvent(leftListFr.get(position).getDocuments()));
                }
                // Closes the menu after every click, whether or not an event was posted.
                mLeftMenu.toggle();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the update check runs here; the channels were already requested in initView.
        getUpdate();
    }

    /**
     * Fetches update info once. onNext hands each result to showUpdate on the main thread, errors
     * are logged and disposed, and completion does nothing.
     */
    private void getUpdate() {
        HttpMethods.getInstance().info.getUpdate("http://app.portal.example/bbgx/202001/t20200107_6732887.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UpdateBean updateBean) {
                        showUpdate(updateBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.toString());
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showUpdate(UpdateBean update) {
        // Offers an update whenever the server's versionName string differs from the installed
        // version name, not only when it is newer. For example, "2.0" from the server against
        // "2.1" installed still shows the dialog, while equal strings show nothing.
        if (!update.versionName.equals(AppUtils.getAppVersionName())) {
            new AlertDialog.Builder(this).setTitle("有新的版本，是否升级？")//设置对话框标题

                    .setPositiveButton("去升级", (dialog, which) -> {//设置确定按钮

                        // Opens updateUrl with ACTION_VIEW, so the download is left to whichever
                        // app handles that URI.
                        Uri uri = Uri.parse(update.updateUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {

                    })
                    .create().show();//创建对话框并显示
        }
    }

    /**
     * Receives language switches on the main thread. Each branch sets the refresh code, rebuilds
     * mFragments with new instances, attaches the tab listener and shows one radio group. Then, in
     * a single transaction, it removes every other language's mine fragment and adds and shows the
     * new one. Finally it sets isChanging before checking the mine tab, so the listener does not
     * commit a second transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LanguageEvent event) {
        // Languages are matched by exact string, so an unmatched name changes nothing.
        if (event.getLanguage().equals("Chinese")) {
            if (mLeftMenu != null) {
                // Chinese and Tibetan set touch mode 2 and leave the menu mode and adapter as they
                // are.
                mLeftMenu.setTouchModeAbove(2);
            }
            RefreshUtil.setRefreshNotes(0);
            initFragments();
            initRadioButton();
            binding.radioContainer.setVisibility(View.VISIBLE);
            binding.radioContainerEn.setVisibility(View.GONE);
            binding.radioContainerTibetan.setVisibility(View.GONE);
            binding.radioContainerDe.setVisibility(View.GONE);
            binding.radioContainerFr.setVisibility(View.GONE);
            // Each removal is guarded by a null check because the fragments of languages never
            // opened were never created.
            ft = fm.beginTransaction();
            if (englishMineFragment != null) {
                ft.remove(englishMineFragment);
            }
            if (tbMineFragment != null) {
                ft.remove(tbMineFragment);
            }
            if (germanMineFragment!=null) {
                ft.remove(germanMineFragment);
            }
            if (frenchMineFragment!=null) {
                ft.remove(frenchMineFragment);
            }
            ft.add(R.id.fragment_group, trsMineFragment);
            // changeHide acts on the entries of the newly built list and skips any that are not
            // added.
            changeHide(0);
            changeHide(1);
            changeHide(2);
            changeHide(3);
            ft.show(trsMineFragment);
            // Allowing state loss means the commit is not rejected after the activity state was
            // saved. This branch and the Tibetan one commit asynchronously, while the English,
            // German and French branches use commitNow.
            ft.commitAllowingStateLoss();
            // Set before setChecked so that the mine branch of the listener, which calls
            // changeMine, returns early instead of committing again.
            isChanging = true;
            binding.radioMainFootMine.setChecked(true);
        } else if (event.getLanguage().equals("English")) {
            boardName.setText("My Boards");
            if (mLeftMenu != null) {
                mLeftMenu.setMode(SlidingMenu.LEFT);
            }
            // The list is empty until the English request completes, so the adapter is only
            // swapped here once data is present.
            if (!leftList.isEmpty()) {
                leftAdapter.setNewData(leftList);
                leftAdapter.notifyDataSetChanged();
            }
            RefreshUtil.setRefreshNotes(1);
            initEnFragments();
            initRadioButtonEn();
            binding.radioContainer.setVisibility(View.GONE);
            binding.radioContainerEn.setVisibility(View.VISIBLE);
            binding.radioContainerTibetan.setVisibility(View.GONE);
            binding.radioContainerDe.setVisibility(View.GONE);
            binding.radioContainerFr.setVisibility(View.GONE);
            ft = fm.beginTransaction();
            if (tbMineFragment != null) {
                ft.remove(tbMineFragment);
            }
            if (trsMineFragment != null) {
                ft.remove(trsMineFragment);
            }
            if (germanMineFragment!=null) {
                ft.remove(germanMineFragment);
            }
            if (frenchMineFragment!=null) {
                ft.remove(frenchMineFragment);
            }
            // English has only three tabs, so only indices 0 and 1 are hidden; index 2 is the mine
            // fragment being shown.
            ft.add(R.id.fragment_group, englishMineFragment);
            changeHide(0);
            changeHide(1);
            ft.show(englishMineFragment);
            // Runs the transaction synchronously, so the mine fragment is already added when its
            // radio button is checked below.
            ft.commitNowAllowingStateLoss();
            isChanging = true;
            binding.radioMainFootMineEn.setChecked(true);
        } else if (event.getLanguage().equals("German")) {
            // Same steps as the English branch, with the German list, refresh code 3 and the
            // German mine fragment.
            boardName.setText("Rubriken");
            if (mLeftMenu != null) {
                mLeftMenu.setMode(SlidingMenu.LEFT);
            }
            if (!leftListDe.isEmpty()) {
                leftAdapter.setNewData(leftListDe);
                leftAdapter.notifyDataSetChanged();
            }
            RefreshUtil.setRefreshNotes(3);
            initDeFragments();
            initRadioButtonDe();
            binding.radioContainer.setVisibility(View.GONE);
            binding.radioContainerEn.setVisibility(View.GONE);
            binding.radioContainerTibetan.setVisibility(View.GONE);
            binding.radioContainerDe.setVisibility(View.VISIBLE);
            binding.radioContainerFr.setVisibility(View.GONE);
            ft = fm.beginTransaction();
            if (tbMineFragment != null) {
                ft.remove(tbMineFragment);
            }
            if (trsMineFragment != null) {
                ft.remove(trsMineFragment);
            }
            if (englishMineFragment!=null) {
                ft.remove(englishMineFragment);
            }
            if (frenchMineFragment!=null) {
                ft.remove(frenchMineFragment);
            }
            ft.add(R.id.fragment_group, germanMineFragment);
            changeHide(0);
            changeHide(1);
            ft.show(germanMineFragment);
            ft.commitNowAllowingStateLoss();
            isChanging = true;
            binding.radioMainFootMineDe.setChecked(true);
        } else if (event.getLanguage().equals("French")) {
            // Same steps as the English branch, with the French list, refresh code 4 and the
            // French mine fragment.
            boardName.setText("Menu");
            if (mLeftMenu != null) {
                mLeftMenu.setMode(SlidingMenu.LEFT);
            }
            if (!leftListFr.isEmpty()) {
                leftAdapter.setNewData(leftListFr);
                leftAdapter.notifyDataSetChanged();
            }
            RefreshUtil.setRefreshNotes(4);
            initFrFragments();
            initRadioButtonFr();
            binding.radioContainer.setVisibility(View.GONE);
            binding.radioContainerEn.setVisibility(View.GONE);
            binding.radioContainerTibetan.setVisibility(View.GONE);
            binding.radioContainerDe.setVisibility(View.GONE);
            binding.radioContainerFr.setVisibility(View.VISIBLE);
            ft = fm.beginTransaction();
            if (tbMineFragment != null) {
                ft.remove(tbMineFragment);
            }
            if (trsMineFragment != null) {
                ft.remove(trsMineFragment);
            }
            if (englishMineFragment!=null) {
                ft.remove(englishMineFragment);
            }
            if (germanMineFragment!=null) {
                ft.remove(germanMineFragment);
            }
            ft.add(R.id.fragment_group, frenchMineFragment);
            changeHide(0);
            changeHide(1);
            ft.show(frenchMineFragment);
            ft.commitNowAllowingStateLoss();
            isChanging = true;
            binding.radioMainFootMineFr.setChecked(true);
        } else if (event.getLanguage().equals("Tibetan")) {
            // Mirrors the Chinese branch with the five Tibetan fragments and refresh code 2.
            if (mLeftMenu != null) {
                mLeftMenu.setTouchModeAbove(2);
            }
            RefreshUtil.setRefreshNotes(2);
            initTBFragments();
            initRadioButtonTB();
            binding.radioContainer.setVisibility(View.GONE);
            binding.radioContainerEn.setVisibility(View.GONE);
            binding.radioContainerTibetan.setVisibility(View.VISIBLE);
            binding.radioContainerDe.setVisibility(View.GONE);
            binding.radioContainerFr.setVisibility(View.GONE);
            ft = fm.beginTransaction();
            if (englishMineFragment != null) {
                ft.remove(englishMineFragment);
            }
            if (trsMineFragment != null) {
                ft.remove(trsMineFragment);
            }
            if (germanMineFragment!=null) {
                ft.remove(germanMineFragment);
            }
            if (frenchMineFragment!=null) {
                ft.remove(frenchMineFragment);
            }
            ft.add(R.id.fragment_group, tbMineFragment);
            changeHide(0);
            changeHide(1);
            changeHide(2);
            changeHide(3);
            ft.show(tbMineFragment);
            ft.commitAllowingStateLoss();
            isChanging = true;
            binding.radioMainFootMineTibetan.setChecked(true);
        }
    }

    /**
     * 设置德语模块
     */
    private void initDeFragments() {
        // Drops the previous language's fragments. The three German instances are created anew on
        // every call and stored as home 0, my news 1, mine 2.
        if (!mFragments.isEmpty()) {
            mFragments.clear();
        }
        germanHomeFragment = GermanHomeFragment.getInstance("");
        germanMyNewsFragment = GermanMyNewsFragment.getInstance("");
        germanMineFragment = GermanMineFragment.getInstance();
        mFragments.add(germanHomeFragment);
        mFragments.add(germanMyNewsFragment);
        mFragments.add(germanMineFragment);
    }

    /**
     * Adds the home fragment on first use and hides the other two before showing it. Hidden
     * fragments stay added, so later switches only toggle visibility.
     */
    private void changeDeHome() {
        ft = fm.beginTransaction();
        if (!mFragments.get(0).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(0));
        }
        changeHide(1);
        changeHide(2);
        ft.show(mFragments.get(0));
        ft.commit();
    }

    private void changeDeMyNews() {
        ft = fm.beginTransaction();
        if (!mFragments.get(1).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(1));
        }
        changeHide(0);
        changeHide(2);
        ft.show(mFragments.get(1));
        ft.commit();
    }

    /**
     * Skips the transaction when isChanging is set, because the language event already showed this
     * fragment. Otherwise it shows index 2 and leaves the flag false.
     */
    private void changeDeMine() {
        if (isChanging) {
            isChanging = false;
            return;
        }
        ft = fm.beginTransaction();
        if (!mFragments.get(2).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(2));
        }
        changeHide(1);
        changeHide(0);
        ft.show(mFragments.get(2));
        ft.commit();
        isChanging = false;
    }

    /**
     * 设置法语模块
     */
    private void initFrFragments() {
        // Same rebuild as the German set, storing the French home, my news and mine fragments at
        // indices 0, 1 and 2.
        if (!mFragments.isEmpty()) {
            mFragments.clear();
        }
        frenchHomeFragment = FrenchHomeFragment.getInstance("");
        frenchMyNewsFragment = FrenchMyNewsFragment.getInstance("");
        frenchMineFragment = FrenchMineFragment.getInstance();
        mFragments.add(frenchHomeFragment);
        mFragments.add(frenchMyNewsFragment);
        mFragments.add(frenchMineFragment);
    }

    /**
     * Same add, hide and show pattern as the German home switch, on the French list.
     */
    private void changeFrHome() {
        ft = fm.beginTransaction();
        if (!mFragments.get(0).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(0));
        }
        changeHide(1);
        changeHide(2);
        ft.show(mFragments.get(0));
        ft.commit();
    }

    private void changeFrMyNews() {
        ft = fm.beginTransaction();
        if (!mFragments.get(1).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(1));
        }
        changeHide(0);
        changeHide(2);
        ft.show(mFragments.get(1));
        ft.commit();
    }

    /**
     * Same isChanging guard as changeDeMine, on the French list.
     */
    private void changeFrMine() {
        if (isChanging) {
            isChanging = false;
            return;
        }
        ft = fm.beginTransaction();
        if (!mFragments.get(2).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(2));
        }
        changeHide(1);
        changeHide(0);
        ft.show(mFragments.get(2));
        ft.commit();
        isChanging = false;
    }

    /**
     * 设置藏语模块
     */
    private void initTBFragments() {
        // The vision fragment is built with its constructor and the others with getInstance(null,
        // null). The order home, vision, magazine, culture, mine fixes indices 0 to 4.
        if (!mFragments.isEmpty()) {
            mFragments.clear();
        }
        tbHomeFragment = TibetanHomeFragment.getInstance(null, null);
        tbVisonFragment = new TibetanVisionFragment();
        tbMagazineFragment = TibetanMagazineFragment.getInstance(null, null);
        tbCultureFragment = TibetanCultureFragment.getInstance(null, null);
        tbMineFragment = TibetanMineFragment.getInstance(null, null);
        mFragments.add(tbHomeFragment);
        mFragments.add(tbVisonFragment);
        mFragments.add(tbMagazineFragment);
        mFragments.add(tbCultureFragment);
        mFragments.add(tbMineFragment);
    }

    /**
     * temp becomes true only when a home tab is shown, which enables the popup back handling in
     * onKeyDown.
     */
    private void changeTBHome() {
        ft = fm.beginTransaction();
        if (!mFragments.get(0).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(0));
        }
        changeHide(1);
        changeHide(2);
        changeHide(3);
        changeHide(4);
        ft.show(mFragments.get(0));
        temp = true;
        ft.commit();
    }

    /**
     * Every non-home Chinese and Tibetan tab sets temp to false, so a back press is not routed to
     * the home popup.
     */
    private void changeTBVision() {
        ft = fm.beginTransaction();
        if (!mFragments.get(1).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(1));
        }
        changeHide(0);
        changeHide(2);
        changeHide(3);
        changeHide(4);
        temp = false;
        ft.show(mFragments.get(1));
        ft.commit();
    }

    private void changeTBMagazine() {
        ft = fm.beginTransaction();
        if (!mFragments.get(2).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(2));
        }
        changeHide(0);
        changeHide(1);
        changeHide(3);
        changeHide(4);
        ft.show(mFragments.get(2));
        temp = false;
        ft.commit();
    }

    private void changeTBCulture() {
        ft = fm.beginTransaction();
        if (!mFragments.get(3).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(3));
        }
        changeHide(0);
        changeHide(1);
        changeHide(2);
        changeHide(4);
        ft.show(mFragments.get(3));
        temp = false;
        ft.commit();
    }

    /**
     * Same isChanging guard as the other mine methods, hiding indices 0 to 3 before showing index
     * 4.
     */
    private void changeTBMine() {
        if (isChanging) {
            isChanging = false;
            return;
        }
        ft = fm.beginTransaction();
        if (!mFragments.get(4).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(4));
        }
        changeHide(0);
        changeHide(1);
        changeHide(2);
        changeHide(3);
        ft.show(mFragments.get(4));
        temp = false;
        ft.commit();
        isChanging = false;
    }

    /**
     * 初始化所有fragment至集合
     */
    private void initFragments() {
        // Video and image fragments receive their list endpoints as arguments, and the other three
        // get getInstance(null, null). The order fixes the indices: home 0, video 1, magazine 2,
        // image 3, mine 4.
        if (!mFragments.isEmpty()) {
            mFragments.clear();
        }
        trsHomeFragment = TRSHomeFragment.getInstance(null, null);
        trsVideoFragment = TRSVideoFragment.getInstance("http://app.portal.example/cn/sp/documents.json");
        trsMagazineFragment = TRSMagazineFragment.getInstance(null, null);
        trsImageFragment = TRSImageFragment.getInstance("http://app.portal.example/cn/tp/documents.json");
        trsMineFragment = TRSMineFragment.getInstance(null, null);
        mFragments.add(trsHomeFragment);
        mFragments.add(trsVideoFragment);
        mFragments.add(trsMagazineFragment);
        mFragments.add(trsImageFragment);
        mFragments.add(trsMineFragment);
    }

    /**
     * 设置英语模块
     */
    private void initEnFragments() {
        // Same rebuild as the German set, storing the English home, my news and mine fragments at
        // indices 0, 1 and 2.
        if (!mFragments.isEmpty()) {
            mFragments.clear();
        }
        englishHomeFragment = EnglishHomeFragment.getInstance("");
        myNewsFragment = EnglishMyNewsFragment.getInstance("");
        englishMineFragment = EnglishMineFragment.getInstance();
        mFragments.add(englishHomeFragment);
        mFragments.add(myNewsFragment);
        mFragments.add(englishMineFragment);
    }

    /**
     * 设置中文page首页
     */
    private void changeHome() {
        // Shows index 0 and hides indices 1 to 4, so it needs the five-entry Chinese list.
        ft = fm.beginTransaction();
        if (!mFragments.get(0).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(0));
        }
        changeHide(1);
        changeHide(2);
        changeHide(3);
        changeHide(4);
        ft.show(mFragments.get(0));
        temp = true;
        ft.commit();
    }

    /**
     * 统一隐藏部分fragment
     */
    private void changeHide(int index) {
        // Appends a hide to the current ft only when the fragment at index is already added, so a
        // tab never opened is skipped. The index must be within mFragments, and ft must be an
        // uncommitted transaction.
        if (mFragments.get(index).isAdded()) {
            ft.hide(mFragments.get(index));
        }
    }

    /**
     * 设置中文page视频
     */
    private void changeVideo() {
        // Shows index 1 and hides the other four Chinese tabs, clearing temp.
        ft = fm.beginTransaction();
        if (!mFragments.get(1).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(1));
        }
        changeHide(0);
        changeHide(2);
        changeHide(3);
        changeHide(4);
        temp = false;
        ft.show(mFragments.get(1));
        ft.commit();
    }

    /**
     * 设置中文page杂志
     */
    private void changeMagazine() {
        // Shows index 2 and hides the other four Chinese tabs, clearing temp.
        ft = fm.beginTransaction();
        if (!mFragments.get(2).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(2));
        }
        changeHide(0);
        changeHide(1);
        changeHide(3);
        changeHide(4);
        ft.show(mFragments.get(2));
        temp = false;
        ft.commit();
    }

    /**
     * 设置中文page图片
     */
    private void changeImage() {
        // Shows index 3 and hides the other four Chinese tabs, clearing temp.
        ft = fm.beginTransaction();
        if (!mFragments.get(3).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(3));
        }
        changeHide(0);
        changeHide(1);
        changeHide(2);
        changeHide(4);
        ft.show(mFragments.get(3));
        temp = false;
        ft.commit();
    }

    /**
     * Returns without a transaction when the language event already showed the mine fragment;
     * otherwise shows index 4.
     */
    private void changeMine() {
        if (isChanging) {
            isChanging = false;
            return;
        }
        ft = fm.beginTransaction();
        if (!mFragments.get(4).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(4));
        }
        changeHide(0);
        changeHide(1);
        changeHide(2);
        changeHide(3);
        ft.show(mFragments.get(4));
        temp = false;
        ft.commit();
        isChanging = false;
    }

    /**
     * Shows index 0 of the three-entry English list and hides indices 1 and 2.
     */
    private void changeEnHome() {
        ft = fm.beginTransaction();
        if (!mFragments.get(0).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(0));
        }
        changeHide(1);
        changeHide(2);
        ft.show(mFragments.get(0));
        ft.commit();
    }

    private void changeMyNews() {
        ft = fm.beginTransaction();
        if (!mFragments.get(1).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(1));
        }
        changeHide(0);
        changeHide(2);
        ft.show(mFragments.get(1));
        ft.commit();
    }

    /**
     * Same isChanging guard as the other mine methods, showing index 2.
     */
    private void changeEnMine() {
        if (isChanging) {
            isChanging = false;
            return;
        }
        ft = fm.beginTransaction();
        if (!mFragments.get(2).isAdded()) {
            ft.add(R.id.fragment_group, mFragments.get(2));
        }
        changeHide(1);
        changeHide(0);
        ft.show(mFragments.get(2));
        ft.commit();
        isChanging = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are handled in priority order: close an open left menu, then close a home
        // popup, otherwise count toward a double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mLeftMenu != null && mLeftMenu.isMenuShowing()) {
                mLeftMenu.toggle();
                return true;
            }
            // Runs only when temp says a home tab was last selected. The cast expects index 0 to
            // hold the Chinese home fragment, and the next branch does the same for the Tibetan
            // one.
            if (HomePopupWindowManager.isShow() && temp) {
                TRSHomeFragment fragment = (TRSHomeFragment) mFragments.get(0);
                if (fragment != null) {
                    // A synthesized back-down event is passed so the fragment closes its own
                    // popup.
                    fragment.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }
                // After clearing temp, further back presses skip the popup branches until a home
                // tab is selected again.
                temp = false;
                return true;
            }
            if (TBHomePopupWindowManager.isShow() && temp) {
                TibetanHomeFragment fragment = (TibetanHomeFragment) mFragments.get(0);
                if (fragment != null) {
                    fragment.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                }
                temp = false;
                return true;
            }
            // Double-press exit. With mExitTime at 10000, a press at 13000 gives 3000 > 2000, so
            // it shows the toast and stores 13000. A following press at 14500 gives 1500 and
            // exits.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                // This local shadows the field and is read from preferences, so the toast follows
                // the latest stored language. Unknown codes keep the default text.
                int language = SPUtils.getInstance().getInt("language", 0);
                String text = "再按一次退出";
                if (language == 0) {
                    text = "再按一次退出";
                } else if (language == 1) {
                    text = "Press exit again";
                } else if (language == 2) {
                    text = "\u0f61\u0f44\u0f0b\u0f42\u0f45\u0f72\u0f42\u0f0b\u0f62\u0fa1\u0f7a\u0f56\u0f0b\u0f53\u0f66\u0f0b\u0f55\u0fb1\u0f72\u0f62\u0f0b\u0f60\u0f56\u0f74\u0f51\u0f0b\u0f62\u0f7c\u0f42\u0f66\u0f0d";
                } else if (language == 3) {
                    text = "Nochmals drücken zum Beenden";
                } else if (language == 4) {
                    text = "Appuyez de nouveau pour quitter";
                }
                ToastUtils.showShort(text);
                mExitTime = System.currentTimeMillis();
            } else {
                // Calling System.exit(0) after finish ends the whole process, not only this
                // activity.
                finish();
                System.exit(0);
            }
            return true;
        }
        // The menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration at the start of initView, so the bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so that share flows started with this activity
        // receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
