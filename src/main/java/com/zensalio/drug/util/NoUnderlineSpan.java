/*
 * URLSpan that keeps the inherited click handling but draws its text in opaque red (ARGB
 * 0xffff0000) without an underline.
 */
package com.zensalio.drug.util;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.URLSpan;

/**无下划线点击span*/
@SuppressLint("ParcelCreator")
public class NoUnderlineSpan extends URLSpan {
    public NoUnderlineSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xffff0000);
        ds.setUnderlineText(false);
    }
}
