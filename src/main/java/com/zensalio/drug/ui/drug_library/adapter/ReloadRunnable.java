/*
 * Posted from DownloadSubscriber.onError for non-JSON errors; running it calls showError on the
 * subscriber's DrugMakePagerAdapter.
 */
package com.zensalio.drug.ui.drug_library.adapter;

final class ReloadRunnable implements Runnable {
  private final DownloadSubscriber owner;

  private ReloadRunnable(DownloadSubscriber owner) {
    this.owner = owner;
  }

  public static Runnable of(DownloadSubscriber owner) {
    return new ReloadRunnable(owner);
  }

  public void run() {
    owner.owner.showError();
  }
}
