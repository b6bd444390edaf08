/*
 * Checks the server for a newer app version and hands newer ApkInfo to DownloadInstall, which
 * shows the update prompt. checkUpdate must run first, because it sets the context and installer
 * that handleVersionCheck uses. requestApkInfo then fetches the info and stores it in apkInfo, and
 * ApkInfoSubscriber sends message 1 to the handler, which calls handleVersionCheck. When the
 * server version is not newer and showProgress was requested, a short up-to-date notice replaces
 * the checking dialog.
 */
package com.zensalio.drug.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.common.util.DeviceIdProvider;
import com.android.common.util.NetworkChecker;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioService;
import com.zensalio.api.model.ApkInfo;
import com.zensalio.drug.R;

import rx.functions.Action1;

public class UpdateChecker {
    /**
     * Same value as the message what that ApkInfoSubscriber sends and UpdateHandler tests.
     */
    private static final int MSG_CHECK_UPDATE = 1;

    /**
     * Created with the checker, so it uses the Looper of the thread that constructs the checker;
     * it routes message 1 back into handleVersionCheck.
     */
    @SuppressLint("HandlerLeak")
    final Handler handler = new UpdateHandler(this);
    Context context;
    ProgressDialog progressDialog;
    ApkInfo apkInfo;
    private ApkDownloadListener installer;
    private boolean showProgress;

    /**
     * Stores the context and creates a new DownloadInstall on each call; with showProgress, a
     * cancelable, indeterminate checking dialog is shown.
     */
    public void checkUpdate(final Context context, final boolean showProgress) {
        this.context = context;

        this.showProgress = showProgress;

        this.installer = new DownloadInstall(this.context);

        if (showProgress) {
            this.progressDialog = ProgressDialog.show(this.context, "", context.getResources()
                    .getString(R.string.settnig_update_), true, true);
        }
    }

    /**
     * Does nothing when apkInfo or its edition number is missing; an empty current version is
     * treated as not newer.
     */
    final void handleVersionCheck() {
        if (this.apkInfo != null) {
            final String version = this.apkInfo.getEditionNo();
            final String currentVersion = DeviceIdProvider.getVersion();
            if (version != null) {
                if (!TextUtils.isEmpty(currentVersion) && compareVersions(version, currentVersion) > 0) {
                    // The prompt needs a live Activity, so a finishing or non-Activity context
                    // gets no dialog.
                    if (this.context instanceof Activity && !((Activity) context).isFinishing()) {
                        this.installer.onInfoReceived(this.apkInfo);
                    }
                } else {
                    if (this.showProgress) {
                        // After 2 seconds the checking dialog gives way to the up-to-date message,
                        // which closes itself 500 ms later.
                        UiThreadUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (UpdateChecker.this.progressDialog != null) {
                                    UpdateChecker.this.progressDialog.dismiss();
                                }
                                UpdateChecker.this.progressDialog = ProgressDialog
                                        .show(UpdateChecker.this.context, "",
                                                UpdateChecker.this.context.getResources()
                                                        .getString(R.string.update_version), true);
                                UiThreadUtils.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UpdateChecker.this.progressDialog.dismiss();
                                    }
                                }, 500);
                            }
                        }, 2000);
                    }
                }
            }
        }
    }

    /**
     * Compares dot-separated parts from left to right, padding the shorter list with "0": "1.10"
     * against "1.9" compares 10 with 9 and is positive, and "1.2" against "1.2.0" gives 0. Parts
     * that are not whole numbers fall back to string order, so "2b" beats "2a".
     */
    private static int compareVersions(final String a, final String b) {
        final String[] pa = a.split("\\.");
        final String[] pb = b.split("\\.");
        final int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            final String sa = i < pa.length ? pa[i].trim() : "0";
            final String sb = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(sa).compareTo(Long.valueOf(sb));
            } catch (NumberFormatException e) {
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public ApkInfo getApkInfo() {
        return this.apkInfo;
    }

    /**
     * Skips the request when no network is available; apkInfo is stored in doOnNext before
     * ApkInfoSubscriber signals the handler, so handleVersionCheck sees the new value.
     */
    public void requestApkInfo() {
        if (NetworkChecker.isNetworkAvailable(UiThreadUtils.getContext())) {
            ZensalioService.INSTANCE
                    .getZensalioApi()
                    .phoneEdition("2")
                    .map(ApkInfoExtractor.getInstance())
                    .compose(ApiTransformers.applySchedulers())
                    .doOnNext(new Action1<ApkInfo>() {
                        @Override
                        public void call(final ApkInfo apkInfo) {
                            UpdateChecker.this.apkInfo = apkInfo;
                        }
                    })
                    .subscribe(new ApkInfoSubscriber(this));
        }
    }
}
