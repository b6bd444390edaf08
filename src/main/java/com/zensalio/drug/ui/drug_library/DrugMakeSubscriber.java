/*
 * Receives the drug make response from an Rx stream and hands it to the fragment's onModelLoaded.
 * On error it unsubscribes the fragment's subscriptions and reveals mNoDrugMake.
 */
package com.zensalio.drug.ui.drug_library;

import android.view.View;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugMakeModel;

class DrugMakeSubscriber extends SimpleSubscriber {

  final DrugMakeFragment fragment;

  DrugMakeSubscriber(DrugMakeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * A value that is not a DrugMakeModel fails this cast with ClassCastException.
   */
  @Override public void onNext(Object model) {
    handleDrugMake((DrugMakeModel) model);
  }

  public void handleDrugMake(DrugMakeModel response) {
    fragment.onModelLoaded(response);
  }

  @Override public void onError(Throwable e) {
    super.onError(e);
    fragment.unsubscribeSubscriptions();
    fragment.mNoDrugMake.setVisibility(View.VISIBLE);
  }
}
