package com.zensalio.drug.ui.newsdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.sohu.cyan.android.sdk.entity.Attachment;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.Passport;

import java.util.ArrayList;
import java.util.List;

/**
 * Single process-wide cache of comments keyed by comment_id. A later put with the same id replaces
 * the earlier entry.
 */
enum CommentCacheUtil {
    INSTANCE;

    private LongSparseArray<Comment> comments = new LongSparseArray<>();

    /**
     * Null or empty lists are ignored. Each top-level comment is cached, plus its direct nested
     * comments when that list is not empty. Deeper levels are not walked.
     */
    public void cacheComments(List<Comment> commentList) {
        if (commentList == null || commentList.isEmpty())
            return;

        for (Comment comment : commentList) {
            comments.put(comment.comment_id, comment);
            if (comment.comments != null && !comment.comments.isEmpty()) {
                int len = comment.comments.size();
                for (int i = 0; i < len - 1; i++) {
                    comments.put(comment.comments.get(i).comment_id, comment.comments.get(i));
                }
                comments.put(comment.comments.get(len - 1).comment_id, comment.comments.get(len - 1));
            }

        }
    }

    public void cacheComment(Comment comment) {
        if (comment != null) {
            comments.put(comment.comment_id, comment);
        }
    }

    /**
     * Returns null for an id that was never cached.
     */
    public Comment getComment(long commentId) {
        return comments.get(commentId);
    }

    public NewsDetailItem getCommentItem(long commentId) {
        Comment comment = getComment(commentId);
        return comment == null ? null : NewsDetailItem.ofComment(comment);
    }

    /**
     * Builds a comment from bundle extras. Missing long and int keys read as 0 and missing strings
     * as null. create_time is always the current time, not a bundle value. attachments stays unset
     * when attachUrl is empty.
     */
    @NonNull
    public Comment commentFromBundle(Bundle intent) {
        Comment comment = new Comment();
        comment.passport = new Passport();
        comment.comments = new ArrayList<>();
        comment.comment_id = intent.getLong("comment_id");
        comment.content = intent.getString("content");
        comment.score = intent.getInt("score");
        comment.create_time = System.currentTimeMillis();
        comment.passport.img_url = intent.getString("img_url");
        comment.passport.nickname = intent.getString("nickname");
        comment.reply_id = intent.getLong("reply_id");
        String imageUrl = intent.getString("attachUrl");
        if (!TextUtils.isEmpty(imageUrl)) {
            comment.attachments = new ArrayList<>();
            Attachment attachment = new Attachment();
            attachment.url = imageUrl;
            comment.attachments.add(0, attachment);
        }
        return comment;
    }
}
