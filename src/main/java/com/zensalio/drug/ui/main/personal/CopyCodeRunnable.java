/*
 * Copies one fixed code string to the clipboard when run, using the context from UiThreadUtils.
 * WebBridge.copyCode posts one of these to the WebView, so the copy runs on the view's thread
 * rather than the JavaScript bridge thread.
 */
package com.zensalio.drug.ui.main.personal;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.widget.bttom_share.ClipboardHelper;

final class CopyCodeRunnable implements Runnable {
  private final String code;

  private CopyCodeRunnable(String code) {
    this.code = code;
  }

  public static Runnable create(String code) {
    return new CopyCodeRunnable(code);
  }

  @Override public void run() {
    ClipboardHelper.copyToClipboard(UiThreadUtils.getContext(), code);
  }
}
