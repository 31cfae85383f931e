/*
 * Pages through a list of gallery images in a ViewPager. Each image gets its own inflated page
 * with a zoomable PhotoView loaded by Glide, plus a bottom overlay showing "position/total", the
 * shared title and the image description. A tap on the photo toggles that overlay through the
 * adapter-wide first flag. A long press first builds the save popup with saveImgPopUpWindow and
 * only then shows it, because that call is what assigns saveDialog. The popup's save button runs
 * saveImg, which downloads the image URL to a timestamped file, asks the media scanner to index
 * it, shows a message picked by the language read at construction, and dismisses the popup; the
 * context is cast to Activity throughout, so it must be one.
 */
package com.calbedor.xzw.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.TujiDetailBean;
import com.calbedor.xzw.utils.DownloadUtil;
import com.calbedor.xzw.view.TestBottomLayout;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class KanTuPhotoViewAdapter extends PagerAdapter {
    private static final String TAG = "main";
    private Context context;
    private List<TujiDetailBean.DatasBean.ImagesBean> list;
    /**
     * One flag shared by every page: true makes the next tap hide the tapped page's overlay, false
     * makes it show it, so a tap on one page decides what the next tap on any other page does.
     */
    private boolean first = true;
    private LayoutInflater inflater;
    private String title;
    /**
     * Read once in the constructor from the SPUtils key "language", defaulting to 1; values 0 to 4
     * pick the save and failure messages, and any other value keeps the default strings.
     */
    int language;
    /**
     * Holds the popup built by the latest long press; the download callbacks dismiss whichever
     * popup is stored here when they finish.
     */
    private PopupWindow saveDialog;

    public KanTuPhotoViewAdapter(List<TujiDetailBean.DatasBean.ImagesBean> list, String title, Context context) {
        this.list = list;
        this.context = context;
        this.title=title;
        language = SPUtils.getInstance().getInt("language", 1);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own root view, which instantiateItem returns, so an identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, added to the container by hand below, then returned as the
        // page key.
        View itemView = inflater.inflate(R.layout.kantu_viewpager_item, null);
        PhotoView imageView = (PhotoView)itemView.findViewById(R.id.photoview);
        TestBottomLayout testBottomLayout=(TestBottomLayout)itemView.findViewById(R.id.test_bottom_layout);
        Glide.with(context).load(list.get(position).getSrc()).fitCenter().into(imageView);
        // One-based label, e.g. position 2 in a 5-item list shows "3/5".
        testBottomLayout.setPage(position+1+"/"+list.size());
        testBottomLayout.setTtitle(title);
        // A description counts as missing when it is null, empty or the literal text "null"; the
        // overlay then gets an empty string.
        if(list.get(position).getDesc()!=null && !list.get(position).getDesc().equals("") && !"null".equals(list.get(position).getDesc())){
            testBottomLayout.setContent(list.get(position).getDesc());
        }else{
            testBottomLayout.setContent("");
        }
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                if (first) {
                    testBottomLayout.setVisibility(View.GONE);
                    first = false;
                } else {
                    testBottomLayout.setVisibility(View.VISIBLE);
                    first = true;
                }
            }
        });

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The popup is rebuilt for this position before it is shown, because
                // showAtLocation uses saveDialog, which this call assigns; returning false leaves
                // the long press unconsumed.
                saveImgPopUpWindow(position);
                saveDialog.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                return false;
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    //保存图片
    public void saveImgPopUpWindow(int position) {
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_save_img, null);
        // Spans the full display width and wraps its content height.
        saveDialog = new PopupWindow(view, ((Activity) context).getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView saveImg = view.findViewById(R.id.saveImg);
        TextView cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
            }
        });
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImg(position);
            }
        });
        // Focusable and outside-touchable with a background drawable, so a touch outside closes
        // the popup and fires the dismiss listener.
        saveDialog.setFocusable(true);
        saveDialog.setOutsideTouchable(true);
        saveDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        saveDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Resets the host window to fully opaque through setAlpha.
                setAlpha(1f);
            }
        });
    }

    //保存
    public void saveImg(int position) {
        // The file name is the current millisecond time, e.g. 123456 gives
        // "/sdcard/xzw/pic/123456.jpg", so saves made in different milliseconds never share a
        // name.
        final String path = "/sdcard/xzw/pic/" + System.currentTimeMillis() + ".jpg";
        DownloadUtil.get().download(list.get(position).getSrc(), path, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // Asks the media scanner to index the saved file so it shows up in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.parse(path));
                context.sendBroadcast(intent);
                // Starts from the default message so a language value outside 0 to 4 still shows
                // text.
                String successText = context.getResources().getString(R.string.save_succe);
                switch (language) {
                    case 0:
                        successText = context.getResources().getString(R.string.save_succe);
                        break;
                    case 1:
                        successText = context.getResources().getString(R.string.save_succe_english);
                        break;
                    case 2:
                        successText = context.getResources().getString(R.string.save_succe_tibetan);
                        break;
                    case 3:
                        successText = context.getResources().getString(R.string.save_succe_german);
                        break;
                    case 4:
                        successText = context.getResources().getString(R.string.save_succe_french);
                        break;
                }
                Toast.makeText(context, successText, Toast.LENGTH_SHORT).show();
                saveDialog.dismiss();
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                // Same language pick as on success, with the default failure string for unknown
                // values.
                String failText = context.getResources().getString(R.string.down_failed);
                switch (language) {
                    case 0:
                        failText = context.getResources().getString(R.string.down_failed);
                        break;
                    case 1:
                        failText = context.getResources().getString(R.string.down_failed_english);
                        break;
                    case 2:
                        failText = context.getResources().getString(R.string.down_failed_tibetan);
                        break;
                    case 3:
                        failText = context.getResources().getString(R.string.down_failed_german);
                        break;
                    case 4:
                        failText = context.getResources().getString(R.string.down_failed_french);
                        break;
                }
                ToastUtils.showShort(failText);
                saveDialog.dismiss();
            }
        });
    }

    /**
     * Writes alpha into the host activity window's attributes, where 1f is fully opaque; the
     * popup's dismiss listener calls it with 1f.
     */
    public void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
