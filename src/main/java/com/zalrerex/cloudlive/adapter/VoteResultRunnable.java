/*
 * Runs on the worker thread started by VoteResultCallback. It casts the SDK result to a JSONObject
 * and parses it with ChatAdapter.parseVotePub. It then sends the entity under the "VoteResult" key
 * to the adapter's handler, where VoteResultHandler picks it up.
 */
package com.zalrerex.cloudlive.adapter;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONObject;

class VoteResultRunnable implements Runnable {
    final Object result;
    final VoteResultCallback	callback;

    VoteResultRunnable(VoteResultCallback callback, Object result)
    {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run()
    {
        Message message = new Message();
        Bundle bundle = new Bundle();
        // The key must match the one VoteResultHandler reads.
        bundle.putSerializable("VoteResult", callback.voteClickListener.owner.parseVotePub((JSONObject)result));
        message.setData(bundle);
        callback.voteClickListener.owner.handler.sendMessage(message);
    }
}
