/*
 * Download button handler for the size dialog. It starts the adapter's downloadPdf with the URL
 * and the hashed local path chosen by PdfDownloadCallback.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.content.DialogInterface;

final class PdfDownloadClickListener implements DialogInterface.OnClickListener {

  private final PdfDownloadCallback callback;
  private final String url;
  private final String path;

  private PdfDownloadClickListener(PdfDownloadCallback callback, String url, String path) {
    this.callback = callback;
    this.url = url;
    this.path = path;
  }

  public static DialogInterface.OnClickListener create(PdfDownloadCallback callback, String url,
      String path) {
    return new PdfDownloadClickListener(callback, url, path);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    callback.adapter.downloadPdf(url, path);
  }
}
