/*
 * Loads an image from a web URL into an ImageView with Glide, and shows the placeholder_2 drawable
 * whenever the URL fails the local check, while the load is running, or when the load fails.
 * isValidImageUrl filters the URL first. Only URLs that pass reach the Glide request, whose
 * listener logs failure causes and returns false from both callbacks so Glide's normal result and
 * error handling still applies.
 */
package com.calbedor.xzw.glideutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calbedor.xzw.R;

public class GlideImageLoader {

    // 加载网络图片，链接无效或加载失败时显示占位图
    public static void loadImage(Context context, String url, final ImageView imageView) {
        // 如果链接无效，直接显示占位图
        if (!isValidImageUrl(url)) {
            // Returning here means Glide is never started for a rejected URL, so any earlier
            // request on this view is not cancelled by this call.
            imageView.setImageResource(R.mipmap.placeholder_2);
            return;
        }

        // The same drawable serves as loading, error and fallback image, so the user cannot tell a
        // pending load from a failed one. DiskCacheStrategy.ALL caches both the source data and
        // the decoded result, and the timeout is in milliseconds (10000 is 10 seconds).
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.placeholder_2)  // 加载中显示
                .error(R.mipmap.placeholder_2)        // 加载失败显示
                .fallback(R.mipmap.placeholder_2)     // 链接为空时显示
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .timeout(10000); // 设置超时时间

        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        if (e != null) {
                            // Writes every root cause of the failure to the log under the tag
                            // GlideLoadError.
                            e.logRootCauses("GlideLoadError");
                            // 处理404错误
                            for (Throwable throwable : e.getRootCauses()) {
                                // Only an HttpException whose message contains "404" sets the
                                // image directly. Other failures rely on the error drawable from
                                // the options.
                                if (throwable instanceof HttpException
                                        && throwable.getMessage().contains("404")) {
                                    imageView.setImageResource(R.mipmap.placeholder_2);
                                }
                            }
                        }
                        // Returning false tells Glide the failure was not handled here, so it
                        // still applies the error drawable to the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into the ImageView as
                        // usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    // URL有效性检查方法
    private static boolean isValidImageUrl(String url) {
        return !TextUtils.isEmpty(url)
                && !"null".equals(url)
                && (url.startsWith("http://") || url.startsWith("https://"))
                && (url.endsWith(".jpg") || url.endsWith(".png")
                || url.endsWith(".jpeg") || url.endsWith(".gif"));
    }
}
