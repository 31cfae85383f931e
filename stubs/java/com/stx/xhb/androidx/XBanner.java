package com.stx.xhb.androidx;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XBanner library's banner (no registry serves it), written from this project's
 * callers: a ViewPager of banner pages with a tip bar along the bottom that shows the current
 * page's title. Each page is an ImageView, or the inflated page layout given to
 * {@link #setData(int, List, List)}, and is drawn by the {@link XBannerAdapter} given to
 * {@link #loadImage(XBannerAdapter)}; a tap on a page goes to the {@link OnItemClickListener}.
 */
public class XBanner extends RelativeLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final TextView mTipTv;

    private final List<Object> mModels = new ArrayList<>();
    private final List<String> mTips = new ArrayList<>();
    /** The page layout, or 0 for ImageView pages. */
    private int mPageLayoutResId;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        mTipTv = new TextView(context);
        mTipTv.setSingleLine(true);
        mTipTv.setEllipsize(TextUtils.TruncateAt.END);
        mTipTv.setTextColor(Color.WHITE);
        mTipTv.setBackgroundColor(0x88000000);
        mTipTv.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tipParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mTipTv, tipParams);
        showTip(0);
    }

    /**
     * ImageView pages for the models, with the tips as their titles (tips may be null).
     */
    public void setData(@NonNull List<?> models, List<String> tips) {
        setData(0, models, tips);
    }

    /**
     * Pages inflated from layoutResId for the models, with the tips as their titles (tips may be
     * null).
     */
    public void setData(int layoutResId, @NonNull List<?> models, List<String> tips) {
        mPageLayoutResId = layoutResId;
        mModels.clear();
        mModels.addAll(models);
        mTips.clear();
        if (tips != null) {
            mTips.addAll(tips);
        }
        refreshPages();
        mViewPager.setCurrentItem(0, false);
        showTip(mViewPager.getCurrentItem());
    }

    /**
     * ImageView pages for the banner items, each titled by its own title.
     */
    public void setBannerData(@NonNull List<? extends BaseBannerInfo> models) {
        List<String> tips = new ArrayList<>();
        for (BaseBannerInfo model : models) {
            tips.add(model.getXBannerTitle());
        }
        setData(0, models, tips);
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        refreshPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Builds the pages again, so they show the current models through the current adapter.
     */
    private void refreshPages() {
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void showTip(int position) {
        if (position < mTips.size() && !TextUtils.isEmpty(mTips.get(position))) {
            mTipTv.setText(mTips.get(position));
            mTipTv.setVisibility(VISIBLE);
        } else {
            mTipTv.setVisibility(GONE);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            final View page;
            if (mPageLayoutResId != 0) {
                page = LayoutInflater.from(getContext()).inflate(mPageLayoutResId, container, false);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = imageView;
            }
            final Object model = mModels.get(position);
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(XBanner.this, model, page, position);
                }
            });
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is built again on a data or adapter change.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
