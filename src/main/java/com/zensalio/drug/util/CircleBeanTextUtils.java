/*
 * Builds the comment, forward and approve labels for a CircleBean. A count string that is
 * non-empty and not the literal "null" is formatted into the matching detail_tab title pattern.
 * Otherwise a fixed label string is used. formatCount clamps negatives to 0 and shortens values of
 * 10000 or more to whole ten-thousands with the 万 suffix.
 */
package com.zensalio.drug.util;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.zensalio.api.model.CircleBean;
import com.zensalio.drug.R;

import java.util.Locale;

public class CircleBeanTextUtils {
    public static String getCommentText(CircleBean circleBean){
        String text;
        String mCommentCount = circleBean.mCommentCount ;
        if (!TextUtils.isEmpty(mCommentCount) && !TextUtils.equals(mCommentCount,"null")){

            // The pattern is formatted with Locale.getDefault(), so any locale-sensitive parts
            // follow the device setting.
            text = String.format(Locale.getDefault(),UiThreadUtils.getString(R.string.detail_tab_comment_title),formatCount(mCommentCount));
        }else {
            text = UiThreadUtils.getString(R.string.comment_string);
        }
        return text;

    }
    public static String getForwardText(CircleBean circleBean){
        String text;
        String mForwardCount = circleBean.mForwardCount;
        if (!TextUtils.isEmpty(mForwardCount) && !TextUtils.equals(mForwardCount,"null")){
            text = String.format(Locale.getDefault(),UiThreadUtils.getString(R.string.detail_tab_forward_title),formatCount(mForwardCount));
        }else {
            text = UiThreadUtils.getString(R.string.forward_text);
        }
        return text;
    }
    public static String getFavorText(CircleBean circleBean){
        String text;
        String mFavor = circleBean.mFavor;
        if (!TextUtils.isEmpty(mFavor) && !TextUtils.equals(mFavor,"null")){
            text = String.format(Locale.getDefault(),UiThreadUtils.getString(R.string.detail_tab_approve_title),formatCount(mFavor)) ;
        }else {
            text = UiThreadUtils.getString(R.string.approve_text);
        }
        return text;
    }

    private static String formatCount(String count){
        Integer parseIntOrDefault = Utility.parseIntOrDefault(count);
        // A negative parsed value, such as -3, displays as 0.
        if (parseIntOrDefault < 0){
            parseIntOrDefault = 0 ;
        }
        if (parseIntOrDefault >= 10000){
            // Integer division truncates: 10000 and 19999 both give 1万, and 125000 gives 12万.
            return String.valueOf((parseIntOrDefault/10000))+"万" ;
        }
        return String.valueOf(parseIntOrDefault)  ;
    }
}
