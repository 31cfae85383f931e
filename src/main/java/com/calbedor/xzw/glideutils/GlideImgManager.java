/*
 * Static helpers that wrap single Glide requests for different image sources and display styles.
 * Each method builds its own request from Glide.with(context) and sends it straight into the given
 * ImageView, with its own placeholder, error drawable and transform. Nothing is shared between the
 * calls.
 */
package com.calbedor.xzw.glideutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.calbedor.xzw.R;

import java.io.File;

public class GlideImgManager {
    /**
     * The error drawable comes before the placeholder in the parameter list, so callers must pass
     * them in that order.
     */
    public static void loadImage(Context context, String url, int error, int placeErrorDrawable, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(placeErrorDrawable)
                .error(error)
                .into(imageView);
    }

    /**
     * centerCrop scales the image to fill the view and crops the overflow. dontAnimate turns off
     * the transition, so the image replaces item_bg at once.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.item_bg)
                .dontAnimate()
                .error(R.mipmap.item_bg)
                .into(imageView);
    }

    /**
     * Same as the three-argument loadImage but without centerCrop or dontAnimate, so the view's
     * own scaleType and Glide's default transition apply.
     */
    public static void loadImage1(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.item_bg)
                .error(R.mipmap.item_bg)
                .into(imageView);
    }

    /**
     * No placeholder or error drawable is set here, so nothing stands in while the image loads or
     * after it fails.
     */
    public static void loadImage2(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);

    }

    /**
     * Uses icon_login as both placeholder and error image, for user avatars.
     */
    public static void loadUserImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_login)
                .error(R.mipmap.icon_login)
                .into(imageView);
    }

    /**
     * A signature built from the current time gives every call a new cache key, so an earlier
     * cached copy of the same file never matches and the file is decoded again.
     * loadImageUpadateCache below builds the same request.
     */
    public static void loadImage(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))) // 忽略缓存功能
                .into(imageView);
    }

    public static void loadImageUpadateCache(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))) // 忽略缓存功能
                .into(imageView);
    }

    /**
     * picId is loaded as a drawable resource id, not as a URL.
     */
    public static void loadImage(Context context, int picId, ImageView imageView) {
        Glide.with(context)
                .load(picId)
                .into(imageView);
    }
}
