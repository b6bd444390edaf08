/*
 * Relays the DataSwitch delivered by an Rx stream into the DataShowRequest, and substitutes a
 * DataSwitch built from -1 when the stream errors, so the request still gets a value after a
 * failure.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.util.Log;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DataSwitch;

class DataShowSubscriber extends SimpleSubscriber<DataSwitch> {
    final DataShowRequest request;

    DataShowSubscriber(DataShowRequest request) {
        this.request = request;
    }

    @Override
    public void onNext(DataSwitch dataSwitch) {
        handleSwitch(dataSwitch);
    }

    public void handleSwitch(DataSwitch dataSwitch) {
        Log.d("datashow", "onNext: -- "+dataSwitch);
        request.setDataSwitch(dataSwitch);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Log.d("datashow", "onError: -- "+e.getMessage());
        // Runs only after the base class's error handling and the log line.
        request.setDataSwitch(new DataSwitch(-1));
    }
}
