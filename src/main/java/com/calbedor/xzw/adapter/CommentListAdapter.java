/*
 * Fills one comment row per Comment through BaseQuickAdapter's convert. It loads the writer's
 * picture with GlideImgManager and sets three text views by id from a given layout. That layout
 * must contain ysp_comment_headimg, ysp_comment_name, ysp_comment_time and ysp_comment_content.
 */
package com.calbedor.xzw.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calbedor.xzw.R;
import com.calbedor.xzw.bean.Comment;
import com.calbedor.xzw.glideutils.GlideImgManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Comments of an article: the writer's picture and name, the time and the text.
 */
public class CommentListAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public CommentListAdapter(int layoutResId, @Nullable List<Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        ImageView headImg = helper.getView(R.id.ysp_comment_headimg);
        // A comment without a passport shows the default picture and no name.
        String imgUrl = item.passport == null ? null : item.passport.img_url;
        // imgUrl is null whenever passport is missing, so loadUserImage receives null in that
        // case.
        GlideImgManager.loadUserImage(getContext(), imgUrl, headImg);
        // create_time is read as milliseconds since the epoch and shown in the device's default
        // time zone. Locale.US keeps the digits ASCII. A new SimpleDateFormat is made for each
        // row, so no formatter is shared between rows.
        helper.setText(R.id.ysp_comment_name, item.passport == null ? "" : item.passport.nickname)
                .setText(R.id.ysp_comment_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(item.create_time)))
                .setText(R.id.ysp_comment_content, item.content);
    }
}
