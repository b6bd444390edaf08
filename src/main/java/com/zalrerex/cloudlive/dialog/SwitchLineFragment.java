/*
 * Shows the given line names as a tappable list and reports the chosen name to a callback.
 * newInstance stores the array in the fragment arguments, onCreateDialog reads it back to build
 * the list, and setCallback must have been called for a choice to be reported.
 */
package com.zalrerex.cloudlive.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * 回放视频线路选择对话框
 */
public class SwitchLineFragment extends DialogFragment {
    /**
     * Kept only in this field, not in the arguments, so a fragment the system recreates has no
     * callback until setCallback runs again; the null check then makes a tap do nothing.
     */
    private LineSwitchCallback callback;

    public interface LineSwitchCallback {
        void onLineSelected(String line);
    }

    public static SwitchLineFragment newInstance(String[] lines) {
        SwitchLineFragment fragment = new SwitchLineFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("lines", lines);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(LineSwitchCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[] lines = getArguments().getStringArray("lines");
        return new AlertDialog.Builder(getActivity())
                .setItems(lines, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onLineSelected(lines[which]);
                        }
                    }
                })
                .create();
    }
}
