/*
 * Shows a swipeable pager of the images passed as a string list under "list", opening at the index
 * passed as "position" (default 0). The back button finishes the activity, and reading mode dims
 * the window to half alpha.
 */
package com.calbedor.xzw.activity;

import android.view.View;

import com.calbedor.xzw.R;
import com.calbedor.xzw.adapter.TupianPhotoViewAdapter;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.databinding.ActivityTupianShowDetailBinding;
import com.calbedor.xzw.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsTupianShowActivity extends BaseActivity<ActivityTupianShowDetailBinding> {
    private static final String TAG = "main";
    private List<String> mList = new ArrayList<>();
    private TupianPhotoViewAdapter mAdapter;
    private String url;
    private String title;
    private int position;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tupian_show_detail;
    }

    @Override
    protected void initView() {
        if (isReadingMode)
            WindowUtils.setAlpha(this, 0.5f);

        // Without a "position" extra, the pager opens at the first image.
        position = getIntent().getIntExtra("position", 0);
        //得到前一个页面传过来的list值
        mList = getIntent().getStringArrayListExtra("list");
        //设置适配器
        mAdapter = new TupianPhotoViewAdapter(mList, this);

        //组装界面，让viewPager在屏幕上显示出来
        binding.viewpager.setAdapter(mAdapter);
        // Set after the adapter, so the pages already exist when the pager jumps to the requested
        // image.
        binding.viewpager.setCurrentItem(position);
        onClick();
    }

    @Override
    protected void initData() {

    }

    public void onClick() {
        binding.ivBack.setOnClickListener((View v) -> finish());
    }
}
