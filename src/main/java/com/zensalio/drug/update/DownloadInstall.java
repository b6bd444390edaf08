/*
 * Runs the update UI once a newer version is found: it shows the update prompt, starts the APK
 * download, mirrors progress into a dialog and a notification, and launches the installer when the
 * file is saved. Control runs from onInfoReceived to showUpdateDialog and, on confirm, to
 * startDownload, whose ApkDownloader constructor calls back into showProgressDialog before the
 * download begins. The downloader then reports through isCancelled, onProgress and onFinished,
 * while an Rx pipeline throttles progress for the notification. forceFlag, taken from the received
 * ApkInfo, decides whether the dialogs let the user decline and whether cancelling finishes the
 * hosting Activity, so context must be an Activity.
 */
package com.zensalio.drug.update;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.android.common.util.FileUtils;
import com.android.common.util.NotificationHelper;
import com.android.common.util.UiThreadUtils;
import com.rx.transformer.ApiTransformers;
import com.zensalio.api.ZensalioApi;
import com.zensalio.api.model.ApkInfo;
import com.zensalio.appconfig.AppConstants;
import com.zensalio.drug.R;
import com.zensalio.drug.event.UpdateDialogEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;

/**
 * APK下载和安装处理器
 */
public class DownloadInstall implements AppConstants, ApkDownloadListener {
    /**
     * When forceFlag equals this value, the decline and background buttons are left out and
     * cancelling finishes the Activity.
     */
    private static final String FORCE_FLAG = "1";
    /**
     * Created by initNotification inside showProgressDialog; while it is still null, onFinished
     * returns early, so no title change, install or notification follows when showProgressDialog
     * stopped before creating it.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private Dialog updateDialog;
    /**
     * Dialog that holds progressBar; it is set to null when dismissed so a later dismiss call does
     * nothing.
     */
    private Dialog progressDialog;
    private ProgressBar progressBar;
    /**
     * Set by cancelDownload and polled by ApkDownloader before each chunk; nothing sets it back to
     * false, so it stays true for the rest of this instance's life.
     */
    private boolean cancelled = false;
    /**
     * Receives every raw percent from onProgress; subscribeProgress installs it, and unsubscribing
     * the pipeline sets it back to null.
     */
    private ProgressListener progressListener = null;
    /**
     * Subscription of the notification-progress pipeline; subscribeProgress replaces it and
     * onFinished unsubscribes it.
     */
    private Subscription subscription;
    final Context context;
    /**
     * Copied from ApkInfo.getWhetherForce in onInfoReceived and read by the dialogs,
     * cancelDownload and installApk.
     */
    String forceFlag;

    public DownloadInstall(final Context context) {
        this.context = context;
    }

    /**
     * ApkDownloader polls this between chunks; true makes it abort with an IOException, which ends
     * in onFinished(false, ...).
     */
    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Called from the download Runnable for every chunk: the progress bar gets each value, and the
     * listener feeds the filtered, throttled notification pipeline.
     */
    @Override
    public void onProgress(final int percent) {
        this.progressBar.setProgress(percent);
        if (this.progressListener != null) {
            this.progressListener.onProgress(percent);
        }
    }

