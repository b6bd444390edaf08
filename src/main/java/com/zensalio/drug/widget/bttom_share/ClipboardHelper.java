/*
 * Copies a string to the system clipboard and then shows a toast saying the copy succeeded.
 */
package com.zensalio.drug.widget.bttom_share;

import android.content.ClipboardManager;
import android.content.Context;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

public class ClipboardHelper {

    public static void copyToClipboard(Context context, String clip){
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the older text-only clipboard call, which replaces the current clip.
        clipboard.setText(clip);
        UiThreadUtils.showToast(context.getString(R.string.copy_successed));
    }
}
