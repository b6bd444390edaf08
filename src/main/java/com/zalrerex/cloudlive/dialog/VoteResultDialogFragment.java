/*
 * Shows a vote's result as an alert, with the vote title as the dialog title. The message holds
 * the starter's name and start time, followed by one line per option. The entity travels in the
 * fragment arguments, so newInstance is the way to create the dialog.
 */
package com.zalrerex.cloudlive.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.zalrerex.sdk.module.BriefVoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;

/**
 * 投票结果对话框：标题、发起人和各选项的票数与比例
 */
public class VoteResultDialogFragment extends DialogFragment {

    public static VoteResultDialogFragment newInstance(VotePubEntity entity) {
        VoteResultDialogFragment fragment = new VoteResultDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("vote", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        VotePubEntity entity = (VotePubEntity) getArguments().getSerializable("vote");
        StringBuilder text = new StringBuilder();
        if (entity != null) {
            text.append(entity.getNickname()).append("  ").append(entity.getStartTime());
            if (entity.getBriefVoteEntityList() != null) {
                for (BriefVoteEntity option : entity.getBriefVoteEntityList()) {
                    // Each option becomes a line of option text, vote count and percentage: option
                    // "A" with 12 votes at 40 gives "A  12  40%".
                    text.append('\n').append(option.getOp()).append("  ").append(option.getOpNum())
                            .append("  ").append(option.getPercent()).append('%');
                }
            }
        }
        // A null entity gives a dialog with no title and an empty message; the OK button has no
        // listener and only dismisses.
        return new AlertDialog.Builder(getActivity())
                .setTitle(entity != null ? entity.getTitle() : null)
                .setMessage(text.toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
