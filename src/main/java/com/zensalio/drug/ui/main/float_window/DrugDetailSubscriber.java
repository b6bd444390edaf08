/*
 * Receives the drug fetched for FloatFrameFragment's detail route, casts each emitted item to
 * DrugModel, and opens DrugDetailsActivity using the owning fragment's activity.
 */
package com.zensalio.drug.ui.main.float_window;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.DrugModel;
import com.zensalio.drug.ui.drug_library.DrugDetailsActivity;

/**
 * 搜索药品详细信息回调
 */
class DrugDetailSubscriber extends SimpleSubscriber {

    final FloatFrameFragment owner;

    DrugDetailSubscriber(FloatFrameFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object drug) {

        DrugModel drugModel = (DrugModel) drug;
        showDrugDetail(drugModel);
    }

    public void showDrugDetail(DrugModel d) {
        DrugDetailsActivity.start(owner.activity, d);
    }

}
