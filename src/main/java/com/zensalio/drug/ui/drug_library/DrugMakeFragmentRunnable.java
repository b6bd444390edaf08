/*
 * Runnable that calls takeEffect on the wrapped DrugMakeFragment when run, so that call can be
 * posted or scheduled.
 */
package com.zensalio.drug.ui.drug_library;

final class DrugMakeFragmentRunnable implements Runnable {

  private final DrugMakeFragment fragment;

  private DrugMakeFragmentRunnable(DrugMakeFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(DrugMakeFragment fragment) {
    return new DrugMakeFragmentRunnable(fragment);
  }

  @Override public void run() {
    fragment.takeEffect();
  }
}
