/*
 * Shows the vote result dialog when a parsed VotePubEntity arrives from VoteResultRunnable,
 * running on the Looper of the thread that built the adapter. It reads the entity under the
 * "VoteResult" key of the message data and builds VoteResultDialogFragment from it. It stores the
 * dialog in the adapter's voteResultFragment and shows it with the tag "vote_success".
 */
package com.zalrerex.cloudlive.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.zalrerex.cloudlive.dialog.VoteResultDialogFragment;
import com.zalrerex.sdk.module.VotePubEntity;

import java.lang.ref.WeakReference;

class VoteResultHandler extends Handler {
    final ChatAdapter	owner;

    VoteResultHandler(ChatAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        VotePubEntity voteResult = (VotePubEntity)message.getData().getSerializable("VoteResult");
        owner.voteResultFragment = new WeakReference<>(VoteResultDialogFragment.newInstance(voteResult));
        // Needs the adapter's context to be a FragmentActivity, since the dialog is shown through
        // its support FragmentManager.
        owner.voteResultFragment.get().show(((FragmentActivity)owner.context).getSupportFragmentManager(), "vote_success");
    }
}
