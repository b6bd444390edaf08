/*
 * Handles the result of a file download: a delivered File triggers a success toast and a posted
 * notification that shows the completed download. Errors split two ways: a GotJsonException
 * carries a JSON body whose errCode selects a message from Constants.messages, and any other error
 * posts DataUrlRetryRunnable.
 */
package com.zensalio.drug.ui.main.data_tab;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.android.http.util.GsonUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.BaseModel;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.download.GotJsonException;

import java.io.File;

class DataUrlDownloadSubscriber extends SimpleSubscriber<File> {
    final DataUrlActivity activity;

    DataUrlDownloadSubscriber(DataUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(File file) {
        handleFile(file);
    }

    public void handleFile(File file) {
        UiThreadUtils.showToastResource(R.string.download_success);
        UiThreadUtils.post(DataUrlNotifyRunnable.create(file));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof GotJsonException) {
            final BaseModel baseModel = GsonUtil.fromJson(((GotJsonException) e).getJson(), BaseModel.class);
            if (baseModel != null && !TextUtils.isEmpty(baseModel.errCode)) {
                // errCode is offset by 901 to index Constants.messages; for example, "903" gives
                // index 2. A missing or empty errCode shows nothing.
                final int index = Integer.parseInt(baseModel.errCode) - 901;
                UiThreadUtils.showToast(Constants.messages[index]);
            }
        } else {
            UiThreadUtils.post(DataUrlRetryRunnable.create(this));
        }
    }
}
