/*
 * Redownload button handler for the dialog shown when a PDF is already cached. It deletes the
 * existing file, then starts downloadPdf again with the same URL and path.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.content.DialogInterface;

import java.io.File;

final class RedownloadClickListener implements DialogInterface.OnClickListener {

  private final PdfDownloadCallback callback;
  private final File file;
  private final String url;
  private final String path;

  private RedownloadClickListener(PdfDownloadCallback callback, File file, String url,
      String path) {
    this.callback = callback;
    this.file = file;
    this.url = url;
    this.path = path;
  }

  public static DialogInterface.OnClickListener create(PdfDownloadCallback callback, File file,
      String url, String path) {
    return new RedownloadClickListener(callback, file, url, path);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    file.delete();
    callback.adapter.downloadPdf(url, path);
  }
}
