package com.calroria.chatinput.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The area above the record button where a drag cancels or previews a voice recording.
 */
public class RecordControllerView extends View {

    public RecordControllerView(Context context) {
        super(context);
    }

    public RecordControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
