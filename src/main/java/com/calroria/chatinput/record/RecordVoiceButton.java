/*
 * An ImageButton with only the two standard view constructors, so both code and layout inflation
 * can create it; it adds no behaviour.
 */
package com.calroria.chatinput.record;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The press-and-hold button of the voice panel.
 */
public class RecordVoiceButton extends ImageButton {

    public RecordVoiceButton(Context context) {
        super(context);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
