/*
 * Gives typed references to eight views of the detail_middle layout: four LinearLayout containers
 * and four TextViews under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind finds the containers and then the text views in a fixed order, throws a
 * NullPointerException naming the first one absent, and constructs the binding only when all eight
 * are found.
 */
package com.calbedor.xzw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;

/**
 * A view binding for the layout file {@code detail_middle.xml}.
 */
public final class DetailMiddleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each ll field is bound as a LinearLayout and each tv field as a TextView; a layout view with
     * one of these ids but of another class fails in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout llCircleShare;

    @NonNull
    public final LinearLayout llWbShare;

    @NonNull
    public final LinearLayout llWxShare;

    @NonNull
    public final LinearLayout llZan;

    @NonNull
    public final TextView tvCircleShare;

    @NonNull
    public final TextView tvWbShare;

    @NonNull
    public final TextView tvWxShare;

    @NonNull
    public final TextView tvZan;

    /**
     * Private, so instances come only from bind after every view has been checked.
     */
    private DetailMiddleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCircleShare,
            @NonNull LinearLayout llWbShare, @NonNull LinearLayout llWxShare,
            @NonNull LinearLayout llZan, @NonNull TextView tvCircleShare,
            @NonNull TextView tvWbShare, @NonNull TextView tvWxShare, @NonNull TextView tvZan) {
        this.rootView = rootView;
        this.llCircleShare = llCircleShare;
        this.llWbShare = llWbShare;
        this.llWxShare = llWxShare;
        this.llZan = llZan;
        this.tvCircleShare = tvCircleShare;
        this.tvWbShare = tvWbShare;
        this.tvWxShare = tvWxShare;
        this.tvZan = tvZan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailMiddleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done below so bind receives the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.detail_middle, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Containers are searched before text views, so if both ll_zan and tv_zan were absent, the
     * error would name ll_zan and no text view would be searched.
     */
    @NonNull
    public static DetailMiddleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.ll_circle_share;
            LinearLayout llCircleShare = ViewBindings.findChildViewById(rootView, id);
            if (llCircleShare == null) {
                break missingId;
            }

            id = R.id.ll_wb_share;
            LinearLayout llWbShare = ViewBindings.findChildViewById(rootView, id);
            if (llWbShare == null) {
                break missingId;
            }

            id = R.id.ll_wx_share;
            LinearLayout llWxShare = ViewBindings.findChildViewById(rootView, id);
            if (llWxShare == null) {
                break missingId;
            }

            id = R.id.ll_zan;
            LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
            if (llZan == null) {
                break missingId;
            }

            id = R.id.tv_circle_share;
            TextView tvCircleShare = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleShare == null) {
                break missingId;
            }

            id = R.id.tv_wb_share;
            TextView tvWbShare = ViewBindings.findChildViewById(rootView, id);
            if (tvWbShare == null) {
                break missingId;
            }

            id = R.id.tv_wx_share;
            TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
            if (tvWxShare == null) {
                break missingId;
            }

            id = R.id.tv_zan;
            TextView tvZan = ViewBindings.findChildViewById(rootView, id);
            if (tvZan == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root cast happens only here.
            return new DetailMiddleBinding((LinearLayout) rootView, llCircleShare, llWbShare,
                    llWxShare, llZan, tvCircleShare, tvWbShare, tvWxShare, tvZan);
        }
        // Turns the failing id into its resource name for the message, for example one ending in
        // id/tv_wx_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
