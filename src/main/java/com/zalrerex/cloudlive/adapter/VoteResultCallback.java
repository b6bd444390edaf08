/*
 * Receives the SDK's answer to a vote result request: success starts a thread that parses the
 * result, and failure shows the message as a short Toast in the adapter's context.
 */
package com.zalrerex.cloudlive.adapter;

import android.widget.Toast;

import com.zalrerex.sdk.event.Callback;

class VoteResultCallback implements Callback {
    final VoteClickListener voteClickListener;

	VoteResultCallback(VoteClickListener voteClickListener)
    {
        this.voteClickListener = voteClickListener;
    }

    /**
     * Parsing runs on a new thread; VoteResultRunnable then posts the result back through the
     * adapter's handler.
     */
    @Override
    public void success(Object result)
    {
        (new Thread(new VoteResultRunnable(this, result))).start();
    }

    @Override
    public void failed(String message)
    {
        Toast.makeText(voteClickListener.owner.context, message, Toast.LENGTH_SHORT).show();
    }
}
