package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK's shared image (no registry serves the SDK), written from this
 * project's callers: an image given by its URL, which the stand-in, drawing no share card, does
 * not keep.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
