/*
 * Handles the HEAD response from checkPdfSize by reading the file size from a header. Files under
 * 1024 bytes get the adapter's error toast; otherwise a dialog shows the size in MB. If a copy
 * over 1024 bytes already sits at the hashed download path, the dialog offers open or redownload;
 * otherwise it offers download or cancel. Request failures also end in the error toast.
 */
package com.zensalio.drug.ui.drug_library.adapter;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.android.common.util.HashUtils;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.DroidAlert;
import com.zensalio.api.ZensalioApi;
import com.zensalio.drug.R;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.Response;

class PdfDownloadCallback extends Callback {

  final DrugMakePagerAdapter adapter;
  final String url;

  PdfDownloadCallback(DrugMakePagerAdapter adapter, String url) {
    this.adapter = adapter;
    this.url = url;
  }

  @Override public Object parseNetworkResponse(Response response) throws Exception {
    // Links on the drugdocs host report their size in a booksize header instead of Content-Length.
    String catchName = "Content-Length";
    if (url.contains("drugdocs.example")) {
      catchName = "booksize";
    }
    // A missing or non-numeric header makes parseInt throw here.
    int size = Integer.parseInt(response.header(catchName));
    if (size < 1024) {
      adapter.showError();
    } else {
      DecimalFormat fnum = new DecimalFormat("0.00");
      String msg =
          adapter.context.getResources().getString(R.string.file_big_smile) + fnum.format(size
              / 1024f / 1024f) + "MB";
      // Requires an Activity context, and no dialog is shown once it is finishing.
      if (!((Activity) adapter.context).isFinishing()) {
        // Naming the file by a hash of the URL maps the same link to the same local path, which is
        // how an earlier download is found.
        String fileName = ZensalioApi.bookDownLoadPath + HashUtils.hash(url) + ".pdf";
        File pdf = new File(fileName);
        if (pdf.exists() && pdf.length() > 1024) {
          DroidAlert.DialogData time = new DroidAlert.Builder().setMessage(
              msg + UiThreadUtils.getString(R.string.file_had_downloaded)).setPositiveButton(
              UiThreadUtils.getString(R.string.open_it), OpenPdfClickListener.create(this, pdf))
              .setNegativeButton(UiThreadUtils.getString(R.string.redownload),
                  RedownloadClickListener.create(this, pdf, url, fileName)).build();
          DroidAlert.show((AppCompatActivity) adapter.context, time);
        } else {
          DroidAlert.DialogData data =
              new DroidAlert.Builder().setMessage(msg).setPositiveButton(R.string.pdf_xiazai,
                  PdfDownloadClickListener.create(this, url, fileName))
                  .setNegativeButton(R.string.cancel_text, null).build();
          DroidAlert.show((AppCompatActivity) adapter.context, data);
        }
      }
    }
    // Always null, so onResponse receives nothing; all the work happens in this method.
    return null;
  }

  @Override public void onError(Call call, Exception e) {
    adapter.showError();
  }

  @Override public void onResponse(Object response) {

  }
}
