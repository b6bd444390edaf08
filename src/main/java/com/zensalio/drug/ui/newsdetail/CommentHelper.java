/*
 * Builds display values from a Cyan comment: a thumbnail link for its first attachment, and a
 * spannable copy of its text. Both static methods accept a null comment. The thumbnail method then
 * returns an empty string, and the text method returns null.
 */
package com.zensalio.drug.ui.newsdetail;

import android.content.Context;
import android.text.SpannableString;

import com.sohu.cyan.android.sdk.entity.Attachment;
import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentHelper {
    /**
     * matches() needs the whole link to fit a pattern, so only plain http links on these hosts are
     * rewritten. Any other link, including https, is returned unchanged.
     */
    private static Pattern imagePattern = Pattern.compile("http://img\\.itc\\.cn/.*");
    private static Pattern commentImagePattern = Pattern.compile("http://comment\\.bjcnc\\.(scs|img)\\.sohucs\\.com/.*");

    /**
     获取评论中的图片链接，替换大小
     */
    public static String getAttachmentThumbnailUrl(Comment comment) {
        // Stays empty when the comment is null or has no attachments.
        String url= "";
        if(comment!=null) {
            ArrayList<Attachment> list = comment.attachments;
            // 有附件
            if (list != null && !list.isEmpty()) {
                Attachment attachment = list.get(0);
                Matcher matcherImg = imagePattern.matcher(attachment.url);
                Matcher matcherCommentImg =commentImagePattern.matcher(attachment.url);
                if (matcherImg.matches()) {
                    url = attachment.url + "_c120";
                }else if(matcherCommentImg.matches()){
                    // Splitting on the host suffix leaves the path in element 1. For example, a
                    // link ending in "sohucs.com/a.jpg" yields "/a.jpg", which is appended to the
                    // fixed w_75,h_75 fill prefix.
                    String[] tmpStr=attachment.url.split("sohucs\\.com");
                    url ="http://comment.bjcnc.img.sohucs.com/c_fill,w_75,h_75,a_auto"+tmpStr[1];
                } else {
                    url = attachment.url;
                }
            }
        }

        return url;
    }

    /**
     * 获取格式化后的评论内容
     */
    public static SpannableString getContentSpannable(Context context, Comment comment) {
        if (comment != null) {
            // A null content becomes an empty spannable, so a non-null comment never yields null.
            return new SpannableString(comment.content == null ? "" : comment.content);
        }

        return null;
    }
}
