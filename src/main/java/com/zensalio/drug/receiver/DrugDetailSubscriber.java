/*
 * Receives the drug lookup that starts when a notification carrying a pmpid is opened. A loaded
 * DrugModel opens DrugDetailsActivity; an error sends the user to the receiver's main screen.
 */
package com.zensalio.drug.receiver;

import android.content.Context;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;

class DrugDetailSubscriber extends SimpleSubscriber {
    final JPushBroadCastReceiver receiver;
    final boolean[] flags;
    final Context context;

    DrugDetailSubscriber(JPushBroadCastReceiver jPushBroadCastReceiver, boolean[] flagArray, Context context) {
        this.receiver = jPushBroadCastReceiver;
        this.flags = flagArray;
        this.context = context;
    }

    @Override
    public void onNext(Object drugModel) {
        // Unchecked cast: the raw subscriber type relies on the stream emitting DrugModel.
        onDrugLoaded((DrugModel) drugModel);
    }

    public void onDrugLoaded(DrugModel drugModel) {
        // flags[0] is shared with MainFallbackAction, which reads it when the stream terminates to
        // decide whether the main screen is still needed.
        flags[0] = true;
        DrugDetailsActivity.start(context, drugModel, true, true);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        receiver.openMainActivity();
    }
}
