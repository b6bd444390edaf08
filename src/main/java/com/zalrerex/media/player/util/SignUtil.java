/*
 * Returns HashUtils.hash of the given text unchanged and adds nothing else.
 */
package com.zalrerex.media.player.util;

import com.android.common.util.HashUtils;

/**
 * 说明:请求签名工具类，签名串的MD5（小写十六进制）
 */
public final class SignUtil {

    public static String sign(String text) {
        return HashUtils.hash(text);
    }
}
