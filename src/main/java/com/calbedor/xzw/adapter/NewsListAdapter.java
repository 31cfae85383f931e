/*
 * Binds news entries to one of seven row layouts, picked by the integer each entry returns from
 * getItemType(). The constructor registers a layout for each type and reads the language setting
 * once. convert() then runs the matching branch. Each branch sizes the source label by language
 * and sizes its image views with ImageSuitUtil. It fills title, time and source through
 * StringUtil, then loads as many images as the layout has slots, using placeholder drawables for
 * the rest. Because rows are recycled, every branch sets each image, visibility and player state
 * on both paths, so nothing from a previous row's binding stays behind.
 */
package com.calbedor.xzw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.base.BaseActivity;
import com.calbedor.xzw.bean.NewsListBean;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.ImageSuitUtil;
import com.calbedor.xzw.utils.StringUtil;
import com.calbedor.xzw.view.MyJzvd;

import java.util.List;

public class NewsListAdapter extends BaseMultiItemQuickAdapter<NewsListBean.ListDatasBean, BaseViewHolder> {

    /**
     * Language code read once at construction, so a later change to the stored setting only takes
     * effect in a newly built adapter. Value 0 lets source labels grow, any other value fixes
     * their width, and only 0 to 4 set the video share label.
     */
    private int language;

