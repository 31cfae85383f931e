/*
 * Serializable comment record with its author Passport, attachments and nested replies;
 * nextComment threads the nested replies into one chain through childComment.
 */
package com.calbedor.xzw.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Comment implements Serializable {
    private static final long serialVersionUID = -1761479568486768761L;

    /**
     * comment_id : 333333333
     * content : this is content
     * create_time : 12121212121212
     * from : 1
     * is_top : 0
     * support_count : 0
     * oppose_count : 0
     * reply_count : 0
     * score : 0
     * metadata : 1
     * reply_id : 3333333
     */

    public long comment_id;
    public String content;
    public long create_time;
    public String from;
    public String ip;
    public boolean top;
    public Passport passport;
    public int support_count;
    public int oppose_count;
    public int reply_count;
    public String ip_location;
    public float score;
    public String metadata;
    public long reply_id;
    public ArrayList<Attachment> attachments;
    public ArrayList<Comment> comments;

    /**
     * 下一级评论，由nextComment()按comments的顺序逐级串联
     */
    public Comment childComment;

    /**
     * Returns the primitive field boxed as a Long, so the result is never null.
     */
    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }


    /**
     * Example: comments [A, B, C] set this.childComment = A, A.childComment = B and B.childComment
     * = C, while C keeps whatever it had; a null or empty list changes nothing, and since the
     * entries themselves are modified, anything sharing them sees the new links.
     */
    public void nextComment() {
        if (this.comments != null && this.comments.size() > 0) {
            Comment parentComment = this;
            for (int i = 0; i < this.comments.size(); i++) {
                Comment childComment = comments.get(i);
                parentComment.childComment = childComment;
                parentComment = childComment;
            }
        }
    }
}
