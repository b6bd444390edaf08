/*
 * Dialog listing the CDN line names from the given choices; a tap passes the row position and the
 * matching item to the callback. setChoices must be called before the dialog is created, because
 * onCreateDialog reads the choices directly. The title shows the last value given to updateSpeed,
 * both when the dialog is built and while it is open.
 */
package com.zalrerex.cloudlive.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;

import java.util.List;

/**
 * 直播线路选择对话框，标题显示当前网速
 */
public class NetworkChoiceFragment extends DialogFragment {
    private NetWorkEntity choices;
    private NetItemSelectCallback selectCallback;
    /**
     * 0 until the first updateSpeed call, so the title then reads 0KB/s.
     */
    private int speed;

    public interface NetItemSelectCallback {
        void onNetItemSelected(int position, NetItem netItem);
    }

    public void setChoices(NetWorkEntity choices) {
        this.choices = choices;
    }

    public void setSelectCallback(NetItemSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    /** Network speed in KB/s, shown in the title while the dialog is open. */
    public void updateSpeed(int speed) {
        this.speed = speed;
        Dialog dialog = getDialog();
        // Before the dialog exists or after it is gone, the value is only stored for the next
        // creation.
        if (dialog != null) {
            dialog.setTitle(speed + "KB/s");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured as final so that a tap's index maps to the same list the names came from.
        final List<NetItem> items = choices.getCdnItems();
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(speed + "KB/s")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no callback set, a tap only closes the dialog.
                        if (selectCallback != null) {
                            selectCallback.onNetItemSelected(which, items.get(which));
                        }
                    }
                })
                .create();
    }
}
