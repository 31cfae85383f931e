/*
 * Shows a magazine's cover, name and table of contents, with the contents fetched as a news list
 * from the address passed in the Intent. initView reads the Intent extras, sets a heading based on
 * the stored language, and binds mList to the adapter. initData then requests the list on an IO
 * thread, appends each result to mList on the main thread, and refreshes the adapter when the
 * stream completes. Tapping an entry opens NewsDetailActivity for ".json" addresses and
 * NewsWebviewActivity for all others, passing the item's fields in a Bundle. The adapter, the
 * observer and the click listener all share the one mList instance.
 */
package com.calbedor.xzw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calbedor.xzw.R;
import com.calbedor.xzw.adapter.MagazineContentAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.databinding.ActivityMagazineDetailBinding;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.net.HttpMethods;
import com.calbedor.xzw.utils.ImageSuitUtil;
import com.calbedor.xzw.utils.WindowUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MagazineContentActivity extends BaseActivity<ActivityMagazineDetailBinding> {
    private String name;
    private String author;
    private String imgurl;
    private String url;
    /**
     * The same list instance is given to the adapter and filled by the observer, so the click
     * listener's position indexes straight into it.
     */
    private List<NewsListBean.ListDatasBean> mList = new ArrayList<>();
    private MagazineContentAdapter madapter;
    private int language;
    private static final String TAG = "main";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magazine_detail;
    }

    @Override
    protected void initView() {
        if (isReadingMode) {
            WindowUtils.setAlpha(this, 0.5f);
        }

        language = spUtils.getInt("language", 0);
        // A stored value of 2 selects the heading in Tibetan script. Every other value, including
        // the default 0, shows the Chinese heading.
        if (language == 0) {
            binding.tvContentTitle.setText("目录");
        } else if (language == 2) {
            binding.tvContentTitle.setText("དཀར་ཆག་");
        } else {
            binding.tvContentTitle.setText("目录");
        }

        // Any of these extras may be absent. name and imgurl are checked below, but url is passed
        // to the request unchecked.
        name = getIntent().getStringExtra("name");
        author = getIntent().getStringExtra("author");
        imgurl = getIntent().getStringExtra("imgurl");
        url = getIntent().getStringExtra("url");

        if (!TextUtils.isEmpty(name)) {
            binding.tvMagazineName.setText(name);
        }

        ImageSuitUtil.suitDisplay(binding.ivMagazineDetailImg, 28, 39, 4);

        // With no cover URL the placeholder is set directly. Otherwise the same placeholder is
        // passed to Glide for both of its fallback images.
        if (!TextUtils.isEmpty(imgurl)) {
            GlideImgManager.loadImage(this, imgurl, R.mipmap.placeholder_magazine_cover, R.mipmap.placeholder_magazine_cover, binding.ivMagazineDetailImg);
        } else {
            binding.ivMagazineDetailImg.setImageResource(R.mipmap.placeholder_magazine_cover);
        }

        binding.rvReading.setLayoutManager(new LinearLayoutManager(this));
        binding.rvReading.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        madapter = new MagazineContentAdapter(R.layout.item_magazine_contents, mList);
        binding.rvReading.setAdapter(madapter);
        // With nested scrolling off, the list leaves scrolling to an enclosing container.
        binding.rvReading.setNestedScrollingEnabled(false);

        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsListBean.ListDatasBean datasBean = mList.get(position);
                // For example, "a/b.json" opens NewsDetailActivity with only url, title and image.
                // Any other address opens NewsWebviewActivity, which also gets docid, cid, type,
                // source and the update time as publishTime.
                if (datasBean.getUrl().endsWith(".json")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", datasBean.getUrl());
                    bundle.putString("title", datasBean.getTitle());
                    // The image extra is added only when the item has at least one image, and only
                    // the first image is passed.
                    if (!datasBean.getCimgs().isEmpty())
                        bundle.putString("imgurl", datasBean.getCimgs().get(0));
                    ActivityUtils.startActivity(bundle, activity, NewsDetailActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", datasBean.getUrl());
                    bundle.putString("docid", datasBean.getDocid());
                    bundle.putString("cid", datasBean.getCid());
                    bundle.putString("type", datasBean.getType());
                    bundle.putString("source", datasBean.getSource());
                    bundle.putString("title", datasBean.getTitle());
                    bundle.putString("publishTime", datasBean.getUpdatedate());
                    if (!datasBean.getCimgs().isEmpty())
                        bundle.putString("imgurl", datasBean.getCimgs().get(0));
                    ActivityUtils.startActivity(bundle, activity, NewsWebviewActivity.class);
                }
            }
        });

        onClick();
    }

    @Override
    protected void initData() {
        Observer<NewsListBean> observer = new Observer<NewsListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the inherited addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(NewsListBean newsListBean) {
                // Each emission is converted by getTypeList and appended, so several emissions add
                // up. The adapter is not told about them until onComplete.
                List<NewsListBean.ListDatasBean> list = newsListBean.getTypeList(newsListBean.getList_datas());
                mList.addAll(list);
            }

            @Override
            public void onError(Throwable e) {
                // After an error onComplete is not called, so this observer never refreshes the
                // adapter.
                dispose();
                Log.e(TAG, "onError: " + e.toString());
            }

            @Override
            public void onComplete() {
                // setNewData receives the same list the adapter already holds; the notify call
                // then redraws every row.
                madapter.setNewData(mList);
                madapter.notifyDataSetChanged();
            }
        };
        // The request runs on the IO scheduler and results arrive on the main thread, so mList and
        // the adapter are only changed on the UI thread.
        HttpMethods.getInstance().info.getNewsList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The back button simply finishes this screen.
     */
    public void onClick() {
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
