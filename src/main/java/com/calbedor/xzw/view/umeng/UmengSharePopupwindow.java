/*
 * A full-screen popup that lists three share platforms and sends a web link to the chosen one
 * through the UMeng share API. The caller sets the content with initShareParam, fills the grid
 * with showPopupwindow and then shows the popup. A tap on a grid cell maps its position through
 * PLATFORM_CODES to share, which closes the sheet and shares the title, text, thumbnail and link.
 * The grid's titles follow the language index saved in SPUtils, and the share's outcome goes to
 * the listener the caller registered.
 */
package com.calbedor.xzw.view.umeng;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.databinding.ItemGridShareItemBinding;
import com.calbedor.xzw.databinding.LayoutUmengShareLayoutBinding;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * The share sheet: a grid of the platforms a news item can be shared to, over a dimmed
 * background. A tap on a platform shares the item given to {@link #initShareParam} there; the
 * outcome goes to the listener given to {@link #setUMShareListener}.
 */
public class UmengSharePopupwindow extends PopupWindow {

    /**
     * The platform codes of {@link #share(int)}, in the order of the grid.
     */
    private static final int[] PLATFORM_CODES = {1, 3, 4};
    /**
     * Icons are in the same order as PLATFORM_CODES: index 0 is WeChat, 1 is Moments and 2 is
     * Weibo.
     */
    private static final int[] PLATFORM_ICONS = {R.drawable.umeng_socialize_wechat,
            R.drawable.umeng_socialize_wxcircle, R.drawable.umeng_socialize_sina};
    /**
     * The grid's titles for each language (SP "language": 0 Chinese, 1 English, 2 Tibetan,
     * 3 German, 4 French).
     */
    private static final int[][] PLATFORM_TITLES = {
            {R.string.wecheat_share, R.string.friend_circle_share, R.string.weibo_share},
            {R.string.wecheat_english, R.string.friend_circle_english, R.string.weibo_english},
            {R.string.wecheat_tibetan, R.string.friend_circle_tibetan, R.string.weibo_tibetan},
            {R.string.wecheat_english, R.string.friend_circle_german, R.string.weibo_english},
            {R.string.wecheat_english, R.string.friend_circle_english, R.string.weibo_english}};

    /**
     * Context for the layouts, the thumbnail image and the ShareAction.
     */
    private final Activity activity;
    private final LayoutUmengShareLayoutBinding binding;
    /**
     * Passed as it is to ShareAction.setCallback, so it receives the start, result, error and
     * cancel of each share.
     */
    private UMShareListener umShareListener;

    /**
     * Set by initShareParam and read only when share builds the link.
     */
    private String title;
    private String content;
    private String imageUrl;
    private String url;

    public UmengSharePopupwindow(Activity activity) {
        super(activity);
        this.activity = activity;
        binding = LayoutUmengShareLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        // Full-screen, so the layout's own background view covers the screen behind the sheet.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes key input such as back while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping the background area or the cancel button closes the sheet without sharing.
        binding.viewBg.setOnClickListener(v -> dismiss());
        binding.btnCancel.setOnClickListener(v -> dismiss());
        // The grid position picks the code: position 0 gives 1 and shares to WeChat, and position
        // 2 gives 4 and shares to Weibo.
        binding.shareGridview.setOnItemClickListener((parent, view, position, id) -> share(PLATFORM_CODES[position]));
    }

    public void setUMShareListener(UMShareListener umShareListener) {
        this.umShareListener = umShareListener;
    }

    /**
     * What the next share sends: the item's title, text, image and link. docId and type name the
     * item and its kind for the caller; they are not part of the share.
     */
    public void initShareParam(String docId, String type, String title, String content, String imageUrl, String url) {
        // Only these four values are kept; docId and type are dropped.
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    /**
     * Fills the grid with the platforms, titled in the user's language; show it with
     * {@link #showAtLocation}.
     */
    public void showPopupwindow() {
        // The language index saved in SPUtils, or 0 when none is stored.
        int language = SPUtils.getInstance().getInt("language", 0);
        // Any index outside the table falls back to the Chinese row, e.g. 7 uses row 0.
        final int[] titles = PLATFORM_TITLES[language >= 0 && language < PLATFORM_TITLES.length ? language : 0];
        // A fresh adapter is set on each call, so the titles follow the language in force when the
        // sheet is filled.
        binding.shareGridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return PLATFORM_CODES.length;
            }

            @Override
            public Object getItem(int position) {
                return PLATFORM_CODES[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is rebound instead of being inflated again.
                ItemGridShareItemBinding item = convertView == null
                        ? ItemGridShareItemBinding.inflate(LayoutInflater.from(activity), parent, false)
                        : ItemGridShareItemBinding.bind(convertView);
                item.shareIcon.setImageResource(PLATFORM_ICONS[position]);
                item.shareTitle.setText(titles[position]);
                return item.getRoot();
            }
        });
    }

    /**
     * Shares the item to a platform: 1 WeChat, 3 WeChat Moments, 4 Weibo; other codes share
     * nothing.
     */
    public void share(int platformCode) {
        SHARE_MEDIA platform;
        if (platformCode == 1) {
            platform = SHARE_MEDIA.WEIXIN;
        } else if (platformCode == 3) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (platformCode == 4) {
            platform = SHARE_MEDIA.SINA;
        } else {
            return;
        }
        // The sheet is closed before the platform's screen opens.
        dismiss();
        // Built from the values last given to initShareParam.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(content);
        // imageUrl becomes the link's thumbnail.
        web.setThumb(new UMImage(activity, imageUrl));
        // The outcome of the share arrives at umShareListener.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(umShareListener).share();
    }
}
