package com.zensalio.drug.ui.main.drug_circle.widget;

import android.text.TextUtils;

import com.android.imageselecter.util.ImageUtil;

/**
 * The time shown on posts, forwards and comments: the server's create_time (seconds or
 * milliseconds since the epoch) as "yyyy-MM-dd HH:mm"; a value that is no number is shown as it is.
 */
public final class CircleTimeText {

    private CircleTimeText() {
    }

    public static String format(String createTime) {
        if (TextUtils.isEmpty(createTime)) {
            return "";
        }
        try {
            long time = Long.parseLong(createTime.trim());
            // Ten-digit values are seconds.
            return ImageUtil.formatTime(time < 100000000000L ? time * 1000L : time, "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return createTime;
        }
    }
}
