/*
 * Takes the ZaZhiModel emitted by an Rx stream and replaces the fragment adapter's rows with its
 * user list.
 */
package com.zensalio.drug.ui.drug_library;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ZaZhiModel;

class ZaZhiSubscriber extends SimpleSubscriber {

  final DrugZaZhiFragment fragment;

  ZaZhiSubscriber(DrugZaZhiFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The cast means only ZaZhiModel values may be emitted.
   */
  @Override public void onNext(Object model) {
    handleZaZhi((ZaZhiModel) model);
  }


  public void handleZaZhi(ZaZhiModel model) {
    fragment.adapter.refresh(model.user);
  }
}
