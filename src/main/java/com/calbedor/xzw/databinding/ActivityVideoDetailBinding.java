/*
 * Gives typed, non-null references to the fifteen child views of the activity_video_detail layout
 * and to its LinearLayout root. Either inflate overload builds the tree from that layout and
 * passes its root to bind. bind can also be used on a tree inflated elsewhere. bind searches the
 * children in a fixed order, throws at the first absent one, and calls the private constructor
 * only once every lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.xzw.R;
import com.calbedor.xzw.view.MyJzvd;

/**
 * A view binding for the layout file {@code activity_video_detail.xml}.
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to LinearLayout; a root of any other type fails
     * with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDetailPlaceholder;

    @NonNull
    public final ImageView ivDetailPlay;

    @NonNull
    public final ImageView ivDianzan;

    @NonNull
    public final ImageView ivFenxiang;

    @NonNull
    public final ImageView ivShoucang;

    /**
     * Declared as MyJzvd, so the view with id jzvd_player must be of that class or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final MyJzvd jzvdPlayer;

    @NonNull
    public final ImageView mainTitleBack;

    @NonNull
    public final RecyclerView rvRlNews;

    @NonNull
    public final TextView tvAuthor;

    /**
     * Bound as an ImageView even though the name starts with tv, so the tv_mute view in the layout
     * must be an image view.
     */
    @NonNull
    public final ImageView tvMute;

    @NonNull
    public final TextView tvPinglun;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvUpdatetime;

    @NonNull
    public final TextView tvVideoDesc;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityVideoDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDetailPlaceholder, @NonNull ImageView ivDetailPlay,
            @NonNull ImageView ivDianzan, @NonNull ImageView ivFenxiang, @NonNull ImageView ivShoucang,
            @NonNull MyJzvd jzvdPlayer, @NonNull ImageView mainTitleBack,
            @NonNull RecyclerView rvRlNews, @NonNull TextView tvAuthor, @NonNull ImageView tvMute,
            @NonNull TextView tvPinglun, @NonNull TextView tvSource, @NonNull TextView tvUpdatetime,
            @NonNull TextView tvVideoDesc, @NonNull TextView tvVideoTitle) {
        this.rootView = rootView;
        this.ivDetailPlaceholder = ivDetailPlaceholder;
        this.ivDetailPlay = ivDetailPlay;
        this.ivDianzan = ivDianzan;
        this.ivFenxiang = ivFenxiang;
        this.ivShoucang = ivShoucang;
        this.jzvdPlayer = jzvdPlayer;
        this.mainTitleBack = mainTitleBack;
        this.rvRlNews = rvRlNews;
        this.tvAuthor = tvAuthor;
        this.tvMute = tvMute;
        this.tvPinglun = tvPinglun;
        this.tvSource = tvSource;
        this.tvUpdatetime = tvUpdatetime;
        this.tvVideoDesc = tvVideoDesc;
        this.tvVideoTitle = tvVideoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater cannot create layout params for the root, and the new tree stays
     * unattached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. Attaching is done
        // below because inflating with attach set to true would return the parent, not the
        // layout's root.
        View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an inflated tree whose root must be a LinearLayout. The first of the
     * fifteen lookups to return null ends the search. For example, if iv_dianzan were absent,
     * iv_fenxiang and every later id would go unchecked and the error would name iv_dianzan.
     */
    @NonNull
    public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        // Any break out of this labeled block skips the constructor and falls through to the error
        // path, with id still holding the lookup that failed.
        missingId: {
            id = R.id.iv_detail_placeholder;
            // The lookup is cast to the declared type at this assignment, so a view with this id
            // but of another class throws ClassCastException here; the same holds for each lookup
            // below.
            ImageView ivDetailPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailPlaceholder == null) {
                break missingId;
            }

            id = R.id.iv_detail_play;
            ImageView ivDetailPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailPlay == null) {
                break missingId;
            }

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

            id = R.id.jzvd_player;
            MyJzvd jzvdPlayer = ViewBindings.findChildViewById(rootView, id);
            if (jzvdPlayer == null) {
                break missingId;
            }

            id = R.id.main_title_back;
            ImageView mainTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (mainTitleBack == null) {
                break missingId;
            }

            id = R.id.rv_rl_news;
            RecyclerView rvRlNews = ViewBindings.findChildViewById(rootView, id);
            if (rvRlNews == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_mute;
            ImageView tvMute = ViewBindings.findChildViewById(rootView, id);
            if (tvMute == null) {
                break missingId;
            }

            id = R.id.tv_pinglun;
            TextView tvPinglun = ViewBindings.findChildViewById(rootView, id);
            if (tvPinglun == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tv_updatetime;
            TextView tvUpdatetime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatetime == null) {
                break missingId;
            }

            id = R.id.tv_video_desc;
            TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDesc == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the root is cast to LinearLayout only now,
            // after every child has been found.
            return new ActivityVideoDetailBinding((LinearLayout) rootView, ivDetailPlaceholder,
                    ivDetailPlay, ivDianzan, ivFenxiang, ivShoucang, jzvdPlayer, mainTitleBack,
                    rvRlNews, tvAuthor, tvMute, tvPinglun, tvSource, tvUpdatetime, tvVideoDesc,
                    tvVideoTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing tv_source
        // gives a message ending in id/tv_source.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
