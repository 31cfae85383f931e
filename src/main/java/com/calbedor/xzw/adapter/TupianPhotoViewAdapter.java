/*
 * Pages through a list of image URLs, one zoomable PhotoView per page with an "n/total" counter
 * that a tap hides or shows. A long press builds a bottom popup in saveImgPopUpWindow, stores it
 * in saveDialog and shows it. The popup's save action calls saveImg, which downloads the image and
 * later dismisses that same popup, so saveImgPopUpWindow has to run before saveImg. The context is
 * cast to Activity throughout, so it must be one.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calbedor.xzw.R;
import com.calbedor.xzw.glideutils.GlideImgManager;
import com.calbedor.xzw.utils.DownloadUtil;
import com.calbedor.xzw.utils.ImageSuitUtil;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class TupianPhotoViewAdapter extends PagerAdapter {

    private List<String> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by all pages rather than kept per page. A tap on one page therefore decides whether
     * the next tap on any other page hides or shows that page's counter.
     */
    private boolean first = true;
    int language;
    private PopupWindow saveDialog;

    public TupianPhotoViewAdapter(List<String> jpgFiles, Context context) {
        this.list = jpgFiles;
        this.context = context;
        // Language code from the default SPUtils store, defaulting to 1 when unset; it picks the
        // toast strings in saveImg.
        this.language = SPUtils.getInstance().getInt("language", 1);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the inflated view returned by instantiateItem, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent, so the view is attached to the pager explicitly before it is
        // returned.
        View view = inflater.inflate(R.layout.tupian_viewpager_item, null);
        final PhotoView imageView = view.findViewById(R.id.photoview);
        final TextView textView = view.findViewById(R.id.tv_tupian_num);
        ImageSuitUtil.suitDisplay(imageView, 16, 9, 1);

        if (!list.isEmpty() && list.size() >= position) {
            GlideImgManager.loadImage(context, list.get(position), imageView);
        }
        // Counter is 1-based: position 0 in a list of four shows "1/4".
        textView.setText((position + 1) + "/" + list.size());
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (first) {
                    textView.setVisibility(View.GONE);
                    first = false;
                } else {
                    textView.setVisibility(View.VISIBLE);
                    first = true;
                }
            }
        });
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveImgPopUpWindow(position);
                // The popup is rebuilt on every long press and then anchored to the activity's
                // decor view at bottom centre. Returning false reports the long press as not
                // consumed.
                saveDialog.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                return false;
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void saveImgPopUpWindow(int position) {
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_save_img, null);
        // The popup spans the full display width and wraps its content vertically.
        saveDialog = new PopupWindow(view, ((Activity) context).getWindowManager().getDefaultDisplay().getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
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

        saveDialog.setFocusable(true);
        saveDialog.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a background drawable lets touches
        // outside the popup dismiss it.
        saveDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        saveDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the popup closes, however it was closed.
                setAlpha(1f);
            }
        });
    }

    public void saveImg(int position) {
        // The file name comes from the current time in milliseconds, so repeated saves of the same
        // image do not overwrite each other.
        final String path = "/sdcard/xzw/pic/" + System.currentTimeMillis() + ".jpg";
        DownloadUtil.get().download(list.get(position), path, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // Asks the media scanner to index the new file so gallery apps can find it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(path)));
                context.sendBroadcast(intent);
                // Starts from the first resource so codes outside 0 to 4 still get a message.
                String msg = context.getResources().getString(R.string.save_succe);
                if (language == 0) {
                    msg = context.getResources().getString(R.string.save_succe);
                } else if (language == 1) {
                    msg = context.getResources().getString(R.string.save_succe_english);
                } else if (language == 2) {
                    msg = context.getResources().getString(R.string.save_succe_tibetan);
                } else if (language == 3) {
                    msg = context.getResources().getString(R.string.save_succe_german);
                } else if (language == 4) {
                    msg = context.getResources().getString(R.string.save_succe_french);
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                // Both success and failure close the popup, so a single tap on save ends the
                // dialog either way.
                saveDialog.dismiss();
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                // Same language fallback as for success, shown through ToastUtils instead of
                // Toast.
                String msg = context.getResources().getString(R.string.down_failed);
                if (language == 0) {
                    msg = context.getResources().getString(R.string.down_failed);
                } else if (language == 1) {
                    msg = context.getResources().getString(R.string.down_failed_english);
                } else if (language == 2) {
                    msg = context.getResources().getString(R.string.down_failed_tibetan);
                } else if (language == 3) {
                    msg = context.getResources().getString(R.string.down_failed_german);
                } else if (language == 4) {
                    msg = context.getResources().getString(R.string.down_failed_french);
                }
                ToastUtils.showShort(msg);
                saveDialog.dismiss();
            }
        });
    }

    /**
     * Changes the whole activity window's alpha through its layout attributes; 1f is fully opaque.
     */
    public void setAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }
}
