/*
 * Base for clickable text spans drawn in one fixed color with no underline or shadow, leaving
 * onClick to subclasses. The color is either the default resource resolved at construction or a
 * color value passed in.
 */
package com.zensalio.drug.ui.main.drug_circle.moments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

public abstract class ColoredClickableSpan extends ClickableSpan implements View.OnClickListener {

    private int defaultColorRes = R.color.color_8290AF;
    private int color;

    public ColoredClickableSpan() {
        this.color = UiThreadUtils.getColor(defaultColorRes);
    }

    public ColoredClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first so the color and underline settings below override the link styling it
        // applies.
        super.updateDrawState(ds);
        // 去除点击出现的下划线
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
