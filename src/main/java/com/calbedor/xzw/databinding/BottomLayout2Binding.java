/*
 * Gives typed references to the views of the bottom_layout2 layout, built by inflate from the
 * layout or by bind from an existing tree. bind takes the root itself as activityMain, then looks
 * up four children in order and throws naming the first one missing, so a binding exists only when
 * all are present.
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
 * A view binding for the layout file {@code bottom_layout2.xml}.
 */
public final class BottomLayout2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root returned by getRoot, because bind assigns the root view here
     * instead of looking it up.
     */
    @NonNull
    public final LinearLayout activityMain;

    @NonNull
    public final TextView botContent;

    @NonNull
    public final TextView botTitleText;

    @NonNull
    public final LinearLayout outerLayout;

    @NonNull
    public final TextView pageNum;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded.
     */
    private BottomLayout2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
            @NonNull TextView botContent, @NonNull TextView botTitleText,
            @NonNull LinearLayout outerLayout, @NonNull TextView pageNum,
            @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.botContent = botContent;
        this.botTitleText = botTitleText;
        this.outerLayout = outerLayout;
        this.pageNum = pageNum;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below so that bind receives
        // the layout root rather than the parent, and a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.bottom_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. A child lookup that returns null breaks out with id left on
     * that view: a missing page_num leaves id equal to R.id.page_num, and title_layout is never
     * searched.
     */
    @NonNull
    public static BottomLayout2Binding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type fails with ClassCastException
            // before any missing-view error can arise.
            LinearLayout activityMain = (LinearLayout) rootView;

            id = R.id.bot_content;
            TextView botContent = ViewBindings.findChildViewById(rootView, id);
            if (botContent == null) {
                break missingId;
            }

            id = R.id.bot_title_text;
            TextView botTitleText = ViewBindings.findChildViewById(rootView, id);
            if (botTitleText == null) {
                break missingId;
            }

            id = R.id.outer_layout;
            LinearLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
            if (outerLayout == null) {
                break missingId;
            }

            id = R.id.page_num;
            TextView pageNum = ViewBindings.findChildViewById(rootView, id);
            if (pageNum == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new BottomLayout2Binding((LinearLayout) rootView, activityMain, botContent,
                    botTitleText, outerLayout, pageNum, titleLayout);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
