/*
 * Handles clicks on vote rows in ChatAdapter and is created at bind time with the row's type, vote
 * entity and vote id. A new vote is passed to the SDK to open by its id. For a finished vote, the
 * result is requested from the SDK with a VoteResultCallback that reaches back to the adapter
 * through owner.
 */
package com.zalrerex.cloudlive.adapter;

import android.view.View;

import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.module.system.HtVoteSystemEntity;

class VoteClickListener implements View.OnClickListener {
    /**
     * Package-visible so VoteResultCallback and VoteResultRunnable can reach the adapter's
     * context, parser and handler.
     */
    final ChatAdapter owner;
    private final int type;
    private final HtVoteSystemEntity entity;
    private final String vid;

    VoteClickListener(ChatAdapter chatAdapter, int type, HtVoteSystemEntity entity, String vid) {
        this.owner = chatAdapter;
        this.type = type;
        this.entity = entity;
        this.vid = vid;
    }

    @Override
    public void onClick(View view) {
        // A new vote opens directly. A finished vote's result is
        // fetched and handed to VoteResultCallback.
        if (type == ChatAdapter.TYPE_VOTE_NEW) {
            //	查看投票
            HtSdk.getInstance().examineVote(entity.getVid());
        } else {
            //	查看投票结果
            HtSdk.getInstance().getVote(vid, new VoteResultCallback(this));
        }
    }
}
