/*
 * Carries a finished download's file onto the UI thread and hands it to the shared
 * NotificationView to show the download as complete.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import java.io.File;

import com.zensalio.drug.webviews.NotificationView;

final class ShowFileRunnable implements Runnable {
  private final File file;

  private ShowFileRunnable(File file) {
    this.file = file;
  }

  public static Runnable of(File file) {
    return new ShowFileRunnable(file);
  }

  public void run() {
    NotificationView.INSTANCE.showDownloadComplete(file);
  }
}
