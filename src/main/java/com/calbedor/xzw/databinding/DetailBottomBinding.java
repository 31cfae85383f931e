/*
 * Gives typed references to the four views of the detail_bottom layout: three image views and one
 * text view under a LinearLayout root. inflate builds the tree and hands it to bind, which finds
 * each child in order and throws naming the first one missing. The same four ids and view types
 * are also bound by ActivityVideoDetailBinding.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

/**
 * A view binding for the layout file {@code detail_bottom.xml}.
 */
public final class DetailBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDianzan;

    @NonNull
    public final ImageView ivFenxiang;

    @NonNull
    public final ImageView ivShoucang;

    /**
     * The only text view here; bind requires it to be a TextView, while the other three ids must
     * be image views.
     */
    @NonNull
    public final TextView tvPinglun;

    private DetailBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDianzan,
            @NonNull ImageView ivFenxiang, @NonNull ImageView ivShoucang,
            @NonNull TextView tvPinglun) {
        this.rootView = rootView;
        this.ivDianzan = ivDianzan;
        this.ivFenxiang = ivFenxiang;
        this.ivShoucang = ivShoucang;
        this.tvPinglun = tvPinglun;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attachment is done afterwards so bind gets the
        // layout root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If tv_pinglun is the only absent view, the three image lookups succeed first and the
     * exception then names tv_pinglun.
     */
    @NonNull
    public static DetailBottomBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.iv_dianzan;
            ImageView ivDianzan = ViewBindings.findChildViewById(rootView, id);
            if (ivDianzan == null) {
                break missingId;
            }

            id = R.id.iv_fenxiang;
            ImageView ivFenxiang = ViewBindings.findChildViewById(rootView, id);
            if (ivFenxiang == null) {
                break missingId;
            }

            id = R.id.iv_shoucang;
            ImageView ivShoucang = ViewBindings.findChildViewById(rootView, id);
            if (ivShoucang == null) {
                break missingId;
            }

            id = R.id.tv_pinglun;
            TextView tvPinglun = ViewBindings.findChildViewById(rootView, id);
            if (tvPinglun == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; otherwise the cast here fails with
            // ClassCastException.
            return new DetailBottomBinding((LinearLayout) rootView, ivDianzan, ivFenxiang,
                    ivShoucang, tvPinglun);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
