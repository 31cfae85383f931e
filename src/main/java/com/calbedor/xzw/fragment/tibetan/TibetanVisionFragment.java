/*
 * Hosts a video page and an image page in one container of the child FragmentManager and switches
 * between them with a radio group, showing one and hiding the other instead of replacing it.
 * initData fills mFragments with the video page at index 0 and the image page at index 1, then
 * shows the video page. The radio listener set in initView calls the same selectors, which index
 * mFragments. Pages already present under their tags are reused instead of created again.
 */
package com.calbedor.xzw.fragment.tibetan;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseFragment;
import com.calbedor.xzw.databinding.FragmentVisionBinding;

import java.util.ArrayList;

public class TibetanVisionFragment extends BaseFragment<FragmentVisionBinding> {
    private FragmentManager fm;
    private FragmentTransaction ft;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Adds the image page under tag "image" only on first use, then shows it and hides the video
     * page in one transaction.
     */
    private void selectedImage() {
        ft = fm.beginTransaction();
        if (!mFragments.get(1).isAdded()) {
            ft.add(R.id.frame_vision, mFragments.get(1), "image");
        }
        ft.show(mFragments.get(1));
        ft.hide(mFragments.get(0));
        ft.commit();
    }

    /**
     * Mirror of selectedImage for index 0 under tag "video".
     */
    private void selectedVideo() {
        ft = fm.beginTransaction();
        if (!mFragments.get(0).isAdded()) {
            ft.add(R.id.frame_vision, mFragments.get(0), "video");
        }
        ft.show(mFragments.get(0));
        ft.hide(mFragments.get(1));
        ft.commit();
    }

    /**
     * The order of the two add calls fixes the indexes the selectors rely on: video at 0, image at
     * 1. The video page is created with its no-argument constructor, so its feed address comes
     * from its own initView.
     */
    private void addFragmentData() {
        //视频页
        Fragment videoFragment = getChildFragmentManager().findFragmentByTag("video");
        if (videoFragment == null) {
            videoFragment = new TibetanVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("name", "\u0f56\u0f62\u0f99\u0f53\u0f0b\u0f62\u0f72\u0f66\u0f0d");
            videoFragment.setArguments(bundle);
        }
        mFragments.add(videoFragment);

        //图片页
        Fragment imageFragment = getChildFragmentManager().findFragmentByTag("image");
        if (imageFragment == null) {
            imageFragment = new TibetanImageFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("name", "\u0f60\u0f51\u0fb2\u0f0b\u0f54\u0f62\u0f0d");
            imageFragment.setArguments(bundle1);
        }
        mFragments.add(imageFragment);
    }

    /**
     * The pages live in this fragment's child FragmentManager, which destroys them with this
     * fragment. commitAllowingStateLoss is used because this can run after the state has been
     * saved.
     */
    @Override
    public void onDestroy() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        fm = getChildFragmentManager();
        binding.rgVisionTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button sets the group background and swaps the red and white text
                // colours before the page switch.
                if (checkedId == R.id.rb_vision_video) {
                    binding.rgVisionTop.setBackgroundResource(R.mipmap.vision_on_icon);
                    binding.rbVisionVideo.setTextColor(getResources().getColor(R.color.vision_red));
                    binding.rbVisionImage.setTextColor(getResources().getColor(R.color.white));
                    selectedVideo();
                } else if (checkedId == R.id.rb_vision_image) {
                    binding.rgVisionTop.setBackgroundResource(R.mipmap.vision_yes_icon);
                    binding.rbVisionVideo.setTextColor(getResources().getColor(R.color.white));
                    binding.rbVisionImage.setTextColor(getResources().getColor(R.color.vision_red));
                    selectedImage();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vision;
    }

    @Override
    protected void initData() {
        // Must run before selectedVideo, since the selectors read mFragments by index.
        addFragmentData();
        selectedVideo();
    }
}
