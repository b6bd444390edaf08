/*
 * Passes each PhoneEvaluationAnalysis first to the fragment's analysis view and then to
 * Utility.updateDownloadUrls, so both receive the same emitted object.
 */
package com.zensalio.drug.ui.main.data_tab;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.PhoneEvaluationAnalysis;
import com.zensalio.drug.util.Utility;

class OverScrollAnalysisSubscriber extends SimpleSubscriber<PhoneEvaluationAnalysis> {
    final OverScrollMainSearchFragment fragment;

    OverScrollAnalysisSubscriber(OverScrollMainSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(PhoneEvaluationAnalysis analysis) {
        handleAnalysis(analysis);
    }

    public void handleAnalysis(PhoneEvaluationAnalysis analysis) {
        fragment.mAnalysisView.setData(analysis);
        Utility.updateDownloadUrls(analysis);
    }
}
