/*
 * Runnable that starts the given intent from the adapter context reached through the callback.
 * OpenPdfClickListener posts it to open a downloaded PDF.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.content.Intent;

final class StartIntentRunnable implements Runnable {

  private final PdfDownloadCallback callback;
  private final Intent intent;

  private StartIntentRunnable(PdfDownloadCallback callback, Intent intent) {
    this.callback = callback;
    this.intent = intent;
  }

  public static Runnable create(PdfDownloadCallback callback, Intent intent) {
    return new StartIntentRunnable(callback, intent);
  }

  @Override public void run() {
    callback.adapter.context.startActivity(intent);
  }
}
