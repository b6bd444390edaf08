/*
 * Receives the fetched ApkInfo and, when it is non-null, asks the checker's handler to run the
 * version check and saves the info's ad flag in SettingManager.
 */
package com.zensalio.drug.update;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ApkInfo;
import com.zensalio.drug.manager.SettingManager;

class ApkInfoSubscriber extends SimpleSubscriber<ApkInfo> {
    final UpdateChecker checker;

    ApkInfoSubscriber(final UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onNext(final ApkInfo apkInfo) {
        handleApkInfo(apkInfo);
    }

    public void handleApkInfo(final ApkInfo apkInfo) {
        if (apkInfo != null) {
            // UpdateHandler turns message 1 into handleVersionCheck, which reads the apkInfo
            // stored earlier in doOnNext.
            this.checker.handler.sendEmptyMessage(1);

            //存储条件查询接口返回的广告是否有效字段
            SettingManager.getInstance().setAdUseful(apkInfo.isAdUseful());
        }
    }
}
