/*
 * Receives the result of a file download for DrugMakePagerAdapter. On success it shows a toast and
 * posts ShowFileRunnable, which shows the file in the notification. On error it either turns a
 * server JSON error into a toast or posts ReloadRunnable, which calls the owner's showError.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.text.TextUtils;

import com.android.common.util.UiThreadUtils;
import com.android.http.util.GsonUtil;
import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.BaseModel;
import com.zensalio.appconfig.Constants;
import com.zensalio.drug.R;
import com.zensalio.drug.download.GotJsonException;

import java.io.File;

class DownloadSubscriber extends SimpleSubscriber {
    final DrugMakePagerAdapter owner;

    DownloadSubscriber(DrugMakePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object file) {
        showDownloadSuccess((File) file);
    }

    public void showDownloadSuccess(File file) {
        UiThreadUtils.showToastResource(R.string.download_success);
        UiThreadUtils.post(ShowFileRunnable.of((file)));
    }

    @Override
    public void onError(Throwable e) {
        // The base handler runs first for every error, before either branch below.
        super.onError(e);
        if (e instanceof GotJsonException) {
            BaseModel model = GsonUtil.fromJson(((GotJsonException) e).getJson(), BaseModel.class);
            if (model != null && !TextUtils.isEmpty(model.errCode)) {
                // errCode is offset by 901 to index Constants.messages, so an errCode of "903"
                // picks messages[2].
                String message = Constants.messages[Integer.parseInt(model.errCode) - 901];
                UiThreadUtils.showToast(message);
            }
        } else {
            UiThreadUtils.post((ReloadRunnable.of((this))));
        }


    }

}
