package com.calroria.chatinput.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The play button of a recorded voice preview.
 */
public class ProgressButton extends ImageButton {

    public ProgressButton(Context context) {
        super(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
