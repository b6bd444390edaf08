package com.zalrerex.cloudlive.adapter;

import android.widget.Toast;

import com.zalrerex.sdk.event.Callback;

/**
 * Hands the SDK's vote lookup result to a worker thread for parsing; the adapter's handler then
 * shows it.
 */
class VoteResultCallback implements Callback {
    final VoteClickListener voteClickListener;

	VoteResultCallback(VoteClickListener voteclicklistener)
    {
        voteClickListener = voteclicklistener;
    }

    @Override
    public void success(Object obj)
    {
        (new Thread(new VoteResultRunnable(this, obj))).start();
    }

    @Override
    public void failed(String s)
    {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(voteClickListener.owner.context, s, 0).show();
    }
}
