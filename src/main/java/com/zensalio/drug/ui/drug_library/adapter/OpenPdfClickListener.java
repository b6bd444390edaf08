/*
 * Dialog button handler for opening an already downloaded PDF. It builds the view intent through
 * the callback's adapter and posts a StartIntentRunnable through UiThreadUtils to launch it.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.android.common.util.UiThreadUtils;

import java.io.File;

final class OpenPdfClickListener implements DialogInterface.OnClickListener {

  private final PdfDownloadCallback callback;
  private final File file;

  private OpenPdfClickListener(PdfDownloadCallback callback, File file) {
    this.callback = callback;
    this.file = file;
  }

  public static DialogInterface.OnClickListener create(PdfDownloadCallback callback, File file) {
    return new OpenPdfClickListener(callback, file);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    final Intent intent = callback.adapter.createOpenIntent(file);
    UiThreadUtils.post(StartIntentRunnable.create(callback, intent));
  }
}