    /**
     * The numbers 1 to 7 given to addItemType must match what the beans return from getItemType(),
     * because convert() switches on those same numbers.
     */
    public NewsListAdapter(List<NewsListBean.ListDatasBean> data) {
        super(data);

        addItemType(1, R.layout.item_fragment_list_text);
        addItemType(2, R.layout.left_img_layout);
        addItemType(3, R.layout.item_fragment_list_two_images);
        addItemType(4, R.layout.item_fragment_list_three_images);
        addItemType(5, R.layout.item_fragment_list_big_image);
        addItemType(6, R.layout.item_fragment_list_video_image);
        addItemType(7, R.layout.item_fragment_list_right_image);
        // Reads the static BaseActivity.spUtils, so it must already be set when the adapter is
        // created; a missing key gives 0.
        language = BaseActivity.spUtils.getInt("language", 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ListDatasBean item) {
        // The type comes from the bean itself, not from the adapter position, so the layout the
        // framework inflated and the branch chosen here always agree.
        int itemViewType = item.getItemType();
        switch (itemViewType) {
            case 1:
                TextView source1 = helper.getView(R.id.tv_item_text_source);
                // setMaxEms(50) only caps the width of the source label, while setEms(5) pins it
                // to exactly five ems. So language 0 lets long source names show and every other
                // language truncates or wraps them at a fixed width.
                if (language == 0) {
                    source1.setMaxEms(50);
                } else {
                    source1.setEms(5);
                }
                helper.setText(R.id.tv_item_text_title, StringUtil.replaceChannel(item.getTitle()))
                        .setText(R.id.tv_item_text_time, StringUtil.getUpdate(item.getUpdatedate()))
                        .setText(R.id.tv_item_text_source, item.getSource());
                break;
            case 2:
                TextView source2 = helper.getView(R.id.tv_item_left_source);
                if (language == 0) {
                    source2.setMaxEms(50);
                } else {
                    source2.setEms(5);
                }
                ImageView view = helper.getView(R.id.iv_item_left_image);
                TextView mTvTitle2 = helper.getView(R.id.tv_title2);
                // Entries whose channel name equals this fixed literal show the abstract in a
                // second title line and use their own ImageSuitUtil arguments. All other entries
                // hide that line and use the same arguments as the right-image row.
                if ("\u6570\u636e".equals(item.getCname())) {
                    mTvTitle2.setVisibility(View.VISIBLE);
                    mTvTitle2.setText(item.getDocabstrct());
                    ImageSuitUtil.suitDisplay(view, 3, 4, 3);
                } else {
                    mTvTitle2.setVisibility(View.GONE);
                    ImageSuitUtil.suitDisplay(view, 5, 3, 4);
                }
                helper.setText(R.id.tv_item_left_title, StringUtil.replaceChannel(item.getTitle()))
                        .setText(R.id.tv_item_left_time, StringUtil.getUpdate(item.getUpdatedate()))
                        .setText(R.id.tv_item_left_source, item.getSource());
                // getCimgs() is dereferenced without a null check, so beans must carry a list,
                // even an empty one. An empty list hides the image; otherwise it is made visible
                // again, which undoes a GONE left by a recycled row.
                if (!item.getCimgs().isEmpty()) {
                    view.setVisibility(View.VISIBLE);
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), view);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            case 3:
                TextView source3 = helper.getView(R.id.tv_item_two_image_source);
                if (language == 0) {
                    source3.setMaxEms(50);
                } else {
                    source3.setEms(5);
                }
                ImageView imgView1 = helper.getView(R.id.iv_item_two_image_one);
                ImageView imgView2 = helper.getView(R.id.iv_item_two_image_two);
                ImageSuitUtil.suitDisplay(imgView1, 7, 4, 2);
                ImageSuitUtil.suitDisplay(imgView2, 7, 4, 2);
                helper.setText(R.id.tv_item_two_image_title, StringUtil.replaceChannel(item.getTitle()))
                        .setText(R.id.tv_item_two_image_time, StringUtil.getUpdate(item.getUpdatedate()))
                        .setText(R.id.tv_item_two_image_source, item.getSource());
                // Fills two slots from the list. Zero images gives two placeholders, one image
                // gives a loaded first slot and a placeholder second, and two or more load indices
                // 0 and 1. With five images, indices 2 to 4 are ignored.
                if (item.getCimgs().isEmpty()) {
                    imgView1.setImageResource(R.mipmap.placeholder_2);
                    imgView2.setImageResource(R.mipmap.placeholder_2);
                } else if (item.getCimgs().size() == 1) {
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), imgView1);
                    imgView2.setImageResource(R.mipmap.placeholder_2);
                } else {
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), imgView1);
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(1), imgView2);
                }

                break;
            case 4:
                TextView source4 = helper.getView(R.id.tv_item_three_image_source);
                if (language == 0) {
                    source4.setMaxEms(50);
                } else {
                    source4.setEms(5);
                }
                ImageView imgViewOne = helper.getView(R.id.iv_item_three_image_one);
                ImageView imgViewTwo = helper.getView(R.id.iv_item_three_image_two);
                ImageView iv_item_three_image_three = helper.getView(R.id.iv_item_three_image_three);
                ImageSuitUtil.suitDisplay(imgViewOne, 4, 3, 3);
                ImageSuitUtil.suitDisplay(imgViewTwo, 4, 3, 3);
                ImageSuitUtil.suitDisplay(iv_item_three_image_three, 4, 3, 3);
                helper.setText(R.id.tv_item_three_image_title, StringUtil.replaceChannel(item.getTitle()))
                        .setText(R.id.tv_item_three_image_time, StringUtil.getUpdate(item.getUpdatedate()))
                        .setText(R.id.tv_item_three_image_source, item.getSource());
                // Same scheme with three slots. For example, two images load into the first two
                // views and the third gets placeholder_3; four or more images use only indices 0,
                // 1 and 2.
                if (item.getCimgs().isEmpty()) {
                    imgViewOne.setImageResource(R.mipmap.placeholder_3);
                    imgViewTwo.setImageResource(R.mipmap.placeholder_3);
                    iv_item_three_image_three.setImageResource(R.mipmap.placeholder_3);
                } else if (item.getCimgs().size() == 1) {
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), imgViewOne);
                    imgViewTwo.setImageResource(R.mipmap.placeholder_3);
                    iv_item_three_image_three.setImageResource(R.mipmap.placeholder_3);
                } else if (item.getCimgs().size() == 2) {
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), imgViewOne);
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(1), imgViewTwo);
                    iv_item_three_image_three.setImageResource(R.mipmap.placeholder_3);
                } else {
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), imgViewOne);
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(1), imgViewTwo);
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(2), iv_item_three_image_three);
                }
                break;
            case 5:
                TextView source5 = helper.getView(R.id.tv_item_big_image_source);
                if (language == 0) {
                    source5.setMaxEms(50);
                } else {
                    source5.setEms(5);
                }
                ImageView imgViewFull = helper.getView(R.id.iv_item_big_image);
                // Same ImageSuitUtil arguments as the video thumbnail and player, so big-image and
                // video rows size their media alike.
                ImageSuitUtil.suitDisplay(imgViewFull, 16, 9, 1);
                helper.setText(R.id.tv_item_big_image_title, StringUtil.replaceChannel(item.getTitle()))
                        .setText(R.id.tv_item_big_image_time, StringUtil.getUpdate(item.getUpdatedate()))
                        .setText(R.id.tv_item_big_image_source, item.getSource());
                if (item.getCimgs().isEmpty()) {
                    imgViewFull.setImageResource(R.mipmap.placeholder_full);
                } else {
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), imgViewFull);
                }
                break;
            case 6:
                TextView source6 = helper.getView(R.id.tv_item_video_image_source);
                if (language == 0) {
                    source6.setMaxEms(50);
                } else {
                    source6.setEms(5);
                }
                ImageView imgViewPlay = helper.getView(R.id.iv_item_video_thumb);
                ImageSuitUtil.suitDisplay(imgViewPlay, 16, 9, 1);
                // The player view is sized with the same arguments as the thumbnail underneath it,
                // so the two stay the same size.
                MyJzvd mJzvdStd = helper.getView(R.id.iv_item_video_image);
                ImageSuitUtil.suitDisplay(mJzvdStd, 16, 9, 1);
                // The player state is driven only by the bean's isCurrentPlay flag. Setting the
                // normal state when the flag is false stops a recycled player from showing the
                // playing state of the row it came from.
                if (!item.isCurrentPlay()) {
                    mJzvdStd.onStateNormal();
                } else {
                    mJzvdStd.onStatePlaying();
                }
                helper.setText(R.id.tv_item_video_image_title, StringUtil.replaceChannel(item.getTitle()))
                        .setText(R.id.tv_item_video_image_time, StringUtil.getUpdate(item.getUpdatedate()))
                        .setText(R.id.tv_item_video_image_source, item.getSource());
                // The first image feeds both the standalone thumbnail, through loadImage1, and the
                // player's own thumbImageView, through loadImage. With no images each gets a
                // different placeholder.
                if (!item.getCimgs().isEmpty()) {
                    GlideImgManager.loadImage1(getContext(), item.getCimgs().get(0), imgViewPlay);
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), mJzvdStd.thumbImageView);
                } else {
                    imgViewPlay.setImageResource(R.mipmap.placeholder_full);
                    mJzvdStd.thumbImageView.setImageResource(R.mipmap.placeholder_sp);
                }
                // Share label text is chosen per language code 0 to 4 from inline literals. Any
                // other code leaves the label as the layout or a previously bound row set it.
                if (language == 0) {
                    helper.setText(R.id.tv_item_video_share, "\u5206\u4eab");
                } else if (language == 1) {
                    helper.setText(R.id.tv_item_video_share, "share");
                } else if (language == 2) {
                    helper.setText(R.id.tv_item_video_share, "\u0f58\u0f49\u0f58\u0f0b\u0f66\u0fa4\u0fb1\u0f7c\u0f51\u0f0d");
                } else if (language == 3) {
                    helper.setText(R.id.tv_item_video_share, "Teilen");
                } else if (language == 4) {
                    helper.setText(R.id.tv_item_video_share, "Partager");
                }
                break;
            case 7:
                TextView source7 = helper.getView(R.id.tv_item_right_source);
                if (language == 0) {
                    source7.setMaxEms(50);
                } else {
                    source7.setEms(5);
                }
                ImageView imgViewRight = helper.getView(R.id.iv_item_right_image);
                ImageSuitUtil.suitDisplay(imgViewRight, 5, 3, 4);
                helper.setText(R.id.tv_item_right_title, StringUtil.replaceChannel(item.getTitle()))
                        .setText(R.id.tv_item_right_time, StringUtil.getUpdate(item.getUpdatedate()))
                        .setText(R.id.tv_item_right_source, item.getSource());
                // A single image slot: an empty list gives placeholder_3, otherwise only index 0
                // is loaded.
                if (item.getCimgs().isEmpty()) {
                    imgViewRight.setImageResource(R.mipmap.placeholder_3);
                } else {
                    GlideImgManager.loadImage(getContext(), item.getCimgs().get(0), imgViewRight);
                }
                break;
            // Types outside 1 to 7 are not bound here, so their rows keep whatever the inflated
            // layout shows.
            default:
                break;
        }
    }
}
