package com.calroria.chatinput;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

/**
 * Base of the input bar's attribute holder: the context it reads with, and the resource dimensions
 * and colours that unset attributes fall back to.
 */
public class CollectionFactory {
    protected final Context context;

    protected CollectionFactory(Context context, AttributeSet attrs) {
        this.context = context;
    }

    /** A dimension resource in whole pixels. */
    protected int getDimension(int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    protected int getColor(int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
