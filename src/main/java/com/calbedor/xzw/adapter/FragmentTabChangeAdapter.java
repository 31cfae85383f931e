/*
 * Pages are served straight from the given fragment list, by index, with the count taken from its
 * size. Building the adapter attaches it to the ViewPager and registers it for page events.
 * onPageSelected is the only event passed on, to an optional extra listener. This means
 * constructing a new adapter is all that is needed to replace pages on a ViewPager.
 */
package com.calbedor.xzw.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The pages of a channel strip. The constructor puts the adapter on the ViewPager and listens to
 * its page changes; a new adapter on the same ViewPager (the channels were rebuilt) replaces the
 * old one and its pages, and the old one stops listening.
 */
public class FragmentTabChangeAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    private final List<Fragment> fragments;
    private OnExtraPageChangeListener onExtraPageChangeListener;

    public FragmentTabChangeAdapter(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        // Without this removal, the replaced adapter would still be registered and would keep
        // forwarding page selections alongside the new one.
        if (viewPager.getAdapter() instanceof FragmentTabChangeAdapter) {
            viewPager.removeOnPageChangeListener((FragmentTabChangeAdapter) viewPager.getAdapter());
        }
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list. The list must not shrink while the pager still
        // shows its pages, or get and size disagree with what is displayed.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener onExtraPageChangeListener) {
        this.onExtraPageChangeListener = onExtraPageChangeListener;
    }

    /**
     * Scroll progress and state are not used. Only the selection is passed on.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The extra listener is optional. Selections before it is set are not replayed.
        if (onExtraPageChangeListener != null) {
            onExtraPageChangeListener.onExtraPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnExtraPageChangeListener {
        void onExtraPageSelected(int i);
    }
}