    /**
     * The progress dialog closes first in every case. On success the notification title changes
     * and installApk runs; on failure only the title changes. The notification is then reposted
     * and the progress pipeline torn down, which also clears progressListener.
     */
    @Override
    public void onFinished(final boolean success, final Object result) {
        dismissProgressDialog();

        if (this.notificationBuilder == null) {
            return;
        }

        if (success) {
            this.notificationBuilder
                    .setContentTitle(this.context.getResources().getString(R.string.update_success));
            installApk();
        } else {
            this.notificationBuilder.setContentTitle(this.context.getResources()
                    .getString(R.string.update_fail));
        }

        // Reposting under id 112, the same id used by the progress updates and by cancelDownload,
        // replaces the existing notification instead of adding another.
        NotificationHelper.showNotification(notificationManager, this.notificationBuilder,
                112);

        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * Sets a determinate bar out of 100 and reposts it; ProgressSubscriber calls this only with
     * values that passed the multiple-of-five filter and the one-second sample.
     */
    void updateNotification(final int progress) {
        this.notificationBuilder.setProgress(100, progress, false);
        NotificationHelper.showNotification(this.notificationManager, this.notificationBuilder,
                112);
    }

    public void setProgressListener(final ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * The builder from createNotificationBuilder is passed through setupNotification with the
     * ticker text, icon and title, and the returned builder replaces the field.
     */
    private void initNotification() {
        this.notificationManager = NotificationHelper.getNotificationManager(this.context);
        this.notificationBuilder = NotificationHelper
                .createNotificationBuilder(this.context);

        final Resources resources = this.context.getResources();
        final String title = resources.getString(R.string.update_title);
        final String tickerText = resources.getString(R.string.update_download);
        this.notificationBuilder = NotificationHelper.setupNotification(
                this.notificationBuilder, tickerText, R.mipmap.icon, "", title);
    }

    /**
     * Used by onFinished, the cancel paths and showProgressDialog; clearing the field makes repeat
     * calls do nothing.
     */
    final void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    // 取消下载
    final void cancelDownload() {
        // Both branches dismiss the progress dialog; only when forceFlag equals FORCE_FLAG is the
        // hosting Activity finished as well.
        if (FORCE_FLAG.equals(this.forceFlag)) {
            dismissProgressDialog();
            ((Activity) this.context).finish();
        } else {
            dismissProgressDialog();
        }
        // Setting the flag does not stop the request at once; ApkDownloader sees it before its
        // next chunk and finishes with an IOException.
        this.cancelled = true;
        // Removes the progress notification posted under id 112.
        NotificationHelper.cancelNotification(this.notificationManager, 112);
    }

    /**
     * Counterpart of dismissProgressDialog for the update prompt; dismissing it fires
     * UpdateDialogDismissListener, which posts UpdateDialogEvent(2).
     */
    final void dismissUpdateDialog() {
        if (this.updateDialog != null && this.updateDialog.isShowing()) {
            this.updateDialog.dismiss();
            this.updateDialog = null;
        }
    }

    /**
     * Looks for the APK under the same directory and file name that startDownload writes to; if no
     * file is there, nothing happens.
     */
    private void installApk() {
        final File file = new File(
                ZensalioApi.appDownloadPath, "DrugA-Z.apk");
        if (file.exists()) {
            // Attaching the install Intent to the notification lets a tap open the installer
            // later; for a forced update the Activity is finished before the installer is started.
            NotificationHelper.setContentIntent(this.notificationBuilder, this.context,
                    createInstallIntent(file));
            NotificationHelper.showNotification(this.notificationManager, this.notificationBuilder,
                    112);
            if (this.forceFlag.equals(FORCE_FLAG)) {
                ((Activity) this.context).finish();
            }
            final Intent intent = createInstallIntent(file);
            this.context.startActivity(intent);
        }
    }

    private Intent createInstallIntent(final File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Uri apkUri =
                    FileProvider.getUriForFile(UiThreadUtils.getContext(),
                            "com.zensalio.drug.fileprovider", file);
            final Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            install.setData(apkUri);
            install.setFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件。
            return install;
        } else {
            final Uri apkUri = Uri.fromFile(file);
            final Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            return install;
        }
    }

    /**
     * Anything that is not an ApkInfo is ignored; forceFlag must be stored before
     * showUpdateDialog, because the dialog reads it to decide whether to offer the decline button.
     */
    @Override
    public void onInfoReceived(final Object info) {
        if (info instanceof ApkInfo) {
            final ApkInfo apkInfo = (ApkInfo) info;
            this.forceFlag = apkInfo.getWhetherForce();

            showUpdateDialog(apkInfo);
        }
    }

    /**
     * Runs from the ApkDownloader constructor, before download is called. It closes both dialogs
     * and returns early, with no notification or dialog, when FileUtils.checkSdcard fails.
     * Otherwise it prepares the download directory, the notification and the progress dialog, then
     * starts forwarding progress.
     */
    @Override
    public void showProgressDialog() {
        dismissUpdateDialog();

        dismissProgressDialog();

        if (!FileUtils.checkSdcard(context)) {
            return;
        }

        // 创建存放下载的apk的目录
        final File file = new File(ZensalioApi.appDownloadPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        initNotification();

        final AlertDialog.Builder progressDialogBuilder = new AlertDialog.Builder(context);
        progressDialogBuilder.setTitle(R.string.update_download);
        final View padView = View.inflate(context, R.layout.progressbar_update, null);

        progressBar = (ProgressBar) ButterKnife.findById(padView, R.id.progress_download);
        progressDialogBuilder.setView(padView);

        // The positive button here means cancel: it sets cancelled and, when forceFlag equals
        // FORCE_FLAG, finishes the Activity.
        progressDialogBuilder.setPositiveButton(R.string.update_download_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        cancelDownload();
                    }
                });
        // Only when forceFlag differs from FORCE_FLAG can the user send the download to the
        // background; that button closes the dialog while the download and notification carry on.
        if (!FORCE_FLAG.equals(forceFlag)) {
            progressDialogBuilder.setNegativeButton(R.string.update_download_background,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dismissProgressDialog();
                        }
                    });
        }
        // Cancelling the dialog, for example with the back key, closes it without setting
        // cancelled, so the download keeps running; when forceFlag equals FORCE_FLAG the Activity
        // is finished too.
        progressDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                dismissProgressDialog();
                if (forceFlag.equals(FORCE_FLAG)) {
                    ((Activity) context).finish();
                }
            }
        });

        progressDialog = progressDialogBuilder.create();
        // The TYPE_SYSTEM_ALERT window type makes this a system-level window, which the platform
        // allows only with the SYSTEM_ALERT_WINDOW permission.
        progressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        progressDialog.show();

        // Called after initNotification, so notificationBuilder already exists when
        // updateNotification starts using it.
        subscribeProgress();
    }

    // 把下载进度转发到通知栏，只取5的倍数并按秒节流
    private void subscribeProgress() {
        // Any earlier pipeline is dropped first so only one listener feeds the notification.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Bridges the callback into Rx: subscribing installs a ProgressListener that emits each
        // percent, and unsubscribing runs onUnsubscribe on the main thread, which sets
        // progressListener back to null. Downstream, only multiples of five pass, and sample keeps
        // at most the latest value per second: percents 3, 5, 9 and 10 arriving within one second
        // yield just 10.
        subscription = Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> emitter) {
                final ProgressListener listener = new ProgressListener() {
                    @Override
                    public void onProgress(final int progress) {
                        if (!emitter.isUnsubscribed()) {
                            emitter.onNext(progress);
                        }
                    }
                };
                emitter.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        setProgressListener(null);
                    }
                });
                setProgressListener(listener);
            }
        })
                .filter(MultipleOfFiveFunc.getInstance())
                .sample(1L, TimeUnit.SECONDS)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new ProgressSubscriber(DownloadInstall.this));
    }

    // 显示下载对话框
    private void showUpdateDialog(final ApkInfo apkInfo) {
        // Any earlier prompt is dismissed first, so repeated calls leave only one update dialog on
        // screen.
        dismissUpdateDialog();

        final AlertDialog.Builder updateDialogBuilder = new AlertDialog.Builder(context);
        updateDialogBuilder.setTitle(R.string.update_title);

        // When the upgrade text is null, the dialog shows only the title and buttons.
        String hintText = apkInfo.getUpgradeInstructions();
        if (hintText != null) {
            updateDialogBuilder.setMessage(hintText);
        }

        updateDialogBuilder.setPositiveButton(R.string.update_confirm,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        dismissUpdateDialog();
                        startDownload(apkInfo);
                    }
                });

        // When forceFlag equals FORCE_FLAG there is no decline button, so the only ways out are
        // confirming or cancelling, and cancelling finishes the Activity.
        if (!FORCE_FLAG.equals(forceFlag)) {
            updateDialogBuilder.setNegativeButton(R.string.update_cancel,
                    new DialogInterface.OnClickListener() {

                        public void onClick(final DialogInterface dialog, final int which) {
                            dismissUpdateDialog();
                        }
                    });
        }
        // Every dismissal, whichever button or cancel caused it, posts UpdateDialogEvent(2),
        // pairing with the UpdateDialogEvent(1) posted after show.
        updateDialogBuilder.setOnDismissListener(UpdateDialogDismissListener.getInstance());
        updateDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                dismissUpdateDialog();
                if (FORCE_FLAG.equals(forceFlag)) {
                    ((Activity) context).finish();
                }
            }
        });

        updateDialog = updateDialogBuilder.create();
        // Touching outside the dialog cannot cancel the prompt; the back key still reaches the
        // cancel listener.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        updateDialog.show();

        EventBus.getDefault().post(new UpdateDialogEvent(1));
    }

    // 下载apk
    private void startDownload(final ApkInfo apkInfo) {
        // Must match the directory and file name that installApk checks, or the install step finds
        // no file.
        final String path = ZensalioApi.appDownloadPath
                + File.separator + "DrugA-Z.apk";
        // Constructing the downloader already shows the progress dialog through
        // showProgressDialog; download then fetches the file into this path.
        final ApkDownloader apkDownloader = new ApkDownloader(this);
        apkDownloader.download(apkInfo.getDownloadAddress(), path);
    }

    /**
     * Callback through which onProgress hands raw percents to the Rx pipeline built in
     * subscribeProgress.
     */
    interface ProgressListener {
        void onProgress(int progress);
    }
}
