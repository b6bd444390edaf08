/*
 * Checks how CommentHelper builds a thumbnail address from a comment's first attachment, for each
 * of two image hosts, and that missing data gives an empty string.
 */
package com.zensalio.drug.ui.newsdetail;

import com.sohu.cyan.android.sdk.entity.Attachment;
import com.sohu.cyan.android.sdk.entity.Comment;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** A comment's thumbnail: the first attachment, sized by the image host it comes from. */
public class CommentHelperTest {

    @Test
    public void thumbnailUrlFollowsTheImageHost() {
        // For one host, the thumbnail adds a size suffix to the image address.
        assertEquals("http://img.itc.cn/a.jpg_c120", CommentHelper.getAttachmentThumbnailUrl(withImage("http://img.itc.cn/a.jpg")));
        // For the other host, the address moves to an image host and gains fill and size
        // parameters before the path.
        assertEquals("http://comment.bjcnc.img.sohucs.com/c_fill,w_75,h_75,a_auto/b/c.png",
                CommentHelper.getAttachmentThumbnailUrl(withImage("http://comment.bjcnc.scs.sohucs.com/b/c.png")));
        // An https address on the first host comes back unchanged, so the rewrite applies only to
        // the http form.
        assertEquals("https://img.itc.cn/a.jpg", CommentHelper.getAttachmentThumbnailUrl(withImage("https://img.itc.cn/a.jpg")));
    }

    @Test
    public void noAttachmentGivesNoThumbnail() {
        Comment comment = new Comment();
        // A comment without attachments, an empty list and a null comment each give an empty
        // string, never null.
        assertEquals("", CommentHelper.getAttachmentThumbnailUrl(comment));
        comment.attachments = new ArrayList<>();
        assertEquals("", CommentHelper.getAttachmentThumbnailUrl(comment));
        assertEquals("", CommentHelper.getAttachmentThumbnailUrl(null));
    }

    private static Comment withImage(String url) {
        Comment comment = new Comment();
        Attachment attachment = new Attachment();
        attachment.url = url;
        comment.attachments = new ArrayList<>();
        comment.attachments.add(attachment);
        return comment;
    }
}
